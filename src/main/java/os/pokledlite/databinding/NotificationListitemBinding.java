/*
 * Wraps an inflated notification list item layout and holds typed references to its eight child
 * views, so callers avoid repeated view lookups. Either inflate method builds the layout and
 * passes the resulting view to bind, which resolves each child by resource ID and calls the
 * private constructor only once all are present. A missing child ends binding with a
 * NullPointerException naming the first absent ID, and the root must be a RelativeLayout or the
 * final cast fails.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import os.pokledlite.R;

public final class NotificationListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateAgo;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView notImage;

  @NonNull
  public final MaterialCardView notImageContainer;

  @NonNull
  public final TextView title;

  private NotificationListitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView body,
      @NonNull TextView date, @NonNull TextView dateAgo, @NonNull ImageView delete,
      @NonNull ImageView logo, @NonNull ImageView notImage,
      @NonNull MaterialCardView notImageContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.date = date;
    this.dateAgo = dateAgo;
    this.delete = delete;
    this.logo = logo;
    this.notImage = notImage;
    this.notImageContainer = notImageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent, when given, still supplies layout
    // parameters for the new view; attaching is then done by hand, so the view is added only when
    // requested.
    View root = inflater.inflate(R.layout.notification_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListitemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before the lookup, so a break out of this block
    // leaves id naming the first child not found; for example, if body and date are found but
    // dateAgo is not, the exception reports dateAgo and the later IDs are never checked.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateAgo;
      TextView dateAgo = ViewBindings.findChildViewById(rootView, id);
      if (dateAgo == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notImage;
      ImageView notImage = ViewBindings.findChildViewById(rootView, id);
      if (notImage == null) {
        break missingId;
      }

      id = R.id.notImageContainer;
      MaterialCardView notImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (notImageContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new NotificationListitemBinding((RelativeLayout) rootView, body, date, dateAgo,
          delete, logo, notImage, notImageContainer, title);
    }
    // getResourceName turns the numeric ID into its package-qualified name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
