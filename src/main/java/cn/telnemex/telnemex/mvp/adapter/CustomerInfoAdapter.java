/*
 * Binds customer records to one shared row layout and picks which fields to show from the
 * visitType given to the constructor. Type 1 shows a nickname, a photo and a creation time; type 2
 * shows a call record with direction, media, duration and start time; any other value shows a chat
 * entry with its expertise text and chat time. The checkbox state is copied from the item for
 * every type.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.TimeUtils;
import cn.telnemex.telnemex.common.widget.image.SpecImageView;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CustomerInfoAdapter extends BaseQuickAdapter<CustomerInfoBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; it chooses the branch convert takes for every row.
     */
    private int visitType;
    public CustomerInfoAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerInfoBean> data, int visitType) {
        super(layoutResId, data);
        this.visitType = visitType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerInfoBean item) {
        CheckBox checkBox = helper.getView(R.id.item_visited_me_checkbox);
        // Set on every bind so recycled rows show the current item's checked state.
        checkBox.setChecked(item.isChecked);

        // Type 1 loads the photo through ImageLoader2 without the specialist badge flag that the
        // other branches pass.
        if(visitType==1){
            helper.setText(R.id.item_visited_me_nickname, item.nickName);
            ImageView imageView =helper.getView(R.id.item_chated_specimageview);
            ImageLoader2.loadUserPhoto(item.photo, imageView);
            helper.setText(R.id.item_visited_me_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.createTime)));
        }
        else if(visitType==2){
            helper.setText(R.id.item_visited_me_nickname,item.customerName);
            SpecImageView specImageView = helper.getView(R.id.item_chated_specimageview);
            specImageView.setPhoto(item.customerPhoto, item.specialistFlag==1);

            String callWay =item.callWay==1 ? "视频" :"音频";
            String callType = callWay+(item.callType==1 ? "去电" : "来电");

            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            // The duration is formatted as a time of day at GMT so no local offset is added;
            // serveSecond 3725 becomes 3725000 ms and prints as 01:02:05.
            sdf1.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));//按 GMT 把时长格式化为时分秒

            String s2 = "";
            TextView textView = helper.getView(R.id.item_call_record_duration);
            // Checks the string made by appending serveSecond to an empty string.
            if (!TextUtils.isEmpty("" + item.serveSecond)) {
                s2 = sdf1.format(item.serveSecond * 1000);
                // A zero duration is shown in the theme red and any other duration in the weak
                // grey text color.
                if (item.serveSecond == 0) {
                    //红色显示
                    textView.setTextColor(AppUtils.getColor(R.color.theme_red));
                } else {
                    //灰色显示
                    textView.setTextColor(AppUtils.getColor(R.color.weak_text));
                }
            }

            // The row label joins media, direction and duration, for example "视频去电 00:01:30" for a
            // 90-second outgoing video call.
            String s1 = callType + " " + (!TextUtils.isEmpty("" + item.serveSecond) ? sdf1.format(item.serveSecond * 1000) : s2);
            helper.setText(R.id.item_visited_me_nickname,item.customerName);
            new TextView(mContext);
            textView.setText(s1);
            helper.setText(R.id.item_visited_me_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.startTime)));

        }else{

            // With expertise text the row shows it behind a "擅长领域：" label; otherwise the text is
            // cleared so a recycled row keeps no earlier value.
            if(!DateTextUtils.isBlank(item.antistopDt)){
                helper.setVisible(R.id.item_call_record_duration, true);
                helper.setText(R.id.item_call_record_duration, "擅长领域："+item.antistopDt);
            } else {
                helper.setText(R.id.item_call_record_duration, "");
            }

            helper.setText(R.id.item_visited_me_nickname, item.nickName);

            SpecImageView specImageView = helper.getView(R.id.item_chated_specimageview);
            // specialistFlag 1 turns on the badge drawn by SpecImageView.
            boolean hasV = item.specialistFlag == 1;
            specImageView.setPhoto(item.photo, hasV);

            helper.setText(R.id.item_visited_me_time, DateTextUtils.getRelativeTime(TimeUtils.formatDateTime(item.chatTime)));
        }

    }
}
