/*
 * Shows the signed-in account: user ID, registration date, device history, current data tier with
 * its limit, purchased invoice products, and an upgrade button that opens the licence purchase
 * dialog. User metadata comes from the settings helper. When it is absent, it is fetched over HTTP
 * and stored encrypted in shared preferences and in the helper, and then only the registration
 * date is filled. Tier name and limit are looked up in remote-config maps keyed by the SKU the
 * billing helper reports.
 */
package os.pokledlite;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;

import controls.InvoicePurchaseWidget;

import data.UserMetaData;

import entity.EntityCounts;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import models.Constants;
import models.PurchaseModel;

import os.pokledlite.databinding.ActivityAccountBinding;

public class AccountActivity extends BaseActivity {
    private static final String TAG = "AccountActivity";
    ActivityAccountBinding binding;
    HashMap<String, String> skuMapProduct;
    UserMetaData userMetaData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userMetaData = appSettingsHelper.userMetaData;
        HashMap<String, EntityCounts> dataLimitMap = remoteConfigHelper.getDataLimit();
        skuMapProduct = remoteConfigHelper.getSkuMap();

        // Without cached metadata the fetch runs asynchronously, so the date appears when the
        // callback runs, and the device list stays empty on this path.
        if (userMetaData == null) {
            httpHelper.GetAppMetadata(appSettingsHelper.getAppSettings().UserContext.getUserId(),
                    appSettingsHelper.getAppSettings().UserContext.getPin(), obj -> {
                        if (obj instanceof UserMetaData) {
                            userMetaData = (UserMetaData) obj;
                            // Caching the encrypted JSON under usermetadata lets later screens
                            // skip the fetch.
                            sharedPreferences.edit().putString("usermetadata", encryptor.encryptHard(gson.toJson(userMetaData))).apply();
                            appSettingsHelper.setUserMetaData(userMetaData);
                            binding.regDate.setText(dateTimeHelper.GetFormattedDate(Long.valueOf(userMetaData.getUser().ts * 1000)));
                        }
                    });
        }else{
            // ts is multiplied by 1000 before formatting, so it is treated as seconds; for
            // example, 60 becomes 60000.
            binding.regDate.setText(dateTimeHelper.GetFormattedDate(Long.valueOf(userMetaData.getUser().ts * 1000)));
            formatDeviceName(userMetaData.getUser().getDevicemodel());
        }


        binding.accountName.setText(appSettingsHelper.getAppSettings().UserContext.getUserId());
        String currentSku = billingHelper.getCurrentSku();
        // Gold shows unlimited; any other SKU must have an entry in the data-limit map, because
        // the looked-up value is dereferenced directly.
        if(currentSku.equalsIgnoreCase(Constants.B_LT_GOLD)){
            binding.tierDescription.setText(String.format("%s:%s", context.getString(R.string.current_data_limit), context.getString(R.string.unlimited)));
        }else{
            binding.tierDescription.setText(dataLimitMap.get(currentSku).toFlatString(context));
        }

        binding.datatier.setText(skuMapProduct.get(currentSku));

        setinvoiceName();
        binding.upgrade.setOnClickListener(view -> {
            PurchaseLicenceDialog purchaseLicenceDialog = new PurchaseLicenceDialog();
            purchaseLicenceDialog.show(getSupportFragmentManager(), "PD");
        });

    }

    /**
     * Parses the device value as a JSON array of DeviceTag and adds one widget per entry, marking
     * the entry whose ID matches this device's ID, ignoring case; any exception while parsing or
     * building jumps to the catch branch.
     */
    private void formatDeviceName(String deviceJson) {
        Type listType = new TypeToken<List<DeviceTag>>(){}.getType();
        String deviceId = deviceMetadataHelper.GetDeviceId();
        try {
            List<DeviceTag> deviceHistory = gson.fromJson(deviceJson, listType);
            if(deviceHistory != null && deviceHistory.size() > 0){
                for(DeviceTag tag : deviceHistory){
                    InvoicePurchaseWidget purchaseWidget = new InvoicePurchaseWidget(context);
                    if(tag.deviceid.equalsIgnoreCase(deviceId)) {
                        purchaseWidget.setText(String.format("%s [%s]", tag.model, context.getString(R.string.thisdevice)));
                    }else{
                        purchaseWidget.setText(tag.model);
                    }
                    // Tag times are seconds, scaled to milliseconds with a long multiply.
                    purchaseWidget.setDesc(dateTimeHelper.GetFormattedDate(tag.ts * 1000L));
                    binding.devicename.addView(purchaseWidget);
                }
            }
        }catch (Exception ex){
            // Not a device list: show the raw value with the registration time
            InvoicePurchaseWidget purchaseWidget = new InvoicePurchaseWidget(context);
            purchaseWidget.setText(deviceJson);
            purchaseWidget.setDesc(dateTimeHelper.GetFormattedDate(userMetaData.getUser().ts * 1000L));
            binding.devicename.addView(purchaseWidget);
        }

    }

    /**
     * Gson fills these fields by name from each array element, so they must match the JSON keys
     * model, deviceid and ts.
     */
    class DeviceTag{
        public String model;
        public String deviceid;
        public long ts;
    }

    /**
     * Adds a widget for each purchase whose SKU contains the lowercase text invoice, titled from
     * the SKU map and dated by purchase time, which is formatted without scaling.
     */
    private void setinvoiceName() {
        List<PurchaseModel> allpurchases = billingHelper.getAllpurchases();
        if(allpurchases != null && allpurchases.size() > 0){
            for(PurchaseModel purchase : allpurchases){
                if(purchase.getSku().contains("invoice")){
                    InvoicePurchaseWidget purchaseWidget = new InvoicePurchaseWidget(context);
                    purchaseWidget.setText(remoteConfigHelper.getSkuMap().get(purchase.getSku()));
                    purchaseWidget.setDesc(String.format("%s: %s", context.getString(R.string.rpt_date), dateTimeHelper.GetFormattedDate(Long.valueOf(purchase.getPurchaseTime()))));
                    binding.invoices.addView(purchaseWidget);
                }
            }
        }
    }
}
