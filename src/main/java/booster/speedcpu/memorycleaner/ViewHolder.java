/*
 * Holds one list row's child views, stored as the row's tag so that recycled rows skip the
 * findViewById lookups.
 */
package booster.speedcpu.memorycleaner;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{

    ViewHolder(applist applist)
    {
        activity = applist;
    }

    public TextView nameView;
    public TextView sizeView;
    public ImageView iconView;
    public Button closeButton;
    public CheckBox checkBox;
    final applist activity;
}
