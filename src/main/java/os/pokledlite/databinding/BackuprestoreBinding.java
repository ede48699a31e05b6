/*
 * Holds typed references to the views of the backuprestore layout: a RelativeLayout root with a
 * grabber handle sub-layout, a radio group of three options with their labels, a message text and
 * an ActivePill submit control. The inflate overloads hand the inflated root to bind. bind
 * resolves each child id in order, wraps the grabber's nested layout in a GrabberHandleBinding,
 * and returns an instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import controls.ActivePill;

import os.pokledlite.R;

public final class BackuprestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the nested grabber layout rather than its bare root view, so the handle's own
   * children are reached through it.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final RadioGroup grpRadioType;

  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RadioButton rdcloud;

  @NonNull
  public final RadioButton rdemail;

  @NonNull
  public final RadioButton rdphonememory;

  @NonNull
  public final ActivePill submit;

  @NonNull
  public final TextView txrdemail;

  @NonNull
  public final TextView txtDriveDescription;

  @NonNull
  public final TextView txtbrrd1;

  @NonNull
  public final TextView txtbrrd2;

  private BackuprestoreBinding(@NonNull RelativeLayout rootView, @NonNull GrabberHandleBinding grabber,
      @NonNull RadioGroup grpRadioType, @NonNull RelativeLayout mainViewPager, @NonNull TextView msg,
      @NonNull RadioButton rdcloud, @NonNull RadioButton rdemail, @NonNull RadioButton rdphonememory,
      @NonNull ActivePill submit, @NonNull TextView txrdemail, @NonNull TextView txtDriveDescription,
      @NonNull TextView txtbrrd1, @NonNull TextView txtbrrd2) {
    this.rootView = rootView;
    this.grabber = grabber;
    this.grpRadioType = grpRadioType;
    this.mainViewPager = mainViewPager;
    this.msg = msg;
    this.rdcloud = rdcloud;
    this.rdemail = rdemail;
    this.rdphonememory = rdphonememory;
    this.submit = submit;
    this.txrdemail = txrdemail;
    this.txtDriveDescription = txtDriveDescription;
    this.txtbrrd1 = txtbrrd1;
    this.txtbrrd2 = txtbrrd2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackuprestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackuprestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not parent. Attaching is done
    // by addView afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.backuprestore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackuprestoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and each failure breaks out with id holding the failing id, so the
    // throw after the block names exactly the first missing child; with rdemail and txtbrrd2 both
    // absent, rdemail is reported.
    missingId: {
      id = R.id.grabber;
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      // The nested layout is bound before any further lookup, so whatever
      // GrabberHandleBinding.bind throws leaves this method before grpRadioType is checked.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.grpRadioType;
      RadioGroup grpRadioType = ViewBindings.findChildViewById(rootView, id);
      if (grpRadioType == null) {
        break missingId;
      }

      // The root itself fills mainViewPager without a lookup, so this field and getRoot refer to
      // one view; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rdcloud;
      RadioButton rdcloud = ViewBindings.findChildViewById(rootView, id);
      if (rdcloud == null) {
        break missingId;
      }

      id = R.id.rdemail;
      RadioButton rdemail = ViewBindings.findChildViewById(rootView, id);
      if (rdemail == null) {
        break missingId;
      }

      id = R.id.rdphonememory;
      RadioButton rdphonememory = ViewBindings.findChildViewById(rootView, id);
      if (rdphonememory == null) {
        break missingId;
      }

      id = R.id.submit;
      ActivePill submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txrdemail;
      TextView txrdemail = ViewBindings.findChildViewById(rootView, id);
      if (txrdemail == null) {
        break missingId;
      }

      id = R.id.txtDriveDescription;
      TextView txtDriveDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDriveDescription == null) {
        break missingId;
      }

      id = R.id.txtbrrd1;
      TextView txtbrrd1 = ViewBindings.findChildViewById(rootView, id);
      if (txtbrrd1 == null) {
        break missingId;
      }

      id = R.id.txtbrrd2;
      TextView txtbrrd2 = ViewBindings.findChildViewById(rootView, id);
      if (txtbrrd2 == null) {
        break missingId;
      }

      return new BackuprestoreBinding((RelativeLayout) rootView, binding_grabber, grpRadioType,
          mainViewPager, msg, rdcloud, rdemail, rdphonememory, submit, txrdemail, txtDriveDescription,
          txtbrrd1, txtbrrd2);
    }
    // Converts the last id tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
