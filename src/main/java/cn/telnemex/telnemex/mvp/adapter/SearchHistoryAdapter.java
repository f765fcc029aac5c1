/*
 * Shows each stored SearchHistory entry as a single text row that holds its search keywords.
 */
package cn.telnemex.telnemex.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.db.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    /**
     * The raw List is handed to BaseQuickAdapter as the data for the history rows.
     */
    public SearchHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.item_home_search_history_text, item.getSearchKeyWords());
    }
}
