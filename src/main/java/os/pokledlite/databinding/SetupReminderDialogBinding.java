/*
 * Holds typed references to the thirteen required views of the setup_reminder_dialog layout under
 * a FrameLayout root: three switches, a chip group, two chips, four text views, a text field and
 * two buttons. Both inflate methods lead to bind, which checks each id in declaration order and
 * builds the binding only when all are present. bind only locates views; checked states,
 * visibility and text stay as the layout defines them, so callers set those after binding.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import os.pokledlite.R;

public final class SetupReminderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final SwitchCompat dailyReminder;

  @NonNull
  public final ChipGroup dayChipGroup;

  @NonNull
  public final TextView enableNotificationWarning;

  @NonNull
  public final Chip expiryDate;

  @NonNull
  public final EditText note;

  @NonNull
  public final SwitchCompat oneTime;

  @NonNull
  public final TextView pastDateWarning;

  @NonNull
  public final Chip reminderTime;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat weeklyReminder;

  /**
   * Private, so every instance comes from bind with all thirteen views already checked as
   * non-null.
   */
  private SetupReminderDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton close,
      @NonNull SwitchCompat dailyReminder, @NonNull ChipGroup dayChipGroup,
      @NonNull TextView enableNotificationWarning, @NonNull Chip expiryDate,
      @NonNull EditText note, @NonNull SwitchCompat oneTime, @NonNull TextView pastDateWarning,
      @NonNull Chip reminderTime, @NonNull TextView textView15, @NonNull TextView title,
      @NonNull SwitchCompat weeklyReminder) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.close = close;
    this.dailyReminder = dailyReminder;
    this.dayChipGroup = dayChipGroup;
    this.enableNotificationWarning = enableNotificationWarning;
    this.expiryDate = expiryDate;
    this.note = note;
    this.oneTime = oneTime;
    this.pastDateWarning = pastDateWarning;
    this.reminderTime = reminderTime;
    this.textView15 = textView15;
    this.title = title;
    this.weeklyReminder = weeklyReminder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the call returns the dialog's FrameLayout and
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.setup_reminder_dialog, parent, false);
    // Attaching is manual; attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupReminderDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id still set to that view's id, so only the
    // first missing view is reported. Example: with btnSave through note present and oneTime
    // absent, the message names the oneTime resource.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Each lookup also casts to the declared type; a view of another class under this id throws
      // ClassCastException at the assignment rather than reaching the missing-view path.
      id = R.id.dailyReminder;
      SwitchCompat dailyReminder = ViewBindings.findChildViewById(rootView, id);
      if (dailyReminder == null) {
        break missingId;
      }

      id = R.id.dayChipGroup;
      ChipGroup dayChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dayChipGroup == null) {
        break missingId;
      }

      id = R.id.enableNotificationWarning;
      TextView enableNotificationWarning = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationWarning == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      Chip expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.oneTime;
      SwitchCompat oneTime = ViewBindings.findChildViewById(rootView, id);
      if (oneTime == null) {
        break missingId;
      }

      id = R.id.pastDateWarning;
      TextView pastDateWarning = ViewBindings.findChildViewById(rootView, id);
      if (pastDateWarning == null) {
        break missingId;
      }

      id = R.id.reminderTime;
      Chip reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weeklyReminder;
      SwitchCompat weeklyReminder = ViewBindings.findChildViewById(rootView, id);
      if (weeklyReminder == null) {
        break missingId;
      }

      // Argument order follows the constructor. Several arguments share a type, so a swapped pair
      // would compile and bind the wrong views.
      return new SetupReminderDialogBinding((FrameLayout) rootView, btnSave, close, dailyReminder,
          dayChipGroup, enableNotificationWarning, expiryDate, note, oneTime, pastDateWarning,
          reminderTime, textView15, title, weeklyReminder);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
