/*
 * Fills each hot-search tag with the entry's antistop text, with no state of its own.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.HotSearchBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {


    public HotSearchAdapter(@LayoutRes int layoutResId, @Nullable List<HotSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotSearchBean item) {
        // Only the tag content view is set; the layout passed to the constructor supplies
        // everything else.
        holder.setText(R.id.item_home_search_tag_content, item.antistop);
    }

}
