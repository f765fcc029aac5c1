/*
 * Binds one audit notification row. It splits the formatted update time into a date text and a
 * time text, then builds a colored message from the item's status codes. A non-blank actionId
 * selects the post-review messages keyed by auditActionResult. Only when actionId is blank are
 * certSpecialistFlag ("1" or "0") and CertCaStatus read, for the profile-review messages. Each
 * message colors its key phrase with ForegroundColorSpan ranges found by indexOf on fixed
 * characters, so any edit to a message text must keep those anchor characters present and in the
 * same order.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.CheckFeedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 审核消息
 */

public class CheckFeedAdapter extends BaseQuickAdapter<CheckFeedBean, BaseViewHolder>{

    public CheckFeedAdapter(@LayoutRes int layoutResId, @Nullable List<CheckFeedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckFeedBean item) {
        // Precondition: the formatted text must be at least 11 characters long, with the date in
        // its first 10 and one separator at index 10. The ymd view gets [0, 10) and the hour view
        // gets everything from index 11; a shorter string makes substring throw
        // StringIndexOutOfBoundsException.
        String item_date = DateTextUtils.formatDateTime(item.updateTime);
        helper.setText(R.id.item_check_time_ymd, item_date.substring(0, 10));
        helper.setText(R.id.item_check_time_hour, item_date.substring(11, item_date.length()));

        ForegroundColorSpan foregroundColorGreen1Span = new ForegroundColorSpan(AppUtils.getColor(R.color.theme_color));
        // Two red span objects are needed because calling setSpan with an object already attached
        // to the same text moves it instead of adding a second range, and cases 2 to 5 color two
        // separate phrases red.
        ForegroundColorSpan foregroundColorRed1Span = new ForegroundColorSpan(AppUtils.getColor(R.color.theme_red));
        ForegroundColorSpan foregroundColorRed2Span = new ForegroundColorSpan(AppUtils.getColor(R.color.theme_red));
        // Stays null when no branch or case matches, such as an unknown code or a blank actionId
        // with a flag other than "1" or "0"; null is then passed to setText as is.
        SpannableString message = null;

        if (!DateTextUtils.isBlank(item.actionId)){
            if (!DateTextUtils.isBlank(item.auditActionResult)) {
                switch (item.auditActionResult) {
                    case "0":
                        message = new SpannableString("你的个人动态正在审核中，请耐心等待。");
                        // The end index is exclusive, so the comma is not colored: in this text 正
                        // is at index 6 and the first comma at 11, giving the span [6, 11) over
                        // the five characters of the under-review phrase.
                        message.setSpan(foregroundColorGreen1Span, message.toString().indexOf("正"), message.toString().indexOf("，"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        break;
                    case "1":
                        message = new SpannableString("你的个人动态已经审核通过，感谢你对平台做出的贡献。");
                        message.setSpan(foregroundColorGreen1Span, message.toString().indexOf("审"), message.toString().indexOf("，"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        break;
                    case "2":
                        message = new SpannableString("你的个人动态由于标题违规，审核不通过。请你重新发布");
                        message.setSpan(foregroundColorRed1Span, message.toString().indexOf("标"), message.toString().indexOf("，"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // The second red range runs from the first 审, which comes after the comma,
                        // up to but not including the full stop, coloring the rejection phrase.
                        message.setSpan(foregroundColorRed2Span, message.toString().indexOf("审"), message.toString().indexOf("。"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        break;
                    case "3":
                        message = new SpannableString("你的个人动态由于照片违规，审核不通过。请你重新发布");
                        message.setSpan(foregroundColorRed1Span, message.toString().indexOf("照"), message.toString().indexOf("，"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        message.setSpan(foregroundColorRed2Span, message.toString().indexOf("审"), message.toString().indexOf("。"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        break;
                    case "4":
                        message = new SpannableString("你的个人动态由于标题和照片违规，审核不通过。请你重新发布");
                        message.setSpan(foregroundColorRed1Span, message.toString().indexOf("标"), message.toString().indexOf("，"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        message.setSpan(foregroundColorRed2Span, message.toString().indexOf("审"), message.toString().indexOf("。"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        break;
                    case "5":
                        message = new SpannableString("你的个人动态由于视频违规，审核不通过。请你重新发布");
                        message.setSpan(foregroundColorRed1Span, message.toString().indexOf("视"), message.toString().indexOf("，"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        message.setSpan(foregroundColorRed2Span, message.toString().indexOf("审"), message.toString().indexOf("。"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        break;
                }
            }
        }else if (!DateTextUtils.isBlank(item.certSpecialistFlag) && "1".equals(item.certSpecialistFlag)){
                if (!DateTextUtils.isBlank(item.CertCaStatus)) {
                    switch (item.CertCaStatus) {
                        case "1":
                            message = new SpannableString("恭喜你，你提交的专家资料已经审核通过，从今天开始，你将为众多需要帮助的用户答疑解惑，分享知识，传递快乐，从你我做起");
                            // Here the first comma is at index 3, before 审, so ending the span
                            // there would give end < start and setSpan would throw. The end is one
                            // past 过 instead, which brings that character into the green range.
                            message.setSpan(foregroundColorGreen1Span, message.toString().indexOf("审"), message.toString().indexOf("过") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            break;
                        case "2":
                            message = new SpannableString("你提交的专家资料审核不通过，请你重新提交");
                            message.setSpan(foregroundColorRed1Span, message.toString().indexOf("审"), message.toString().indexOf("，"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            break;
                    }

                }
            }else if (!DateTextUtils.isBlank(item.certSpecialistFlag) && "0".equals(item.certSpecialistFlag)){
                if (!DateTextUtils.isBlank(item.CertCaStatus)){
                    switch (item.CertCaStatus) {
                        case "1":
                            message = new SpannableString("你提交的用户资料审核通过");
                            // The span runs from 审 to message.length(), covering the tail of the
                            // text, because this text has no comma or full stop to end on.
                            message.setSpan(foregroundColorRed1Span, message.toString().indexOf("审"), message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            break;
                        case "2":
                            message = new SpannableString("你提交的用户资料审核不通过");
                            message.setSpan(foregroundColorRed1Span, message.toString().indexOf("审"), message.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            break;
                    }
                }
            }
        helper.setText(R.id.item_check_content, message);
    }

}
