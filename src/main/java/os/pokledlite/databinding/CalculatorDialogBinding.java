/*
 * Holds direct references to every view of the calculator_dialog layout, so callers can reach the
 * buttons and the result text without repeated lookups. Either inflate overload builds the view
 * tree from that layout resource and passes its root to bind. bind resolves each required child by
 * ID and hands them all to the private constructor in one step. An instance is never partly
 * filled: bind either returns an object whose fields are all set, or throws naming the first view
 * it could not find. The root must be a LinearLayout, since bind casts it twice.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

/**
 * A view binding is a class that holds references to a layout's views and creates those objects (
 * called "binding objects") for you. The layout's root becomes an accessor called "getRoot()". The
 * binding class also includes accessors for views with IDs.
 */
public final class CalculatorDialogBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as mainViewPager, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  @NonNull
  public final MaterialButton btn5;

  @NonNull
  public final MaterialButton btn6;

  @NonNull
  public final MaterialButton btn7;

  @NonNull
  public final MaterialButton btn8;

  @NonNull
  public final MaterialButton btn9;

  @NonNull
  public final MaterialButton btnAddresult;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnDecimal;

  @NonNull
  public final MaterialButton btnDivide;

  @NonNull
  public final MaterialButton btnEquals;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnMultiply;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnPower;

  @NonNull
  public final MaterialButton btnRoot;

  @NonNull
  public final MaterialButton btnSendresult;

  @NonNull
  public final MaterialButton cancel;

  /**
   * Not looked up by ID: it is the layout root itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout mainViewPager;

  @NonNull
  public final TextView result;

  /**
   * Private so that instances come only from bind, which supplies a non-null view for every
   * parameter. The argument order here must match the call in bind exactly, because many
   * parameters share the MaterialButton type and a swap would still compile.
   */
  private CalculatorDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btn0,
      @NonNull MaterialButton btn1, @NonNull MaterialButton btn2, @NonNull MaterialButton btn3,
      @NonNull MaterialButton btn4, @NonNull MaterialButton btn5, @NonNull MaterialButton btn6,
      @NonNull MaterialButton btn7, @NonNull MaterialButton btn8, @NonNull MaterialButton btn9,
      @NonNull MaterialButton btnAddresult, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnDecimal,
      @NonNull MaterialButton btnDivide, @NonNull MaterialButton btnEquals,
      @NonNull MaterialButton btnMinus, @NonNull MaterialButton btnMultiply,
      @NonNull MaterialButton btnPlus, @NonNull MaterialButton btnPower,
      @NonNull MaterialButton btnRoot, @NonNull MaterialButton btnSendresult,
      @NonNull MaterialButton cancel, @NonNull LinearLayout mainViewPager,
      @NonNull TextView result) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAddresult = btnAddresult;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnDecimal = btnDecimal;
    this.btnDivide = btnDivide;
    this.btnEquals = btnEquals;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnPlus = btnPlus;
    this.btnPower = btnPower;
    this.btnRoot = btnRoot;
    this.btnSendresult = btnSendresult;
    this.cancel = cancel;
    this.mainViewPager = mainViewPager;
    this.result = result;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters suited to that
    // container and keeps the returned value as the inflated root. With attach set to true the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.calculator_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below stores its ID in id before testing the result, so a break leaves the block
    // with the ID of the first missing view. For example, if btn_3 is absent, id holds R.id.btn_3
    // and no lookup from btn_4 onward runs.
    missingId: {
      id = R.id.btn_0;
      // The ViewBindings helper searches the views below the root, not the root itself, and gives
      // null when nothing matches.
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      MaterialButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      MaterialButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      MaterialButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      MaterialButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      MaterialButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      MaterialButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      MaterialButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_addresult;
      MaterialButton btnAddresult = ViewBindings.findChildViewById(rootView, id);
      if (btnAddresult == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_decimal;
      MaterialButton btnDecimal = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimal == null) {
        break missingId;
      }

      id = R.id.btn_divide;
      MaterialButton btnDivide = ViewBindings.findChildViewById(rootView, id);
      if (btnDivide == null) {
        break missingId;
      }

      id = R.id.btn_equals;
      MaterialButton btnEquals = ViewBindings.findChildViewById(rootView, id);
      if (btnEquals == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      MaterialButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_multiply;
      MaterialButton btnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_power;
      MaterialButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btn_root;
      MaterialButton btnRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot == null) {
        break missingId;
      }

      id = R.id.btn_sendresult;
      MaterialButton btnSendresult = ViewBindings.findChildViewById(rootView, id);
      if (btnSendresult == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup because it is the root; if rootView is not a
      // LinearLayout this throws ClassCastException here, before the result lookup runs.
      LinearLayout mainViewPager = (LinearLayout) rootView;

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field of the new object is non-null.
      return new CalculatorDialogBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnAddresult, btnClear, btnCopy, btnDecimal, btnDivide,
          btnEquals, btnMinus, btnMultiply, btnPlus, btnPower, btnRoot, btnSendresult, cancel,
          mainViewPager, result);
    }
    // getResourceName turns the saved integer ID into its full package:type/entry name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
