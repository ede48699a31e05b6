/*
 * Binds the datecurrency_dialog layout, a FrameLayout root holding a close button, a list, a
 * search field and a title. Both inflate overloads end in bind. bind finds the four children by id
 * in order, then returns an immutable binding or throws, naming the first missing id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class DatecurrencyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and only stores references; bind guarantees each is non-null.
   */
  private DatecurrencyDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton close,
      @NonNull RecyclerView rvData, @NonNull EditText search, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.rvData = rvData;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatecurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatecurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater, and the root is added by hand when
    // attachToParent is true. In that case parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.datecurrency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatecurrencyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order is close, rvData, search, title. If search and title are both missing, the message
    // names search.
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups. A wrong root type then throws
      // ClassCastException rather than the missing-view error.
      return new DatecurrencyDialogBinding((FrameLayout) rootView, close, rvData, search, title);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
