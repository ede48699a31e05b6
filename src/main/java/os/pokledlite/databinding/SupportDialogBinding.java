/*
 * Gives typed access to the eighteen child views of the support_dialog layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and pass its root to bind. bind can also
 * be called on a view inflated elsewhere. It checks each id in turn, so a holder exists only when
 * every view is present with its declared type. A missing view ends in a NullPointerException
 * naming that id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import controls.ActivePill;

import os.pokledlite.R;

public final class SupportDialogBinding implements ViewBinding {
  /**
   * FrameLayout root. getRoot returns it with that type, and bind casts the incoming view to it
   * only after all children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout callSupport;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final ImageView email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout emailSupport;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView enableNotificationWarning;

  @NonNull
  public final EditText messege;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final EditText phonenumber;

  /**
   * Declared with the ActivePill type from the controls package, so the view with id send must be
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final ActivePill send;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final TextView waLabel;

  @NonNull
  public final LinearLayout waSupport;

  @NonNull
  public final TextView waValue;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Private, reached only from bind once all eighteen lookups have produced non-null views; each
   * field is then fixed for the life of the holder.
   */
  private SupportDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout callSupport,
      @NonNull MaterialButton close, @NonNull ImageView email, @NonNull TextView emailLabel,
      @NonNull LinearLayout emailSupport, @NonNull TextView emailValue,
      @NonNull TextView enableNotificationWarning, @NonNull EditText messege,
      @NonNull ImageView phone, @NonNull TextView phoneLabel, @NonNull TextView phoneValue,
      @NonNull EditText phonenumber, @NonNull ActivePill send, @NonNull TextView titleDialog,
      @NonNull TextView waLabel, @NonNull LinearLayout waSupport, @NonNull TextView waValue,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.callSupport = callSupport;
    this.close = close;
    this.email = email;
    this.emailLabel = emailLabel;
    this.emailSupport = emailSupport;
    this.emailValue = emailValue;
    this.enableNotificationWarning = enableNotificationWarning;
    this.messege = messege;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.phoneValue = phoneValue;
    this.phonenumber = phonenumber;
    this.send = send;
    this.titleDialog = titleDialog;
    this.waLabel = waLabel;
    this.waSupport = waSupport;
    this.waValue = waValue;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as FrameLayout so callers can work with the root's own type without a cast.
    return rootView;
  }

  @NonNull
  public static SupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, while attachment is done
    // only by addView below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.support_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportDialogBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it identifies the view that was not found.
    int id;
    // Each null result breaks out of this labeled block to the throw below; falling through to the
    // return means every view was found.
    missingId: {
      // Ids are checked in the order listed here, so when several views are missing, the message
      // names the one earliest in this sequence.
      id = R.id.callSupport;
      // findChildViewById searches below the root; a null result means no view with this id exists
      // in the inflated hierarchy.
      LinearLayout callSupport = ViewBindings.findChildViewById(rootView, id);
      if (callSupport == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      ImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailSupport;
      LinearLayout emailSupport = ViewBindings.findChildViewById(rootView, id);
      if (emailSupport == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.enableNotificationWarning;
      TextView enableNotificationWarning = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationWarning == null) {
        break missingId;
      }

      id = R.id.messege;
      EditText messege = ViewBindings.findChildViewById(rootView, id);
      if (messege == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      EditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.send;
      // The generic result is cast to ActivePill at this assignment, so a view of another class
      // under this id throws ClassCastException here.
      ActivePill send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.waLabel;
      TextView waLabel = ViewBindings.findChildViewById(rootView, id);
      if (waLabel == null) {
        break missingId;
      }

      id = R.id.waSupport;
      LinearLayout waSupport = ViewBindings.findChildViewById(rootView, id);
      if (waSupport == null) {
        break missingId;
      }

      id = R.id.waValue;
      TextView waValue = ViewBindings.findChildViewById(rootView, id);
      if (waValue == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout fails only after all
      // children were found.
      return new SupportDialogBinding((FrameLayout) rootView, callSupport, close, email, emailLabel,
          emailSupport, emailValue, enableNotificationWarning, messege, phone, phoneLabel,
          phoneValue, phonenumber, send, titleDialog, waLabel, waSupport, waValue, whatsapp);
    }
    // Maps the failing id to its resource name, for example package:id/whatsapp when that icon is
    // absent, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
