/*
 * Inflates invoice_widget_layout into the widget, keeps its title and description TextViews, and
 * lets callers change both texts afterwards through setText and setDesc.
 */
package controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import os.pokledlite.R;

public class InvoicePurchaseWidget extends LinearLayout {
    TextView title;
    TextView desc;

    public void setText(String input) { title.setText(input); }
    public void setDesc(String input) { desc.setText(input); }

    public InvoicePurchaseWidget(Context context) {
        super(context);
        // Passing this as root attaches the inflated views to the widget, so the two lookups below
        // find them inside it.
        LayoutInflater.from(context).inflate(R.layout.invoice_widget_layout, this);
        title = findViewById(com.hbb20.R.id.title);
        desc = findViewById(R.id.description);
    }
}
