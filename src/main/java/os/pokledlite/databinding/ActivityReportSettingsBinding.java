/*
 * Binds the activity_report_settings layout: a header text view and an included section wrapped in
 * a nested ContentReportSettingsBinding. bind finds the header, then finds the section's root view
 * by ID and passes it to ContentReportSettingsBinding.bind. The result is kept as a field, so the
 * section's views are reached through that nested binding. If either ID is absent, bind throws
 * with that ID's resource name.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ActivityReportSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * A nested binding, not a view; its views are reached through its own fields, and its getRoot
   * gives the view found under R.id.reportSettings.
   */
  @NonNull
  public final ContentReportSettingsBinding reportSettings;

  private ActivityReportSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull ContentReportSettingsBinding reportSettings) {
    this.rootView = rootView;
    this.header = header;
    this.reportSettings = reportSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is added with addView after
    // inflating.
    View root = inflater.inflate(R.layout.activity_report_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.reportSettings;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call.
      View reportSettings = ViewBindings.findChildViewById(rootView, id);
      if (reportSettings == null) {
        break missingId;
      }
      // Checks on the included layout's children happen inside this call, outside the missingId
      // block, so they do not produce this method's message.
      ContentReportSettingsBinding binding_reportSettings = ContentReportSettingsBinding.bind(reportSettings);

      return new ActivityReportSettingsBinding((LinearLayout) rootView, header,
          binding_reportSettings);
    }
    // Converts the last ID assigned, R.id.header or R.id.reportSettings, into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
