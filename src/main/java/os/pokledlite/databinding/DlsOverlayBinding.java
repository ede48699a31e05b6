/*
 * Binds the dls_overlay layout. Its only exposed view is the FrameLayout root, published both
 * through getRoot and as the dlsOverlay field.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class DlsOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout dlsOverlay;

  private DlsOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dlsOverlay) {
    this.rootView = rootView;
    this.dlsOverlay = dlsOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dls_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsOverlayBinding bind(@NonNull View rootView) {
    // Nothing is looked up by ID, so this explicit test is what rejects a null root, before the
    // FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout dlsOverlay = (FrameLayout) rootView;

    return new DlsOverlayBinding((FrameLayout) rootView, dlsOverlay);
  }
}
