/*
 * Wraps the dls_dialog_section_divider layout, whose FrameLayout root has no bound children, so
 * the binding holds only the root.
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

public final class DlsDialogSectionDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DlsDialogSectionDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsDialogSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsDialogSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dls_dialog_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsDialogSectionDividerBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only checks are this null test, which throws with the
    // message "rootView", and the FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DlsDialogSectionDividerBinding((FrameLayout) rootView);
  }
}
