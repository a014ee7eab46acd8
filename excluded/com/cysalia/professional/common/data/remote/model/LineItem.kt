/*
 * Holds one requested order line: product key, requested quantity and line number, each optional.
 */
package com.cysalia.professional.common.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LineItem(
    val productKey: ESProductKey?,
    val qtyRequested: Int?,
    val lineNumber: Int?,
): Serializable
