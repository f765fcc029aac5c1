// Stand-in for NIM UIKit's ListViewUtil.
package com.netease.nim.uikit.common.ui.listview;

import android.view.View;
import android.widget.ListView;

public class ListViewUtil {
    public static void scrollToBottom(ListView listView) {
        listView.setSelection(listView.getCount() - 1);
    }

    public static boolean isLastMessageVisible(ListView listView) {
        return listView.getLastVisiblePosition() >= listView.getCount() - 1 - listView.getFooterViewsCount();
    }

    /** The tag of the row of item index, when that row is on screen; null otherwise. */
    public static Object getViewHolderByIndex(ListView listView, int index) {
        View view = listView.getChildAt(index + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
        return view == null ? null : view.getTag();
    }
}
