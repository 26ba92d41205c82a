/*
 * Handles the select-all check box by setting the adapter's selectAllMode to 1 when checked or 0
 * when cleared, then refreshing so that getView forces each bound row's box to match.
 */
package booster.speedcpu.memorycleaner;

import android.view.View;
import android.widget.CheckBox;

class SelectAllListener
    implements android.view.View.OnClickListener
{

    SelectAllListener(applist applist)
    {
        activity = applist;
    }

    public void onClick(View view)
    {
        CheckBox checkbox = (CheckBox)view;
        if(checkbox.isChecked())
        {
            activity.appAdapter.selectAllMode = 1;
            activity.appAdapter.notifyDataSetChanged();
            return;
        } else
        {
            activity.appAdapter.selectAllMode = 0;
            activity.appAdapter.notifyDataSetChanged();
            return;
        }
    }

    final applist activity;
}
