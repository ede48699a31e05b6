/*
 * Gives typed access to the activity_settings layout, a LinearLayout root with ten text views and
 * one plain view called loginSaperator. inflate builds the layout and hands its root to bind. bind
 * looks up all eleven IDs in alphabetical order and builds the object only if none is missing. If
 * one is missing, it throws with that ID's resource name. The fields are final references, so a
 * binding always reflects the view tree it was bound from.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePin;

  @NonNull
  public final TextView customFields;

  @NonNull
  public final TextView deviceid;

  @NonNull
  public final TextView entrySettings;

  @NonNull
  public final TextView genSettings;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView language;

  /**
   * Declared as plain View, so bind accepts any view type under R.id.loginSaperator, unlike the
   * other children, which must be TextViews.
   */
  @NonNull
  public final View loginSaperator;

  @NonNull
  public final TextView partySettings;

  @NonNull
  public final TextView permissions;

  /**
   * A plain TextView here, unlike the nested binding of the same name in
   * ActivityReportSettingsBinding.
   */
  @NonNull
  public final TextView reportSettings;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView changePin,
      @NonNull TextView customFields, @NonNull TextView deviceid, @NonNull TextView entrySettings,
      @NonNull TextView genSettings, @NonNull TextView header, @NonNull TextView language,
      @NonNull View loginSaperator, @NonNull TextView partySettings, @NonNull TextView permissions,
      @NonNull TextView reportSettings) {
    this.rootView = rootView;
    this.changePin = changePin;
    this.customFields = customFields;
    this.deviceid = deviceid;
    this.entrySettings = entrySettings;
    this.genSettings = genSettings;
    this.header = header;
    this.language = language;
    this.loginSaperator = loginSaperator;
    this.partySettings = partySettings;
    this.permissions = permissions;
    this.reportSettings = reportSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because the root is then added with addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The caller receives the binding; its root is the inflated view, whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it holds the ID of the first absent view in
    // this alphabetical sequence.
    missingId: {
      id = R.id.changePin;
      TextView changePin = ViewBindings.findChildViewById(rootView, id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.customFields;
      TextView customFields = ViewBindings.findChildViewById(rootView, id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.deviceid;
      TextView deviceid = ViewBindings.findChildViewById(rootView, id);
      if (deviceid == null) {
        break missingId;
      }

      id = R.id.entrySettings;
      TextView entrySettings = ViewBindings.findChildViewById(rootView, id);
      if (entrySettings == null) {
        break missingId;
      }

      id = R.id.genSettings;
      TextView genSettings = ViewBindings.findChildViewById(rootView, id);
      if (genSettings == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.loginSaperator;
      // The only lookup here with no TextView target, so a view of any type under this ID
      // satisfies it.
      View loginSaperator = ViewBindings.findChildViewById(rootView, id);
      if (loginSaperator == null) {
        break missingId;
      }

      id = R.id.partySettings;
      TextView partySettings = ViewBindings.findChildViewById(rootView, id);
      if (partySettings == null) {
        break missingId;
      }

      id = R.id.permissions;
      TextView permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.reportSettings;
      // Last lookup; once it passes, every constructor argument is known to be non-null.
      TextView reportSettings = ViewBindings.findChildViewById(rootView, id);
      if (reportSettings == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a LinearLayout fails here
      // with a ClassCastException, not with the missing-ID message.
      return new ActivitySettingsBinding((LinearLayout) rootView, changePin, customFields, deviceid,
          entrySettings, genSettings, header, language, loginSaperator, partySettings, permissions,
          reportSettings);
    }
    // Example: if deviceid is absent, id equals R.id.deviceid and the message ends with a name
    // like os.pokledlite:id/deviceid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
