/*
 * Binds the settings_edit_dialog layout under a LinearLayout root: two buttons, an editable text
 * field, a title text and a nested grabber layout. Lookups run in a fixed order and stop at the
 * first missing view, whose resource name goes into a NullPointerException. The binding is built
 * only when all five are present.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class SettingsEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton change;

  /**
   * Holds the binding built from the view found under R.id.grabber rather than that view itself.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final EditText messege;

  @NonNull
  public final TextView titleDialog;

  private SettingsEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton change,
      @NonNull GrabberHandleBinding grabber, @NonNull EditText messege,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.change = change;
    this.grabber = grabber;
    this.messege = messege;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated LinearLayout itself; a given parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.settings_edit_dialog, parent, false);
    // attachToParent true with a null parent throws here, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEditDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change;
      MaterialButton change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.grabber;
      // Looked up as a plain View because it is only handed on to GrabberHandleBinding.bind. Any
      // exception that call raises leaves this bind before messege and titleDialog are checked.
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.messege;
      EditText messege = ViewBindings.findChildViewById(rootView, id);
      if (messege == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new SettingsEditDialogBinding((LinearLayout) rootView, cancel, change,
          binding_grabber, messege, titleDialog);
    }
    // id still holds the lookup that failed, for example R.id.messege when cancel, change and
    // grabber were found but messege was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
