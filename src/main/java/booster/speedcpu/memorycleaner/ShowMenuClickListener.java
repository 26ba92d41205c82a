/*
 * Opens the per-app menu for the row's item when the row is clicked, building a new dialog on each
 * click.
 */
package booster.speedcpu.memorycleaner;

import android.view.View;

class ShowMenuClickListener
    implements android.view.View.OnClickListener
{

    ShowMenuClickListener(AppListAdapter applistadapter, AppItem appitem)
    {
        adapter = applistadapter;
        item = appitem;
    }

    public void onClick(View view)
    {
        AppUtils.createAppMenuDialog(adapter.activity, item).show();
    }

    final AppListAdapter adapter;
    private final AppItem item;
}
