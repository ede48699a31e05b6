/*
 * Wraps the product-reports layout, whose ScrollView root exposes sixteen child views: five
 * CardViews, four FlexboxLayouts, five TextViews, one AppCompatImageView and one Chip. Both
 * inflate overloads create the tree and pass it to bind. bind checks the sixteen ids in the same
 * order the fields are declared and stops at the first absent one. Only a tree containing every id
 * yields an instance, so callers can use any public field without a null check.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class FragmentProductReportsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView advReport;

  @NonNull
  public final CardView cvBelowTen;

  @NonNull
  public final CardView cvBottom5;

  @NonNull
  public final CardView cvTop5;

  @NonNull
  public final CardView cvnonBarcode;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final FlexboxLayout productLeastSold;

  @NonNull
  public final FlexboxLayout productMostSoldCount;

  @NonNull
  public final FlexboxLayout productbelowten;

  @NonNull
  public final FlexboxLayout productwithoutCode;

  /**
   * Declared as a Material Chip, so the view with this id must be a Chip or a subclass for bind's
   * assignment to succeed.
   */
  @NonNull
  public final Chip rpt8;

  @NonNull
  public final TextView txtBottom5;

  @NonNull
  public final TextView txtProductWithoutBC;

  @NonNull
  public final TextView txtQtyLessthen10;

  @NonNull
  public final TextView txtReportAdvanced;

  @NonNull
  public final TextView txtTop5;

  /**
   * Takes the root followed by the sixteen views in field order; being private, it is reachable
   * only from bind after every lookup has passed.
   */
  private FragmentProductReportsBinding(@NonNull ScrollView rootView, @NonNull CardView advReport,
      @NonNull CardView cvBelowTen, @NonNull CardView cvBottom5, @NonNull CardView cvTop5,
      @NonNull CardView cvnonBarcode, @NonNull AppCompatImageView imageView1,
      @NonNull FlexboxLayout productLeastSold, @NonNull FlexboxLayout productMostSoldCount,
      @NonNull FlexboxLayout productbelowten, @NonNull FlexboxLayout productwithoutCode,
      @NonNull Chip rpt8, @NonNull TextView txtBottom5, @NonNull TextView txtProductWithoutBC,
      @NonNull TextView txtQtyLessthen10, @NonNull TextView txtReportAdvanced,
      @NonNull TextView txtTop5) {
    this.rootView = rootView;
    this.advReport = advReport;
    this.cvBelowTen = cvBelowTen;
    this.cvBottom5 = cvBottom5;
    this.cvTop5 = cvTop5;
    this.cvnonBarcode = cvnonBarcode;
    this.imageView1 = imageView1;
    this.productLeastSold = productLeastSold;
    this.productMostSoldCount = productMostSoldCount;
    this.productbelowten = productbelowten;
    this.productwithoutCode = productwithoutCode;
    this.rpt8 = rpt8;
    this.txtBottom5 = txtBottom5;
    this.txtProductWithoutBC = txtProductWithoutBC;
    this.txtQtyLessthen10 = txtQtyLessthen10;
    this.txtReportAdvanced = txtReportAdvanced;
    this.txtTop5 = txtTop5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, leaving the tree
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself rather than parent; when
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReportsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its id can be reported.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth inside the ScrollView; with a repeated id the first match found is used.
      id = R.id.advReport;
      CardView advReport = rootView.findViewById(id);
      if (advReport == null) {
        break missingId;
      }

      id = R.id.cvBelowTen;
      CardView cvBelowTen = rootView.findViewById(id);
      if (cvBelowTen == null) {
        break missingId;
      }

      id = R.id.cvBottom5;
      CardView cvBottom5 = rootView.findViewById(id);
      if (cvBottom5 == null) {
        break missingId;
      }

      id = R.id.cvTop5;
      CardView cvTop5 = rootView.findViewById(id);
      if (cvTop5 == null) {
        break missingId;
      }

      id = R.id.cvnonBarcode;
      CardView cvnonBarcode = rootView.findViewById(id);
      if (cvnonBarcode == null) {
        break missingId;
      }

      // Worked case: if imageView1 is missing, the five CardView checks have passed, id holds
      // R.id.imageView1 at the break, and the ten lookups after it never run.
      id = R.id.imageView1;
      AppCompatImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.productLeastSold;
      FlexboxLayout productLeastSold = rootView.findViewById(id);
      if (productLeastSold == null) {
        break missingId;
      }

      id = R.id.productMostSoldCount;
      FlexboxLayout productMostSoldCount = rootView.findViewById(id);
      if (productMostSoldCount == null) {
        break missingId;
      }

      id = R.id.productbelowten;
      FlexboxLayout productbelowten = rootView.findViewById(id);
      if (productbelowten == null) {
        break missingId;
      }

      id = R.id.productwithoutCode;
      FlexboxLayout productwithoutCode = rootView.findViewById(id);
      if (productwithoutCode == null) {
        break missingId;
      }

      id = R.id.rpt8;
      Chip rpt8 = rootView.findViewById(id);
      if (rpt8 == null) {
        break missingId;
      }

      id = R.id.txtBottom5;
      TextView txtBottom5 = rootView.findViewById(id);
      if (txtBottom5 == null) {
        break missingId;
      }

      id = R.id.txtProductWithoutBC;
      TextView txtProductWithoutBC = rootView.findViewById(id);
      if (txtProductWithoutBC == null) {
        break missingId;
      }

      id = R.id.txtQtyLessthen10;
      TextView txtQtyLessthen10 = rootView.findViewById(id);
      if (txtQtyLessthen10 == null) {
        break missingId;
      }

      id = R.id.txtReportAdvanced;
      TextView txtReportAdvanced = rootView.findViewById(id);
      if (txtReportAdvanced == null) {
        break missingId;
      }

      id = R.id.txtTop5;
      TextView txtTop5 = rootView.findViewById(id);
      if (txtTop5 == null) {
        break missingId;
      }

      // Casting to ScrollView ties this binding to a layout whose root is a ScrollView; another
      // root type throws ClassCastException here even though every child was found.
      return new FragmentProductReportsBinding((ScrollView) rootView, advReport, cvBelowTen,
          cvBottom5, cvTop5, cvnonBarcode, imageView1, productLeastSold, productMostSoldCount,
          productbelowten, productwithoutCode, rpt8, txtBottom5, txtProductWithoutBC,
          txtQtyLessthen10, txtReportAdvanced, txtTop5);
    }
    // The message is built from the resource name of the last id assigned, so it identifies
    // exactly one missing view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
