/*
 * Binds the pltitle_layout views: a RelativeLayout root, two AppCompatImageViews and a TextView.
 * header is the root itself, filled by casting rather than by lookup. inflate creates the layout
 * and passes it to bind, which checks the three children before building the binding. If any child
 * is missing, bind throws with that child's resource name.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class PltitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * Same object as rootView and getRoot(); bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final TextView txtTitle;

  private PltitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull RelativeLayout header,
      @NonNull AppCompatImageView help, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.header = header;
    this.help = help;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PltitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PltitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the optional addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pltitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks backArrow, help and txtTitle in that order and reports the first one absent.
   */
  @NonNull
  public static PltitleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here. A root that is
      // not a RelativeLayout throws ClassCastException before help and txtTitle are looked up.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.help;
      AppCompatImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is passed twice, as rootView and
      // header.
      return new PltitleLayoutBinding((RelativeLayout) rootView, backArrow, header, help, txtTitle);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
