/*
 * Maps the tb_entry_item layout onto final fields: a LinearLayout row with a category text, debit
 * and credit amount texts, a reminder image, boundary and bottom line views, and a value holder.
 * inflate builds the row and passes it to bind, which resolves each of eight child IDs in turn and
 * builds the holder only when all are found. The first missing ID stops the lookups and is turned
 * into its resource name for the exception message. A caller therefore gets either a fully filled
 * binding or an exception, never a binding with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class TbEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView entryCategory;

  @NonNull
  public final View leftBoundary;

  @NonNull
  public final ImageView reminder;

  @NonNull
  public final View rightBoundary;

  @NonNull
  public final TextView txtCreditAmount;

  @NonNull
  public final TextView txtDebitAmount;

  @NonNull
  public final LinearLayout valueHolder;

  private TbEntryItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView entryCategory, @NonNull View leftBoundary, @NonNull ImageView reminder,
      @NonNull View rightBoundary, @NonNull TextView txtCreditAmount,
      @NonNull TextView txtDebitAmount, @NonNull LinearLayout valueHolder) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.entryCategory = entryCategory;
    this.leftBoundary = leftBoundary;
    this.reminder = reminder;
    this.rightBoundary = rightBoundary;
    this.txtCreditAmount = txtCreditAmount;
    this.txtDebitAmount = txtDebitAmount;
    this.valueHolder = valueHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row. The parent still supplies layout
    // params, and attaching happens in the next step only when asked.
    View root = inflater.inflate(R.layout.tb_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbEntryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing and the block is
    // left, id names exactly that view. For example, if valueHolder is absent after seven hits,
    // the message names valueHolder.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.entryCategory;
      TextView entryCategory = ViewBindings.findChildViewById(rootView, id);
      if (entryCategory == null) {
        break missingId;
      }

      id = R.id.leftBoundary;
      View leftBoundary = ViewBindings.findChildViewById(rootView, id);
      if (leftBoundary == null) {
        break missingId;
      }

      id = R.id.reminder;
      ImageView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.rightBoundary;
      View rightBoundary = ViewBindings.findChildViewById(rootView, id);
      if (rightBoundary == null) {
        break missingId;
      }

      id = R.id.txtCreditAmount;
      TextView txtCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditAmount == null) {
        break missingId;
      }

      id = R.id.txtDebitAmount;
      TextView txtDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitAmount == null) {
        break missingId;
      }

      id = R.id.valueHolder;
      LinearLayout valueHolder = ViewBindings.findChildViewById(rootView, id);
      if (valueHolder == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type makes
      // this throw ClassCastException.
      return new TbEntryItemBinding((LinearLayout) rootView, bottomLine, entryCategory, leftBoundary,
          reminder, rightBoundary, txtCreditAmount, txtDebitAmount, valueHolder);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
