/*
 * Binds the share_user_listitem layout, whose LinearLayout root holds a display name, email text,
 * last-login text, a circular profile picture and two image views named email and ivDelete.
 * inflate builds the view tree and passes its root to bind. bind looks up the six children in
 * declaration order and constructs the binding only once all are found. The instance keeps fixed
 * references, so holding it avoids searching the tree again on each update.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class ShareUserListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final AppCompatImageView email;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final TextView lastLogin;

  @NonNull
  public final CircleImageView profilepic;

  @NonNull
  public final TextView txtEmail;

  private ShareUserListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView displayName,
      @NonNull AppCompatImageView email, @NonNull AppCompatImageView ivDelete,
      @NonNull TextView lastLogin, @NonNull CircleImageView profilepic,
      @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.email = email;
    this.ivDelete = ivDelete;
    this.lastLogin = lastLogin;
    this.profilepic = profilepic;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUserListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUserListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params and bind gets the
    // new root itself; attaching happens next, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.share_user_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUserListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.displayName;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than returning null.
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lastLogin;
      TextView lastLogin = ViewBindings.findChildViewById(rootView, id);
      if (lastLogin == null) {
        break missingId;
      }

      id = R.id.profilepic;
      CircleImageView profilepic = ViewBindings.findChildViewById(rootView, id);
      if (profilepic == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException after all six lookups succeed.
      return new ShareUserListitemBinding((LinearLayout) rootView, displayName, email, ivDelete,
          lastLogin, profilepic, txtEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
