/*
 * A delete-button click handler that carries a PhotoAdapter and the row's holder, so a tap calls
 * removeItem for that holder; instances are made only through create.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 删除按钮监听
 */

final class PhotoDeleteListener implements View.OnClickListener {
    private final PhotoAdapter adapter;
    private final BaseViewHolder holder;

    private PhotoDeleteListener(PhotoAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(PhotoAdapter adapter, BaseViewHolder holder) {
        return new PhotoDeleteListener(adapter, holder);
    }

    @Override
    public void onClick(View v) {
        // The holder is passed rather than a position, so removeItem reads the position at click
        // time.
        adapter.removeItem(holder, v);
    }
}
