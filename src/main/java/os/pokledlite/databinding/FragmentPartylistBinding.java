/*
 * Holds typed references to the twelve views of the fragment_partylist layout on a RelativeLayout
 * root. These are a container with two text labels, two floating action buttons, an empty-state
 * text, a header row with name, status and select image, a RecyclerView, and a divider view.
 * inflate builds the tree and always finishes in bind. bind checks every id in order before
 * building the instance, so each public field is non-null once an instance exists. Nothing here
 * sets listeners or changes visibility; the fields only give callers direct access to the views.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import os.pokledlite.R;

public final class FragmentPartylistBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it and bind casts to RelativeLayout only after every lookup
   * has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final TextView ctaDelete;

  @NonNull
  public final TextView ctaMerge;

  /**
   * delete and merge are floating action buttons, while ctaDelete and ctaMerge are plain
   * TextViews; bind enforces these types through the assignments.
   */
  @NonNull
  public final FloatingActionButton delete;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FloatingActionButton merge;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvParties;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView status;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topSaperator;

  /**
   * Only bind calls this constructor, and only with views it has already found.
   */
  private FragmentPartylistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ctaContainer, @NonNull TextView ctaDelete, @NonNull TextView ctaMerge,
      @NonNull FloatingActionButton delete, @NonNull TextView emptyElement,
      @NonNull LinearLayout header, @NonNull FloatingActionButton merge, @NonNull TextView name,
      @NonNull RecyclerView rvParties, @NonNull ImageView select, @NonNull TextView status,
      @NonNull View topSaperator) {
    this.rootView = rootView;
    this.ctaContainer = ctaContainer;
    this.ctaDelete = ctaDelete;
    this.ctaMerge = ctaMerge;
    this.delete = delete;
    this.emptyElement = emptyElement;
    this.header = header;
    this.merge = merge;
    this.name = name;
    this.rvParties = rvParties;
    this.select = select;
    this.status = status;
    this.topSaperator = topSaperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartylistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; attaching afterwards by
    // hand lets bind always receive that root.
    View root = inflater.inflate(R.layout.fragment_partylist, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartylistBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The block ends either in the return or in a break. For example, if the layout lacks
    // rvParties, the eight views before it are found, id is R.id.rvParties at the break, and
    // select, status and topSaperator are never looked up.
    missingId: {
      id = R.id.ctaContainer;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.ctaDelete;
      TextView ctaDelete = ViewBindings.findChildViewById(rootView, id);
      if (ctaDelete == null) {
        break missingId;
      }

      id = R.id.ctaMerge;
      TextView ctaMerge = ViewBindings.findChildViewById(rootView, id);
      if (ctaMerge == null) {
        break missingId;
      }

      id = R.id.delete;
      FloatingActionButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.merge;
      FloatingActionButton merge = ViewBindings.findChildViewById(rootView, id);
      if (merge == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rvParties;
      RecyclerView rvParties = ViewBindings.findChildViewById(rootView, id);
      if (rvParties == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.topSaperator;
      // A missing divider still aborts binding, even though the field is only a plain View.
      View topSaperator = ViewBindings.findChildViewById(rootView, id);
      if (topSaperator == null) {
        break missingId;
      }

      // Every field is known to be non-null here; a root that is not a RelativeLayout fails on
      // this cast.
      return new FragmentPartylistBinding((RelativeLayout) rootView, ctaContainer, ctaDelete,
          ctaMerge, delete, emptyElement, header, merge, name, rvParties, select, status,
          topSaperator);
    }
    // The numeric id is turned into a package:type/entry name so the message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
