/*
 * Binds the virtual_assistant_layout: a FrameLayout root holding a Lottie animation view, a bottom
 * sheet container, a close image, an inner FrameLayout with the ID root, and a WebView. inflate
 * creates the tree and hands it to bind, which fetches the five children in order and fails on the
 * first absent one. The field root is found among rootView's children, so it is a separate view
 * from rootView, which getRoot returns.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import os.pokledlite.R;

public final class VirtualAssistantLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatImageView close;

  /**
   * This is a descendant looked up by the ID root, while getRoot returns the inflated top view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView wv;

  private VirtualAssistantLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout bottomSheet,
      @NonNull AppCompatImageView close, @NonNull FrameLayout root, @NonNull WebView wv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomSheet = bottomSheet;
    this.close = close;
    this.root = root;
    this.wv = wv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the tree when asked.
    View root = inflater.inflate(R.layout.virtual_assistant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualAssistantLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Layout IDs use underscores, as in animation_view and bottom_sheet, while the fields use
      // camel case. A change of ID in the layout must be matched here.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every field is non-null as its annotation
      // states.
      return new VirtualAssistantLayoutBinding((FrameLayout) rootView, animationView, bottomSheet,
          close, root, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
