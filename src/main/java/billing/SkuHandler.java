/*
 * Collects SKU details from Play Billing query callbacks into one map keyed by SKU id and
 * publishes that map to subscribers of getOnComplete.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

public class SkuHandler implements SkuDetailsResponseListener {

    HashMap<String, SkuDetails> skus = new HashMap<>();

    PublishSubject<HashMap<String, SkuDetails>> onComplete = PublishSubject.create();
    public SkuHandler() {

    }

    public Observable<HashMap<String, SkuDetails>> getOnComplete() {
        // hide stops subscribers from casting back to the subject and pushing values themselves.
        return onComplete.hide();
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        // Failed or null results are ignored, and nothing is emitted for them.
        if(responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
        for (SkuDetails skuDetails : skuDetailsList) {
            String sku = skuDetails.getSku();
            skus.put(sku, skuDetails);
        }
        // Repeated SKUs overwrite earlier entries; the shared map is emitted only once it holds at
        // least two distinct SKUs, and PublishSubject gives nothing to late subscribers.
        if(skus.size() > 1)
        onComplete.onNext(skus);
    }
    }
}
