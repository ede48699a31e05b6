/*
 * Binds the user_message_dialog layout, rooted at a FrameLayout, to fields for a close image, an
 * image content view, an intro container, a title and a watch-video text. inflate creates the tree
 * from the layout and passes its root to bind. bind looks up the five children in field order and
 * builds the holder only when every one exists. Callers then reach the views through the public
 * final fields and the root through getRoot.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class UserMessageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final LinearLayout introView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchVideo;

  private UserMessageDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imageContent, @NonNull LinearLayout introView, @NonNull TextView title,
      @NonNull TextView watchVideo) {
    this.rootView = rootView;
    this.close = close;
    this.imageContent = imageContent;
    this.introView = introView;
    this.title = title;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent is required, because addView is called on it directly.
    View root = inflater.inflate(R.layout.user_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID that failed. The
    // lookups run in a fixed order, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageContent;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.introView;
      LinearLayout introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchVideo;
      TextView watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the type getRoot returns.
      return new UserMessageDialogBinding((FrameLayout) rootView, close, imageContent, introView,
          title, watchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
