/*
 * Binds the submenuitem layout to typed fields: a separator view, an icon and a text view, plus
 * the LinearLayout root, which doubles as header. The inflate overloads inflate the layout and
 * delegate to bind. bind looks the three children up in order and throws, naming the first id that
 * is absent.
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

public final class SubmenuitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSaperator;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child with this
   * name.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView txtContent;

  private SubmenuitemBinding(@NonNull LinearLayout rootView, @NonNull View bottomSaperator,
      @NonNull LinearLayout header, @NonNull AppCompatImageView icon,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.bottomSaperator = bottomSaperator;
    this.header = header;
    this.icon = icon;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmenuitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the view is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.submenuitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmenuitemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path below reports the one that failed.
    int id;
    missingId: {
      id = R.id.bottomSaperator;
      View bottomSaperator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSaperator == null) {
        break missingId;
      }

      // Assigned between lookups but needs no null check, since the root is always present. A root
      // that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new SubmenuitemBinding((LinearLayout) rootView, bottomSaperator, header, icon,
          txtContent);
    }
    // Resource name of the missing id, such as package:id/icon when the icon view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
