/*
 * Holds typed references to the views of the content_report_settings layout: a ScrollView root
 * with one TextView and three SwitchCompat switches. Callers get an instance in one of two ways:
 * from inflate, which creates the view tree and hands it to bind, or from bind called directly on
 * a tree they already have. bind looks up each child by id in a fixed order and stops at the first
 * one it cannot find, throwing with that id's resource name. All four children must be found
 * before the private constructor stores them.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ContentReportSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView colordebit;

  @NonNull
  public final SwitchCompat entrydebitredswitch;

  @NonNull
  public final SwitchCompat icon;

  @NonNull
  public final SwitchCompat swIncludeCategory;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the instance.
   */
  private ContentReportSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView colordebit,
      @NonNull SwitchCompat entrydebitredswitch, @NonNull SwitchCompat icon,
      @NonNull SwitchCompat swIncludeCategory) {
    this.rootView = rootView;
    this.colordebit = colordebit;
    this.entrydebitredswitch = entrydebitredswitch;
    this.icon = icon;
    this.swIncludeCategory = swIncludeCategory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards. So attachToParent true needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.content_report_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.colordebit;
      TextView colordebit = ViewBindings.findChildViewById(rootView, id);
      if (colordebit == null) {
        break missingId;
      }

      id = R.id.entrydebitredswitch;
      SwitchCompat entrydebitredswitch = ViewBindings.findChildViewById(rootView, id);
      if (entrydebitredswitch == null) {
        break missingId;
      }

      id = R.id.icon;
      SwitchCompat icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.swIncludeCategory;
      SwitchCompat swIncludeCategory = ViewBindings.findChildViewById(rootView, id);
      if (swIncludeCategory == null) {
        break missingId;
      }

      // rootView must itself be a ScrollView; a root of any other class makes this cast throw
      // ClassCastException even though every child was found.
      return new ContentReportSettingsBinding((ScrollView) rootView, colordebit,
          entrydebitredswitch, icon, swIncludeCategory);
    }
    // Only a break reaches this line. For example, if colordebit is found but entrydebitredswitch
    // is not, id still holds entrydebitredswitch and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
