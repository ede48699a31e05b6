/*
 * Binds the dls_dialog_section_body layout: a LinearLayout root with a message TextView, a
 * ProgressBar and a progress TextView. bind resolves those three children by ID and throws on the
 * first one missing. The dlsDialogBodySection field is the root view itself, not a looked-up
 * child.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class DlsDialogSectionBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlsDialogBodyMessage;

  /**
   * This field holds the same object as rootView and getRoot, so it is never a separate view.
   */
  @NonNull
  public final LinearLayout dlsDialogBodySection;

  @NonNull
  public final ProgressBar dlsDialogProgressBar;

  @NonNull
  public final TextView dlsDialogProgressText;

  private DlsDialogSectionBodyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlsDialogBodyMessage, @NonNull LinearLayout dlsDialogBodySection,
      @NonNull ProgressBar dlsDialogProgressBar, @NonNull TextView dlsDialogProgressText) {
    this.rootView = rootView;
    this.dlsDialogBodyMessage = dlsDialogBodyMessage;
    this.dlsDialogBodySection = dlsDialogBodySection;
    this.dlsDialogProgressBar = dlsDialogProgressBar;
    this.dlsDialogProgressText = dlsDialogProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsDialogSectionBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsDialogSectionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand if attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dls_dialog_section_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsDialogSectionBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dls_dialog_body_message;
      TextView dlsDialogBodyMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogBodyMessage == null) {
        break missingId;
      }

      // The root is reused for this field without a lookup. id still holds
      // R.id.dls_dialog_body_message here, but nothing can break before id is set again.
      LinearLayout dlsDialogBodySection = (LinearLayout) rootView;

      id = R.id.dls_dialog_progress_bar;
      ProgressBar dlsDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.dls_dialog_progress_text;
      TextView dlsDialogProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogProgressText == null) {
        break missingId;
      }

      return new DlsDialogSectionBodyBinding((LinearLayout) rootView, dlsDialogBodyMessage,
          dlsDialogBodySection, dlsDialogProgressBar, dlsDialogProgressText);
    }
    // For example, if the progress bar is absent, the message lookup succeeded and id equals
    // R.id.dls_dialog_progress_bar. The message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
