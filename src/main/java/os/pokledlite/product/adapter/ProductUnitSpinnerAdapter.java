/*
 * Adapts a list of product units for a spinner, showing each unit's puname in both the closed view
 * and the drop-down list. The constructor records each unit's puid against its list index, so a
 * stored unit id can be turned back into a spinner position with getPosition(int). Both view
 * methods go through one row builder. It inflates a new item layout on every call and fills the
 * text only for positions inside the list.
 */
package os.pokledlite.product.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.e8.entities.dbEntities.ProductUnit;

import java.util.HashMap;
import java.util.List;

import os.pokledlite.R;

public class ProductUnitSpinnerAdapter extends ArrayAdapter<ProductUnit> {
    private final Context context;
    private final List<ProductUnit> productUnits;
    ProductUnit currRowVal = null;
    public Resources res;
    LayoutInflater inflater;
    /**
     * Maps a puid to its list index. If a puid appears twice, the later index wins because each
     * put overwrites the earlier one.
     */
    HashMap<Integer, Integer> items = new HashMap<>();

    public ProductUnitSpinnerAdapter(Context context, int textViewResourceId, List<ProductUnit> ProductUnitList, Resources resLocal) {
        super(context, textViewResourceId, ProductUnitList);
        this.context = context;
        productUnits = ProductUnitList;

        res = resLocal;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int i = 0;
        // The map is filled only once, here. For example, a list whose first entry is a
        // placeholder with puid 0 maps 0 to index 0 and real units to index 1 onward.
        for (ProductUnit o : ProductUnitList) {
            items.put(o.getPuid(), i);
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
        if (productUnits.size() > pos) {
            currRowVal = productUnits.get(pos);
            TextView val = spinnerLayout.findViewById(R.id.spinnerItem);
            val.setText(currRowVal.getPuname());
        }
        return spinnerLayout;
    }
}
