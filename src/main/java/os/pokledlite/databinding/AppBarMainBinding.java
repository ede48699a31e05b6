/*
 * Holds typed references to the views of the app_bar_main layout: a FrameLayout root with a
 * banner, title and subtitle texts, a menu icon, a message count, a progress ring and an overlay.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks up every required
 * child by id in a fixed sequence, including one nested layout that it wraps in its own
 * ContentMainBinding. An instance exists only once all lookups have succeeded; a missing child
 * ends in a NullPointerException naming its id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final AppCompatImageView closeOverlay;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ProgressBar indeterminateRing;

  /**
   * Not a raw view but the binding of the nested layout found under R.id.mainContainer, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final ContentMainBinding mainContainer;

  @NonNull
  public final CircleImageView menuIcon;

  @NonNull
  public final FrameLayout menuIconContainer;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView msgCount;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private AppBarMainBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout banner,
      @NonNull AppCompatImageView closeOverlay, @NonNull ImageView filter,
      @NonNull ProgressBar indeterminateRing, @NonNull ContentMainBinding mainContainer,
      @NonNull CircleImageView menuIcon, @NonNull FrameLayout menuIconContainer,
      @NonNull LinearLayout messageContainer, @NonNull TextView msgCount,
      @NonNull FrameLayout overlay, @NonNull FrameLayout statusContainer,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeOverlay = closeOverlay;
    this.filter = filter;
    this.indeterminateRing = indeterminateRing;
    this.mainContainer = mainContainer;
    this.menuIcon = menuIcon;
    this.menuIconContainer = menuIconContainer;
    this.messageContainer = messageContainer;
    this.msgCount = msgCount;
    this.overlay = overlay;
    this.statusContainer = statusContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. Attaching is
    // done separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to the failing resource id, and the
    // code after the block turns that id into the error. Lookups run in the listed order, so if
    // both filter and title are missing, the error names filter.
    missingId: {
      id = R.id.banner;
      ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.closeOverlay;
      AppCompatImageView closeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (closeOverlay == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.indeterminateRing;
      ProgressBar indeterminateRing = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateRing == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      // Held as a plain View because only the nested layout's root is needed here;
      // ContentMainBinding resolves that layout's own children.
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups, so anything thrown by
      // ContentMainBinding.bind leaves this method before menuIcon and the later ids are checked.
      ContentMainBinding binding_mainContainer = ContentMainBinding.bind(mainContainer);

      id = R.id.menuIcon;
      CircleImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuIconContainer;
      FrameLayout menuIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuIconContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.msgCount;
      TextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other view throws
      // ClassCastException here, after all lookups have passed.
      return new AppBarMainBinding((FrameLayout) rootView, banner, closeOverlay, filter,
          indeterminateRing, binding_mainContainer, menuIcon, menuIconContainer, messageContainer,
          msgCount, overlay, statusContainer, subtitle, title);
    }
    // Resolves the last id attempted to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
