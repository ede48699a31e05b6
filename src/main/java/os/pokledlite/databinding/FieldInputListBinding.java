/*
 * Binds field_input_list, a ConstraintLayout row with two EditText value fields, a SwitchCompat, a
 * delete ImageView, and desc and label text views. inflate creates the tree and hands it to bind;
 * bind resolves each child by id and throws NullPointerException naming the first missing one.
 * header is not looked up: it is the root itself, so header and getRoot() return the same object.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class FieldInputListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText cfValue;

  @NonNull
  public final EditText cfValueDecimal;

  @NonNull
  public final SwitchCompat ctaSwitch;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView desc;

  /**
   * Same object as rootView, so any change made through header applies to the whole row.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView label;

  /**
   * bind passes the root twice, as rootView and as header.
   */
  private FieldInputListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText cfValue,
      @NonNull EditText cfValueDecimal, @NonNull SwitchCompat ctaSwitch, @NonNull ImageView delete,
      @NonNull TextView desc, @NonNull ConstraintLayout header, @NonNull TextView label) {
    this.rootView = rootView;
    this.cfValue = cfValue;
    this.cfValueDecimal = cfValueDecimal;
    this.ctaSwitch = ctaSwitch;
    this.delete = delete;
    this.desc = desc;
    this.header = header;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldInputListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldInputListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.field_input_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldInputListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run cfValue, cfValueDecimal, ctaSwitch, delete, desc, then label, and id is set
    // before each, so a break leaves it on the missing view: if the first four are found and desc
    // is absent, the message names R.id.desc.
    missingId: {
      id = R.id.cfValue;
      EditText cfValue = ViewBindings.findChildViewById(rootView, id);
      if (cfValue == null) {
        break missingId;
      }

      id = R.id.cfValueDecimal;
      EditText cfValueDecimal = ViewBindings.findChildViewById(rootView, id);
      if (cfValueDecimal == null) {
        break missingId;
      }

      id = R.id.ctaSwitch;
      SwitchCompat ctaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctaSwitch == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Taken from the root without a lookup; the cast throws ClassCastException unless the root
      // is a ConstraintLayout.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FieldInputListBinding((ConstraintLayout) rootView, cfValue, cfValueDecimal,
          ctaSwitch, delete, desc, header, label);
    }
    // getResourceName returns the package:type/entry form, such as os.pokledlite:id/desc in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
