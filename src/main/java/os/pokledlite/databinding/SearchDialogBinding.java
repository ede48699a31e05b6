/*
 * Holds typed references to the seven required views of the search_dialog layout under a
 * LinearLayout root: four text fields, two material buttons and an image view. Both inflate
 * methods end in bind. bind calls the private constructor only after every view has been found, so
 * a binding never holds a null view and its fields are fixed from then on.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class SearchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final EditText balance;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final EditText edtxtparticulars;

  @NonNull
  public final EditText partyname;

  @NonNull
  public final MaterialButton submit;

  /**
   * Private, so each instance comes from bind with every argument already checked as non-null.
   */
  private SearchDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull EditText balance, @NonNull ImageView btnCancel, @NonNull MaterialButton clear,
      @NonNull EditText edtxtparticulars, @NonNull EditText partyname,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.btnCancel = btnCancel;
    this.clear = clear;
    this.edtxtparticulars = edtxtparticulars;
    this.partyname = partyname;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * until a container adds it.
   */
  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the inflated LinearLayout
    // rather than the parent. When a parent is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.search_dialog, parent, false);
    // Attaching is done by hand, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, and the first null leaves the block with id still
    // naming that view, so later views are never searched. Example: if amount and balance are
    // found but btnCancel is not, id equals R.id.btnCancel at the break.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      EditText balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edtxtparticulars;
      EditText edtxtparticulars = ViewBindings.findChildViewById(rootView, id);
      if (edtxtparticulars == null) {
        break missingId;
      }

      id = R.id.partyname;
      EditText partyname = ViewBindings.findChildViewById(rootView, id);
      if (partyname == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new SearchDialogBinding((LinearLayout) rootView, amount, balance, btnCancel, clear,
          edtxtparticulars, partyname, submit);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
