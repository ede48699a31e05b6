/*
 * Shows a product report screen. On view creation it sets the card labels, attaches itself to a
 * ProductReportRepository and requests the report. When onSuccessfulGetProductReports delivers a
 * ProductSummary, it rebuilds four flex containers of chip-style TextViews: most sold, least sold,
 * quantity below ten and without barcode. Four cards are pinned to their first measured height
 * and, like the advanced report card, toggle between that height and an expanded one on tap
 * through helper.toggleCardViewnHeight. While resumed it listens on the EventBus, reloading on
 * AllReportRefresh and resetting the repository before reloading on DBSwapEvent.
 */
package fragments.inventoryfragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexDirection;

import dialogs.AdvanceReportOptionDialog;

import entity.EntityCounts;
import entity.ProductUsageCount;

import event.DBSwapEvent;

import fragments.BaseFragment;
import fragments.reportsfragment.AllReportRefresh;

import models.LPTypes;
import models.ProductSummary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.R;
import os.pokledlite.databinding.FragmentProductReportsBinding;
import os.pokledlite.product.view.ProductReportView;

import repository.ProductReportRepository;

public class InventoryReportsFragment extends BaseFragment implements ProductReportView {


    ProductReportRepository productReportRepository;
    private @NonNull
    FragmentProductReportsBinding binding;
    ProductSummary productSummary;
    /**
     * Collapse height shared by all five cards; it starts at 39 and each pre-draw listener
     * overwrites it, so the last card measured sets the height every card collapses to, advReport
     * included.
     */
    int minHeight = 39;
    /**
     * One expanded flag per card, flipped only when a tap gets past that card's checks.
     */
    Boolean  top5expanded=false  , bottom5expanded = false,
             lessthen10expanded = false,nonbarcodeexpanded = false, advExpanded= false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with the activity's inflater and no parent, so the root is returned unattached
        // for the fragment host to add.
        binding = FragmentProductReportsBinding.inflate(getActivity().getLayoutInflater());
        // Reads strings through the inherited context field, which must already be set at this
        // point.
        setLabels();
        productReportRepository = new ProductReportRepository();
        // The view is attached before the request so the repository has a target for its result
        // callback.
        productReportRepository.attachView(this);
        productReportRepository.getProductsReport();


        // Runs once: the listener removes itself first, then fixes the card's layout height at its
        // measured height, which becomes the collapsed baseline. For example, a card measured at
        // 120 px gets params.height = 120 and minHeight = 120. Returning true lets the frame draw.
        binding.cvTop5.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        binding.cvTop5.getViewTreeObserver().removeOnPreDrawListener(this);
                        minHeight = binding.cvTop5.getHeight();
                        ViewGroup.LayoutParams params = binding.cvTop5.getLayoutParams();
                        params.height = minHeight;
                        binding.cvTop5.setLayoutParams(params);
                        return true;
                    }
                });
        // Same one-time pinning for the least-sold card; it also overwrites the shared minHeight.
        binding.cvBottom5.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        binding.cvBottom5.getViewTreeObserver().removeOnPreDrawListener(this);
                        minHeight = binding.cvBottom5.getHeight();
                        ViewGroup.LayoutParams params = binding.cvBottom5.getLayoutParams();
                        params.height = minHeight;
                        binding.cvBottom5.setLayoutParams(params);
                        return true;
                    }
                });
        // Same for the below-ten card.
        binding.cvBelowTen.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        binding.cvBelowTen.getViewTreeObserver().removeOnPreDrawListener(this);
                        minHeight = binding.cvBelowTen.getHeight();
                        ViewGroup.LayoutParams params = binding.cvBelowTen.getLayoutParams();
                        params.height = minHeight;
                        binding.cvBelowTen.setLayoutParams(params);
                        return true;
                    }
                });
        // Same for the without-barcode card.
        binding.cvnonBarcode.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        binding.cvnonBarcode.getViewTreeObserver().removeOnPreDrawListener(this);
                        minHeight = binding.cvnonBarcode.getHeight();
                        ViewGroup.LayoutParams params = binding.cvnonBarcode.getLayoutParams();
                        params.height = minHeight;
                        binding.cvnonBarcode.setLayoutParams(params);
                        return true;
                    }
                });



        // The advanced card toggles with no data check and uses whatever minHeight the other cards
        // left.
        binding.advReport.setOnClickListener(view->{
            advExpanded = !advExpanded;
            helper.toggleCardViewnHeight(binding.advReport, minHeight, advExpanded);
        });
        binding.cvTop5.setOnClickListener(view -> {
            // Taps before the first report arrives are ignored.
            if (productSummary == null) return;
            // An empty list shows a toast instead of expanding the card, and the flag stays as it
            // was.
            if ( productSummary.Top5Products.size()== 0){
                helper.ShowAppToast(R.string.noorderscreated, LPTypes.ToastType.Info, getActivity());
                return;
            }
            top5expanded = !top5expanded;
            helper.toggleCardViewnHeight(binding.cvTop5, minHeight, top5expanded);
        });
        binding.cvBottom5.setOnClickListener(view -> {
            if (productSummary == null) return;
            if ( productSummary.Bottom5Products.size() == 0){
                helper.ShowAppToast(R.string.noorderscreated, LPTypes.ToastType.Info, getActivity());
                return;
            }
            bottom5expanded = !bottom5expanded;
            helper.toggleCardViewnHeight(binding.cvBottom5, minHeight, bottom5expanded);
        });
        binding.cvBelowTen.setOnClickListener(view -> {
            if (productSummary == null) return;
            // QuantityBelow10 is a comma-separated string, so an empty string means there are no
            // such products.
            if ( productSummary.QuantityBelow10.length() == 0)
            {
                helper.ShowAppToast(R.string.noorderscreated, LPTypes.ToastType.Info, getActivity());
                return;
            }
            lessthen10expanded = !lessthen10expanded;
            helper.toggleCardViewnHeight(binding.cvBelowTen, minHeight, lessthen10expanded);
        });
        binding.cvnonBarcode.setOnClickListener(view -> {
            if (productSummary == null) return;
            // Emptiness is judged from the ids string, while the chips are built from the name
            // string.
            if ( productSummary.WithoutBarcode.ids.length() == 0){
                helper.ShowAppToast(R.string.productWithBarcode, LPTypes.ToastType.Info, getActivity());
                return;
            }
            nonbarcodeexpanded = !nonbarcodeexpanded;
            helper.toggleCardViewnHeight(binding.cvnonBarcode, minHeight, nonbarcodeexpanded);
        });
        // The method reference runs OnReportClicked with the tapped view.
        binding.rpt8.setOnClickListener((view) -> this.OnReportClicked(view));
        return binding.getRoot();
    }
    private void OnReportClicked(View view) {
        LPTypes.AdvanceReportType reportType = LPTypes.AdvanceReportType.INVENTORY;
        // blockingGet waits on the calling thread, here the click handler, until the count query
        // returns.
        EntityCounts entityCounts = ledgerDb.getRawDao().getAllEntitiesCount().blockingGet();
        // With zero products a toast is shown instead of the dialog.
        if (entityCounts.getProductCount() > 0) {
            AdvanceReportOptionDialog advanceReportOptionDialog = new AdvanceReportOptionDialog();
            advanceReportOptionDialog.setReportFormatType(reportType);
            advanceReportOptionDialog.setReportTarget(LPTypes.ReportTarget.SUMMARRY);
            // The dialog is added to the child fragment manager under the tag "ARO".
            advanceReportOptionDialog.show(getChildFragmentManager(), "ARO");
        } else {
            helper.ShowAppToast(R.string.products_not_found, LPTypes.ToastType.Info, getActivity());
        }
    }
    private void setLabels ()
    {
        binding.txtTop5.setText(context.getString(R.string.top_product_sold));
        binding.txtBottom5.setText(context.getString(R.string.least_product_sold));
        binding.txtQtyLessthen10.setText( context.getString(R.string.quantity_less_then_10));
        binding.txtProductWithoutBC.setText( context.getString(R.string.product_without_barcode));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Unregistered on pause, so refresh and swap events reach this fragment only while it is
        // resumed.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleBusEvent(AllReportRefresh allReportRefresh ) {
        // Only re-requests; the screen changes when the result comes back through
        // onSuccessfulGetProductReports.
        productReportRepository.getProductsReport();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = new Bundle();
        outState.putAll(bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDBSwapped(DBSwapEvent event) {
        // Base refresh and repository Refresh run before the new request, so the request goes out
        // after the repository's reset.
        super.Refresh();
        productReportRepository.Refresh();
        productReportRepository.getProductsReport();
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onSuccessfulGetProductReports(ProductSummary productSummary) {
        // Kept for the card click handlers, which check it for null and for empty lists.
        this.productSummary = productSummary;
        // Only the most-sold container is set to row direction here; the other three keep the
        // direction from the layout.
        binding.productMostSoldCount.setFlexDirection(FlexDirection.ROW);
        // All four containers are cleared first so a repeated report replaces the chips instead of
        // adding to them.
        binding.productMostSoldCount.removeAllViews();
        binding.productLeastSold.removeAllViews();
        binding.productbelowten.removeAllViews();
        binding.productwithoutCode.removeAllViews();

        for (ProductUsageCount item : productSummary.Top5Products) {
            TextView textView = new TextView(requireActivity());
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setTextSize(12);
            textView.setPadding(10, 10, 10, 10);
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.registerbuttonselector));
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            par.setMargins(10,10,10,10);
            textView.setLayoutParams(par);
            // For example, name "Pen" with quantity 7 gives the text "  Pen-7  ".
            textView.setText(String.format("  %s-%s  ", item.name,  item.quantity.toString()));
            binding.productMostSoldCount.addView(textView);
        }
        for (ProductUsageCount item : productSummary.Bottom5Products) {
            TextView textView = new TextView(requireActivity());
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setPadding(10, 10, 10, 10);
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.leastusedproductbackground));
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            par.setMargins(10,10,10,10);
            textView.setLayoutParams(par);
            textView.setText(String.format("  %s-%s  ", item.name, item.quantity));
            binding.productLeastSold.addView(textView);
        }
        String[] ProductsedBi2;
        // Empty pieces are skipped, so "A,,B" gives chips A and B, and an empty string, which
        // splits to a single empty piece, gives none.
        for (String item : productSummary.QuantityBelow10.split(",")) {
            if ( item.length() > 0)
            {
                TextView textView = new TextView(requireActivity());
                textView.setTextSize(12);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setPadding(10, 10, 10, 10);
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.leastusedproductbackground));
                LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                par.setMargins(10,10,10,10);
                textView.setLayoutParams(par);
                textView.setText(item);
                binding.productbelowten.addView(textView);
            }
        }

        // No empty-piece filter here: an empty name string splits to one empty piece and yields
        // one blank chip.
        ProductsedBi2 = productSummary.WithoutBarcode.name.split(",");
        for (String item : ProductsedBi2) {
            TextView textView = new TextView(requireActivity());
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setPadding(10, 10, 10, 10);
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.nobarcodeproductbackground));
            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These chips get larger top and left margins (20) than the other lists (10).
            par.setMargins(20,20,10,10);
            textView.setLayoutParams(par);
            textView.setText(item);
            binding.productwithoutCode.addView(textView);
        }
    }
    @Override
    public void onFailedGetProductReports() {
    }
}
