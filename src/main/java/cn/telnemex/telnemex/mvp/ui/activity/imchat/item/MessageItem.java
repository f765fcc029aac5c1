/*
 * Base class for one row of the chat list, built around one IMMessage. Callers must use it in
 * order: construct it, give it the adapter through setController, call createView to inflate the
 * subclass's layout and look up its views, then call bindMessage, and call it again or refresh
 * whenever the message changes. bindMessage fills in the avatar, send or download state, send time
 * and the click and long-press handlers. It calls overridable hooks (onBindExtra,
 * onAttachStatusChanged, onSending, onSendFailed, onNormalStatus, onContentClick,
 * shouldInterceptLongClick) so that subclasses can add their own content. Any view id missing from
 * a layout leaves its field null; only the send-status views and the resend and receive buttons
 * are null-checked.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ChatAdapter;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.MessageTimeFormatter;

import com.netease.nim.uikit.common.adapter.IScrollStateListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public abstract class MessageItem implements IScrollStateListener {

    // context
    public Context context;
    /**
     * Replaced on every bindMessage, so the hooks and click handlers always see the most recently
     * bound message.
     */
    public IMMessage message;

    /**
     * Must be set before bindMessage. The send-time check and the click and long-press handlers
     * all call getController() without a null check.
     */
    private ChatAdapter controller;
    /**
     * Loaded once per item and started on sendingIcon only while the message is in the sending
     * state. The linear interpolator keeps the spin at a constant speed.
     */
    private final Animation rotateAnimation;

    // base view
    public View itemView;
    /**
     * These view fields stay null until createView runs.
     */
    public ImageView avatarView;
    public TextView displayNameText;

    // content view
    public TextView friendTipsText;//未验证妍友提示
    public View contentContainer;
    public TextView contentText;
    public ImageView pictureView;
    public TextView progressText;
    public ImageView voiceIcon;
    public TextView voiceLengthText;
    public ImageView avChatIcon;
    public TextView avChatLengthText;
    public ImageView sendingIcon;

    public TextView sendPayTips;

    //接收未付费文案
    public TextView recMoneyText;

    public ImageButton receiveButton;
    public ImageButton resendButton;
    public TextView sendTimeText;
    //底部 发送时间 + 是否已读
    public TextView sendTimeTipsText;
    public ImageView readStatusIcon;
    /**
     * Kept so that refresh can rebind the same message without the caller passing the session
     * again.
     */
    private String sessionId;
    private View.OnLongClickListener longClickListener;

    /*****************************  Item base logic ***************************************/

    public MessageItem(IMMessage message, Context context) {
        this.context = context;
        this.message = message;
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.jmui_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public ChatAdapter getController() {
        return controller;
    }

    public void setController(ChatAdapter controller) {
        this.controller = controller;
    }

    public abstract int getLayoutId();

    /**
     * Inflates the layout chosen by the subclass's getLayoutId, which usually depends on message
     * direction, and caches every known view. Lookups for ids the layout lacks return null.
     */
    public View createView(Context context) {
        itemView = View.inflate(context, getLayoutId(), null);
        sendPayTips = (TextView) itemView.findViewById(R.id.jmui_send_pay);
        avatarView = (ImageView) itemView.findViewById(R.id.jmui_avatar_iv);
        displayNameText = (TextView) itemView.findViewById(R.id.jmui_display_name_tv);
        contentContainer = itemView.findViewById(R.id.jmui_msg_content);
        contentText = (TextView) itemView.findViewById(R.id.jmui_msg_text_content);
        voiceIcon = (ImageView) itemView.findViewById(R.id.jmui_voice_iv);
        sendingIcon = (ImageView) itemView.findViewById(R.id.jmui_sending_iv);
        voiceLengthText = (TextView) itemView.findViewById(R.id.jmui_voice_length_tv);
        readStatusIcon = (ImageView) itemView.findViewById(R.id.jmui_read_status_iv);
        resendButton = (ImageButton) itemView.findViewById(R.id.jmui_fail_resend_ib);
        receiveButton = (ImageButton) itemView.findViewById(R.id.jmui_fail_receive_ib);
        pictureView = (ImageView) itemView.findViewById(R.id.jmui_picture_iv);
        progressText = (TextView) itemView.findViewById(R.id.jmui_progress_tv);
        recMoneyText = (TextView) itemView.findViewById(R.id.jmui_rec_money);
        sendTimeText = (TextView) itemView.findViewById(R.id.jmui_send_time_txt);
        sendTimeTipsText = (TextView) itemView.findViewById(R.id.jmui_send_time_txt_tips);
        friendTipsText = (TextView) itemView.findViewById(R.id.jmui_friend_tips);
        avChatLengthText = (TextView) itemView.findViewById(R.id.jmui_avchat_length_tv);
        avChatIcon = (ImageView) itemView.findViewById(R.id.jmui_avchat_iv);
        return itemView;
    }


    /**
     * Binding order matters. The avatar comes first, then the subclass's onBindExtra, then the
     * status views, then the send time. Listeners are bound last so that they close over the new
     * message.
     */
    public void bindMessage(IMMessage message, String sessionId) {

        this.message = message;
        this.sessionId = sessionId;
        String account = message.getFromAccount();

        //消息是否是特聘顾问
        String specFlag = "";
        //发送消息的用户头像
        String photo = "";

        // specFlag and photo come from the sender's remote extension. Either stays blank when the
        // extension is missing or lacks the key.
        Map<String, Object> remoteExt = message.getRemoteExtension();
        if (remoteExt != null) {
            specFlag = (String) remoteExt.get("specFlag");
            photo = (String) remoteExt.get("photo");
        }


        //某些类型消息，不包含其他扩展属性。
        if (DateTextUtils.isBlank(specFlag)) {

            if (message.getDirect() == MsgDirectionEnum.Out) {
                if (TelnemexApp.hasExtraFlag) {
                    specFlag = "1";
                } else {
                    specFlag = "0";
                }
            } else {
                if (TelnemexApp.hasExtraFlag) {
                    specFlag = "0";
                } else {
                    specFlag = "1";
                }
            }
        }
        // When photo is blank, outgoing messages fall back to TelnemexApp.userLabel and incoming
        // ones to TelnemexApp.extraText.
        if (DateTextUtils.isBlank(photo)) {
            if (message.getDirect() == MsgDirectionEnum.Out) {
                photo = TelnemexApp.userLabel;
            } else {
                photo = TelnemexApp.extraText;
            }
        }

        // 头像
        bindAvatar(account, photo, specFlag);

        // 额外的绑定
        onBindExtra();


        // 状态
        if (message.getDirect() == MsgDirectionEnum.Out) {
            // Outgoing messages show their send state. Incoming messages with a FileAttachment
            // report transfer state through onAttachStatusChanged. Other incoming messages skip
            // both.
            updateSendStatus();
        } else if (message.getAttachment() instanceof FileAttachment) {
            onAttachStatusChanged();
        }

        // 时间
        showSendTime();

        // Listeners are reattached on every bind because recycled views may still hold handlers
        // from an earlier message.
        bindClickListeners();
        bindLongClick();
    }

    protected void onBindExtra() {

    }


    private void showSendTime() {

        // The adapter decides whether this message starts a new time group. If it does not, the
        // time label is removed from layout with GONE.
        if (getController().shouldShowSendTime(message)) {

            sendTimeText.setVisibility(View.VISIBLE);
            MessageTimeFormatter formatter = new MessageTimeFormatter(context, message.getTime());
            sendTimeText.setText(formatter.formatRelativeTime());
        } else {
            sendTimeText.setVisibility(View.GONE);
        }

    }

    /**
     * Repeats the full bind with the stored sessionId, so it is only valid after bindMessage has
     * run once.
     */
    public void refresh() {
        bindMessage(message, sessionId);
    }

    protected void onAttachStatusChanged() {
    }

    /**
     * Loads the photo as a rounded image, passing 5 through to ImageLoader2. The click handler
     * captures account and specFlag from this bind.
     */
    protected void bindAvatar(String account, String photo, String specFlag) {
        //设置头像
        ImageLoader2.loadRoundedUserPhoto(photo, avatarView, 5);

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // specFlag "1" opens the special home page, with 0 as the second argument. Any
                // other account opens the user home page, except the current customer's own
                // account, which does nothing.
                if ("1".equals(specFlag)) {
                    SpecHomePageActivity.start(context, 0, account);
                } else if (!account.equals(TelnemexApp.customerId)) {
                    UserHomePageActivity.start(context, account);
                }
            }
        });
    }

    protected void updateSendStatus() {
        // Exactly one of three states is shown. fail shows resend, sending shows the spinning
        // icon, and every other status hides both. The matching subclass hook runs after the views
        // are set.
        switch (message.getStatus()) {
            case fail:
                // In the fail state the spinner is hidden whenever it exists in the
                // layout.
                if (sendingIcon != null) {
                    sendingIcon.clearAnimation();
                    sendingIcon.setVisibility(View.GONE);
                }
                if (resendButton != null) {
                    resendButton.setVisibility(View.VISIBLE);
                }
                onSendFailed(message);
                break;
            // startAnimation restarts the spin on each rebind while the message is still sending.
            case sending:
                if (sendingIcon != null) {
                    sendingIcon.startAnimation(rotateAnimation);
                    sendingIcon.setVisibility(View.VISIBLE);
                }
                if (resendButton != null) {
                    resendButton.setVisibility(View.GONE);
                }
                onSending(message);


                break;
            // The default branch also covers success and any other status, so both send indicators
            // are cleared here.
            default:
                if (sendingIcon != null) {
                    sendingIcon.clearAnimation();
                    sendingIcon.setVisibility(View.GONE);
                }
                if (resendButton != null) {
                    resendButton.setVisibility(View.GONE);
                }


                Map<String, Object> extMap = message.getRemoteExtension();
                if (extMap != null) {
                    String isPay = "" + extMap.get("isPay");
                    if (!"0".equals(isPay) && TextUtils.isEmpty(isPay)) {

                    }
                }

                onNormalStatus(message);
                break;
        }
    }

    /**
     * Only the resend button depends on the adapter having an event listener. The receive button
     * and the content tap are always wired.
     */
    private void bindClickListeners() {
        // retry resend
        if (getController().getEventListener() != null) {
            // If there is no listener at bind time, resend is left without a new handler.
            if (resendButton != null) {
                resendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getController().getEventListener().onResend(message);
                    }
                });
            }
        }

        // Re-requests the attachment download through the SDK's MsgService for this message.
        if (receiveButton != null) {
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NIMClient.getService(MsgService.class).downloadAttachment(message, true);
                }
            });
        }

        // message click
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentClick();
            }
        });
    }

    /**
     * The listener goes on the text view when the layout has one, otherwise on the content
     * container. Text rows therefore react only to presses on the text itself.
     */
    protected void bindLongClick() {
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without interception, the adapter's onItemLongClick gets the views and the press
                // is consumed (true). With interception, onMessageLongClick gets this item and the
                // method returns false, so the press is not consumed.
                if (!shouldInterceptLongClick()) {
                    if (getController().getEventListener() != null) {
                        getController().getEventListener().onItemLongClick(contentContainer, itemView, message);
                        return true;
                    }
                } else {
                    if (getController().getEventListener() != null) {
                        getController().getEventListener().onMessageLongClick(MessageItem.this, message);
                    }
                }
                return false;
            }
        };
        if (contentText != null) {
            contentText.setOnLongClickListener(longClickListener);
        } else {
            contentContainer.setOnLongClickListener(longClickListener);
        }
    }

    /***************************** Extension callbacks  ***************************************/

    protected void onContentClick() {
        // 子类自己专有的点击处理
        // eg. PictureItem，则点击时显示大图
    }

    /**
     * 正常状态时的处理
     */
    public void onNormalStatus(IMMessage message) {
    }

    /**
     * 发送失败时的处理
     */
    public void onSendFailed(IMMessage message) {
    }

    /**
     * 发送中状态下的处理
     */
    public void onSending(IMMessage message) {
    }


    /**
     * Subclasses return true to route long presses to onMessageLongClick instead of the default
     * item menu.
     */
    protected boolean shouldInterceptLongClick() {
        return false;
    }


    /***************************** Utils  ***************************************/

    public static int getMaxImageWidth() {
        // Both limits scale with screen width only. On a 1080-pixel-wide screen this gives (int)
        // 556.875 = 556.
        return (int) (0.515625 * AppUtils.getScreenWidth());
    }

    public static int getMaxImageHeight() {
        // Also based on width. With a 1080-pixel-wide screen, 0.2375 × 1080 = 256.5, truncated to
        // 256.
        return (int) (0.2375 * AppUtils.getScreenWidth());
    }

    /**
     * Reads the message field, so it reflects the last bound message.
     */
    protected boolean isInbound() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * Both IScrollStateListener callbacks are no-ops here.
     */
    @Override
    public void onImmutable() {

    }

    @Override
    public void reclaim() {

    }
}
