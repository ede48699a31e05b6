/*
 * Binds a row layout with a RelativeLayout root to four text views: noofparties, nooftranx,
 * txtBalance and txtMonth. The one-argument inflate delegates with no parent and no attach. The
 * three-argument inflate inflates the row and optionally attaches it by hand, and both return
 * whatever bind builds from the root. bind accepts the row only if all four views are present.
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

import os.pokledlite.R;

public final class AdvancereportMonthlytotalListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noofparties;

  @NonNull
  public final TextView nooftranx;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtMonth;

  private AdvancereportMonthlytotalListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noofparties, @NonNull TextView nooftranx, @NonNull TextView txtBalance,
      @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.noofparties = noofparties;
    this.nooftranx = nooftranx;
    this.txtBalance = txtBalance;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancereportMonthlytotalListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancereportMonthlytotalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advancereport_monthlytotal_list_layout, parent, false);
    // Attaching is done here, after inflation, rather than by the inflater, so bind always
    // receives the row root; true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancereportMonthlytotalListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order noofparties, nooftranx, txtBalance, txtMonth, and the first null
    // ends the block with id still set to that view's id. For instance, a row missing only
    // txtMonth passes three checks and then reports txtMonth.
    missingId: {
      id = R.id.noofparties;
      TextView noofparties = rootView.findViewById(id);
      if (noofparties == null) {
        break missingId;
      }

      id = R.id.nooftranx;
      TextView nooftranx = rootView.findViewById(id);
      if (nooftranx == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = rootView.findViewById(id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast to RelativeLayout throws
      // ClassCastException for any other root class.
      return new AdvancereportMonthlytotalListLayoutBinding((RelativeLayout) rootView, noofparties,
          nooftranx, txtBalance, txtMonth);
    }
    // The numeric id is turned back into its resource name before the exception is thrown, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
