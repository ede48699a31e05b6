/*
 * Holds typed references to the five required views of the activity_forgot_pin layout. Either
 * inflate overload inflates the layout without attaching it and adds it to the parent by hand when
 * asked. It then passes the layout to bind, which finds each view by id among the root's
 * descendants. bind throws a NullPointerException naming the first missing id, so a returned
 * binding never holds null fields.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import controls.ActivePill;

import os.pokledlite.R;

public final class ActivityForgotPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeCta;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final ActivePill sendEmail;

  @NonNull
  public final MaterialButton support;

  @NonNull
  public final TextView userid;

  private ActivityForgotPinBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeCta,
      @NonNull EditText edEmail, @NonNull ActivePill sendEmail, @NonNull MaterialButton support,
      @NonNull TextView userid) {
    this.rootView = rootView;
    this.closeCta = closeCta;
    this.edEmail = edEmail;
    this.sendEmail = sendEmail;
    this.support = support;
    this.userid = userid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_pin, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind, so a
    // failed bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.closeCta;
      ImageView closeCta = ViewBindings.findChildViewById(rootView, id);
      if (closeCta == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.sendEmail;
      // sendEmail must be an ActivePill or a subclass; a view of another class under this id
      // throws ClassCastException at this assignment.
      ActivePill sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.support;
      MaterialButton support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // all five lookups have passed.
      return new ActivityForgotPinBinding((FrameLayout) rootView, closeCta, edEmail, sendEmail,
          support, userid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
