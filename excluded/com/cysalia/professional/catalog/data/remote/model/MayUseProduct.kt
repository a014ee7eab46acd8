/*
 * Pairs an ESProductKey with a string of item URL parameters; it is Serializable, so instances can
 * be Java-serialized.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.ESProductKey
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MayUseProduct(
    val legacyKey: ESProductKey,
    val itemUrlParameters: String,
) : Serializable
