/*
 * Binds the custom_field_item layout, a LinearLayout root carrying fourteen views. These are five
 * TextView labels, two AppCompatImageView icons, a plain ImageView mark, five Chip targets and a
 * FlexboxLayout. inflate builds the tree and hands it to bind. bind looks up all fourteen by id in
 * the order the fields are declared, stopping at the first absent one and throwing with its
 * resource name; otherwise it passes every view to the private constructor. No field is optional,
 * so a layout lacking any one of these ids cannot be bound at all.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class CustomFieldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addbyDefault;

  /**
   * Typed AppCompatImageView, like icon, while mark is a plain ImageView. The declared class must
   * match what the layout inflates, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Chip entryTarget;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Chip invoiceTarget;

  @NonNull
  public final TextView isMandatory;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final TextView name;

  @NonNull
  public final Chip partyTarget;

  @NonNull
  public final Chip productTarget;

  @NonNull
  public final Chip quotationTarget;

  /**
   * Looked up on its own, like the five Chip fields; every lookup searches under the root
   * directly, not through this container.
   */
  @NonNull
  public final FlexboxLayout targetContainer;

  @NonNull
  public final TextView type;

  /**
   * Reached only from bind after all fourteen lookups succeed, so no field is ever null.
   */
  private CustomFieldItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addbyDefault,
      @NonNull AppCompatImageView delete, @NonNull TextView desc, @NonNull Chip entryTarget,
      @NonNull AppCompatImageView icon, @NonNull Chip invoiceTarget,
      @NonNull TextView isMandatory, @NonNull ImageView mark, @NonNull TextView name,
      @NonNull Chip partyTarget, @NonNull Chip productTarget, @NonNull Chip quotationTarget,
      @NonNull FlexboxLayout targetContainer, @NonNull TextView type) {
    this.rootView = rootView;
    this.addbyDefault = addbyDefault;
    this.delete = delete;
    this.desc = desc;
    this.entryTarget = entryTarget;
    this.icon = icon;
    this.invoiceTarget = invoiceTarget;
    this.isMandatory = isMandatory;
    this.mark = mark;
    this.name = name;
    this.partyTarget = partyTarget;
    this.productTarget = productTarget;
    this.quotationTarget = quotationTarget;
    this.targetContainer = targetContainer;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacks only isMandatory, the first six lookups succeed and the
   * seventh breaks out. The exception then names isMandatory, and the six views already found are
   * dropped.
   */
  @NonNull
  public static CustomFieldItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addbyDefault;
      TextView addbyDefault = ViewBindings.findChildViewById(rootView, id);
      if (addbyDefault == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.entryTarget;
      Chip entryTarget = ViewBindings.findChildViewById(rootView, id);
      if (entryTarget == null) {
        break missingId;
      }

      // The same icon id is bound as a SwitchCompat in ContentReportSettingsBinding. Here it must
      // resolve to an AppCompatImageView within this layout's tree.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoiceTarget;
      Chip invoiceTarget = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTarget == null) {
        break missingId;
      }

      id = R.id.isMandatory;
      TextView isMandatory = ViewBindings.findChildViewById(rootView, id);
      if (isMandatory == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.partyTarget;
      Chip partyTarget = ViewBindings.findChildViewById(rootView, id);
      if (partyTarget == null) {
        break missingId;
      }

      id = R.id.productTarget;
      Chip productTarget = ViewBindings.findChildViewById(rootView, id);
      if (productTarget == null) {
        break missingId;
      }

      id = R.id.quotationTarget;
      Chip quotationTarget = ViewBindings.findChildViewById(rootView, id);
      if (quotationTarget == null) {
        break missingId;
      }

      id = R.id.targetContainer;
      FlexboxLayout targetContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetContainer == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only after every child lookup
      // has succeeded.
      return new CustomFieldItemBinding((LinearLayout) rootView, addbyDefault, delete, desc,
          entryTarget, icon, invoiceTarget, isMandatory, mark, name, partyTarget, productTarget,
          quotationTarget, targetContainer, type);
    }
    // Only a break reaches here, and id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
