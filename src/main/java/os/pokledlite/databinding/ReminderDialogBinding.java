/*
 * Binds the reminder_dialog layout: a FrameLayout root holding a Chip, a RecyclerView and a
 * TextView, all required. bind looks them up in that order. It either returns a complete binding
 * or throws a NullPointerException naming the first view it could not find.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class ReminderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chip close;

  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming that all three views exist.
   */
  private ReminderDialogBinding(@NonNull FrameLayout rootView, @NonNull Chip close,
      @NonNull RecyclerView rvReminders, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.rvReminders = rvReminders;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens on the next lines, so the
    // inflater still returns the root that bind needs.
    View root = inflater.inflate(R.layout.reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // A failed lookup jumps past the return to the throw, with id left on the view that failed.
    missingId: {
      id = R.id.close;
      Chip close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rvReminders;
      RecyclerView rvReminders = ViewBindings.findChildViewById(rootView, id);
      if (rvReminders == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type throws
      // ClassCastException only when no id is missing.
      return new ReminderDialogBinding((FrameLayout) rootView, close, rvReminders, title);
    }
    // For example, if close and rvReminders are found but title is not, id is R.id.title and the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
