/*
 * Adapts a List<T> to an AbsListView. Each row is inflated or reused through ViewHolder.get with
 * one fixed layout, then passed to convertAt together with whether the list is moving. The
 * constructor makes the adapter the list's scroll listener, so onScrollStateChanged keeps the
 * scrolling flag current and getView reads it on every bind. setItems swaps the backing list and
 * redraws the rows.
 */
package cn.telnemex.telnemex.mvp.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.telnemex.telnemex.mvp.ui.activity.avchat.holder.ViewHolder;

import java.util.List;

/**
 * ListView adapter over a list of items, one layout per row through ViewHolder; subclasses fill a
 * row, told whether the list is scrolling.
 */
public abstract class AbstractListAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {
    /**
     * May be null, in which case getCount reports 0. getItem has no null check, so the list only
     * asks for positions below getCount.
     */
    protected List<T> items;
    private final int layoutId;
    /**
     * True from any non-idle state (touch scroll or fling) until the list returns to
     * SCROLL_STATE_IDLE; false before the first scroll.
     */
    private boolean scrolling;

    public AbstractListAdapter(AbsListView listView, List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
        // Replaces any scroll listener already on the list. A listener set on the list later would
        // stop this flag from updating.
        listView.setOnScrollListener(this);
    }

    public void setItems(List<T> items) {
        this.items = items;
        // The new list is held by reference, not copied, so later changes to it also need
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }

    /** Fills one row; by default through convert, the name some subclasses override instead. */
    public void convertAt(ViewHolder holder, T item, boolean isScrolling, int position) {
        convert(holder, item, isScrolling, position);
    }

    public void convert(ViewHolder holder, T item, boolean isScrolling, int position) {
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id refers to a different item after setItems or a reorder.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, layoutId, position);
        // The flag passed here is the state at the moment this row is bound. Rows bound during a
        // fling get true and are not rebound when scrolling stops.
        convertAt(holder, getItem(position), scrolling, position);
        return holder.getView();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scrolling = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
