/*
 * Gives typed access to the activity_service_notification layout: an empty-state container with
 * its image, a header, and a RecyclerView for notifications, all under a LinearLayout root.
 * inflate creates the layout and passes its root to bind. bind checks the four child IDs in turn
 * and builds the object only when all are found. Otherwise it throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ActivityServiceNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptylist;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Only bind calls this constructor, and only with references it has already checked for null.
   */
  private ActivityServiceNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull ImageView emptylist, @NonNull TextView header,
      @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptylist = emptylist;
    this.header = header;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach decision stays with attachToParent; a true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_service_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each branch sets id before the lookup, so breaking out reports exactly the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptylist;
      ImageView emptylist = ViewBindings.findChildViewById(rootView, id);
      if (emptylist == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      // The list is looked up last, so if it is missing while an earlier view is also absent, the
      // earlier ID is the one reported.
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four children were found.
      return new ActivityServiceNotificationBinding((LinearLayout) rootView, emptyContainer,
          emptylist, header, rvNotifications);
    }
    // Example: with the header missing, id is R.id.header and the message ends with a name such as
    // os.pokledlite:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
