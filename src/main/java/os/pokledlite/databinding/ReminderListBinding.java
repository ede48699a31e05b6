/*
 * Binds the reminder_list layout: a LinearLayout root with five required TextViews and three
 * required ImageViews. The header field is the root itself. Callers inflate through inflate or
 * pass an existing root to bind. bind checks each id in field order and throws, naming the first
 * one absent, or returns a binding whose fields are all non-null and fixed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ReminderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final TextView frequency;

  /**
   * The same object as rootView, taken by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView partyName;

  @NonNull
  public final TextView reminderDate;

  @NonNull
  public final ImageView topicon;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ReminderListBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView btnDelete, @NonNull ImageView btnSend, @NonNull TextView frequency,
      @NonNull LinearLayout header, @NonNull TextView note, @NonNull TextView partyName,
      @NonNull TextView reminderDate, @NonNull ImageView topicon) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.frequency = frequency;
    this.header = header;
    this.note = note;
    this.partyName = partyName;
    this.reminderDate = reminderDate;
    this.topicon = topicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. Pass a parent to the other overload for LayoutParams that match the
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, comes back. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // Each failed check breaks here with id set to that view, so the code after the block can name
    // it.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence. A root that is not a LinearLayout throws
      // ClassCastException only after amount, btnDelete, btnSend and frequency are found. If one
      // of those is missing, it is reported first.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.partyName;
      TextView partyName = ViewBindings.findChildViewById(rootView, id);
      if (partyName == null) {
        break missingId;
      }

      id = R.id.reminderDate;
      TextView reminderDate = ViewBindings.findChildViewById(rootView, id);
      if (reminderDate == null) {
        break missingId;
      }

      id = R.id.topicon;
      ImageView topicon = ViewBindings.findChildViewById(rootView, id);
      if (topicon == null) {
        break missingId;
      }

      // This second cast of rootView always succeeds, because header already passed the same cast.
      return new ReminderListBinding((LinearLayout) rootView, amount, btnDelete, btnSend, frequency,
          header, note, partyName, reminderDate, topicon);
    }
    // Reports only the first missing id. If both note and topicon are absent, only note is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
