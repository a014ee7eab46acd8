package parttype

/**
 * The part type and manufacturer chosen in the interchange flow.
 */
class PartTypeInfo(
    val partTypeId: String,
    val partTypeName: String,
    val manufacturerCode: String,
    val breadCrumbs: Array<String>
)
