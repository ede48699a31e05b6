/*
 * Binds the content_entry_settings layout: seven SwitchCompat toggles under a ScrollView root.
 * inflate builds the tree and can attach it to a parent, then hands it to bind. bind finds each
 * switch by id in declaration order and throws a NullPointerException naming the first one not
 * found. The binding only holds these references; it neither reads nor sets any switch's checked
 * state.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ContentEntrySettingsBinding implements ViewBinding {
  /**
   * Scrollable root; the switches are its descendants, and findChildViewById reaches them at any
   * depth below it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat dailyBalanceswitch;

  @NonNull
  public final SwitchCompat entrybalanceredswitch;

  @NonNull
  public final SwitchCompat entrycreditgreenswitch;

  @NonNull
  public final SwitchCompat entrydebitredswitch;

  @NonNull
  public final SwitchCompat fullParticularsText;

  @NonNull
  public final SwitchCompat singleAmountColumn;

  @NonNull
  public final SwitchCompat subentrybalance;

  private ContentEntrySettingsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat dailyBalanceswitch, @NonNull SwitchCompat entrybalanceredswitch,
      @NonNull SwitchCompat entrycreditgreenswitch, @NonNull SwitchCompat entrydebitredswitch,
      @NonNull SwitchCompat fullParticularsText, @NonNull SwitchCompat singleAmountColumn,
      @NonNull SwitchCompat subentrybalance) {
    this.rootView = rootView;
    this.dailyBalanceswitch = dailyBalanceswitch;
    this.entrybalanceredswitch = entrybalanceredswitch;
    this.entrycreditgreenswitch = entrycreditgreenswitch;
    this.entrydebitredswitch = entrydebitredswitch;
    this.fullParticularsText = fullParticularsText;
    this.singleAmountColumn = singleAmountColumn;
    this.subentrybalance = subentrybalance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEntrySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the settings view detached. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEntrySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the ScrollView root, even though the inflater
    // itself never attaches it.
    View root = inflater.inflate(R.layout.content_entry_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEntrySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seven lookups share one failure path. For example, if only fullParticularsText is missing,
    // the first four succeed, the fifth breaks out, and the message names fullParticularsText.
    missingId: {
      id = R.id.dailyBalanceswitch;
      // The result is cast to SwitchCompat on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      SwitchCompat dailyBalanceswitch = ViewBindings.findChildViewById(rootView, id);
      if (dailyBalanceswitch == null) {
        break missingId;
      }

      id = R.id.entrybalanceredswitch;
      SwitchCompat entrybalanceredswitch = ViewBindings.findChildViewById(rootView, id);
      if (entrybalanceredswitch == null) {
        break missingId;
      }

      id = R.id.entrycreditgreenswitch;
      SwitchCompat entrycreditgreenswitch = ViewBindings.findChildViewById(rootView, id);
      if (entrycreditgreenswitch == null) {
        break missingId;
      }

      id = R.id.entrydebitredswitch;
      SwitchCompat entrydebitredswitch = ViewBindings.findChildViewById(rootView, id);
      if (entrydebitredswitch == null) {
        break missingId;
      }

      id = R.id.fullParticularsText;
      SwitchCompat fullParticularsText = ViewBindings.findChildViewById(rootView, id);
      if (fullParticularsText == null) {
        break missingId;
      }

      id = R.id.singleAmountColumn;
      SwitchCompat singleAmountColumn = ViewBindings.findChildViewById(rootView, id);
      if (singleAmountColumn == null) {
        break missingId;
      }

      id = R.id.subentrybalance;
      SwitchCompat subentrybalance = ViewBindings.findChildViewById(rootView, id);
      if (subentrybalance == null) {
        break missingId;
      }

      // The constructor order must match the parameter list exactly: the arguments are all
      // SwitchCompat, so swapping two would still compile but bind the wrong toggles.
      return new ContentEntrySettingsBinding((ScrollView) rootView, dailyBalanceswitch,
          entrybalanceredswitch, entrycreditgreenswitch, entrydebitredswitch, fullParticularsText,
          singleAmountColumn, subentrybalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
