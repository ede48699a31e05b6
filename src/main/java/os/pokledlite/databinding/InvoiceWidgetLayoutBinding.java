/*
 * Binds invoice_widget_layout, a LinearLayout root with description and title TextViews. The
 * header field refers to the root itself. inflate creates the tree and calls bind, and bind either
 * returns a binding with all views present or throws naming the first missing id.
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

import os.pokledlite.R;

public final class InvoiceWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Not a separate child: bind stores the root LinearLayout here, so header and getRoot() return
   * the same view.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView title;

  private InvoiceWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout header, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // description has already been found at this point. A root of another class throws
      // ClassCastException before title is searched.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InvoiceWidgetLayoutBinding((LinearLayout) rootView, description, header, title);
    }
    // Only description and title can lead here. If both are missing, description is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
