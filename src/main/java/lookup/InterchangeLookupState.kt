package lookup

import com.cysalia.professional.catalog.data.remote.model.typeahead.PartTypeTree

/**
 * The lookup screen's state: whether a lookup runs, its outcome and, when found, the part type.
 */
data class InterchangeLookupState(
    val loading: Boolean,
    val status: LookupStatus,
    val partType: PartTypeTree?
) {
    companion object {
        /**
         * partType defaults to null, so only a FOUND state has to pass one.
         */
        fun of(loading: Boolean, status: LookupStatus, partType: PartTypeTree? = null) =
            InterchangeLookupState(loading, status, partType)
    }
}
