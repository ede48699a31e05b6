/*
 * Backs an expandable menu from a map whose Integer keys are group positions; each PlMenuItem is a
 * group and its submenus are the children. Group and child rows are inflated once and reused
 * through a Holder kept in the view tag. Tapping a leaf group or any child posts that item to a
 * MutableLiveData, which callers observe through the read-only SelectedMenu.
 * SetNotificationAvailableMode switches the Messages group to a red notification icon, and Refresh
 * replaces the map contents in place.
 */
package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.Objects;

import com.e8.common.PLConstants;

import os.Helper;
import os.pokledlite.R;

public class ExpandableMenuItemListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ExpandableMenuItemListA";
    /**
     * The caller's map is held by reference, so Refresh also changes the map that was passed in.
     * getGroup(i) looks up key i, so keys must run from 0 to size-1.
     */
    private final Map<Integer, PlMenuItem> settingsList;
    /**
     * When true, the Messages group shows the notification icon instead of its own drawable.
     */
    boolean isnotificationAvailable = false;
    Context ctx;
    boolean ismainmenu;
    /**
     * Private mutable source for SelectedMenu. postValue lets clicks publish from any thread, and
     * if several posts land before the main thread runs, observers get only the last one.
     */
    private final MutableLiveData<PlMenuItem> _selectedMenu = new MutableLiveData<>();
    public LiveData<PlMenuItem> SelectedMenu = _selectedMenu;
    public ExpandableMenuItemListAdapter(Context ctx, Map<Integer, PlMenuItem> settingsList, boolean ismainmenu, Helper helper) {
        this.settingsList = settingsList;
        this.ctx = ctx;
        this.ismainmenu = ismainmenu;
    }

    @Override
    public int getGroupCount() {
        return settingsList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        if (settingsList.get(i).getSubmenus() != null)
            return settingsList.get(i).getSubmenus().size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int i) {
        return settingsList.get(i);
    }

    @Override
    public Object getChild(int groupIndex, final int childIndex) {
        // A group without submenus returns itself as its child.
        if (settingsList.get(groupIndex).getSubmenus() != null) {
            return settingsList.get(groupIndex).getSubmenus().get(childIndex);
        } else {
            return settingsList.get(groupIndex);
        }

    }

    @Override
    public long getGroupId(int i) {
        // Ids are positions: the group id is the group index and the child id is the index within
        // its group, so children of different groups share ids.
        return i;
    }

    @Override
    public long getChildId(int groupIndex, final int childIndex) {
        return childIndex;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {

        final PlMenuItem item = settingsList.get(groupPosition);
        Holder holder;

        // Inflate and cache the row's views only when the list has no recycled view to hand over.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.app_menu_list, null);
            holder = new Holder();
            holder.tv = view.findViewById(R.id.txtContent);
            holder.icon = view.findViewById(com.hbb20.R.id.icon);
            holder.bottomSaperator = view.findViewById(R.id.bottomSaperator);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.tv.setText(item.getText());
        if (item.getMenuid() == PLConstants.MENU_MESSAGES && isnotificationAvailable) {
            // notification is available, so show the notification icon tinted red
            holder.icon.setImageDrawable(ctx.getDrawable(R.drawable.menu_notification));
            holder.icon.setImageTintList(ColorStateList.valueOf(ctx.getColor(R.color.red)));
        } else {
            holder.icon.setImageDrawable(item.getDrawable());
            holder.icon.setImageTintList(ColorStateList.valueOf(ctx.getColor(R.color.dls_accent2)));

        }

        if (item.isNew() && holder.iconNew != null) {

            holder.iconNew.setVisibility(View.VISIBLE);
        }
        // Only leaf groups take the click and report a selection. Groups with submenus clear any
        // listener left over from a recycled leaf row and turn off clickability, so the row does
        // not take the click itself.
        if (item.getSubmenus() == null) {
            view.setOnClickListener(v -> _selectedMenu.postValue(item));
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        Log.d(TAG, "getGroupView: " + "");
        return view;
    }
    public void SetNotificationAvailableMode(boolean state) {
        this.isnotificationAvailable = state;
        // Rebinds all visible groups so the Messages icon and its tint switch right away.
        this.notifyDataSetChanged();
    }

    public void Refresh(Map<Integer,PlMenuItem>mymap) {
        // Contents are replaced without notifying the list; callers need to call
        // notifyDataSetChanged for the rows to update.
        this.settingsList.clear();
        this.settingsList.putAll(mymap);
    }
    @Override
    public View getChildView(int groupIndex, final int childIndex, boolean b, View view, ViewGroup viewGroup) {

        Holder holder;
        final PlMenuItem item = settingsList.get(groupIndex);
        // Children exist only under groups with submenus; getChildrenCount returns 0 for the rest.
        if (item.getSubmenus() != null) {
            final PlMenuItem itemchild = item.getSubmenus().get(childIndex);

            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.submenuitem, null);
                holder = new Holder();
                holder.tv = view.findViewById(R.id.txtContent);
                holder.icon = view.findViewById(com.hbb20.R.id.icon);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            holder.tv.setText(Objects.requireNonNull(itemchild).getText());

            holder.icon.setBackgroundDrawable(itemchild.getDrawable());

            // Each child posts its own item, so the listener is set again on every bind of a
            // recycled row.
            view.setOnClickListener(v -> {
                _selectedMenu.postValue(itemchild);
            });
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    static class Holder {
        TextView tv;
        ImageView icon;
        ImageView iconNew;
        Long id;
        View bottomSaperator;

    }
}
