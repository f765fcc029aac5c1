/*
 * Binds system notices to list rows: each row shows the notice time split into two fields, the
 * notice text, an optional image and an optional button that opens the notice URL in WebActivity.
 * The image and the button are hidden when their source string is blank, which also clears what a
 * recycled row showed before.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.SystemNoticeBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.WebActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeBean, BaseViewHolder> {
    private Activity activity;

    public SystemNoticeAdapter(@LayoutRes int layoutResId, @Nullable List<SystemNoticeBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SystemNoticeBean bean) {
        // The formatted time is cut into two pieces: characters 0 to 9 go to time1 and characters
        // 11 to 15 go to time2, skipping character 10. A string shorter than 16 characters makes
        // substring throw StringIndexOutOfBoundsException.
        String str = DateTextUtils.formatDateTime(bean.noticeTime);
        String time1 = str.substring(0, 10);
        String time2 = str.substring(11, 16);
        helper.setText(R.id.item_system_notice_time1, time1);
        helper.setText(R.id.item_system_notice_time2, time2);
        helper.setText(R.id.item_system_notice_title, bean.notice);
        ImageView imgImage = helper.getView(R.id.item_system_notice_image);
        TextView tvLook = helper.getView(R.id.item_system_notice_look);
        if (DateTextUtils.isBlank(bean.image)) {
            imgImage.setVisibility(View.GONE);
        } else {
            imgImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(bean.image, imgImage);
        }
        // The listener is attached only when a URL exists; a blank URL hides the button, so a
        // listener left from a recycled row cannot be clicked.
        if (DateTextUtils.isBlank(bean.url)) {
            tvLook.setVisibility(View.GONE);
        } else {
            tvLook.setVisibility(View.VISIBLE);
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page title passed to WebActivity is a fixed string, not taken from the
                    // notice.
                    WebActivity.launch(activity, bean.url, "咨聊");
                }
            });
        }
    }
}
