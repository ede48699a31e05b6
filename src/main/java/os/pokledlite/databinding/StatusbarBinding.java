/*
 * Gives typed access to the statusbar layout: a RelativeLayout root with one ImageView and four
 * TextView children. Inflating always goes through bind, which finds all five children before the
 * private constructor stores them, so a returned binding has no null field. A view already
 * inflated by other code can be passed to bind directly.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class StatusbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filter;

  @NonNull
  public final ImageView frmMenu;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView menuAdd;

  @NonNull
  public final TextView search;

  private StatusbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView filter,
      @NonNull ImageView frmMenu, @NonNull TextView group, @NonNull TextView menuAdd,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.filter = filter;
    this.frmMenu = frmMenu;
    this.group = group;
    this.menuAdd = menuAdd;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.filter;
      // The lookup's return type is taken from this variable; a view with this ID but another
      // class throws ClassCastException here rather than the missing-view exception.
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.frmMenu;
      ImageView frmMenu = ViewBindings.findChildViewById(rootView, id);
      if (frmMenu == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.menuAdd;
      TextView menuAdd = ViewBindings.findChildViewById(rootView, id);
      if (menuAdd == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // filter, group, menuAdd and search are all TextView, so the compiler cannot catch arguments
      // passed out of constructor order.
      return new StatusbarBinding((RelativeLayout) rootView, filter, frmMenu, group, menuAdd,
          search);
    }
    // If only search is absent, the four earlier lookups succeed and the message ends with its
    // full resource name, such as os.pokledlite:id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
