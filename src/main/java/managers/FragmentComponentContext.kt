package managers

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

/**
 * The context a screen hands to its views: the host's context, kept with the fragment that owns
 * it. Its layout inflater is the base inflater cloned into this context, so views inflated
 * through it see this context too.
 */
class FragmentComponentContext private constructor(
    base: Context?,
    private val baseInflater: LayoutInflater?,
    val fragment: Fragment
) : ContextWrapper(base) {

    /**
     * Cloned once and reused, so every inflater request returns the same instance.
     */
    private var inflater: LayoutInflater? = null

    constructor(base: Context?, fragment: Fragment) : this(base, null, fragment)

    constructor(baseInflater: LayoutInflater, fragment: Fragment) :
        this(baseInflater.context, baseInflater, fragment)

    override fun getSystemService(name: String): Any? {
        if (name != LAYOUT_INFLATER_SERVICE) {
            // Only the layout inflater is replaced; every other service comes from the wrapped
            // context.
            return baseContext.getSystemService(name)
        }
        // Without a base inflater, the base context's own inflater is the one cloned.
        return inflater ?: (baseInflater ?: LayoutInflater.from(baseContext))
            .cloneInContext(this)
            .also { inflater = it }
    }
}
