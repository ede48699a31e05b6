/*
 * Binds fragment_add_user, a FrameLayout holding add and back buttons, displayName, edtPin and
 * userEmail EditTexts, a permissionTable TableLayout and a title. inflate builds the tree and
 * passes it to bind, which can also take a view inflated elsewhere. bind resolves all seven
 * children by id in field order and throws NullPointerException naming the first missing one, so a
 * constructed binding holds no null view.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class FragmentAddUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addUser;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final EditText displayName;

  @NonNull
  public final EditText edtPin;

  /**
   * Rows inside this TableLayout get no fields of their own in this binding.
   */
  @NonNull
  public final TableLayout permissionTable;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userEmail;

  /**
   * Private; bind is its only caller.
   */
  private FragmentAddUserBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton addUser,
      @NonNull MaterialButton back, @NonNull EditText displayName, @NonNull EditText edtPin,
      @NonNull TableLayout permissionTable, @NonNull TextView title, @NonNull EditText userEmail) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.back = back;
    this.displayName = displayName;
    this.edtPin = edtPin;
    this.permissionTable = permissionTable;
    this.title = title;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params are generated for the root here.
   */
  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is written before each lookup, so a break leaves it on the missing child: with addUser,
    // back and displayName found but edtPin absent, the exception names R.id.edtPin.
    missingId: {
      id = R.id.addUser;
      MaterialButton addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.displayName;
      EditText displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.edtPin;
      EditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.permissionTable;
      TableLayout permissionTable = ViewBindings.findChildViewById(rootView, id);
      if (permissionTable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentAddUserBinding((FrameLayout) rootView, addUser, back, displayName, edtPin,
          permissionTable, title, userEmail);
    }
    // getResourceName gives the package:type/entry form, for example os.pokledlite:id/edtPin in
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
