/*
 * Butter Knife view binding for the gift list fragment: the constructor finds the RecyclerView by
 * id in the inflated view and assigns it to the fragment's field, and unbind clears that field
 * again.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class DynamicDetailGiftFragment_ViewBinding implements Unbinder {
    private DynamicDetailGiftFragment target;

    @UiThread
    public DynamicDetailGiftFragment_ViewBinding(DynamicDetailGiftFragment target, View source) {
        this.target = target;

        // Throws if no view with this id exists or it is not a RecyclerView; the quoted text names
        // the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DynamicDetailGiftFragment target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
