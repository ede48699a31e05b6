/*
 * Gives typed access to the views of the activity_manage_account layout: two buttons, a loader
 * image with its container, and the company list. inflate creates the layout and hands its root to
 * bind. bind looks up the five children in a fixed order and constructs the binding only if every
 * one is present. The first absent child stops the lookup and becomes the subject of a
 * NullPointerException.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

/**
 * Binding for activity_manage_account: the business list with its loader and the add and cancel buttons.
 */
public final class ActivityManageAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAccount;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final RecyclerView lstCompanies;

  private ActivityManageAccountBinding(@NonNull LinearLayout rootView, @NonNull Button addAccount, @NonNull Button cancel, @NonNull ImageView loader, @NonNull LinearLayout loaderContainer, @NonNull RecyclerView lstCompanies) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.cancel = cancel;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.lstCompanies = lstCompanies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done by hand
    // below, so the value returned is still the layout's root.
    View root = inflater.inflate(R.layout.activity_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id pointing at the view that
    // was not found, and the code after the block uses it for the message.
    missingId: {
      id = R.id.addAccount;
      Button addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.lstCompanies;
      RecyclerView lstCompanies = ViewBindings.findChildViewById(rootView, id);
      if (lstCompanies == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new ActivityManageAccountBinding((LinearLayout) rootView, addAccount, cancel, loader, loaderContainer, lstCompanies);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
