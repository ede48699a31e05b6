/*
 * Holds typed references to the eleven views of the fragment_manage_users layout, whose root must
 * be a FrameLayout. The views include two buttons, two images, several text labels, a Lottie
 * animation and a RecyclerView. The inflate overloads build the tree and hand the root to bind.
 * bind resolves every view by id before it constructs anything, so a caller either gets an
 * instance with every field set or an exception naming the first absent id. Fields are final and
 * set only in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class FragmentManageUsersBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addUser;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final ImageView notfound;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView sync;

  /**
   * Typed as the Lottie animation view, so lookups succeed only if the layout declares that exact
   * class or a subclass under this id.
   */
  @NonNull
  public final LottieAnimationView syncLottie;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final TextView usertitle;

  @NonNull
  public final LinearLayout usertitleContainer;

  /**
   * Private, so bind is the only way to create an instance, which guarantees each argument has
   * already been checked for null.
   */
  private FragmentManageUsersBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addUser, @NonNull MaterialButton btnClose, @NonNull ImageView loader,
      @NonNull ImageView notfound, @NonNull TextView role, @NonNull TextView sync,
      @NonNull LottieAnimationView syncLottie, @NonNull TextView title,
      @NonNull RecyclerView userList, @NonNull TextView usertitle,
      @NonNull LinearLayout usertitleContainer) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.btnClose = btnClose;
    this.loader = loader;
    this.notfound = notfound;
    this.role = role;
    this.sync = sync;
    this.syncLottie = syncLottie;
    this.title = title;
    this.userList = userList;
    this.usertitle = usertitle;
    this.usertitleContainer = usertitleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that the inflater returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_manage_users, parent, false);
    // Calling with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageUsersBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first miss. If addUser and btnClose exist
    // but loader does not, id holds R.id.loader at the break, and the eight later views are never
    // looked up.
    missingId: {
      id = R.id.addUser;
      // If a view with this id exists but is not a MaterialButton, the assignment throws
      // ClassCastException instead of reaching the missing-id path.
      MaterialButton addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notfound;
      ImageView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.sync;
      TextView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.syncLottie;
      LottieAnimationView syncLottie = ViewBindings.findChildViewById(rootView, id);
      if (syncLottie == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.usertitle;
      TextView usertitle = ViewBindings.findChildViewById(rootView, id);
      if (usertitle == null) {
        break missingId;
      }

      id = R.id.usertitleContainer;
      LinearLayout usertitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (usertitleContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentManageUsersBinding((FrameLayout) rootView, addUser, btnClose, loader,
          notfound, role, sync, syncLottie, title, userList, usertitle, usertitleContainer);
    }
    // Converts the numeric id stored at the break into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
