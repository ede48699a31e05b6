/*
 * Binds the emailchange_dialog layout, whose root is a LinearLayout, to typed fields: two EditText
 * inputs, cancel and save chips, two TextViews and the button container. inflate builds the view
 * tree and always delegates to bind. bind looks up each of the seven children by ID and throws a
 * NullPointerException naming the first one it cannot find, so a returned instance has no null
 * field.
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

import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class EmailchangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Chip cancel;

  @NonNull
  public final EditText editPin;

  @NonNull
  public final EditText editTextemail;

  @NonNull
  public final Chip save;

  @NonNull
  public final TextView supportemailneed;

  @NonNull
  public final TextView titleDialog;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private EmailchangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull Chip cancel, @NonNull EditText editPin,
      @NonNull EditText editTextemail, @NonNull Chip save, @NonNull TextView supportemailneed,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancel = cancel;
    this.editPin = editPin;
    this.editTextemail = editTextemail;
    this.save = save;
    this.supportemailneed = supportemailneed;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView does the attach instead. attachToParent set to true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.emailchange_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailchangeDialogBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. If only editTextemail is missing, the three lookups
    // before it succeed, id stays at R.id.editTextemail and the exception names that ID.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      Chip cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editPin;
      EditText editPin = rootView.findViewById(id);
      if (editPin == null) {
        break missingId;
      }

      id = R.id.editTextemail;
      EditText editTextemail = rootView.findViewById(id);
      if (editTextemail == null) {
        break missingId;
      }

      // This save is a Chip, so the assignment throws ClassCastException if the view with ID save
      // is of another type.
      id = R.id.save;
      Chip save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.supportemailneed;
      TextView supportemailneed = rootView.findViewById(id);
      if (supportemailneed == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = rootView.findViewById(id);
      if (titleDialog == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. A root of any other
      // type throws ClassCastException here.
      return new EmailchangeDialogBinding((LinearLayout) rootView, buttonContainer, cancel, editPin,
          editTextemail, save, supportemailneed, titleDialog);
    }
    // getResourceName gives the full resource name of the ID that failed, and that name completes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
