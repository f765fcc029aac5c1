/*
 * Describes the load-more footer for an adapter list: the footer layout and the ids of its
 * loading, failed and finished child views, which LoadMoreView shows one at a time by load state.
 */
package cn.telnemex.telnemex.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import cn.telnemex.telnemex.R;

/**
 * recyclerView的静态加载更多控件
 */

public class ItemDividerDecoration extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_spec_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
