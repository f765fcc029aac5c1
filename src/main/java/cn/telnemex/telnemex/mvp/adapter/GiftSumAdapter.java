/*
 * Lists received gifts, each as an image and a "name*count" label.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.GiftSumListBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 礼物数量列表
 */
public class GiftSumAdapter extends BaseQuickAdapter<GiftSumListBean, BaseViewHolder> {


    public GiftSumAdapter(@LayoutRes int layoutResId, @Nullable List<GiftSumListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftSumListBean item) {
        // When giftImage is blank, the load call is skipped entirely.
        if (!DateTextUtils.isBlank(item.giftImage)) {
            ImageLoader2.loadImage(item.giftImage, (ImageView) helper.getView(R.id.item_spec_gift_image));
        }

        // For example, giftName "Rose" with giftInCnt 3 is shown as "Rose*3".
        helper.setText(R.id.item_spec_gift_name, item.giftName + "*" + item.giftInCnt);

    }

}
