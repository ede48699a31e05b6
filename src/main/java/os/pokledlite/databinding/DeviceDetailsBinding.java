/*
 * Binds the device_details layout, whose LinearLayout root holds a delete MaterialButton, three
 * TextViews and two SwitchCompat toggles. inflate always inflates the view unattached and then
 * calls bind. bind looks up six children by ID in declaration order and throws on the first absent
 * one. The mainViewPager field is not looked up; it is the root itself.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class DeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView enableNotificationWarning;

  @NonNull
  public final TextView info;

  /**
   * mainViewPager and the private rootView refer to the same LinearLayout object, so a change made
   * through either one affects the same view.
   */
  @NonNull
  public final LinearLayout mainViewPager;

  @NonNull
  public final SwitchCompat switchOutBound;

  @NonNull
  public final SwitchCompat switchinBound;

  private DeviceDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton delete,
      @NonNull TextView deviceName, @NonNull TextView enableNotificationWarning,
      @NonNull TextView info, @NonNull LinearLayout mainViewPager,
      @NonNull SwitchCompat switchOutBound, @NonNull SwitchCompat switchinBound) {
    this.rootView = rootView;
    this.delete = delete;
    this.deviceName = deviceName;
    this.enableNotificationWarning = enableNotificationWarning;
    this.info = info;
    this.mainViewPager = mainViewPager;
    this.switchOutBound = switchOutBound;
    this.switchinBound = switchinBound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters; the view is attached by addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id naming the missing view. A
    // successful bind returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.enableNotificationWarning;
      TextView enableNotificationWarning = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationWarning == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root view is reused as mainViewPager, with no lookup or null check. The cast throws
      // ClassCastException if the root is not a LinearLayout. id still holds R.id.info here, which
      // is harmless because nothing can break before id is set again.
      LinearLayout mainViewPager = (LinearLayout) rootView;

      id = R.id.switchOutBound;
      SwitchCompat switchOutBound = ViewBindings.findChildViewById(rootView, id);
      if (switchOutBound == null) {
        break missingId;
      }

      id = R.id.switchinBound;
      SwitchCompat switchinBound = ViewBindings.findChildViewById(rootView, id);
      if (switchinBound == null) {
        break missingId;
      }

      return new DeviceDetailsBinding((LinearLayout) rootView, delete, deviceName,
          enableNotificationWarning, info, mainViewPager, switchOutBound, switchinBound);
    }
    // For example, if switchinBound is absent, the five earlier lookups succeed and id equals
    // R.id.switchinBound. The message then ends with that ID's full name, such as
    // "os.pokledlite:id/switchinBound".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
