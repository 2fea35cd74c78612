package MultiEuroAutoNative

/**
 * The settings that the application builder hands to the service module's start (initService);
 * that module is of another version and not in the tree.
 */
open class EthnoSocioMain_2
