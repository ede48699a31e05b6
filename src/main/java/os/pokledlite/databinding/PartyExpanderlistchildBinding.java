/*
 * Binds one child row of the party expandable list, holding typed references to ten views: text
 * fields for balance, name, years, category, email and phone, a selection icon, a reminder icon, a
 * circular profile picture and its framing FrameLayout. inflate builds the row from
 * party_expanderlistchild and passes it to bind, which checks every child in turn and constructs
 * the binding only after the last check passes. The first missing view stops binding with a
 * NullPointerException naming its resource ID, and the root must be a LinearLayout.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class PartyExpanderlistchildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView chkSelect;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerYears;

  @NonNull
  public final FrameLayout personBorder;

  /**
   * Uses CircleImageView from the de.hdodenhof library, so the layout must declare that class for
   * this ID or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView profilepic;

  @NonNull
  public final AppCompatImageView reminderEnabled;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPhone;

  private PartyExpanderlistchildBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull ImageView chkSelect, @NonNull TextView customerName, @NonNull TextView customerYears,
      @NonNull FrameLayout personBorder, @NonNull CircleImageView profilepic,
      @NonNull AppCompatImageView reminderEnabled, @NonNull TextView txtCategory,
      @NonNull TextView txtEmail, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.balance = balance;
    this.chkSelect = chkSelect;
    this.customerName = customerName;
    this.customerYears = customerYears;
    this.personBorder = personBorder;
    this.profilepic = profilepic;
    this.reminderEnabled = reminderEnabled;
    this.txtCategory = txtCategory;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyExpanderlistchildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyExpanderlistchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the row is not added twice; parent, if any, still decides
    // the layout parameters, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.party_expanderlistchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyExpanderlistchildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown and id is updated before each one; for example, if balance,
    // chkSelect and customerName exist but customerYears does not, the block exits with id set to
    // customerYears and the remaining six IDs are never looked up.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.chkSelect;
      ImageView chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerYears;
      TextView customerYears = ViewBindings.findChildViewById(rootView, id);
      if (customerYears == null) {
        break missingId;
      }

      id = R.id.personBorder;
      FrameLayout personBorder = ViewBindings.findChildViewById(rootView, id);
      if (personBorder == null) {
        break missingId;
      }

      id = R.id.profilepic;
      CircleImageView profilepic = ViewBindings.findChildViewById(rootView, id);
      if (profilepic == null) {
        break missingId;
      }

      id = R.id.reminderEnabled;
      AppCompatImageView reminderEnabled = ViewBindings.findChildViewById(rootView, id);
      if (reminderEnabled == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null views, which is why the constructor
      // can treat every argument as non-null.
      return new PartyExpanderlistchildBinding((LinearLayout) rootView, balance, chkSelect,
          customerName, customerYears, personBorder, profilepic, reminderEnabled, txtCategory,
          txtEmail, txtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
