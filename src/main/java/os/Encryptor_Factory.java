/*
 * Builds an Encryptor from the DeviceMetadataHelper its provider returns. Each get() fetches that
 * helper again and constructs a new Encryptor, so nothing is cached here.
 */
package os;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Encryptor_Factory implements Factory<Encryptor> {
  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  public Encryptor_Factory(Provider<DeviceMetadataHelper> deviceMetadataHelperProvider) {
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
  }

  @Override
  public Encryptor get() {
    return newInstance(deviceMetadataHelperProvider.get());
  }

  public static Encryptor_Factory create(Provider<DeviceMetadataHelper> deviceMetadataHelperProvider) {
    return new Encryptor_Factory(deviceMetadataHelperProvider);
  }

  /**
   * Lets a caller that already holds the helper build an Encryptor without going through a
   * provider.
   */
  public static Encryptor newInstance(DeviceMetadataHelper deviceMetadataHelper) {
    return new Encryptor(deviceMetadataHelper);
  }
}
