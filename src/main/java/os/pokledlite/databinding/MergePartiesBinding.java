/*
 * Binds the merge_parties layout, whose root is a LinearLayout, to six typed fields. inflate
 * builds the layout and hands its root to bind. bind looks up five child views and uses the root
 * itself for mainViewPager. If any child is missing, bind throws with that child's resource name
 * instead of returning a binding.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import controls.ActivePill;

import os.pokledlite.R;

/**
 * A view binding for the {@code merge_parties.xml} layout.
 */
public final class MergePartiesBinding implements ViewBinding {
  /**
   * The LinearLayout root from bind; it is the same object stored in mainViewPager.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The {@code cancel} view. */
  @NonNull
  public final MaterialButton cancel;

  /** The {@code edtxtpartyfname} view. */
  @NonNull
  public final EditText edtxtpartyfname;

  /** The {@code inputContainer} view. */
  @NonNull
  public final LinearLayout inputContainer;

  /** The {@code mainViewPager} view. */
  @NonNull
  public final LinearLayout mainViewPager;

  /** The {@code msg} view. */
  @NonNull
  public final TextView msg;

  /** The {@code submit} view. */
  @NonNull
  public final ActivePill submit;

  /**
   * Only bind constructs instances, after confirming that each view exists, so the fields are
   * never null.
   */
  private MergePartiesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel,
      @NonNull EditText edtxtpartyfname, @NonNull LinearLayout inputContainer,
      @NonNull LinearLayout mainViewPager, @NonNull TextView msg, @NonNull ActivePill submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edtxtpartyfname = edtxtpartyfname;
    this.inputContainer = inputContainer;
    this.mainViewPager = mainViewPager;
    this.msg = msg;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergePartiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergePartiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind expects. A requested
    // attach is done here by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.merge_parties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergePartiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow field order; the first missing view breaks out with its id still in id, so
    // cancel is reported before submit when both are absent.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edtxtpartyfname;
      EditText edtxtpartyfname = ViewBindings.findChildViewById(rootView, id);
      if (edtxtpartyfname == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // The root stands in for this field directly, so no id is set for it and it can never be the
      // missing view. A root of another type throws ClassCastException here.
      LinearLayout mainViewPager = (LinearLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.submit;
      ActivePill submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new MergePartiesBinding((LinearLayout) rootView, cancel, edtxtpartyfname,
          inputContainer, mainViewPager, msg, submit);
    }
    // Runs only after a break, converting the last id tried into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
