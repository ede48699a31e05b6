/*
 * Wraps a view tree whose root is a LinearLayout and holds final references to five EditText views
 * found in it by id. Both inflate methods load R.layout.account_data and end in bind, and bind can
 * also take a tree the caller inflated. bind either returns a fully filled instance or throws, so
 * every public field is non-null once an instance exists.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class AccountDataBinding implements ViewBinding {
  /**
   * The same object handed to bind, after the cast; kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edbusinessAddress;

  @NonNull
  public final EditText edbusinessName;

  @NonNull
  public final EditText edbusinessPhone;

  @NonNull
  public final EditText edtxtEmail;

  @NonNull
  public final EditText edtxtGst;

  private AccountDataBinding(@NonNull LinearLayout rootView, @NonNull EditText edbusinessAddress,
      @NonNull EditText edbusinessName, @NonNull EditText edbusinessPhone,
      @NonNull EditText edtxtEmail, @NonNull EditText edtxtGst) {
    this.rootView = rootView;
    this.edbusinessAddress = edbusinessAddress;
    this.edbusinessName = edbusinessName;
    this.edbusinessPhone = edbusinessPhone;
    this.edtxtEmail = edtxtEmail;
    this.edtxtGst = edtxtGst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params from it, and attachToRoot
    // stays false. Attaching happens in the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.account_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: the first failed lookup breaks out with id still holding that view's id and
    // skips the rest. Only when every check passes does control reach the return inside it.
    missingId: {
      id = R.id.edbusinessAddress;
      EditText edbusinessAddress = rootView.findViewById(id);
      if (edbusinessAddress == null) {
        break missingId;
      }

      id = R.id.edbusinessName;
      EditText edbusinessName = rootView.findViewById(id);
      if (edbusinessName == null) {
        break missingId;
      }

      id = R.id.edbusinessPhone;
      EditText edbusinessPhone = rootView.findViewById(id);
      if (edbusinessPhone == null) {
        break missingId;
      }

      id = R.id.edtxtEmail;
      EditText edtxtEmail = rootView.findViewById(id);
      if (edtxtEmail == null) {
        break missingId;
      }

      id = R.id.edtxtGst;
      EditText edtxtGst = rootView.findViewById(id);
      if (edtxtGst == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all five
      // children were found.
      return new AccountDataBinding((LinearLayout) rootView, edbusinessAddress, edbusinessName,
          edbusinessPhone, edtxtEmail, edtxtGst);
    }
    // Example: if only edtxtGst is absent, id equals R.id.edtxtGst here, and the message ends with
    // a name of the form package:id/edtxtGst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
