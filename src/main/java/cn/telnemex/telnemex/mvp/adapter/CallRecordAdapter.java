/*
 * Binds call history entries to rows: an avatar with a specialist marker, a type label built from
 * media and direction, a duration in hours, minutes and seconds, a display name and a relative
 * start time. The duration line turns red for zero-second calls and gets a leading icon for one
 * call scene.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.image.SpecImageView;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CallRecordAdapter extends BaseQuickAdapter<CustomerInfoBean, BaseViewHolder> {


    public CallRecordAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerInfoBean item) {
        SpecImageView imageView = holder.getView(R.id.item_call_record_specimageview);
        imageView.setPhoto(item.customerPhoto, item.specialistFlag == 1);
        // callWay 1 gives the video label and any other value the audio one; in the same way,
        // callType 1 gives the outgoing label and anything else the incoming one.
        String chatMode = "音频";
        if (item.callWay == 1) {
            chatMode = "视频";
        }
        String callType = "来电";
        if (item.callType == 1) {
            callType = "去电";
        }
        String type = chatMode + callType;

        TextView durationView = holder.getView(R.id.item_call_record_duration);
        String duration = "";
        // Formatting in GMT with zero offset makes the value read as a pure duration; with the
        // device zone, a local offset would be added to it. Example: 3725 seconds becomes
        // 01:02:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");// 时分秒
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        if (!TextUtils.isEmpty(item.serveSecond + "")) {
            duration = sdf.format(item.serveSecond * 1000);
            // Both branches set a color, so a recycled row never keeps the red tint from an
            // earlier zero-second call.
            if (item.serveSecond == 0) {
                durationView.setTextColor(AppUtils.getColor(R.color.theme_red));
            } else {
                durationView.setTextColor(AppUtils.getColor(R.color.weak_text));
            }
        }

        //callScene 为 5 时显示 error_call 图标
        if (item.callScene == 5) {
            Drawable drawable = AppUtils.getResources().getDrawable(R.drawable.error_call);
            durationView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            durationView.setCompoundDrawablePadding(AppUtils.dpToPx(3));
        } else {
            // Clearing the drawable is needed because holders are recycled; without it, a row
            // reused from a scene-5 call would keep the icon.
            durationView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        String text = type + " " + duration;

        // A non-blank remark name wins; otherwise specialists show their real name and other users
        // a masked one.
        if (!DateTextUtils.isBlank(item.remarkName)) {
            holder.setText(R.id.item_call_record_nickname, item.remarkName);
        } else {
            if (item.specialistFlag == 1) {
                holder.setText(R.id.item_call_record_nickname, item.customerName);
            } else {
                holder.setText(R.id.item_call_record_nickname, DateTextUtils.maskName(item.customerName));
            }
        }
        durationView.setText(text);
        // startTime is first normalized by TimeUtils.formatDateTime and then turned into relative
        // text.
        holder.setText(R.id.item_call_record_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.startTime)));

    }
}
