package injection

import android.content.Context

/**
 * The context argument is ignored, including null, and the result is always false.
 */
object ContextFixFlags {
    /**
     * Whether the app turns off the fix that makes a detached fragment's getContext() return null.
     * This app keeps the fix on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isDisabled(context: Context?): Boolean = false
}
