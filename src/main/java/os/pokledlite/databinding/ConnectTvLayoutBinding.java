/*
 * Binds a LinearLayout-rooted layout holding a LinearLayout named datain, two MaterialButtons
 * named phoneapp and tvapp, and a nested layout exposed as a GrabberHandleBinding. bind walks the
 * ids in order. For the grabber it first finds the plain view and then hands it to
 * GrabberHandleBinding.bind, so the nested layout gets its own binding object. Any missing id
 * stops the walk and throws a NullPointerException naming that id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class ConnectTvLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout datain;

  /**
   * Unlike the other fields, this one holds a binding rather than a view; the nested views are
   * reached through it.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final MaterialButton phoneapp;

  @NonNull
  public final MaterialButton tvapp;

  private ConnectTvLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout datain,
      @NonNull GrabberHandleBinding grabber, @NonNull MaterialButton phoneapp,
      @NonNull MaterialButton tvapp) {
    this.rootView = rootView;
    this.datain = datain;
    this.grabber = grabber;
    this.phoneapp = phoneapp;
    this.tvapp = tvapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connect_tv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectTvLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.datain;
      LinearLayout datain = rootView.findViewById(id);
      if (datain == null) {
        break missingId;
      }

      id = R.id.grabber;
      // The grabber is looked up as a plain View because its typed access comes from the nested
      // binding, which receives it next.
      View grabber = rootView.findViewById(id);
      if (grabber == null) {
        break missingId;
      }
      // This call sits after the null check, so it only ever receives a non-null view. It also
      // runs before phoneapp and tvapp are looked up, so it executes even when one of those later
      // lookups fails.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.phoneapp;
      MaterialButton phoneapp = rootView.findViewById(id);
      if (phoneapp == null) {
        break missingId;
      }

      id = R.id.tvapp;
      MaterialButton tvapp = rootView.findViewById(id);
      if (tvapp == null) {
        break missingId;
      }

      // The constructor takes the nested binding rather than the raw grabber view. The root is
      // cast to LinearLayout, which throws ClassCastException for any other root class.
      return new ConnectTvLayoutBinding((LinearLayout) rootView, datain, binding_grabber, phoneapp,
          tvapp);
    }
    // The id left by the failing step is turned into its resource name, so the message names the
    // missing view, including a missing grabber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
