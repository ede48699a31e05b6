/*
 * Supplies ModalDialogManager instances by calling ActivityModule.provideDialogMAnager on every
 * get. Nothing is cached, and it throws if that method returns null.
 */
package dagger.modules;

import com.calledor.pl.uiwidgets.progress.ModalDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideDialogMAnagerFactory implements Factory<ModalDialogManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideDialogMAnagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ModalDialogManager get() {
    return provideDialogMAnager(module);
  }

  public static ActivityModule_ProvideDialogMAnagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDialogMAnagerFactory(module);
  }

  public static ModalDialogManager provideDialogMAnager(ActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a bad
    // provider method fails here rather than where the manager is used.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogMAnager());
  }
}
