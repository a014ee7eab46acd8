package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: the platform's three-argument onCreateView hands on to the
 * two-argument one that each screen writes.
 */
abstract class FragmentBase : Fragment() {

    /**
     * The platform's super-call flag (Fragment.mCalled). A screen that overrides onAttach(Activity)
     * or onDestroyView without calling super sets it to true, which is all those super calls do.
     */
    var called: Boolean
        get() = calledField.getBoolean(this)
        set(value) = calledField.setBoolean(this, value)

    /**
     * savedInstanceState is not passed on, so a screen that needs it must read it in another
     * callback.
     */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = onCreateView(inflater, container)

    private companion object {
        // Looked up once, when the companion is first used. If Fragment has no mCalled field,
        // NoSuchFieldException is thrown then.
        val calledField = Fragment::class.java.getDeclaredField("mCalled").apply { isAccessible = true }
    }
}
