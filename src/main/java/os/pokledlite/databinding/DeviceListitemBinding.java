/*
 * Binds the device_listitem layout, a LinearLayout row holding an ImageView and two TextViews.
 * bind resolves the three children by ID, in order. It either returns a binding in which all of
 * them are non-null or throws, naming the first absent one.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class DeviceListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView device;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView lastLogin;

  private DeviceListitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView device,
      @NonNull TextView displayName, @NonNull TextView lastLogin) {
    this.rootView = rootView;
    this.device = device;
    this.displayName = displayName;
    this.lastLogin = lastLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. It is added to parent only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.device_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListitemBinding bind(@NonNull View rootView) {
    // id records the ID being looked up, so the error after the block can name whichever child was
    // not found.
    int id;
    missingId: {
      id = R.id.device;
      ImageView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.lastLogin;
      TextView lastLogin = ViewBindings.findChildViewById(rootView, id);
      if (lastLogin == null) {
        break missingId;
      }

      return new DeviceListitemBinding((LinearLayout) rootView, device, displayName, lastLogin);
    }
    // For example, if device and displayName exist but lastLogin does not, id is R.id.lastLogin
    // and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
