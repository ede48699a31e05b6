/*
 * Binds the pin_pad layout, whose root is a LinearLayout, to twenty-six public fields. Twelve are
 * MaterialButtons: backspace, reset and ten whose names start with buton. The rest are one
 * ImageView, two TextViews, five pin views typed only as View, five LinearLayouts found as
 * children, and gdpin. gdpin is the root itself. inflate builds the layout and hands its root to
 * bind, or bind takes a tree built elsewhere. bind does twenty-five child lookups and fills gdpin
 * by cast, so construction happens only when every view is present.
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

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

/**
 * All fields are final and set once. gdpin and getRoot() refer to the same object.
 */
public final class PinPadBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed in as gdpin.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backspace;

  /**
   * Like the other buttons, this is checked only for presence and for the class the assignment
   * casts to.
   */
  @NonNull
  public final MaterialButton buton0;

  @NonNull
  public final MaterialButton butonEight;

  @NonNull
  public final MaterialButton butonFive;

  @NonNull
  public final MaterialButton butonFour;

  @NonNull
  public final MaterialButton butonNine;

  @NonNull
  public final MaterialButton butonOne;

  @NonNull
  public final MaterialButton butonSeven;

  @NonNull
  public final MaterialButton butonSix;

  @NonNull
  public final MaterialButton butonThree;

  @NonNull
  public final MaterialButton butonTwo;

  @NonNull
  public final ImageView ctaShowPin;

  /**
   * Not a separate child. bind casts the root into this field, so changing gdpin's properties
   * changes the root.
   */
  @NonNull
  public final LinearLayout gdpin;

  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final LinearLayout panel3;

  @NonNull
  public final LinearLayout panel4;

  @NonNull
  public final TextView pinLabel;

  @NonNull
  public final LinearLayout pincircles;

  /**
   * The five pin fields are typed as plain View, so any view class under these ids passes the
   * lookup.
   */
  @NonNull
  public final View pinfive;

  @NonNull
  public final View pinfour;

  @NonNull
  public final View pinone;

  @NonNull
  public final View pinthree;

  @NonNull
  public final View pintwo;

  @NonNull
  public final MaterialButton reset;

  @NonNull
  public final TextView userPin;

  /**
   * Takes the root plus all twenty-six fields in the order bind passes them. The root appears
   * twice, as rootView and as gdpin.
   */
  private PinPadBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backspace,
      @NonNull MaterialButton buton0, @NonNull MaterialButton butonEight,
      @NonNull MaterialButton butonFive, @NonNull MaterialButton butonFour,
      @NonNull MaterialButton butonNine, @NonNull MaterialButton butonOne,
      @NonNull MaterialButton butonSeven, @NonNull MaterialButton butonSix,
      @NonNull MaterialButton butonThree, @NonNull MaterialButton butonTwo,
      @NonNull ImageView ctaShowPin, @NonNull LinearLayout gdpin, @NonNull LinearLayout panel1,
      @NonNull LinearLayout panel2, @NonNull LinearLayout panel3, @NonNull LinearLayout panel4,
      @NonNull TextView pinLabel, @NonNull LinearLayout pincircles, @NonNull View pinfive,
      @NonNull View pinfour, @NonNull View pinone, @NonNull View pinthree, @NonNull View pintwo,
      @NonNull MaterialButton reset, @NonNull TextView userPin) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.buton0 = buton0;
    this.butonEight = butonEight;
    this.butonFive = butonFive;
    this.butonFour = butonFour;
    this.butonNine = butonNine;
    this.butonOne = butonOne;
    this.butonSeven = butonSeven;
    this.butonSix = butonSix;
    this.butonThree = butonThree;
    this.butonTwo = butonTwo;
    this.ctaShowPin = ctaShowPin;
    this.gdpin = gdpin;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.pinLabel = pinLabel;
    this.pincircles = pincircles;
    this.pinfive = pinfive;
    this.pinfour = pinfour;
    this.pinone = pinone;
    this.pinthree = pinthree;
    this.pintwo = pintwo;
    this.reset = reset;
    this.userPin = userPin;
  }

  /**
   * Returns the LinearLayout root, the same object held in gdpin.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit it, while attachToRoot
   * stays false. Attaching is done here with addView when asked, and that needs a non-null parent.
   */
  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pin_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and leaves the labelled block at the first one missing. If
   * both panel2 and reset are absent, the error names panel2, because reset is never searched.
   */
  @NonNull
  public static PinPadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the id being tried, which the code after
      // the block turns into a name.
      id = R.id.backspace;
      MaterialButton backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.buton0;
      MaterialButton buton0 = ViewBindings.findChildViewById(rootView, id);
      if (buton0 == null) {
        break missingId;
      }

      id = R.id.butonEight;
      MaterialButton butonEight = ViewBindings.findChildViewById(rootView, id);
      if (butonEight == null) {
        break missingId;
      }

      id = R.id.butonFive;
      MaterialButton butonFive = ViewBindings.findChildViewById(rootView, id);
      if (butonFive == null) {
        break missingId;
      }

      id = R.id.butonFour;
      MaterialButton butonFour = ViewBindings.findChildViewById(rootView, id);
      if (butonFour == null) {
        break missingId;
      }

      id = R.id.butonNine;
      MaterialButton butonNine = ViewBindings.findChildViewById(rootView, id);
      if (butonNine == null) {
        break missingId;
      }

      id = R.id.butonOne;
      MaterialButton butonOne = ViewBindings.findChildViewById(rootView, id);
      if (butonOne == null) {
        break missingId;
      }

      id = R.id.butonSeven;
      MaterialButton butonSeven = ViewBindings.findChildViewById(rootView, id);
      if (butonSeven == null) {
        break missingId;
      }

      id = R.id.butonSix;
      MaterialButton butonSix = ViewBindings.findChildViewById(rootView, id);
      if (butonSix == null) {
        break missingId;
      }

      id = R.id.butonThree;
      MaterialButton butonThree = ViewBindings.findChildViewById(rootView, id);
      if (butonThree == null) {
        break missingId;
      }

      id = R.id.butonTwo;
      MaterialButton butonTwo = ViewBindings.findChildViewById(rootView, id);
      if (butonTwo == null) {
        break missingId;
      }

      id = R.id.ctaShowPin;
      ImageView ctaShowPin = ViewBindings.findChildViewById(rootView, id);
      if (ctaShowPin == null) {
        break missingId;
      }

      // No lookup and no change to id here, because findChildViewById searches only the root's
      // children. The root's own id would never be found that way. This cast runs before the panel
      // lookups, so a root that is not a LinearLayout throws ClassCastException here rather than
      // reporting a missing view.
      LinearLayout gdpin = (LinearLayout) rootView;

      id = R.id.panel1;
      // The panels and pincircles are checked as LinearLayout by the assignment cast. A different
      // layout class under these ids throws ClassCastException.
      LinearLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.panel2;
      LinearLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.panel3;
      LinearLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = R.id.panel4;
      LinearLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = R.id.pinLabel;
      TextView pinLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinLabel == null) {
        break missingId;
      }

      id = R.id.pincircles;
      LinearLayout pincircles = ViewBindings.findChildViewById(rootView, id);
      if (pincircles == null) {
        break missingId;
      }

      id = R.id.pinfive;
      // As a plain View, this lookup fails only when the id is absent, never on type.
      View pinfive = ViewBindings.findChildViewById(rootView, id);
      if (pinfive == null) {
        break missingId;
      }

      id = R.id.pinfour;
      View pinfour = ViewBindings.findChildViewById(rootView, id);
      if (pinfour == null) {
        break missingId;
      }

      id = R.id.pinone;
      View pinone = ViewBindings.findChildViewById(rootView, id);
      if (pinone == null) {
        break missingId;
      }

      id = R.id.pinthree;
      View pinthree = ViewBindings.findChildViewById(rootView, id);
      if (pinthree == null) {
        break missingId;
      }

      id = R.id.pintwo;
      View pintwo = ViewBindings.findChildViewById(rootView, id);
      if (pintwo == null) {
        break missingId;
      }

      id = R.id.reset;
      MaterialButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.userPin;
      TextView userPin = ViewBindings.findChildViewById(rootView, id);
      if (userPin == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null views. The second cast of the
      // root cannot fail, because the cast to gdpin already succeeded.
      return new PinPadBinding((LinearLayout) rootView, backspace, buton0, butonEight, butonFive,
          butonFour, butonNine, butonOne, butonSeven, butonSix, butonThree, butonTwo, ctaShowPin,
          gdpin, panel1, panel2, panel3, panel4, pinLabel, pincircles, pinfive, pinfour, pinone,
          pinthree, pintwo, reset, userPin);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
