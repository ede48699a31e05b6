/*
 * Adapts a list of product types for a spinner, showing each type's name in both the closed view
 * and the drop-down list. The constructor records each type's id against its list index, so
 * callers can turn a stored id back into a spinner position with getPosition(int). Both view
 * methods go through one row builder. It inflates a new item layout on every call and fills the
 * text only when the position lies inside the list.
 */
package os.pokledlite.product.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.e8.entities.dbEntities.ProductType;

import java.util.HashMap;
import java.util.List;

import os.pokledlite.R;

public class ProductTypeSpinnerAdapter extends ArrayAdapter<ProductType> {
    private final Context context;
    private final List<ProductType> productTypes;
    ProductType currRowVal = null;
    public Resources res;
    LayoutInflater inflater;
    /**
     * Maps a type id to its list index. If an id appears twice, the later index wins because each
     * put overwrites the earlier one.
     */
    HashMap<Integer, Integer> items = new HashMap<>();

    public ProductTypeSpinnerAdapter(Context context, int textViewResourceId, List<ProductType> productTypes, Resources resLocal) {
        super(context, textViewResourceId, productTypes);
        this.context = context;
        this.productTypes = productTypes;

        res = resLocal;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int i = 0;
        // The map is filled only here. Rows added to the list afterwards have no entry and resolve
        // to position 0.
        for (ProductType o : productTypes) {
            items.put(o.getId(), i);
            i++;
        }
    }

    public int getPosition(int id) {
        // Unknown ids fall back to the first row
        Integer position = items.get(id);
        return position != null ? position : 0;
    }

    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
        View spinnerLayout = inflater.inflate(R.layout.category_spinner_item, prnt, false);
        currRowVal = null;
        // An out-of-range position still returns the inflated row, with its text left unset.
        if (productTypes.size() > pos) {
            currRowVal = productTypes.get(pos);
            TextView val = spinnerLayout.findViewById(R.id.spinnerItem);
            val.setText(currRowVal.getName());
        }
        return spinnerLayout;
    }
}
