/*
 * Binds the currency_list layout: a LinearLayout root exposed twice, as the root and as header,
 * plus a TextView with id txtContent. inflate creates and optionally attaches the view tree before
 * delegating to bind. bind performs the single lookup and throws naming txtContent if it is
 * absent.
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

public final class CurrencyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView txtContent;

  private CurrencyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.header = header;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand means parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.currency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // header needs no lookup because it is the root cast to LinearLayout, so a root of another
      // class fails here before txtContent is searched.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and header fields.
      return new CurrencyListBinding((LinearLayout) rootView, header, txtContent);
    }
    // The only break comes from the txtContent lookup, so this name is always txtContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
