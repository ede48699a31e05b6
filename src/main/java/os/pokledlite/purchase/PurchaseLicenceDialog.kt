/*
 * Shows a dialog that lists purchasable licence products, or, when the billing helper returns
 * none, an empty-state view whose button opens the Play Store account page. When products exist,
 * SkuListAdapter renders the rows and reports the chosen product through its LiveData. The dialog
 * observes that and starts either Play billing or UPI billing, dismissing itself when the chosen
 * flow calls back. Footer links open URLs looked up in remote config. A promo-code path is wired
 * in both states: it checks the code's length locally, then redeems it through the HTTP helper and
 * maps the numeric result to a toast.
 */
package os.pokledlite.purchase

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.ToastType
import com.e8.dtos.event.PurchaseEvent
import controls.OnPillTappedListener
import controls.PillTapType
import dialogs.BaseDialogFragment
import fragments.onboarding.setClickableSubtext
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.ActivityPurchaselicenceBinding

class PurchaseLicenceDialog : BaseDialogFragment() {

    lateinit var binding: ActivityPurchaselicenceBinding
    lateinit var skuAdapter: SkuListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's returned view is discarded; the dialog uses the root of its own binding
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityPurchaselicenceBinding.inflate(layoutInflater)

        // Products are read once, when the view is created, and an empty list selects the
        // empty-state branch.
        val productsAvailable = billingHelper.getProducts()
        if (productsAvailable.isEmpty()){
            binding.emptyElement.visibility = View.VISIBLE
            binding.googlePlay.setOnClickListener {
                try {
                    // If no app can handle the VIEW intent, the exception is logged instead of
                    // crashing the dialog.
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account")))
                }  catch (e: ActivityNotFoundException){
                    helper.LogException(e)
                }

            }
        } else {
            // The UPI flag goes to the adapter, which uses it to decide whether rupee-priced rows
            // show their UPI chip.
            skuAdapter = SkuListAdapter(productsAvailable, gson, plAppContext, remoteConfigHelper.isUpiEnabled)
            binding.rvSkus.adapter = skuAdapter
            binding.rvSkus.layoutManager = LinearLayoutManager(context)


            binding.tnc.setClickableSubtext(R.string.ui_tnc_segment, R.string.ui_tnc_segment){
                // Each of the three links reads its URL from the remote-config map, and a missing
                // entry makes the tap do nothing.
                val url = remoteConfigHelper.appUrls["fc0a2b6d-ccba-4e33-a460-dea0ba2ddfbc"] as String?
                if (url != null){
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                }
            }

            binding.learnMoreSubscriptions.setClickableSubtext(R.string.purchase_note, R.string.learnMorePrivacy){
                val url = remoteConfigHelper.appUrls["c1d0bc20-6d62-4ce5-8328-4e722008bc8c"] as String?
                if (url != null){
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                }
            }

            binding.privacy.setClickableSubtext(R.string.privacy_policy, R.string.privacy_policy){
                val url = remoteConfigHelper.appUrls["8de56753-9a44-4f04-bc4a-39df9b8fa0bf"] as String?
                if (url != null){
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                }
            }

            // The observer is bound to the view lifecycle. The pair's flag is true for a whole-row
            // tap and false for a UPI chip tap.
            skuAdapter.onSkuChosen.observe(viewLifecycleOwner){ (sku, isPlayBilling) ->
                if (isPlayBilling){
                    // Play billing receives only the product id, while the UPI path receives the
                    // whole product, and both dismiss only from their callbacks.
                    billingHelper.InitBillTransaction(sku.id, requireActivity() as Activity) {
                        dismiss()
                    }
                } else {
                    billingHelper.initUpiPayBilling(sku, requireActivity()){
                        dismiss()
                    }
                }
            }
            binding.closeCta.setOnClickListener {
                dismiss()
            }
        }

        //Handling PromoCode

        binding.submitPromoCode.setTitle(getString(R.string.btn_submit))

        binding.ctaPromo.setOnClickListener {
            binding.promoCode.visibility = View.VISIBLE
            binding.submitPromoCode.visibility = View.VISIBLE
        }

        binding.submitPromoCode.setOnPillTappedListener(object : OnPillTappedListener{
            override fun onPillTapped(tapType: PillTapType) {
                if (tapType == PillTapType.BodyTapped){
                    // Codes shorter than 12 characters never reach the server. For example, an
                    // 11-character entry only shakes the field.
                    if (binding.promoCode.text.toString().length < 12){
                        animate()
                        return
                    }
                    binding.submitPromoCode.showLoadingAnimation()
                    // The pill stays active and loading while the request runs, and the callback
                    // reverses both steps before acting on the result.
                    binding.submitPromoCode.setActive(true)
                    httpHelper.updateLicenseWithPromoCode(binding.promoCode.text.toString()){
                        binding.submitPromoCode.setActive(false)
                        binding.submitPromoCode.hideLoadingAnimation()
                        // Only -1, -2, 0, 1 and 4 are handled. Any other result just clears the
                        // loading state, with no toast, and the dialog stays open.
                        when(it){
                            -1 -> {
                                helper.ShowAppToast(R.string.promo_code_redeemed, ToastType.Error, requireActivity() as Activity)
                            }
                            -2 -> {
                                helper.ShowAppToast(R.string.promotion_expired, ToastType.Error, requireActivity() as Activity)
                            }
                            0 -> {
                                helper.ShowAppToast(R.string.promo_code_not_found, ToastType.Error, requireActivity() as Activity)
                            }
                            1, 4 -> {
                                helper.ShowAppToast(R.string.promocode_applied, ToastType.Success, requireActivity() as Activity)
                                // The event goes to the default EventBus before the dialog closes,
                                // so subscribers elsewhere learn of the new licence.
                                EventBus.getDefault().post(PurchaseEvent(true, 4))
                                dismiss()
                            }
                        }
                    }
                }
                // This only resets the pill and makes no call to httpHelper, so a request already
                // sent is not stopped from here.
                if (tapType == PillTapType.CloseIconTapped){
                    binding.submitPromoCode.setActive(false)
                    binding.submitPromoCode.hideLoadingAnimation()
                }
            }

        })

        return binding.root
    }

    /**
     * Gives visual feedback when a promo code is rejected locally for being too short.
     */
    fun animate(){
        val animShake = AnimationUtils.loadAnimation(context, R.anim.shake)
        binding.promoCode.startAnimation(animShake)
    }
}
