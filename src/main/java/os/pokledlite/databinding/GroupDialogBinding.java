/*
 * Binds a grouping dialog layout: an apply button, an info text and a chip group offering five
 * choices. bind looks up each required view in a fixed order, stops at the first one that is
 * absent, and throws with its resource name. The root view is reused as mainViewPager rather than
 * being looked up.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import os.pokledlite.R;

/**
 * Built only through bind. After construction every field, including the five chips, is non-null.
 */
public final class GroupDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton apply;

  /**
   * The group and each of the five rd chips are held separately. Nothing here links a chip to the
   * group or sets which one is checked.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView info;

  /**
   * Refers to the same view as getRoot.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final Chip rdcategory;

  @NonNull
  public final Chip rdmonthly;

  @NonNull
  public final Chip rdparty;

  @NonNull
  public final Chip rdweekly;

  @NonNull
  public final Chip rdyearly;

  private GroupDialogBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton apply,
      @NonNull ChipGroup chipGroup, @NonNull TextView info, @NonNull RelativeLayout mainViewPager,
      @NonNull Chip rdcategory, @NonNull Chip rdmonthly, @NonNull Chip rdparty,
      @NonNull Chip rdweekly, @NonNull Chip rdyearly) {
    this.rootView = rootView;
    this.apply = apply;
    this.chipGroup = chipGroup;
    this.info = info;
    this.mainViewPager = mainViewPager;
    this.rdcategory = rdcategory;
    this.rdmonthly = rdmonthly;
    this.rdparty = rdparty;
    this.rdweekly = rdweekly;
    this.rdyearly = rdyearly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is told not to attach, and
   * attaching is done here instead.
   */
  @NonNull
  public static GroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches below rootView. Casting the root is
      // how this field is filled.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.rdcategory;
      Chip rdcategory = ViewBindings.findChildViewById(rootView, id);
      if (rdcategory == null) {
        break missingId;
      }

      id = R.id.rdmonthly;
      Chip rdmonthly = ViewBindings.findChildViewById(rootView, id);
      if (rdmonthly == null) {
        break missingId;
      }

      id = R.id.rdparty;
      Chip rdparty = ViewBindings.findChildViewById(rootView, id);
      if (rdparty == null) {
        break missingId;
      }

      id = R.id.rdweekly;
      Chip rdweekly = ViewBindings.findChildViewById(rootView, id);
      if (rdweekly == null) {
        break missingId;
      }

      id = R.id.rdyearly;
      Chip rdyearly = ViewBindings.findChildViewById(rootView, id);
      if (rdyearly == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded. The root is cast to RelativeLayout
      // once more here for the private field.
      return new GroupDialogBinding((RelativeLayout) rootView, apply, chipGroup, info, mainViewPager,
          rdcategory, rdmonthly, rdparty, rdweekly, rdyearly);
    }
    // id holds the id of the first missing view in check order. For example, with rdmonthly and
    // rdyearly both absent, the message names rdmonthly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
