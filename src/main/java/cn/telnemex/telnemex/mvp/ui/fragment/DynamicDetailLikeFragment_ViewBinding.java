/*
 * Butter Knife view binding for the like list fragment: the constructor finds the RecyclerView by
 * id and assigns it to the fragment's field, and unbind sets the field back to null.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class DynamicDetailLikeFragment_ViewBinding implements Unbinder {
    private DynamicDetailLikeFragment target;

    @UiThread
    public DynamicDetailLikeFragment_ViewBinding(DynamicDetailLikeFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView; the quoted text names the field
        // in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DynamicDetailLikeFragment target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
