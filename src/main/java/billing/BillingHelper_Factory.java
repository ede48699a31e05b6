/*
 * Builds BillingHelper instances for Dagger from nine providers, one per constructor dependency.
 * create wraps the providers in a factory, get pulls one value from each provider, and newInstance
 * passes those values to the BillingHelper constructor in a fixed argument order. The factory
 * keeps no built instance, so whether callers share one BillingHelper depends on how the graph
 * wraps this factory.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.e8.data.LedgerDb;
import com.google.gson.Gson;

import dagger.internal.Factory;

import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DeviceMetadataHelper;
import os.Helper;
import os.RemoteConfigHelper;

public final class BillingHelper_Factory implements Factory<BillingHelper> {
    /**
     * Fields are declared in a different order than the constructor takes them; only the parameter
     * order matters to callers.
     */
    private final Provider<Context> contextProvider;

    private final Provider<HttpHelper> httpHelperProvider;

    private final Provider<LedgerDb> ledgerDbProvider;

    private final Provider<Helper> helperProvider;

    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    private final Provider<AppSettingsHelper> appSettingsHelperProvider;

    private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get runs.
     */
    public BillingHelper_Factory(Provider<HttpHelper> httpHelperProvider, Provider<Helper> helperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Context> contextProvider, Provider<LedgerDb> ledgerDbProvider, Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<DeviceMetadataHelper> deviceMetadataHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
        this.httpHelperProvider = httpHelperProvider;
        this.helperProvider = helperProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.contextProvider = contextProvider;
        this.ledgerDbProvider = ledgerDbProvider;
        this.appSettingsHelperProvider = appSettingsHelperProvider;
        this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public BillingHelper get() {
        // Calls get on every provider each time, so each call builds a new BillingHelper unless
        // the providers themselves return shared instances.
        return newInstance(this.httpHelperProvider.get(), this.helperProvider.get(), this.remoteConfigHelperProvider.get(), this.contextProvider.get(), this.ledgerDbProvider.get(), this.appSettingsHelperProvider.get(), this.deviceMetadataHelperProvider.get(), this.sharedPreferencesProvider.get(), this.gsonProvider.get());
    }

    /**
     * Static entry point the generated component uses; its parameter order must match the
     * constructor's, or providers of the same type could be swapped.
     */
    public static BillingHelper_Factory create(Provider<HttpHelper> httpHelperProvider, Provider<Helper> helperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Context> contextProvider, Provider<LedgerDb> ledgerDbProvider, Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<DeviceMetadataHelper> deviceMetadataHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
        return new BillingHelper_Factory(httpHelperProvider, helperProvider, remoteConfigHelperProvider, contextProvider, ledgerDbProvider, appSettingsHelperProvider, deviceMetadataHelperProvider, sharedPreferencesProvider, gsonProvider);
    }

    /**
     * Lets code that already holds resolved dependencies build a BillingHelper without providers;
     * arguments go straight to the constructor in this order.
     */
    public static BillingHelper newInstance(HttpHelper httpHelper, Helper helper, RemoteConfigHelper remoteConfigHelper, Context context, LedgerDb ledgerDb, AppSettingsHelper appSettingsHelper, DeviceMetadataHelper deviceMetadataHelper, SharedPreferences sharedPreferences, Gson gson) {
        return new BillingHelper(httpHelper, helper, remoteConfigHelper, context, ledgerDb, appSettingsHelper, deviceMetadataHelper, sharedPreferences, gson);
    }
}
