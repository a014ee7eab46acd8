/*
 * Describes one node of a part-type hierarchy whose parent field points at the enclosing node, so
 * each node carries its whole ancestor chain, which Serializable also covers.
 */
package com.cysalia.professional.catalog.data.remote.model.typeahead

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartTypeTree(
    val href: String?,
    val partTypeId: String,
    val name: String,
    val description: String?,
    val universal: Boolean,
    val kit: Boolean,
    val drilldown: Boolean,
    val leaf: Boolean,
    val disabled: Boolean,
    val platform: String?,
    val partTypeJob: Boolean,
    val lookupTypeId: Int?,
    val sortOrder: Int,
    val rank: Int,
    val keywords: String?,
    val parent: PartTypeTree?
) : java.io.Serializable
