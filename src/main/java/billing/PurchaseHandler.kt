/*
 * Records a billing purchase on the server and applies its licence locally. handlePurchase gathers
 * a price per product from the subscription offers, copies the purchase into a PurchaseModel and
 * sends it through httpHelper. When the reply arrives, it saves the model JSON in shared
 * preferences and writes the licence into app metadata. It then reports the status to the handler
 * given to setPurchaseCompleteHandler and posts a PurchaseEvent.
 */
package billing

import android.content.SharedPreferences

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.e8.common.PLConstants
import com.e8.dtos.UserMetaData
import com.e8.dtos.event.PurchaseEvent
import com.google.gson.Gson

import data.HttpHelper

import models.PurchaseModel

import org.greenrobot.eventbus.EventBus

import os.AppSettingsHelper
import os.DeviceMetadataHelper
import os.Helper

class PurchaseHandler(private val appSettingsHelper: AppSettingsHelper
                      , private val sharedPreferences: SharedPreferences,
                       private val httpHelper: HttpHelper, private val helper: Helper
                       ,private val gson: Gson, private val deviceMetadataHelper: DeviceMetadataHelper) {

    /**
     * Holds the JSON of the last model sent, which is also stored under PLConstants.CurrentSku.
     */
    private var currentSkuInTransaction: String? = null
    /**
     * If still null when the server replies, the result only reaches the log and the event bus.
     */
    private var callback: ((Boolean) -> Unit)? = null

    fun handlePurchase(purchase: Purchase,skuDetails:List<ProductDetails>?) {
        try {
            helper.LogEventToCrashlytics("purchase_ack")
            // Maps productId to (formatted price, currency code); the last pricing phase iterated
            // wins, so phases [trial, monthly] keep the monthly price.
            val containerSkuDetails=HashMap<String,Pair<String,String>>()

            skuDetails?.let {
                try {
                    for (item in it){
                        item.subscriptionOfferDetails?.let { itemOffer->
                            for (itemOfferList in itemOffer){
                                for (offer in itemOfferList.pricingPhases.pricingPhaseList){
                                    containerSkuDetails[item.productId]=Pair(offer.formattedPrice,offer.priceCurrencyCode)
                                }
                            }
                        }
                    }
                }catch (ex:Exception){
                    // price details are optional; the purchase is sent without them
                }

            }
            val purchaseModel = PurchaseModel()
            purchaseModel.orderId = purchase.orderId
            purchaseModel.originalJson = purchase.originalJson
            purchaseModel.acknowledged = purchase.isAcknowledged
            purchaseModel.purchaseTime = purchase.purchaseTime
            purchaseModel.token = purchase.purchaseToken
            // Only the purchase's first product is recorded as sku.
            purchaseModel.sku = purchase.products.firstOrNull()
            purchaseModel.name = purchase.accountIdentifiers?.obfuscatedAccountId
            purchaseModel.deviceid=deviceMetadataHelper.GetDeviceId()
            // If no details were given or reading them failed, the empty map serializes as {}.
            purchaseModel.price=gson.toJson(containerSkuDetails).toString()

            // The SKU and licence are stored whatever status comes back: licence 2 for
            // PLConstants.B_S_YEAR, otherwise 1.
            httpHelper.SendPurchaseData(purchaseModel){status->
                val licenceType=if (purchaseModel.sku.equals(PLConstants.B_S_YEAR)) 2 else 1
                currentSkuInTransaction = gson.toJson(purchaseModel)
                val editor = sharedPreferences.edit()
                editor.putString(PLConstants.CurrentSku, currentSkuInTransaction)
                editor.apply()
                val appSettings = appSettingsHelper.GetMetadata()
                // The licence is written only when app metadata already exists.
                if (appSettings != null) {
                    appSettings.metadata["licence"] = licenceType
                    appSettingsHelper.SaveMetadata(appSettings)
                }
                if (status){
                    callback?.invoke(true)
                    helper.LogEventToCrashlytics("upi_purchase_success")
                }else{
                    callback?.invoke(false)
                    helper.LogEventToCrashlytics("upi_purchase_fail")
                }
                EventBus.getDefault().post(PurchaseEvent(true,licenceType))
            }



        } catch (ex: Exception) {
            // An exception before sending is logged, not rethrown, so the callback never fires.
            helper.LogException(ex)
        }
    }

    /**
     * Must be set before the server replies for the result to reach the caller.
     */
    fun setPurchaseCompleteHandler(callback: (Boolean) -> Unit) {
        this.callback = callback
    }
}
