/*
 * Binds visitor entries to rows: a rounded avatar, a display name and how long ago the visit
 * happened.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VisitorAdapter extends BaseQuickAdapter<CustomerInfoBean, BaseViewHolder> {

    private boolean specialist;

    public VisitorAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerInfoBean> data, boolean specialist) {
        super(layoutResId, data);
        this.specialist = specialist;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerInfoBean item) {
        ImageView imageView = holder.getView(R.id.item_chated_specimageview);
        ImageLoader2.loadRoundedUserPhoto(item.photo, imageView, 5);
        // A non-blank remark name is shown as is; otherwise the nickname is always masked, unlike
        // the call and chat lists, which leave specialists' names unmasked.
        if (!DateTextUtils.isBlank(item.remarkName)) {
            holder.setText(R.id.item_visited_me_nickname, item.remarkName);
        } else {
            holder.setText(R.id.item_visited_me_nickname, DateTextUtils.maskName(item.nickName));
        }

        // createTime is first normalized by TimeUtils.formatDateTime and then turned into relative
        // text by DateTextUtils.
        holder.setText(R.id.item_visited_me_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.createTime)));
    }
}
