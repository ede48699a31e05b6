/*
 * Gives typed access to the views of the activity_invoice_template layout. Both inflate overloads
 * end in bind, which finds each required child by id and builds the binding only when all of them
 * exist; otherwise it throws, naming the first id it could not find. The constructor is private,
 * so instances come only from these static factories.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synnapps.carouselview.CarouselView;

import os.pokledlite.R;

/**
 * Binding for activity_invoice_template: the template carousel and the select button.
 */
public final class ActivityInvoiceTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final Button selectTemplate;

  private ActivityInvoiceTemplateBinding(@NonNull LinearLayout rootView, @NonNull CarouselView carouselView, @NonNull Button selectTemplate) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.selectTemplate = selectTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent's layout parameters but returns the
    // inflated view itself. Attaching here would return the parent instead, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_invoice_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this labelled block reports the
    // view that was absent.
    missingId: {
      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.selectTemplate;
      Button selectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (selectTemplate == null) {
        break missingId;
      }

      return new ActivityInvoiceTemplateBinding((LinearLayout) rootView, carouselView, selectTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
