// Stand-in for MVPArms' BaseHolder: a ViewHolder bound by ButterKnife that shows one item.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
        // Unlike MVPArms, no row click listener is set.
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);
}
