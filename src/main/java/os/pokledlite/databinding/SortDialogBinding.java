/*
 * Holds typed references to the views of the sort_dialog layout: a RelativeLayout root with two
 * MaterialButtons, a LinearLayout, two RadioGroups, two TextViews and a nested grabber binding.
 * Both inflate overloads end in bind, which finds every required view under the root and passes
 * them to the private constructor, so an instance exists only when all of them were found. Callers
 * place the tree through getRoot and reach its views through the public final fields.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnok;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView formatholder;

  /**
   * Holds the binding built from the grabber view, not the view itself.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final RadioGroup rdGroupFilters;

  @NonNull
  public final RadioGroup rdGroupOrder;

  @NonNull
  public final TextView title;

  private SortDialogBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnok, @NonNull LinearLayout buttonContainer,
      @NonNull TextView formatholder, @NonNull GrabberHandleBinding grabber,
      @NonNull RadioGroup rdGroupFilters, @NonNull RadioGroup rdGroupOrder,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnok = btnok;
    this.buttonContainer = buttonContainer;
    this.formatholder = formatholder;
    this.grabber = grabber;
    this.rdGroupFilters = rdGroupFilters;
    this.rdGroupOrder = rdGroupOrder;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still uses parent, when given, to build the
    // root's layout params; attaching is done by hand below, and attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still holding the lookup that failed; if btnok and title
    // were both absent, btnok is reported because it is checked first.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnok;
      MaterialButton btnok = rootView.findViewById(id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.formatholder;
      TextView formatholder = rootView.findViewById(id);
      if (formatholder == null) {
        break missingId;
      }

      id = R.id.grabber;
      View grabber = rootView.findViewById(id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.rdGroupFilters;
      RadioGroup rdGroupFilters = rootView.findViewById(id);
      if (rdGroupFilters == null) {
        break missingId;
      }

      id = R.id.rdGroupOrder;
      RadioGroup rdGroupOrder = rootView.findViewById(id);
      if (rdGroupOrder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new SortDialogBinding((RelativeLayout) rootView, btnCancel, btnok, buttonContainer,
          formatholder, binding_grabber, rdGroupFilters, rdGroupOrder, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
