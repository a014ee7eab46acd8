package manufacturer

/**
 * Marks a component that can serve the interchange manufacturer screen.
 */
interface InterchangeManufacturerFragmentInjector
