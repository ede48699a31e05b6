package billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.calledor.pl.uiwidgets.progress.ModalDialogManager
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.common.PLConstants
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.EntityType
import com.e8.common.enums.ToastType
import com.e8.data.LedgerDb
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import data.HttpHelper
import entity.EntityCounts
import fragments.controlpanel.BottomSheetHandleActionEvent
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import os.AppSettingsHelper
import os.DeviceMetadataHelper
import os.Helper
import os.RemoteConfigHelper
import os.pokledlite.PLApplication

@Singleton
class BillingHelper @Inject constructor(var httpHelper: HttpHelper,private val helper: Helper, var remoteConfigHelper: RemoteConfigHelper,var context:Context, var ledgerDb: LedgerDb, var appSettingsHelper: AppSettingsHelper, var deviceMetadataHelper: DeviceMetadataHelper, var sharedPreferences:SharedPreferences, var gson: Gson) {
    private var billingClient: BillingClient? = null
    var skuDetails: List<ProductDetails>? = null
    var noofTries: AtomicInteger = AtomicInteger(0)
    var modalDialogManager: ModalDialogManager?=null
    var entityCounts: EntityCounts?=null
    var allowedEntityCount: EntityCounts?=null
    var selectedSku:String= PLConstants.B_LT_FREE
    private var purchaseHandler: PurchaseHandler?=null
    companion object{

        private const val TAG ="BillingHelper"
    }

    init {
        val component = PLApplication.components.activityComponent
        modalDialogManager = component?.dialogManager
        var liveDataSkuready = remoteConfigHelper.getSkuReady()
        liveDataSkuready.observeForever{
            skuMap ->
           connectToGooglePlay(
                {getSkusFromGoogleService(skuMap)}
            )
        }
         purchaseHandler =PurchaseHandler(appSettingsHelper, sharedPreferences, httpHelper, helper,gson,deviceMetadataHelper)
    }

    private fun connectToGooglePlay(runnable: Runnable?=null) {
        noofTries.incrementAndGet()
        val purchaseUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases != null
                ) {
                    val purchase = purchases[0]
                    // handle Purchase here.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                // Grant entitlement to the user.
                                purchaseHandler?.handlePurchase(purchase,skuDetails)
                            }
                        }
                    }
                } else {
                    helper.LogEventToCrashlytics("purchase_error")
                }
            }
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchaseUpdatedListener).build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                helper.LogEventToCrashlytics("onBillingSetupFinished")
                android.util.Log.d(TAG, "onBillingSetupFinished: " + billingResult.responseCode)
                runnable?.run()
            }

            override fun onBillingServiceDisconnected() {
                helper.LogEventToCrashlytics("onBillingServiceDisconnected")
            }
        })
    }

    private fun getSkusFromGoogleService(appSkus:HashMap<String,List<String>>?) {
        if (billingClient!=null && billingClient!!.isReady&& appSkus!=null){
            val productList = mutableListOf<QueryProductDetailsParams.Product>()
           val subs= appSkus["subs"]
            subs?.forEach {
                val product=QueryProductDetailsParams.Product.newBuilder().setProductType(BillingClient.ProductType.SUBS).setProductId(it).build()
                productList.add(product)
            }
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        productList
                    )
                    .build()

            billingClient?.queryProductDetailsAsync(
                queryProductDetailsParams,
            ) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    val billingList = mutableListOf<LocalProductSku>()
                    productDetailsList.forEach {
                        try {
                       val offerPricingPhases=     it.subscriptionOfferDetails?.get(0)?.pricingPhases
                       var hashKey:String?=null
                            if (offerPricingPhases!=null){
                                var price:String?=null
                                if (offerPricingPhases.pricingPhaseList.size==1){
                                     price =offerPricingPhases.pricingPhaseList.get(0).formattedPrice
                                } else{
                                     price =offerPricingPhases.pricingPhaseList.get(1).formattedPrice
                                }
                                hashKey = it.subscriptionOfferDetails?.get(0)?.offerToken
                                if (hashKey != null) {
                                    val p = LocalProductSku(
                                        it.productId,
                                        it.name,
                                        it.description,
                                        hashKey,
                                        price.toString())
                                    billingList.add(p)
                                }
                            }
                        }catch (e:Exception){
                            android.util.Log.d(TAG, "getSkusFromGoogleService: ")
                        }
                              }
                    skuDetails= productDetailsList
                    val myJson = gson.toJson(billingList)
                    val edit =  sharedPreferences.edit()
                    edit.putString(PLConstants.allSkus,myJson)
                    edit.apply()
                }
                helper.LogEventToCrashlytics("skuresponse")
            }

        }
    }


    fun ShowDialogIfNotAllowed(fragmentManager: FragmentManager,
                               type: EntityType,
                               apply: Runnable) {
        if (IsAllowed(type)) {
            apply.run()
        } else {
            modalDialogManager?.display(context.resources,fragmentManager,
                ModalDialogType.UpgradeAccount,{
                    BottomSheetHandleActionEvent.SendEvent(BottomSheetMenuType.PurchaseProduct)
                },{
                    BottomSheetHandleActionEvent.SendEvent(BottomSheetMenuType.QuickAccount)
                })
        }

    }

    private fun IsAllowed(entityType: EntityType): Boolean {
        val data = appSettingsHelper.GetMetadata()
        if (data?.isPaidActive == true) {
            return true
        }
        //data limit allowed
        allowedEntityCount  = remoteConfigHelper.getDataLimit()
        entityCounts = ledgerDb.rawDao.allEntitiesCount.blockingGet()
        var underlimit = true
        if (allowedEntityCount!=null&& entityCounts!=null) {
            underlimit  = when (entityType) {
                EntityType.CUSTOMER ->entityCounts!!.customerCount < allowedEntityCount!!.customerCount
                EntityType.LEDGERENTRY -> entityCounts!!.entryCount < allowedEntityCount!!.entryCount
                EntityType.INVOICE -> entityCounts!!.invoiceCount <allowedEntityCount!!.invoiceCount
                else -> true
            }
        }
        var tempLicenceAvailable = appSettingsHelper.IsTempLicenceAvailable()
        if (!underlimit && !tempLicenceAvailable) {
            helper.LogEventToCrashlytics("needspurchase")
            return false
        }
        if (!underlimit && tempLicenceAvailable) {
            helper.LogEventToCrashlytics("temp-licence")
            return true
        }
        return underlimit
    }

    fun InitBillTransaction(key:String,activity: Activity,callback: (bool:Boolean)->Unit):Boolean{
        helper.LogEventToCrashlytics("purchaseinit")
        if (skuDetails?.isNotEmpty() == true){
            val skuDetail = skuDetails?.firstOrNull { it.productId ==key }
            skuDetail?.let{
                val offerToken = it.subscriptionOfferDetails?.get(0)?.offerToken ?: return false

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(it)
                        // To get an offer token, call ProductDetails.subscriptionOfferDetails()
                        // for a list of offers that are available to the user
                        .setOfferToken(offerToken)
                        .build()
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                // Launch the billing flow
                if (billingClient!=null){
                    if (!billingClient!!.isReady){
                        helper.LogEventToCrashlytics("purchaseinit_bcnotready")
                        return false
                    }
                    billingClient!!.launchBillingFlow(activity, billingFlowParams)
                    purchaseHandler?.setPurchaseCompleteHandler(callback)
                    helper.LogEventToCrashlytics("purchaseinit_response")
                    return true
                }
            }
        }
        return false
    }
  fun getProducts():List<LocalProductSku>{
     val skuString= sharedPreferences.getString(PLConstants.allSkus,null)
     val subscripedSkus = remoteConfigHelper.getBillingData()?.get("subs")

      if (skuString!=null){
          val listType = object : TypeToken<List<LocalProductSku>>() {}.type
          val products:List<LocalProductSku> =gson.fromJson(skuString,listType)
          if (subscripedSkus != null) {

              val listOfProductsActive = mutableListOf<LocalProductSku>()
              products.forEach{
                  if (subscripedSkus.contains(it.id)){
                      listOfProductsActive.add(it)
                  }
              }
              return listOfProductsActive
          }
          return products
      }else{
        return emptyList()
      }

  }

    fun refresh() {
        val skuAll = remoteConfigHelper.getBillingData()
        connectToGooglePlay(
            {getSkusFromGoogleService(skuAll)}
        )
    }

    fun initUpiPayBilling(sku: LocalProductSku, activity: FragmentActivity, callback: (bool: Boolean) -> Unit) {
        try {
            helper.LogEventToCrashlytics("upi_payment")
            val toUri: Uri = Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter(
                    "pa",
                    remoteConfigHelper.getUpiid()
                )
                .appendQueryParameter(
                    "pn",
                    remoteConfigHelper.getMerchantName()
                )
                .appendQueryParameter("tn", sku.desc)
                .appendQueryParameter(
                    "am",
                    sku.price.substring(1)
                )
                .appendQueryParameter("cu", "INR")
                .build()
            val upiPayIntent = Intent(Intent.ACTION_VIEW)
            upiPayIntent.data = toUri

            // will always show a dialog to user to choose an app
            val chooser = Intent.createChooser(upiPayIntent, "Pay using")
            selectedSku = sku.id
            sharedPreferences.edit().putString(PLConstants.SKU_SELECTED,sku.id).apply()
            activity.startActivityForResult(chooser, 300)
        }catch (e:Exception){
            helper.ShowAppToast("No upi app found",ToastType.Error,activity)
            helper.LogEventToCrashlytics("upi-app-not-present")

        }

    }

}
