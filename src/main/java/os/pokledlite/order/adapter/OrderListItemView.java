/*
 * Displays one order line item, inflated from a layout whose root is this class. After inflation,
 * onFinishInflate looks up the child text views and the PDF icon, and bind then fills them from an
 * OrderItem, so bind only works on a view created by inflation.
 */
package os.pokledlite.order.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import entity.OrderItem;

import helpers.NumberFormatHelper;

import os.pokledlite.R;

public class OrderListItemView extends RelativeLayout {

    public TextView price;
    public TextView productName;
    public TextView quantity;
    public TextView description;
    public TextView total;
    public ImageView pdfIcon;
    public long productid = 0;

    public OrderListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * LayoutInflater calls this two-argument constructor when it builds the view from XML.
     */
    public OrderListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns a new view from the layout, not this instance. The layout root must be an
     * OrderListItemView, and any failure throws an IllegalStateException with the cause.
     */
    public OrderListItemView inflate(ViewGroup parent) {
        try {
            return (OrderListItemView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_invoice__lineitem, parent, false);
        } catch (Exception ex) {
            throw new IllegalStateException("Unable to inflate order line item view", ex);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        try {
            // The cast inside getView is checked at each of these assignments, so a child of the
            // wrong type throws inside the try and is rethrown, while a missing id just leaves the
            // field null.
            productName = getView(R.id.tv_product);
            price = getView(R.id.tv_price);
            description = getView(R.id.tv_description);
            total = getView(R.id.tv_totalprice);
            quantity = getView(R.id.tv_quantity);
            pdfIcon = getView(R.id.pdfPresent);
        }
        catch (Exception e) {
            // A failed lookup is logged and rethrown with its cause.
            Log.d("sfsf", "Child view lookup failed", e);
            throw new IllegalStateException("Unable to look up order line item child views", e);
        }
    }

    public void bind(OrderItem order, NumberFormatHelper formatHelper) {
        productName.setText(order.getOther_details());
        price.setText(formatHelper.getFormattedAmountWithSymbol(order.getPrice()));
        description.setText(order.getMetadata());
        quantity.setText(String.valueOf(order.getQuantity()));
        // The total is price times quantity before formatting; for example, a price of 2.5 and a
        // quantity of 4 give 10.0.
        total.setText(formatHelper.getFormattedAmountWithSymbol(order.getPrice() * order.getQuantity()));
        // Records which item this view was last bound to.
        this.productid = order.getId();
    }

    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }
}
