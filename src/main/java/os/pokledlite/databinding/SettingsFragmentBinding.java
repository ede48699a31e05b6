/*
 * Holds typed references to the fifteen required views of the settings_fragment layout under a
 * FrameLayout root: five text fields, three chips, a header text, a round logo image, a save
 * button, a custom field widget and three containers. Views are found only by bind, in declaration
 * order. The private constructor runs only when every lookup succeeded, so no field is ever null.
 * bind reads the views and changes none of them, leaving text, chip state and images as the layout
 * set them.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import controls.CustomFieldWidget;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to FrameLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountSettingsHolder;

  @NonNull
  public final Chip amountFormat;

  /**
   * findChildViewById's result is cast to this type on assignment, so a view of another class
   * under this id fails with ClassCastException instead of the missing-view path.
   */
  @NonNull
  public final CustomFieldWidget businesscF;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CircleImageView companyLogo;

  @NonNull
  public final Chip currencySymbol;

  @NonNull
  public final Chip dateFormat;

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

  @NonNull
  public final TextView header;

  @NonNull
  public final FrameLayout personBorder;

  @NonNull
  public final MaterialButton saveAccount;

  /**
   * Private, so only bind can create a binding after checking every view; the arguments are stored
   * as given.
   */
  private SettingsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountSettingsHolder, @NonNull Chip amountFormat,
      @NonNull CustomFieldWidget businesscF, @NonNull LinearLayout buttonContainer,
      @NonNull CircleImageView companyLogo, @NonNull Chip currencySymbol, @NonNull Chip dateFormat,
      @NonNull EditText edbusinessAddress, @NonNull EditText edbusinessName,
      @NonNull EditText edbusinessPhone, @NonNull EditText edtxtEmail, @NonNull EditText edtxtGst,
      @NonNull TextView header, @NonNull FrameLayout personBorder,
      @NonNull MaterialButton saveAccount) {
    this.rootView = rootView;
    this.accountSettingsHolder = accountSettingsHolder;
    this.amountFormat = amountFormat;
    this.businesscF = businesscF;
    this.buttonContainer = buttonContainer;
    this.companyLogo = companyLogo;
    this.currencySymbol = currencySymbol;
    this.dateFormat = dateFormat;
    this.edbusinessAddress = edbusinessAddress;
    this.edbusinessName = edbusinessName;
    this.edbusinessPhone = edbusinessPhone;
    this.edtxtEmail = edtxtEmail;
    this.edtxtGst = edtxtGst;
    this.header = header;
    this.personBorder = personBorder;
    this.saveAccount = saveAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes yield no layout parameters until it
   * is added to a container.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own FrameLayout; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // Attaching is manual, so passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step records the id before searching, so when a view is missing, id names exactly that
    // view and the later views are never searched. Example: if the first eleven views exist but
    // edtxtGst does not, the block is left with id equal to R.id.edtxtGst.
    missingId: {
      id = R.id.accountSettingsHolder;
      LinearLayout accountSettingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsHolder == null) {
        break missingId;
      }

      id = R.id.amountFormat;
      Chip amountFormat = ViewBindings.findChildViewById(rootView, id);
      if (amountFormat == null) {
        break missingId;
      }

      id = R.id.businesscF;
      CustomFieldWidget businesscF = ViewBindings.findChildViewById(rootView, id);
      if (businesscF == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      CircleImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      Chip currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.dateFormat;
      Chip dateFormat = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat == null) {
        break missingId;
      }

      id = R.id.edbusinessAddress;
      EditText edbusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (edbusinessAddress == null) {
        break missingId;
      }

      id = R.id.edbusinessName;
      EditText edbusinessName = ViewBindings.findChildViewById(rootView, id);
      if (edbusinessName == null) {
        break missingId;
      }

      id = R.id.edbusinessPhone;
      EditText edbusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (edbusinessPhone == null) {
        break missingId;
      }

      id = R.id.edtxtEmail;
      EditText edtxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtxtEmail == null) {
        break missingId;
      }

      id = R.id.edtxtGst;
      EditText edtxtGst = ViewBindings.findChildViewById(rootView, id);
      if (edtxtGst == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.personBorder;
      FrameLayout personBorder = ViewBindings.findChildViewById(rootView, id);
      if (personBorder == null) {
        break missingId;
      }

      id = R.id.saveAccount;
      MaterialButton saveAccount = ViewBindings.findChildViewById(rootView, id);
      if (saveAccount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The argument order must match the
      // constructor's parameter order; several arguments share a type, so a swapped pair would
      // still compile and bind the wrong views.
      return new SettingsFragmentBinding((FrameLayout) rootView, accountSettingsHolder, amountFormat,
          businesscF, buttonContainer, companyLogo, currencySymbol, dateFormat, edbusinessAddress,
          edbusinessName, edbusinessPhone, edtxtEmail, edtxtGst, header, personBorder, saveAccount);
    }
    // getResourceName gives the package:type/entry form, so the message shows which layout id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
