/*
 * Holds typed references to the views of the app_menu_list layout: a ScrollView root containing a
 * header, menu entries for account, notifications, settings and data operations, a data submenu
 * and a notification marker view. Both inflate overloads end in bind, which resolves the nine
 * required children by id one after another and builds the binding only when all of them are
 * found. A missing child stops the sequence and raises a NullPointerException carrying that
 * child's resource name.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class AppMenuListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout dataSubMenu;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView menuAccount;

  @NonNull
  public final TextView menuDataBackup;

  @NonNull
  public final TextView menuDataOperation;

  @NonNull
  public final TextView menuDataRestore;

  @NonNull
  public final TextView menuNotifications;

  @NonNull
  public final TextView menuSettings;

  /**
   * Typed as a plain View, so bind requires only that some view carries this id.
   */
  @NonNull
  public final View notificationPresent;

  private AppMenuListBinding(@NonNull ScrollView rootView, @NonNull LinearLayout dataSubMenu,
      @NonNull LinearLayout header, @NonNull TextView menuAccount,
      @NonNull TextView menuDataBackup, @NonNull TextView menuDataOperation,
      @NonNull TextView menuDataRestore, @NonNull TextView menuNotifications,
      @NonNull TextView menuSettings, @NonNull View notificationPresent) {
    this.rootView = rootView;
    this.dataSubMenu = dataSubMenu;
    this.header = header;
    this.menuAccount = menuAccount;
    this.menuDataBackup = menuDataBackup;
    this.menuDataOperation = menuDataOperation;
    this.menuDataRestore = menuDataRestore;
    this.menuNotifications = menuNotifications;
    this.menuSettings = menuSettings;
    this.notificationPresent = notificationPresent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so inflate returns this layout's root rather than parent.
    // Attachment, if requested, follows through addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMenuListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this labeled block with id still set to that child's id, so the code
    // after the block reports it. Because the checks run in sequence, only the first missing child
    // is named: with menuSettings and header both absent, the message names header.
    missingId: {
      id = R.id.dataSubMenu;
      LinearLayout dataSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (dataSubMenu == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menuAccount;
      TextView menuAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuAccount == null) {
        break missingId;
      }

      id = R.id.menuDataBackup;
      TextView menuDataBackup = ViewBindings.findChildViewById(rootView, id);
      if (menuDataBackup == null) {
        break missingId;
      }

      id = R.id.menuDataOperation;
      TextView menuDataOperation = ViewBindings.findChildViewById(rootView, id);
      if (menuDataOperation == null) {
        break missingId;
      }

      id = R.id.menuDataRestore;
      TextView menuDataRestore = ViewBindings.findChildViewById(rootView, id);
      if (menuDataRestore == null) {
        break missingId;
      }

      id = R.id.menuNotifications;
      TextView menuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuNotifications == null) {
        break missingId;
      }

      id = R.id.menuSettings;
      TextView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.notificationPresent;
      View notificationPresent = ViewBindings.findChildViewById(rootView, id);
      if (notificationPresent == null) {
        break missingId;
      }

      // The cast requires the root that was passed in to be a ScrollView; a mismatched view fails
      // with ClassCastException after the lookups.
      return new AppMenuListBinding((ScrollView) rootView, dataSubMenu, header, menuAccount,
          menuDataBackup, menuDataOperation, menuDataRestore, menuNotifications, menuSettings,
          notificationPresent);
    }
    // Turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
