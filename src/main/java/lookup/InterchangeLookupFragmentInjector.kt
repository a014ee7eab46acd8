package lookup

/**
 * Marks a component that can serve the interchange lookup screen.
 */
interface InterchangeLookupFragmentInjector
