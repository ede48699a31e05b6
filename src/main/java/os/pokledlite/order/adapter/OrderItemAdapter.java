/*
 * Lists the line items of an order, each drawn by an OrderListItemView that binds its own fields,
 * and filters them by text, quantity or price. productList holds every item and filteredList the
 * rows shown; the filter always searches productList and publishes into filteredList. Tapping a
 * row highlights only that row and opens a context menu, and choosing delete posts a
 * DeletedOrderItem on the default EventBus instead of removing the item here.
 */
package os.pokledlite.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import entity.OrderItem;

import helpers.ContextMenuHelper;
import helpers.NumberFormatHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import os.pokledlite.R;
import os.pokledlite.order.event.DeletedOrderItem;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> implements Filterable {

    private final List<OrderItem> productList;
    /**
     * Holds the last tapped row, so tapping another row can clear its highlight and only one row
     * looks selected.
     */
    View previousRow = null;
    private final Context context;
    private final NumberFormatHelper numberFormatHelper;
    private final ContextMenuHelper contextMenuHelper;
    private List<OrderItem> filteredList;
    private boolean hasInvoice = false;

    public OrderItemAdapter(Context context, List<OrderItem> productList, ContextMenuHelper contextMenuHelper,
                            NumberFormatHelper numberFormatHelper ) {
        this.contextMenuHelper = contextMenuHelper;
        this.numberFormatHelper = numberFormatHelper;
        this.context = context;
        this.productList = productList;
        filteredList = productList;
    }

    @Override
    public OrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view built here only serves to call inflate, which returns a separate view from the
        // layout, and that returned view becomes the holder's item.
        OrderListItemView orderListItemView = new OrderListItemView(context,null).inflate(parent);

        return new ViewHolder(orderListItemView);
    }

    @Override
    public void onBindViewHolder(final OrderItemAdapter.ViewHolder holder, final int position) {
        final OrderItem orderItem = filteredList.get(position);
        final OrderListItemView orderListItemView = holder.getOrderListItemView();
        orderListItemView.bind(orderItem, numberFormatHelper);
        // A recycled view may still be highlighted from an earlier row, so each bind clears the
        // selection first.
        orderListItemView.setSelected(false);

        orderListItemView.setOnClickListener(v -> {
            if(previousRow != null) {
                previousRow.setSelected(false);
            }

            previousRow = v;
            v.setSelected(true);

            final PopupMenu popupMenu = contextMenuHelper.getContextMenu(R.menu.order_context, v,context);

            popupMenu.setOnMenuItemClickListener(item -> {

                if(item.getItemId() == R.id.delete) {
                    // Reads the item at the position captured at bind time from the list shown
                    // then, and only posts an event; this adapter does not remove the item from
                    // either list.
                    OrderItem orderItem1 = filteredList.get(position);
                    EventBus.getDefault().post(new DeletedOrderItem(orderItem1));
                }
                return true;
            });
            popupMenu.show();
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new OrderFilter();
    }

    public void HasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    private class OrderFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults result = new Filter.FilterResults();
            ArrayList<OrderItem> tempList = new ArrayList<>();
            if (constraint != null && constraint.length() > 0) {
                String query = constraint.toString().toLowerCase();
                Integer quantity = parseIntOrNull(query);
                Float price = parseFloatOrNull(query);
                for (OrderItem orderItem : productList) {
                    if (orderItem.getOther_details().toLowerCase().contains(query)
                            || (quantity != null && orderItem.getQuantity() == quantity)
                            || (price != null && orderItem.getPrice() == price)) {
                        tempList.add(orderItem);
                    }
                }
                result.count = tempList.size();
                result.values = tempList;
            } else {
                result.count = productList.size();
                result.values = productList;
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Shows the result; productList is final and never changed, so an empty query brings
            // back every item.
            filteredList = (ArrayList<OrderItem>) results.values;
            notifyDataSetChanged();
        }

        // Non-numeric search text simply matches no quantity
        private Integer parseIntOrNull(String value) {
            try {
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        // Non-numeric search text simply matches no price
        private Float parseFloatOrNull(String value) {
            try {
                return Float.valueOf(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final OrderListItemView orderListItemView;

        public ViewHolder(OrderListItemView orderListItemView) {
            super(orderListItemView);
            this.orderListItemView = orderListItemView;
        }

        public OrderListItemView getOrderListItemView() {
            return orderListItemView;
        }
    }
}
