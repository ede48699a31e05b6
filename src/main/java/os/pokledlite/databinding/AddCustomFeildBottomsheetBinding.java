/*
 * Binds the custom-field bottom sheet layout: a FrameLayout root and 36 required child views,
 * among them text inputs, chips and chip groups, switches, radio buttons, a search box and a
 * RecyclerView, each exposed as a public final field. inflate builds the tree from
 * R.layout.add_custom_feild_bottomsheet and passes its root to bind, which resolves every child by
 * ID in alphabetical order and returns an instance only if all 36 are present. Otherwise it
 * throws, naming the first missing ID, so no instance ever holds a null field. The class only
 * locates views; reading chip selections, switch states or input text is left to callers.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import os.pokledlite.R;

public final class AddCustomFeildBottomsheetBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout; getRoot returns it, and the cast in bind before construction is
   * what makes that type hold.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView allEntries;

  /**
   * Ten Chip fields are bound one by one by their own IDs; any grouping under cgFieldType or
   * entityType comes from the layout, not from this class.
   */
  @NonNull
  public final Chip booleanType;

  @NonNull
  public final MaterialButton btnAddField;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSelect;

  /**
   * categoryType, system and user are looked up separately; the binding does not link the radio
   * buttons to this group, so their relation is defined only in the layout.
   */
  @NonNull
  public final RadioGroup categoryType;

  @NonNull
  public final EditText cfDesc;

  @NonNull
  public final AppCompatImageView cfHelp;

  @NonNull
  public final EditText cfName;

  @NonNull
  public final ChipGroup cgFieldType;

  @NonNull
  public final Chip dateType;

  @NonNull
  public final Chip decimalType;

  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final ChipGroup entityType;

  @NonNull
  public final Chip entry;

  @NonNull
  public final Chip invoice;

  @NonNull
  public final ScrollView manageFields;

  /**
   * Typed ImageView here, while ActivityViewRecieptBinding's notfound is a TextView; each binding
   * takes its field type from its own layout, so code shared between them can only treat it as a
   * View.
   */
  @NonNull
  public final ImageView notfound;

  @NonNull
  public final Chip numberType;

  @NonNull
  public final Chip party;

  @NonNull
  public final Chip product;

  @NonNull
  public final Chip quotation;

  @NonNull
  public final RecyclerView rvCustomFields;

  @NonNull
  public final ConstraintLayout rvCustomFieldsContainer;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwitchCompat swAddByDefault;

  @NonNull
  public final SwitchCompat swIsMandatory;

  @NonNull
  public final RadioButton system;

  @NonNull
  public final TextView targetTitle;

  @NonNull
  public final Chip textType;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleIsMandatory;

  @NonNull
  public final RadioButton user;

  @NonNull
  public final TextView vwCustomFields;

  /**
   * Takes the root plus the 36 children in the same alphabetical order as the fields. Many
   * parameters share a type, for instance ten Chips and five TextViews, so swapping two of them in
   * the call from bind would still compile and silently attach a field to the wrong view.
   */
  private AddCustomFeildBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView allEntries,
      @NonNull Chip booleanType, @NonNull MaterialButton btnAddField, @NonNull ImageView btnCancel,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnSelect,
      @NonNull RadioGroup categoryType, @NonNull EditText cfDesc, @NonNull AppCompatImageView cfHelp,
      @NonNull EditText cfName, @NonNull ChipGroup cgFieldType, @NonNull Chip dateType,
      @NonNull Chip decimalType, @NonNull LinearLayout emptyElement, @NonNull ChipGroup entityType,
      @NonNull Chip entry, @NonNull Chip invoice, @NonNull ScrollView manageFields,
      @NonNull ImageView notfound, @NonNull Chip numberType, @NonNull Chip party,
      @NonNull Chip product, @NonNull Chip quotation, @NonNull RecyclerView rvCustomFields,
      @NonNull ConstraintLayout rvCustomFieldsContainer, @NonNull EditText search,
      @NonNull SwitchCompat swAddByDefault, @NonNull SwitchCompat swIsMandatory,
      @NonNull RadioButton system, @NonNull TextView targetTitle, @NonNull Chip textType,
      @NonNull TextView title, @NonNull TextView titleIsMandatory, @NonNull RadioButton user,
      @NonNull TextView vwCustomFields) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.allEntries = allEntries;
    this.booleanType = booleanType;
    this.btnAddField = btnAddField;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSelect = btnSelect;
    this.categoryType = categoryType;
    this.cfDesc = cfDesc;
    this.cfHelp = cfHelp;
    this.cfName = cfName;
    this.cgFieldType = cgFieldType;
    this.dateType = dateType;
    this.decimalType = decimalType;
    this.emptyElement = emptyElement;
    this.entityType = entityType;
    this.entry = entry;
    this.invoice = invoice;
    this.manageFields = manageFields;
    this.notfound = notfound;
    this.numberType = numberType;
    this.party = party;
    this.product = product;
    this.quotation = quotation;
    this.rvCustomFields = rvCustomFields;
    this.rvCustomFieldsContainer = rvCustomFieldsContainer;
    this.search = search;
    this.swAddByDefault = swAddByDefault;
    this.swIsMandatory = swIsMandatory;
    this.system = system;
    this.targetTitle = targetTitle;
    this.textType = textType;
    this.title = title;
    this.titleIsMandatory = titleIsMandatory;
    this.user = user;
    this.vwCustomFields = vwCustomFields;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: delegates with a null parent and attachToParent false, so the root stays
   * detached without parent-derived layout params.
   */
  @NonNull
  public static AddCustomFeildBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called without a
   * check.
   */
  @NonNull
  public static AddCustomFeildBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // must cast and search, while parent still lets LayoutInflater create matching layout params;
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.add_custom_feild_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's FrameLayout root, whether inflate built it or it
   * was inflated elsewhere; a root of another type fails at the cast even when every lookup
   * succeeds.
   */
  @NonNull
  public static AddCustomFeildBottomsheetBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error code,
    // with id still holding the failing ID.
    missingId: {
      // Lookups follow alphabetical field order and each searches beneath rootView on its own; of
      // the 36 lookups only the first absent view is reported, e.g. if btnSave and title are both
      // missing the error names btnSave.
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.allEntries;
      TextView allEntries = ViewBindings.findChildViewById(rootView, id);
      if (allEntries == null) {
        break missingId;
      }

      id = R.id.booleanType;
      Chip booleanType = ViewBindings.findChildViewById(rootView, id);
      if (booleanType == null) {
        break missingId;
      }

      id = R.id.btnAddField;
      MaterialButton btnAddField = ViewBindings.findChildViewById(rootView, id);
      if (btnAddField == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.categoryType;
      RadioGroup categoryType = ViewBindings.findChildViewById(rootView, id);
      if (categoryType == null) {
        break missingId;
      }

      id = R.id.cfDesc;
      EditText cfDesc = ViewBindings.findChildViewById(rootView, id);
      if (cfDesc == null) {
        break missingId;
      }

      id = R.id.cfHelp;
      AppCompatImageView cfHelp = ViewBindings.findChildViewById(rootView, id);
      if (cfHelp == null) {
        break missingId;
      }

      id = R.id.cfName;
      EditText cfName = ViewBindings.findChildViewById(rootView, id);
      if (cfName == null) {
        break missingId;
      }

      id = R.id.cgFieldType;
      ChipGroup cgFieldType = ViewBindings.findChildViewById(rootView, id);
      if (cgFieldType == null) {
        break missingId;
      }

      id = R.id.dateType;
      Chip dateType = ViewBindings.findChildViewById(rootView, id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.decimalType;
      Chip decimalType = ViewBindings.findChildViewById(rootView, id);
      if (decimalType == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      LinearLayout emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.entityType;
      ChipGroup entityType = ViewBindings.findChildViewById(rootView, id);
      if (entityType == null) {
        break missingId;
      }

      id = R.id.entry;
      Chip entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.invoice;
      Chip invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.manageFields;
      ScrollView manageFields = ViewBindings.findChildViewById(rootView, id);
      if (manageFields == null) {
        break missingId;
      }

      id = R.id.notfound;
      ImageView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.numberType;
      Chip numberType = ViewBindings.findChildViewById(rootView, id);
      if (numberType == null) {
        break missingId;
      }

      id = R.id.party;
      Chip party = ViewBindings.findChildViewById(rootView, id);
      if (party == null) {
        break missingId;
      }

      id = R.id.product;
      Chip product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.quotation;
      Chip quotation = ViewBindings.findChildViewById(rootView, id);
      if (quotation == null) {
        break missingId;
      }

      // rvCustomFields precedes rvCustomFieldsContainer only alphabetically; neither lookup
      // depends on the other's result, so the order affects nothing except which ID is reported if
      // both are absent.
      id = R.id.rvCustomFields;
      RecyclerView rvCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFields == null) {
        break missingId;
      }

      id = R.id.rvCustomFieldsContainer;
      ConstraintLayout rvCustomFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFieldsContainer == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swAddByDefault;
      SwitchCompat swAddByDefault = ViewBindings.findChildViewById(rootView, id);
      if (swAddByDefault == null) {
        break missingId;
      }

      id = R.id.swIsMandatory;
      SwitchCompat swIsMandatory = ViewBindings.findChildViewById(rootView, id);
      if (swIsMandatory == null) {
        break missingId;
      }

      id = R.id.system;
      RadioButton system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.targetTitle;
      TextView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.textType;
      Chip textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIsMandatory;
      TextView titleIsMandatory = ViewBindings.findChildViewById(rootView, id);
      if (titleIsMandatory == null) {
        break missingId;
      }

      id = R.id.user;
      RadioButton user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.vwCustomFields;
      TextView vwCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (vwCustomFields == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new AddCustomFeildBottomsheetBinding((FrameLayout) rootView, actionContainer,
          allEntries, booleanType, btnAddField, btnCancel, btnSave, btnSelect, categoryType, cfDesc,
          cfHelp, cfName, cgFieldType, dateType, decimalType, emptyElement, entityType, entry,
          invoice, manageFields, notfound, numberType, party, product, quotation, rvCustomFields,
          rvCustomFieldsContainer, search, swAddByDefault, swIsMandatory, system, targetTitle,
          textType, title, titleIsMandatory, user, vwCustomFields);
    }
    // getResourceName maps the failing numeric ID back to package:type/name form, so a missing
    // search view yields a message ending in :id/search rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view fails here at binding time instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
