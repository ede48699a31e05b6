/*
 * Binds invoicesample_view, a RelativeLayout root with one ImageView. inflate creates the view and
 * passes it to bind. bind returns a binding only if the invoiceTemplate child exists, and
 * otherwise throws naming that id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class InvoicesampleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView invoiceTemplate;

  private InvoicesampleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView invoiceTemplate) {
    this.rootView = rootView;
    this.invoiceTemplate = invoiceTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesampleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesampleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached manually below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.invoicesample_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesampleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from this class names invoiceTemplate.
      id = R.id.invoiceTemplate;
      ImageView invoiceTemplate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTemplate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even though
      // its child was found.
      return new InvoicesampleViewBinding((RelativeLayout) rootView, invoiceTemplate);
    }
    // Reached only when invoiceTemplate is absent. getResourceName turns its numeric id into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
