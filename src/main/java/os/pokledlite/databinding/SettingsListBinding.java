/*
 * Binds the settings_list layout, whose LinearLayout root doubles as the header field, plus two
 * image views and a text view found beneath it. bind casts the root before any lookup. It then
 * checks the three children in order and throws a NullPointerException naming the first one
 * absent.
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

public final class SettingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and header return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView newBadge;

  @NonNull
  public final TextView txtContent;

  private SettingsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView newBadge,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.newBadge = newBadge;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout itself, which bind needs because it casts
    // that view to build header.
    View root = inflater.inflate(R.layout.settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails with ClassCastException before any child is searched.
   */
  @NonNull
  public static SettingsListBinding bind(@NonNull View rootView) {
    // The root view itself is the header.
    LinearLayout header = (LinearLayout) rootView;

    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups search only the root's descendants, so the root's own id never satisfies them.
    // Example: if icon exists but newBadge does not, id is R.id.newBadge when the block is left.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.newBadge;
      AppCompatImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new SettingsListBinding((LinearLayout) rootView, header, icon, newBadge, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
