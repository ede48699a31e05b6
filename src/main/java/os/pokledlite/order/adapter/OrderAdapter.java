/*
 * Shows orders with their customer in a RecyclerView, binding date, details, customer name, a PDF
 * icon and two status chips per row, and narrows the rows with a text filter. onBindViewHolder
 * reads rows from orderList, while filtering searches filteredList, which keeps the constructor's
 * list, and publishes the matches into orderList. Taps are forwarded rather than handled here:
 * complete and paid chip taps emit the row position, a row tap emits the order, and callers
 * subscribe through the getter observables.
 */
package os.pokledlite.order.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import entity.OrderWithCustomer;

import helpers.ContextMenuHelper;
import helpers.DateTimeHelper;
import helpers.Helper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import os.pokledlite.R;
import os.pokledlite.order.view.OrderMetadata;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> implements Filterable {

    /**
     * Rows are read from this list, and each filter result replaces it, so chip positions index
     * into the list that was shown when the row was bound.
     */
    private List<OrderWithCustomer> orderList;
    /**
     * Set once to the constructor's list and never reassigned, so every filter pass searches the
     * full list and an empty query restores it.
     */
    private List<OrderWithCustomer> filteredList;
    private Context mContext;
    ColorStateList green, red, normal, white;
    Helper helper;
    DateTimeHelper dateTimeHelper;
    public PublishSubject<Integer> OnComplete = PublishSubject.create();
    public PublishSubject<Integer> OnPaid = PublishSubject.create();
    private PublishSubject<OrderWithCustomer> OnClicked = PublishSubject.create();


    /**
     * Both list fields start as the same reference. The four colors are resolved once from the
     * given context so that each bind reuses them.
     */
    public OrderAdapter(List<OrderWithCustomer> orderList, Context mContext, DateTimeHelper dateTimeHelper,
                        ContextMenuHelper contextMenuHelper, Helper helper) {
        this.orderList = orderList;
        this.filteredList = orderList;
        this.mContext = mContext;
        this.dateTimeHelper = dateTimeHelper;
        this.helper = helper;

        this.green = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.dls_accent2));
        this.red = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.dls_danger_small_text));
        this.normal = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.dls_secondary2));
        this.white = ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.white));
    }

    @Override
    public OrderAdapter.OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orders_item, parent, false);
        this.mContext = parent.getContext();
        return new OrderHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OrderAdapter.OrderHolder holder, final int position) {
        final OrderWithCustomer order = orderList.get(position);
        OrderMetadata metadata = order.getMetadataObject();

        // Without metadata both status chips and the PDF icon are hidden.
        holder.viewpdf.setVisibility(View.INVISIBLE);
        if (metadata != null) {
            //Color the marks
            holder.complete.setTextColor(metadata.isIscomplete() ? green : red);
            holder.complete.setChipIconVisible(metadata.isIscomplete());

            holder.paid.setTextColor(metadata.isIspaid() ? green : red);
            holder.paid.setChipIconVisible(metadata.isIspaid());

            holder.complete.setText(metadata.isIscomplete() ? R.string.ui_complete: R.string.ui_active);
            holder.paid.setText(metadata.isIspaid() ? R.string.ui_paid : R.string.ui_notpaid);
            // Both branches set visibility because holders are recycled, and a row without
            // metadata would otherwise keep the chips of an earlier order.
            holder.complete.setVisibility(View.VISIBLE);
            holder.paid.setVisibility(View.VISIBLE);

            // A null file flag counts as a created file, as in SalesOrdersFragment.
            if (metadata.getIsfilecreated() == null || metadata.getIsfilecreated()) {
                holder.viewpdf.setVisibility(View.VISIBLE);
            }
        }
        else {
            holder.complete.setVisibility(View.INVISIBLE);
            holder.paid.setVisibility(View.INVISIBLE);
        }

        holder.date.setText(dateTimeHelper.getFormattedInvoiceDate(order.getOrder_date()));
        holder.details.setText(String.valueOf(order.getOrder_details()));
        holder.tvCustomer.setText(order.getFullname());

        // Listeners are reset on each bind so the captured position and order match the row this
        // holder now shows; the chips themselves only change when the row is bound again.
        holder.complete.setOnClickListener(view -> {
            OnComplete.onNext(position);
        });

        holder.paid.setOnClickListener(view -> {
            OnPaid.onNext(position);
        });

        holder.itemView.setOnClickListener(view -> {
            OnClicked.onNext(order);
        });
    }

    public Observable<Integer> getOnComplete() {
        // hide() wraps the subject so that subscribers can observe it but cannot cast it back and
        // push events.
        return OnComplete.hide();
    }
    public Observable<Integer> getOnPaid() {
        return OnPaid.hide();
    }
    public Observable<OrderWithCustomer> getOnClickedObservable() {
        return OnClicked.hide();
    }

    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering off the main thread and publishResults on it.
        return new OrderFilter();
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        public TextView date;
        public TextView details;
        public TextView tvCustomer;
        public TextView price;
        public LinearLayout llCreateInvoice;
        ImageView delete, viewpdf;
        Chip complete, paid;

        /**
         * Child views are found once per inflated row, so binds don't search the hierarchy again.
         */
        public OrderHolder(View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.tv_order_date);
            viewpdf = itemView.findViewById(R.id.pdfPresent);
            details = itemView.findViewById(R.id.tv_order_details);
            tvCustomer = itemView.findViewById(R.id.tv_customer);
            complete = itemView.findViewById(R.id.orderstatus);
            paid = itemView.findViewById(R.id.orderpaymentstatus);
        }
    }

    private class OrderFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            ArrayList<OrderWithCustomer> tempList = new ArrayList<>();
            if (constraint != null && constraint.length() > 0) {
                for (OrderWithCustomer order : filteredList) {
                    if (order.getOrder_details().toLowerCase().contains(constraint.toString().toLowerCase()) || order.getFullname().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        tempList.add(order);
                    }
                }
                result.count = tempList.size();
                result.values = tempList;
            } else {
                result.count = filteredList.size();
                result.values = filteredList;
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown list changes, and every row is redrawn.
            orderList = (ArrayList<OrderWithCustomer>) results.values;
            notifyDataSetChanged();
        }
    }
}
