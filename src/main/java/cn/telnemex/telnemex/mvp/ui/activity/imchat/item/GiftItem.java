/*
 * Renders a gift message in the image-row layout. The attachment's gift id is looked up in the
 * local GreenDAO gift table, and the matching row supplies the picture, name and price.
 * bindMessage runs the base binding first; both steps rely on createView having filled pictureView
 * and sendPayTips. Senders see the full price shown as a deduction, and receivers see 70% of it
 * rounded to two decimals. A tap repeats the lookup and passes the gift image to the adapter's
 * event listener.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DaoProvider;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.im.attachment.CustomAttachment;
import cn.telnemex.telnemex.greendao.gen.GiftBeanDao;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.math.BigDecimal;

public class GiftItem extends MessageItem {

    public GiftItem(IMMessage message, Context context) {
        super(message, context);
    }

    @Override
    public int getLayoutId() {
        return message.getDirect() == MsgDirectionEnum.Out ? R.layout.chat_item_send_image : R.layout.chat_item_receive_image;
    }

    @Override
    public void bindMessage(IMMessage message, String sessionId) {
        super.bindMessage(message, sessionId);
        showGiftInfo(message);
    }

    /**
     * 展示礼物内容信息
     */
    private void showGiftInfo(IMMessage message) {

        // The cast relies on the factory routing CustomAttachment messages, and subclasses without
        // their own entry, to this item. A null attachment leaves the row as the base binding left
        // it.
        CustomAttachment attachment = (CustomAttachment) message.getAttachment();
        if (attachment != null) {
            // unique() expects at most one matching row. Nothing is shown when no row matches.
            // The cast requires the context to be an Activity.
            GiftBean giftBean = DaoProvider.getGiftBeanDao((Activity) context).queryBuilder().where(GiftBeanDao.Properties.GiftId.like(attachment.getGiftId())).unique();
            if (giftBean == null) {
                return;
            }

            String bigIc = giftBean.giftImage;

            // Clears the picture background and fits the gift image inside a box one third of the
            // screen wide, with the height following the content. For example, a 1080-pixel-wide
            // screen gives 360.
            pictureView.setBackgroundColor(0);
            pictureView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams params = pictureView.getLayoutParams();
            params.width = AppUtils.getScreenWidth() / 3;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            pictureView.setLayoutParams(params);

            ImageLoader2.loadImage(bigIc, pictureView);

            String giftPrice;
            if (message.getDirect() == MsgDirectionEnum.Out) {
                sendPayTips.setVisibility(View.VISIBLE);
                // Outgoing gifts show the name and the stored price string unchanged, prefixed
                // with a minus sign.
                giftPrice = giftBean.giftPrice;
                sendPayTips.setText(DateTextUtils.getFormattedString(context, R.string.chat_send_pay_tips, giftBean.giftName + "\n  -" + giftBean.giftPrice));
            } else {
                giftPrice = giftBean.giftPrice;
                if (!TextUtils.isEmpty(giftPrice)) {
                    // The receiver's amount is 70% of the stored price, rounded half up to two
                    // places. "9.99" gives 6.993 and shows as 6.99, and "10" shows as 7.0 because
                    // doubleValue drops trailing zeros. A non-empty price that is not a number
                    // makes parseDouble throw.
                    double price = Double.parseDouble(giftPrice) * 0.7;
                    giftPrice = "" + new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }

                sendPayTips.setVisibility(View.VISIBLE);
                sendPayTips.setText(DateTextUtils.getFormattedString(context, R.string.chat_receive_male_tips, giftBean.giftName + "\n +" + giftPrice));
            }
        }
    }

    @Override
    protected void onContentClick() {
        // Nothing happens without an adapter event listener or a matching gift row. The first
        // argument to onImageClick is true for received messages.
        if (getController().getEventListener() != null) {
            CustomAttachment attachment = (CustomAttachment) message.getAttachment();
            if (attachment != null) {
                GiftBean giftBean = DaoProvider.getGiftBeanDao((Activity) context).queryBuilder().where(GiftBeanDao.Properties.GiftId.like(attachment.getGiftId())).unique();
                if (giftBean != null) {
                    getController().getEventListener().onImageClick(message.getDirect() == MsgDirectionEnum.In, giftBean.giftImage);
                }
            }
        }

    }
}
