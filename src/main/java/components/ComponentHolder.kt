package components

/**
 * Holds a component (the application's or a fragment's) and hands it out.
 */
interface ComponentHolder {
    /**
     * Returns Any, so each caller casts to the type it expects, and a wrong cast fails at run
     * time.
     */
    fun generatedComponent(): Any
}
