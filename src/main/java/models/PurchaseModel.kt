package models

/**
 * A store purchase as the app reports it to its server and keeps it in preferences.
 */
class PurchaseModel {
    var orderId: String? = null
    var originalJson: String? = null
    var acknowledged: Boolean = false
    var purchaseTime: Long = 0
    var token: String? = null
    var sku: String? = null
    var name: String? = null
    var deviceid: String? = null
    var price: String? = null
}
