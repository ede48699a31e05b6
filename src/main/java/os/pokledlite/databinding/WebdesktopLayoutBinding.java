/*
 * Binds the webdesktop_layout layout: a LinearLayout root holding two Chips, two TextViews, two
 * LinearLayouts and a grabber view wrapped in GrabberHandleBinding. Both inflate overloads go
 * through bind, which resolves the seven required children in order and hands them to the private
 * constructor; a missing child aborts with a NullPointerException naming its ID.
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

import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class WebdesktopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip btnBrowser;

  @NonNull
  public final Chip btnDesktop;

  @NonNull
  public final TextView deskTopUrl;

  @NonNull
  public final LinearLayout desktopClient;

  /**
   * Holds the binding made from the grabber view rather than the view.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final LinearLayout webClient;

  @NonNull
  public final TextView webUrl;

  private WebdesktopLayoutBinding(@NonNull LinearLayout rootView, @NonNull Chip btnBrowser,
      @NonNull Chip btnDesktop, @NonNull TextView deskTopUrl, @NonNull LinearLayout desktopClient,
      @NonNull GrabberHandleBinding grabber, @NonNull LinearLayout webClient,
      @NonNull TextView webUrl) {
    this.rootView = rootView;
    this.btnBrowser = btnBrowser;
    this.btnDesktop = btnDesktop;
    this.deskTopUrl = deskTopUrl;
    this.desktopClient = desktopClient;
    this.grabber = grabber;
    this.webClient = webClient;
    this.webUrl = webUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebdesktopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebdesktopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while parent still supplies layout params;
    // the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.webdesktop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebdesktopLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides which ID is reported: with webClient and webUrl both missing,
    // webClient is named because it is checked first.
    missingId: {
      id = R.id.btnBrowser;
      Chip btnBrowser = rootView.findViewById(id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.btnDesktop;
      Chip btnDesktop = rootView.findViewById(id);
      if (btnDesktop == null) {
        break missingId;
      }

      id = R.id.deskTopUrl;
      TextView deskTopUrl = rootView.findViewById(id);
      if (deskTopUrl == null) {
        break missingId;
      }

      id = R.id.desktopClient;
      LinearLayout desktopClient = rootView.findViewById(id);
      if (desktopClient == null) {
        break missingId;
      }

      id = R.id.grabber;
      // Looked up as a plain View and wrapped by GrabberHandleBinding.bind only once it is known
      // to be non-null.
      View grabber = rootView.findViewById(id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.webClient;
      LinearLayout webClient = rootView.findViewById(id);
      if (webClient == null) {
        break missingId;
      }

      id = R.id.webUrl;
      TextView webUrl = rootView.findViewById(id);
      if (webUrl == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root of another class throws
      // ClassCastException.
      return new WebdesktopLayoutBinding((LinearLayout) rootView, btnBrowser, btnDesktop, deskTopUrl,
          desktopClient, binding_grabber, webClient, webUrl);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
