// Stand-in for NIM UIKit's TAdapter: a list adapter whose rows are made by the delegate's view holders.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class TAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    private final TAdapterDelegate delegate;

    public TAdapter(Context context, List<T> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so a recycled row may carry another holder class; UIKit gives
        // each holder class its own type.
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.enabled(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TViewHolder holder;
        if (view == null) {
            try {
                holder = delegate.viewHolderAtPosition(position).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            view = holder.inflate(context);
            view.setTag(holder);
        } else {
            holder = (TViewHolder) view.getTag();
        }
        holder.refresh(items.get(position));
        return view;
    }
}
