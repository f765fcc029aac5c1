/*
 * Binds visitor entries: the avatar, an optional expertise line, a display name, and a time made
 * by passing chatTime through TimeUtils.formatDateTime and then DateTextUtils.getRelativeTime.
 * Tapping the avatar opens the specialist home page when specialistFlag is 1 and the user home
 * page otherwise. Both pages are started with the Context given at construction.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.image.SpecImageView;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserHomePageActivity;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VisitedMeAdapter extends BaseQuickAdapter<CustomerInfoBean, BaseViewHolder> {

    /**
     * Used only to start the home-page activities from avatar taps.
     */
    private Context context;

    public VisitedMeAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerInfoBean> data, Context cxt) {
        super(layoutResId, data);
        context = cxt;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerInfoBean item) {

        //头像
        SpecImageView imageView = helper.getView(R.id.item_chated_specimageview);
        // A specialistFlag of 1 turns on the avatar's special marking.
        imageView.setAvatar(item.photo, item.specialistFlag == 1);

        //擅长领域
        if (!DateTextUtils.isBlank(item.antistopDt)) {
            // The expertise view is shown when antistopDt is present and hidden otherwise.
            helper.setVisible(R.id.item_visited_me_antistop, true);
            helper.setText(R.id.item_visited_me_antistop, "擅长领域：" + item.antistopDt);
        } else {
            helper.setVisible(R.id.item_visited_me_antistop, false);
        }

        //点击跳转
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The specialist page gets 0, the visitor's opCustomerId, nickname and photo. The
                // user page gets only opCustomerId.
                if (item.specialistFlag == 1) {
                    SpecHomePageActivity.startWithDetails(context, 0, item.opCustomerId, item.nickName, item.photo);
                } else {
                    UserHomePageActivity.start(context, item.opCustomerId);
                }
            }
        });

        //姓名
        if (!DateTextUtils.isBlank(item.remarkName)) {
            // A non-blank remark name takes priority over the nickname.
            helper.setText(R.id.item_visited_me_nickname,item.remarkName);
        }else {
            // Specialists show their nickname in full, while everyone else gets maskName.
            if (item.specialistFlag == 1) {
                helper.setText(R.id.item_visited_me_nickname,item.nickName);
            } else {
                helper.setText(R.id.item_visited_me_nickname, DateTextUtils.maskName(item.nickName));
            }
        }

        //时间
        helper.setText(R.id.item_visited_me_time,DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.chatTime)));
    }
}
