package lookup

/**
 * Where a part-number lookup stands: none yet, or its outcome.
 */
enum class LookupStatus {
    /**
     * NONE is both the idle state and the state while a lookup runs.
     */
    NONE,
    FOUND,
    NOT_FOUND,
    FAILED
}
