/*
 * Binds the dls_dialog_section_buttons layout: a LinearLayout root with an inner buttons container
 * and primary and secondary MaterialButtons. bind resolves three children by ID in order and fails
 * on the first absent one. The dlsDialogButtonsSection field is the root itself.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class DlsDialogSectionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dlsDialogButtonsContainer;

  /**
   * Refers to the same LinearLayout as rootView, while dlsDialogButtonsContainer is a separate
   * child found by ID.
   */
  @NonNull
  public final LinearLayout dlsDialogButtonsSection;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  private DlsDialogSectionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dlsDialogButtonsContainer,
      @NonNull LinearLayout dlsDialogButtonsSection, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.dlsDialogButtonsContainer = dlsDialogButtonsContainer;
    this.dlsDialogButtonsSection = dlsDialogButtonsSection;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsDialogSectionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsDialogSectionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. The explicit addView attaches the
    // view when requested and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.dls_dialog_section_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsDialogSectionButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dls_dialog_buttons_container;
      LinearLayout dlsDialogButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogButtonsContainer == null) {
        break missingId;
      }

      // No lookup or null check is done here: the root serves as the section. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout dlsDialogButtonsSection = (LinearLayout) rootView;

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new DlsDialogSectionButtonsBinding((LinearLayout) rootView,
          dlsDialogButtonsContainer, dlsDialogButtonsSection, primaryButton, secondaryButton);
    }
    // For example, if the container and primary button exist but secondary_button does not, id is
    // R.id.secondary_button, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
