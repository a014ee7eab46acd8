/*
 * Holds the manufacturer step's three arguments, read from a Bundle under the keys breadCrumbs,
 * partTypeId and partTypeName.
 */
package manufacturer

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * The manufacturer step's arguments (res/xml/interchange_graph.xml).
 */
class InterchangeManufacturerFragmentArgs(
    val breadCrumbs: Array<String>,
    val partTypeId: String,
    val partTypeName: String
) : NavArgs {
    companion object {
        /**
         * All three keys are required, and a missing one throws a NullPointerException here.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterchangeManufacturerFragmentArgs =
            InterchangeManufacturerFragmentArgs(
                bundle.getStringArray("breadCrumbs")!!,
                bundle.getString("partTypeId")!!,
                bundle.getString("partTypeName")!!
            )
    }
}
