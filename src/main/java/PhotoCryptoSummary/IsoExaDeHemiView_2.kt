package PhotoCryptoSummary

/**
 * Data of the purchase verify response; its presence is what a success reports.
 */
class IsoExaDeHemiView_2
