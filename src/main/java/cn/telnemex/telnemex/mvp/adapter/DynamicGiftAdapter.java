/*
 * Binds the gifts sent on a post's detail page, one row per DynamicPraiseOrGiftBean. As in the
 * comment list, a gift from the post's own author shows the publisher's nickname with a styled
 * "(发布者)" suffix and badged photo, and any other sender shows a masked name and an unbadged photo.
 * Each row also shows the gift's name, its price, its image and a relative time.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.image.CircleSpecImageView;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicPraiseOrGiftBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 动态详情送礼物
 */

public class DynamicGiftAdapter extends BaseQuickAdapter<DynamicPraiseOrGiftBean, BaseViewHolder> {

    private ActionBean actionBean;
    public DynamicGiftAdapter(@LayoutRes int layoutResId, @Nullable List<DynamicPraiseOrGiftBean> data, ActionBean actionBean) {
        super(layoutResId, data);
        this.actionBean = actionBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicPraiseOrGiftBean bean) {
        CircleSpecImageView circleSpecImageView = helper.getView(R.id.item_dynamic_detail_gift_icon);
        TextView textView = helper.getView(R.id.item_dynamic_detail_gift_nickname);
        // equals is called on the item's customerId, so that field must be non-null.
        if (bean.customerId.equals(actionBean.customerId)) {
            String text = actionBean.launchNickName + "(发布者)";
            SpannableString ss = new SpannableString(actionBean.launchNickName + "(发布者)");

            if (!DateTextUtils.isBlank(actionBean.launchNickName)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.theme_color));
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                // Only the suffix after the nickname is styled: for a 4-character nickname,
                // indexes 4 to 9 get the theme color at 0.8× size.
                ss.setSpan(colorSpan, actionBean.launchNickName.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(sizeSpan, actionBean.launchNickName.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            textView.setText(ss);
            circleSpecImageView.setPhoto(actionBean.photo, true);
        }else {
            // Senders other than the publisher are shown through DateTextUtils.maskName.
            textView.setText(DateTextUtils.maskName(bean.nickName));
            circleSpecImageView.setPhoto(bean.photo, false);
        }

        // Content reads "送了一个" plus the gift name, and the price is shown in parentheses with the
        // "聊币" unit, for example "(10聊币)".
        helper.setText(R.id.item_dynamic_detail_gift_content, "送了一个" + bean.giftName);
        helper.setText(R.id.item_dynamic_detail_gift_money, "(" + bean.giftPrice + "聊币)");

        helper.setText(R.id.item_dynamic_detail_gift_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(bean.createTime)));

        // The gift image is loaded into the row's ImageView on every bind.
        ImageLoader2.loadImage(bean.giftImage, (ImageView) helper.getView(R.id.item_dynamic_detail_gift_image));

    }
}
