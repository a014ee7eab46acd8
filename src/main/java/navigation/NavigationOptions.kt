package navigation

import androidx.navigation.NavOptions

/**
 * The NavOptions of a navigate call. Navigation 2.3 has no saved back-stack state, so
 * [restoreState] and [popUpToSaveState] are not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NavigationOptions(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setPopUpTo(popUpToId, popUpToInclusive)
    .setEnterAnim(enterAnim)
    .setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim)
    .setPopExitAnim(popExitAnim)
    .build()
