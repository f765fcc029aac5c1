/*
 * Butter Knife binding for NewFansActivity: the constructor looks up both required views by id in
 * source and stores them on the activity's fields, and unbind nulls them so the activity stops
 * referring to the views.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class NewFansActivity_ViewBinding implements Unbinder {
    private NewFansActivity target;

    @UiThread
    public NewFansActivity_ViewBinding(NewFansActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has another type, and names the
        // field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFansActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSrl = null;
    }
}
