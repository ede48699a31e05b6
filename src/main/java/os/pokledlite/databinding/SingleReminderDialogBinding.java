/*
 * Exposes the views of the single_reminder_dialog layout under a FrameLayout root. These are a
 * close image, an intro container, balance, customer and note texts, and reminders and share
 * buttons. Inflation feeds the root into bind, which resolves the seven children in order and
 * throws naming the first one absent, so a returned binding always has every field set.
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

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class SingleReminderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeCta;

  @NonNull
  public final LinearLayout introView;

  @NonNull
  public final TextView reminderBalance;

  @NonNull
  public final TextView reminderCustomer;

  @NonNull
  public final TextView reminderNote;

  @NonNull
  public final MaterialButton reminders;

  @NonNull
  public final MaterialButton share;

  private SingleReminderDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeCta,
      @NonNull LinearLayout introView, @NonNull TextView reminderBalance,
      @NonNull TextView reminderCustomer, @NonNull TextView reminderNote,
      @NonNull MaterialButton reminders, @NonNull MaterialButton share) {
    this.rootView = rootView;
    this.closeCta = closeCta;
    this.introView = introView;
    this.reminderBalance = reminderBalance;
    this.reminderCustomer = reminderCustomer;
    this.reminderNote = reminderNote;
    this.reminders = reminders;
    this.share = share;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot() into its
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is expected to be a FrameLayout; bind casts it without checking.
    View root = inflater.inflate(R.layout.single_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleReminderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; a layout missing closeCta fails at once, and later ids are
      // never searched.
      id = R.id.closeCta;
      ImageView closeCta = ViewBindings.findChildViewById(rootView, id);
      if (closeCta == null) {
        break missingId;
      }

      id = R.id.introView;
      LinearLayout introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.reminderBalance;
      TextView reminderBalance = ViewBindings.findChildViewById(rootView, id);
      if (reminderBalance == null) {
        break missingId;
      }

      id = R.id.reminderCustomer;
      TextView reminderCustomer = ViewBindings.findChildViewById(rootView, id);
      if (reminderCustomer == null) {
        break missingId;
      }

      id = R.id.reminderNote;
      TextView reminderNote = ViewBindings.findChildViewById(rootView, id);
      if (reminderNote == null) {
        break missingId;
      }

      id = R.id.reminders;
      MaterialButton reminders = ViewBindings.findChildViewById(rootView, id);
      if (reminders == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new SingleReminderDialogBinding((FrameLayout) rootView, closeCta, introView,
          reminderBalance, reminderCustomer, reminderNote, reminders, share);
    }
    // id still holds the value set just before the failed lookup, so the name reported matches the
    // missing view, for example os.pokledlite:id/share when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
