/*
 * Binds BlackListActivity's four view fields from the inflated layout and clears them again on
 * unbind.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SideBar;

/**
 * Description：<BlackListActivity><br>
 */

public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    @UiThread
    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.mRcvVisited = Utils.findRequiredViewAsType(source, R.id.rcv_visited, "field 'mRcvVisited'", RecyclerView.class);
        target.mSwrvVisited = Utils.findRequiredViewAsType(source, R.id.swrv_visited, "field 'mSwrvVisited'", SwipeRefreshLayout.class);
        target.mContactRightSidrbar = Utils.findRequiredViewAsType(source, R.id.contact_right_sidrbar, "field 'mContactRightSidrbar'", SideBar.class);
        target.mContactRightDialog = Utils.findRequiredViewAsType(source, R.id.contact_right_dialog, "field 'mContactRightDialog'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since the first clears the target. Nulling the fields lets the
        // activity's null checks skip view work after unbinding.
        BlackListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvVisited = null;
        target.mSwrvVisited = null;
        target.mContactRightSidrbar = null;
        target.mContactRightDialog = null;
    }
}
