package databinding

import android.widget.LinearLayout

import com.cysalia.professional.common.ui.TextInputEditText2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of layout/interchange_lookup_fragment.xml.
 */
class InterchangeLookupFragmentBinding(
    val root: LinearLayout,
    val basicToolbar: BasicToolbarBinding,
    val errorBanner: ErrorBannerBinding,
    val header: HeaderBinding,
    val partInputEditText: TextInputEditText2,
    val partInputLayout: TextInputLayout,
    val progressBar: CircularProgressIndicator
)
