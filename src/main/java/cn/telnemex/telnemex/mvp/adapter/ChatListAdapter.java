/*
 * Binds conversation summaries to rows: avatar, specialist badge, display name, unread count
 * badge, relative update time and last message text. Tapping the avatar opens the other party's
 * specialist page or user page, behind a fast-click guard.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserHomePageActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<LetterBean, BaseViewHolder> {
    /**
     * Context used to start the home page activities from the avatar click.
     */
    private Context context;

    public ChatListAdapter(@LayoutRes int layoutResId, @Nullable List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final LetterBean bean) {


        ImageView imageView = holder.getView(R.id.chat_iv_head);
        // The badge's visibility is set on every bind, so a recycled row doesn't keep a badge from
        // another conversation.
        holder.setVisible(R.id.chat_iv_is_spec, bean.opSpecialistFlag == 1);
        if (!DateTextUtils.isBlank(bean.remarkName)) {
            holder.setText(R.id.chat_tv_name, bean.remarkName);
        } else {
            if (bean.opSpecialistFlag == 1) {
                holder.setText(R.id.chat_tv_name, bean.nickName);
            } else {
                holder.setText(R.id.chat_tv_name, DateTextUtils.maskName(bean.nickName));
            }
        }

        ImageLoader2.loadRoundedUserPhoto(bean.photo, imageView, 5);
        // Zero or negative counts hide the badge; a positive count is shown as its number in text.
        if (bean.unreadCnt > 0) {
            holder.setVisible(R.id.chat_notice_tip, true);
            holder.setText(R.id.chat_notice_tip, "" + bean.unreadCnt);
        } else {
            holder.setVisible(R.id.chat_notice_tip, false);
        }
        String time = DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(bean.updateTime));
        holder.setText(R.id.chat_tv_time, time);
        holder.setText(R.id.chat_tv_content, bean.content);


        // A new listener is attached on each bind and replaces the previous one, so a tap always
        // uses the bean currently bound to this row.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick reports as fast, given an 800 ms window, do
                // nothing.
                if (!ClickUtils.isFastClick(800L)) {
                    if (bean.opSpecialistFlag == 1) {
                        // The specialist page also gets the nickname and photo already shown in
                        // the row; the 0 is passed as it stands.
                        SpecHomePageActivity.startWithDetails(context, 0, bean.opCustomerId, bean.nickName, bean.photo);
                    } else {
                        UserHomePageActivity.start(context, bean.opCustomerId);
                    }
                }
            }
        });

    }
}
