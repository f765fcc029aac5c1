/*
 * Builds a report-notice row from a NoticeReportFeedBean. The formatted messageTime is split into
 * a date field and a time field and is also inserted into the message text. reportMsgType picks
 * the title, the title colour and the body. For types 3 to 6, the text also depends on whether the
 * item's customerId matches TelnemexApp.customerId.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.NoticeReportFeedBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReportFeedbackAdapter extends BaseQuickAdapter<NoticeReportFeedBean, BaseViewHolder> {

    public ReportFeedbackAdapter(@LayoutRes int layoutResId, @Nullable List<NoticeReportFeedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeReportFeedBean item) {

        String time = DateTextUtils.formatDateTime(item.messageTime);
        // Characters 0 to 9 become the date part and characters 11 to 15 become the time part, so
        // formatDateTime must return at least 16 characters in that layout. A shorter string
        // throws StringIndexOutOfBoundsException.
        String time1 = time.substring(0, 10);
        String time2 = time.substring(11, 16);
        helper.setText(R.id.item_report_feedback_time1, time1);
        helper.setText(R.id.item_report_feedback_time2, time2);

        TextView title = helper.getView(R.id.item_report_feedback_title);
        TextView content = helper.getView(R.id.item_report_feedback_content);

        // Type 1 confirms that a report was received. Type 2 tells the user they were reported.
        // Any value outside 1 to 6 leaves the title and the body as they are.
        switch (item.reportMsgType){
            case 1:
                title.setText("我们已经收到你的举报");
                title.setTextColor(AppUtils.getColor(R.color.pay_wx_color));
                content.setText("你好，你于" + time +"对专家的举报，平台已经收到。我们会依据《示例用户使用协议》尽快进行处理。感谢你的反馈。");
                break;
            case 2:
                title.setText("被举报通知");
                content.setText("你好，根据其他用户举报，平台端确认你存在违规行为，我们会对你做出相应的处罚，请知悉");
                break;
            case 3:
                // TelnemexApp.customerId is the receiver of equals, so it must not be null when
                // types 3 to 6 are bound.
                if (TelnemexApp.customerId.equals(item.customerId)){
                    title.setTextColor(AppUtils.getColor(R.color.theme_red));
                    title.setText("举报反馈");
                    content.setText("你好，你于" + time +"向平台发起的举报经过平台端人工审核，确认对方不存在违规行为，感谢你的举报。");
                }
                break;
            case 4:
                // A matching id shows the reporter's success text. Any other id shows the reported
                // user's notice that the content was removed.
                if (TelnemexApp.customerId.equals(item.customerId)){
                    title.setTextColor(AppUtils.getColor(R.color.pay_wx_color));
                    title.setText("举报成功");
                    content.setText("你好，你于" + time +"向平台发起的举报经过平台端人工审核，确认对方存在违规行为，平台已经删除对方的内容，感谢你的举报。");
                }else{
                    title.setTextColor(AppUtils.getColor(R.color.theme_red));
                    title.setText("举报反馈");
                    content.setText("你好，你于" + time +"发布的动态被其他用户举报。经过系统判断，确认存在违规行为。已经删除违规内容，多次发布违规动态，系统将冻结你的动态发布功能，请知悉。");
                }
                break;
            // The title and its red colour are set for everyone, but the body is set only for a
            // matching id.
            case 5:
                title.setText("举报反馈");
                title.setTextColor(AppUtils.getColor(R.color.theme_red));
                if (TelnemexApp.customerId.equals(item.customerId)){
                    content.setText("你好，你于" + time +"向平台发起的举报经过平台端人工审核，确认对方不存在违规行为，感谢你的举报。");
                }
                break;
            // This follows the same split as type 4, but the text for a non-matching id speaks of
            // a penalty instead of a removal.
            case 6:
                if (TelnemexApp.customerId.equals(item.customerId)){
                    title.setTextColor(AppUtils.getColor(R.color.pay_wx_color));
                    title.setText("举报成功");
                    content.setText("你好，你于" + time +"向平台发起的举报经过平台端人工审核，确认对方存在违规行为，感谢你的举报。");
                }else{
                    title.setTextColor(AppUtils.getColor(R.color.theme_red));
                    title.setText("举报反馈");
                    content.setText("你好，你于" + time +"被平台用户举报，平台端确认你的存在违规行为我们会对你做出相应的处罚，请知悉。");
                }
                break;
            default:
                break;
        }
    }
}
