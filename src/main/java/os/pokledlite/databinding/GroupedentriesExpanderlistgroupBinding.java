/*
 * Binds the groupedentries_expanderlistgroup layout, whose root is a LinearLayout, and exposes its
 * icon and header text as typed fields. The two inflate methods both end in bind, and callers with
 * an already inflated view can call bind directly. bind resolves every required view before the
 * private constructor runs, so a returned binding never holds a null field.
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

import os.pokledlite.R;

public final class GroupedentriesExpanderlistgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView groupIcon;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView lblListHeader;

  private GroupedentriesExpanderlistgroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView groupIcon, @NonNull LinearLayout itemParent,
      @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.itemParent = itemParent;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedentriesExpanderlistgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedentriesExpanderlistgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so here parent only supplies layout
    // params. attachToParent set to true needs a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.groupedentries_expanderlistgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedentriesExpanderlistgroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupIcon;
      AppCompatImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      // This cast runs before the header lookup. A root that is not a LinearLayout therefore
      // throws ClassCastException even when lblListHeader is also missing.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      return new GroupedentriesExpanderlistgroupBinding((LinearLayout) rootView, groupIcon,
          itemParent, lblListHeader);
    }
    // id still holds the lookup that failed, because the root cast never reassigns it. For
    // example, if only the header is absent, id is R.id.lblListHeader and that resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
