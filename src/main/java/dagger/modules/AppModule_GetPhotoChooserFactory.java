/*
 * Supplies a PhotoChooser by passing the Context from its provider to AppModule.getPhotoChooser on
 * every get() call, and throws rather than returning null if the module yields none.
 */
package dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import os.PhotoChooser;

public final class AppModule_GetPhotoChooserFactory implements Factory<PhotoChooser> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetPhotoChooserFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoChooser get() {
    // A Context is fetched on each call, and no PhotoChooser is kept between calls.
    return getPhotoChooser(module, contextProvider.get());
  }

  public static AppModule_GetPhotoChooserFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_GetPhotoChooserFactory(module, contextProvider);
  }

  public static PhotoChooser getPhotoChooser(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getPhotoChooser(context));
  }
}
