/*
 * Binds the list of killable running apps to rows that show name, icon and memory use, plus a kill
 * button and a check box. The list passed in is the activity's killableApps, which the click
 * listeners edit before calling notifyDataSetChanged. Check state is kept by position in
 * checkedStates, and selectAllMode (-1 untouched, 1 all checked, 0 all cleared) overrides it on
 * each bind.
 */
package booster.speedcpu.memorycleaner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AppListAdapter extends BaseAdapter
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public AppListAdapter(applist applist1, Context context1, List list)
    {
        activity = applist1;
        labels = (new String[] {
            "Android", "TextView", "EditText"
        });
        currentPackage = "";
        selectAllMode = -1;
        items = list;
        checkedStates = new SparseBooleanArray(items.size());
        inflater = (LayoutInflater)context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = context1;
        packageManager = context1.getPackageManager();
    }

    /**
     * Removes the first equal element from the activity's list, which is the list this adapter
     * shows when LoadAppsTask builds it, then refreshes the view.
     */
    public void removeItem(Object obj)
    {
        activity.killableApps.remove(obj);
        activity.appAdapter.notifyDataSetChanged();
    }

    public int getCount()
    {
        return items.size();
    }

    /**
     * Returns the boxed position, not the AppItem.
     */
    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        rowView = view;
        // activity.viewHolder is overwritten for each bound row, so it refers to the last one.
        activity.viewHolder = new ViewHolder(activity);
        // A new row has its views looked up once and stored as the row tag; a recycled row reuses
        // that holder.
        if(rowView == null)
        {
            rowView = inflater.inflate(R.layout.history_list_odd, null);
            lastPosition = i;
            activity.viewHolder.nameView = (TextView)rowView.findViewById(R.id.application_name);
            activity.viewHolder.sizeView = (TextView)rowView.findViewById(R.id.application_size);
            activity.viewHolder.iconView = (ImageView)rowView.findViewById(R.id.myImageView);
            activity.viewHolder.closeButton = (Button)rowView.findViewById(R.id.close);
            activity.viewHolder.checkBox = (CheckBox)rowView.findViewById(R.id.ChecKBox_id);
            rowView.setTag(activity.viewHolder);
        } else
        {
            activity.viewHolder = (ViewHolder)rowView.getTag();
        }
        activity.viewHolder.nameView.setText(((AppItem)items.get(i)).getLabel());
        AppItem appitem = (AppItem)items.get(i);
        activity.viewHolder.iconView.setImageDrawable(appitem.getAppInfo().loadIcon(packageManager));
        ProcessEntry processentry = appitem.getProcessEntry();
        // When ps has no entry for this process, a fixed string is shown instead of a size.
        if(processentry == null)
        {
            activity.viewHolder.sizeView.setText(R.string.memory);
        } else
        {
            // KB to MB, rounded down to two decimals
            double memoryMb = Math.floor(processentry.memoryKb * 100F / 1024F) / 100D;
            // Example: 51200 KB gives 51200*100/1024 = 5000, shown as 50.0 MB; 1000 KB gives
            // 97.65, floored to 97, shown as 0.97 MB.
            activity.viewHolder.sizeView.setText(memoryMb + " MB");
        }
        currentPackage = ((AppItem)items.get(i)).getPackageName();
        // The kill button captures this row's position, which must still match the index in the
        // shared list when it is clicked.
        activity.viewHolder.closeButton.setOnClickListener(new KillAppClickListener(this, i));
        rowView.setOnClickListener(new ShowMenuClickListener(this, appitem));
        // The tag is set before the state is restored, so a callback from this adapter, still
        // attached to a recycled box, is recorded under the new position.
        activity.viewHolder.checkBox.setTag(Integer.valueOf(i));
        activity.viewHolder.checkBox.setChecked(checkedStates.get(i, false));
        activity.viewHolder.checkBox.setOnCheckedChangeListener(this);
        // These setChecked calls run with the listener attached, so they also write the forced
        // state into checkedStates for each row that is bound.
        if(selectAllMode == 1)
        {
            activity.viewHolder.checkBox.setChecked(true);
        } else
        if(selectAllMode == 0)
        {
            activity.viewHolder.checkBox.setChecked(checkedStates.get(i, false));
            activity.viewHolder.checkBox.setChecked(false);
        }
        return rowView;
    }

    /**
     * Keyed by the position stored in the box's tag.
     */
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        checkedStates.put(((Integer)compoundbutton.getTag()).intValue(), flag);
    }

    final applist activity;
    String labels[];
    SparseBooleanArray checkedStates;
    private List items;
    public LayoutInflater inflater;
    Context context;
    View rowView;
    private PackageManager packageManager;
    int lastPosition;
    String currentPackage;
    int selectAllMode;
}
