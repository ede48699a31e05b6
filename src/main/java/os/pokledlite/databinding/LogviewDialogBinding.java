/*
 * Binds the logview_dialog layout, whose root is a RelativeLayout, to five typed fields. inflate
 * builds the layout and calls bind. bind looks up four children and takes the fifth field,
 * mainViewPager, from the root itself. A missing child stops binding with an exception naming that
 * child's id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

/**
 * A view binding for the {@code logview_dialog.xml} layout.
 */
public final class LogviewDialogBinding implements ViewBinding {
  /**
   * Same object as mainViewPager, because bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** The {@code dlsDialogContainer} view. */
  @NonNull
  public final LinearLayout dlsDialogContainer;

  /** The {@code lvLogs} view. */
  @NonNull
  public final RecyclerView lvLogs;

  /** The {@code mainViewPager} view. */
  @NonNull
  public final RelativeLayout mainViewPager;

  /** The {@code notfound} view. */
  @NonNull
  public final TextView notfound;

  /** The {@code searchlogs} view. */
  @NonNull
  public final EditText searchlogs;

  /**
   * Called only by bind, with each view already checked, so no field is null.
   */
  private LogviewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dlsDialogContainer, @NonNull RecyclerView lvLogs,
      @NonNull RelativeLayout mainViewPager, @NonNull TextView notfound,
      @NonNull EditText searchlogs) {
    this.rootView = rootView;
    this.dlsDialogContainer = dlsDialogContainer;
    this.lvLogs = lvLogs;
    this.mainViewPager = mainViewPager;
    this.notfound = notfound;
    this.searchlogs = searchlogs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs. Attaching
    // is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.logview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // id keeps the most recent lookup, so a break here leaves the missing view's id for the
    // message below.
    missingId: {
      // Field dlsDialogContainer is filled from the id dls_dialog_container.
      id = R.id.dls_dialog_container;
      LinearLayout dlsDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogContainer == null) {
        break missingId;
      }

      id = R.id.lvLogs;
      RecyclerView lvLogs = ViewBindings.findChildViewById(rootView, id);
      if (lvLogs == null) {
        break missingId;
      }

      // The root carries this view, so it is taken by cast rather than looked up. No id is
      // recorded, so it can never be the view reported as missing.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.notfound;
      TextView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.searchlogs;
      EditText searchlogs = ViewBindings.findChildViewById(rootView, id);
      if (searchlogs == null) {
        break missingId;
      }

      return new LogviewDialogBinding((RelativeLayout) rootView, dlsDialogContainer, lvLogs,
          mainViewPager, notfound, searchlogs);
    }
    // Runs only after a break; id then names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
