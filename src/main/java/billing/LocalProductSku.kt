package billing

/**
 * A subscription product as the billing service lists it, kept as JSON in the preferences between
 * starts. offerToken is the token of the product's first offer, which a purchase needs.
 */
data class LocalProductSku(
    val id: String,
    val title: String,
    val desc: String,
    val offerToken: String,
    val price: String
)
