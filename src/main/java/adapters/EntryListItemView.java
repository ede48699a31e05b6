package adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root view of one ledger entry row (ledger_list_layout_1), which LedgerListLayout1Binding
 * binds.
 */
public class EntryListItemView extends LinearLayout {

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public EntryListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
