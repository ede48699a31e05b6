/*
 * Gives typed access to the views of the sku_item layout, a card holding two Chip and three
 * TextView children. Both inflate overloads build the view tree and pass its root to bind, which
 * can also be called on a view inflated elsewhere. bind finds every child before the private
 * constructor runs, so an instance exists only when all five views were found, and none of its
 * fields is null.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class SkuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip btnAction;

  @NonNull
  public final Chip btnUpi;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView skuPrice;

  @NonNull
  public final TextView title;

  private SkuItemBinding(@NonNull MaterialCardView rootView, @NonNull Chip btnAction,
      @NonNull Chip btnUpi, @NonNull TextView desc, @NonNull TextView skuPrice,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnUpi = btnUpi;
    this.desc = desc;
    this.skuPrice = skuPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build matching layout params, while false defers
    // attaching to the addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnAction;
      Chip btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnUpi;
      Chip btnUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnUpi == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.skuPrice;
      TextView skuPrice = ViewBindings.findChildViewById(rootView, id);
      if (skuPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      // Arguments must keep constructor order: desc, skuPrice and title are all TextView, so a
      // swap would compile yet bind the wrong view.
      return new SkuItemBinding((MaterialCardView) rootView, btnAction, btnUpi, desc, skuPrice,
          title);
    }
    // Reached only through a break, with id naming the first absent view; if desc and title are
    // both missing, desc is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
