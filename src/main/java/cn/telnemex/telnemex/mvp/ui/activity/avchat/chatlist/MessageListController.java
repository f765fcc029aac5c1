/*
 * Keeps the chat list shown during a call. The list starts with one locally built tip message, and
 * addMessage and addMessages sort each incoming message by the "MsgType" entry of its push
 * payload, or as "2" when it carries a GiftAttachment, before appending it and refreshing
 * ChatMessageAdapter. In addMessages, kinds AvChatConstants.CHAT_TYPE and "7" are not listed; they
 * push a video quality of 0 or 1 to AVChatManager instead, while kind "2" is listed and passed to
 * showGift. sendReadReceipt scans the same list backwards, so every method depends on the list
 * that the constructor creates through initAdapter.
 */
package cn.telnemex.telnemex.mvp.ui.activity.avchat.chatlist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.im.attachment.GiftAttachment;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.ChatSession;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.adapter.ChatMessageAdapter;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.constants.AvChatConstants;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets.MaxHeightListView;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.bean.GiftBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.dao.GiftDao;

import com.netease.nim.uikit.common.ui.listview.ListViewUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListController  {
	//当前会话
	private ChatSession chatSession = null;
	private View view = null;

	// gif
	private TranslateAnimation inAnimation;
	private TranslateAnimation outAnimation;
	private ScaleBouncer bounceAnimator;
	private List<View> giftViews = new ArrayList<View>();
	private Activity activity;
	//=========================礼物==========================

	// 信息ListView
	private MaxHeightListView listView;
	private ChatMessageAdapter adapter;
	private List<IMMessage> messages;

	/**
	 * Builds the list view, the adapter and the gift animations at once, so view must already
	 * contain the chat list view.
	 */
	public MessageListController(ChatSession chatSession,View view, String name,String avatarPath,Activity activity) {
		this.chatSession=chatSession;
		this.view=view;
		this.activity=activity;
		initViews();
	}

	/**
	 * The list view is looked up before the adapter is attached to it. The two animations are cast
	 * to TranslateAnimation, so gift_in and gift_out must be translate animations or the cast
	 * throws.
	 */
	private void initViews() {
		initListView();
		initAdapter();

		inAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(chatSession.context,R.anim.gift_in);
		outAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(
				chatSession.context,R.anim.gift_out);
		bounceAnimator = new ScaleBouncer();
		initGiftViews();
	}


	private void initListView() {
		listView = view.findViewById(R.id.avchat_calling_chat_listview);
		listView.setListViewHeight(AppUtils.dpToPx(100));
	}




	//加载适配器
	private void initAdapter() {
		// Seeding the list with a tip message means it is never empty. That tip's direction and
		// session id are null, so isIncoming and isVisibleMessage never accept it.
		messages = new ArrayList<>();
		IMMessage imMessage = createTipMessage(chatSession.context.getString(R.string.toast_video_tips), chatSession.context.getString(R.string.tex_about_notice), "");
		messages.add(imMessage);
		// The adapter receives this same list object, and later setData calls pass it again.
		adapter = new ChatMessageAdapter(listView, messages, R.layout.layout_avchat_lv_item,activity);
		listView.setAdapter(adapter);
	}



	/**
	 * The kind comes from the payload, else "2" for a gift attachment, else "". CHAT_TYPE and "7"
	 * are dropped with no change. Anything else, gifts included, is appended and the list scrolls
	 * to the bottom whatever the current position. There is no isVisibleMessage filter or showGift
	 * call here, unlike addMessages.
	 */
	public void addMessage(IMMessage msgs) {
		String msgKind = "";
		Map<String, Object> pushPayload = msgs.getPushPayload();
		// A payload MsgType takes precedence over the attachment type. For example, a gift
		// attachment whose payload says "4" falls to the final branch and is listed like any other
		// message.
		if (pushPayload != null && pushPayload.get("MsgType") != null) {
			msgKind = pushPayload.get("MsgType").toString();
		} else {
			if (msgs.getAttachment() instanceof GiftAttachment) {
				msgKind = "2";
			}
		}
		if (AvChatConstants.CHAT_TYPE.equals(msgKind)) {

		} else if ("7".equals(msgKind)) {

		} else if ("7".equals(msgKind)) {

		} else {
			messages.add(msgs);
			List<IMMessage> listMessages = new ArrayList<IMMessage>(1);
			listMessages.add(msgs);
			// The whole list is handed to the adapter, not just the new message.
			adapter.setData(messages);
			ListViewUtil.scrollToBottom(listView);
		}
	}

	public void addMessages(List<IMMessage> msgs) {
		// This is checked before anything is appended, so the list only follows new messages if
		// its last row was already visible. A user reading older rows is not moved.
		boolean isScrollBottom = ListViewUtil.isLastMessageVisible(listView);
		List<IMMessage> addedListItems = new ArrayList<IMMessage>(msgs.size());
		for (IMMessage msg : msgs) {
			// Messages from another session, or of type audio, video or avchat, are skipped and
			// change nothing.
			if (!isVisibleMessage(msg)) {
				continue;
			}
			// The kind defaults to "4", which reaches the final branch, so a message with no
			// payload kind and no gift attachment is simply listed.
			String msgKind = "4";
			Map<String, Object> pushPayload = msg.getPushPayload();
			if (pushPayload != null && pushPayload.get("MsgType") != null) {
				msgKind = pushPayload.get("MsgType").toString();
			} else {
				if (msg.getAttachment() instanceof GiftAttachment) {
					msgKind = "2";// 礼物
				}
			}
			if ("2".equals(msgKind)) {
				messages.add(msg);
				showGift(msg);

			} else if (AvChatConstants.CHAT_TYPE.equals(msgKind)) {
				AvLog.log("");
				// This kind is not shown in the list; it only sets KEY_VIDEO_QUALITY to 0 on the
				// running call.
				AVChatParameters parameters = new AVChatParameters();

				//Sets the video quality for audio and video multiplexing.
				parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY,0);

				//更新参数
				AVChatManager.getInstance().setParameters(parameters);


			} else if ("7".equals(msgKind)) {
				AvLog.log("");
				// This sets KEY_VIDEO_QUALITY to 1, and again the message is not listed.
				AVChatParameters parameters = new AVChatParameters();

				//Sets the video quality for audio and video multiplexing.
				parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY,1);

				//更新参数
				AVChatManager.getInstance().setParameters(parameters);

			} else if ("7".equals(msgKind)) {
			} else {
				messages.add(msg);
			}
			addedListItems.add(msg);
		}
		adapter.setData(messages);
		// The scroll check uses the last message of the input batch, not the last one listed. An
		// empty batch makes get throw, the catch absorbs it, and only the refresh above takes
		// effect.
		try {
			if (isVisibleMessage(msgs.get(msgs.size() - 1))) {
				if (isScrollBottom) {
					ListViewUtil.scrollToBottom(listView);
				}
			}
		} catch (Exception e) {
		}
	}


	/**
	 * Expects the attachment to be a GiftAttachment or null, because of the cast. An id missing
	 * from GiftDao is replaced by a placeholder GiftBean so the id test has an object to check.
	 * Gifts whose id is "12" get no animation.
	 */
	private void showGift(IMMessage giftMsg) {
		GiftDao giftDao = new GiftDao(chatSession.context);
		String sender = giftMsg.getFromNick();
		GiftAttachment giftAttachment = (GiftAttachment) giftMsg.getAttachment();
		if (giftAttachment != null) {
			GiftBean giftBean = giftDao.getGift(giftAttachment.getGiftId());
			if (giftBean == null) {
				giftBean = new GiftBean("", "*", "", "", "", "");
			}
			if (!giftBean.id.equals("12")) {
				showGiftAnimation(giftBean, sender);
			}
		}
	}

	private void initGiftViews() {
	}

	private void showGiftAnimation(GiftBean giftBean, String sender) {
	}

	/** Shows the list as it now stands. */
	public void updateView() {
		adapter.setData(messages);
	}

	public void release() {
	}

	/**
	 * Sends a receipt only in a P2P session with a known id, for the newest incoming message. If
	 * there is none, findLastIncoming returns null, isIncoming rejects it, and nothing is sent.
	 */
	public void sendReadReceipt() {
		if (chatSession.sessionId != null && chatSession.sessionType == SessionTypeEnum.P2P) {
			IMMessage message = findLastIncoming();
			if (isIncoming(message)) {
				NIMClient.getService(MsgService.class).sendMessageReceipt(
						chatSession.sessionId, message);
			}
		}
	}


	/**
	 * Walks from the newest entry to the oldest and returns the first incoming one, or null if
	 * there is none.
	 */
	private IMMessage findLastIncoming() {
		for (int i = messages.size() - 1; i >= 0; i--) {
			if (isIncoming(messages.get(i))) {
				return messages.get(i);
			}
		}
		return null;
	}

	/**
	 * Tip and notification messages never count as incoming, even when their direction is In.
	 */
	private boolean isIncoming(IMMessage message) {
		if (message == null) {
			return false;
		}
		return message.getDirect() == MsgDirectionEnum.In && message.getMsgType() != MsgTypeEnum.tip
				&& message.getMsgType() != MsgTypeEnum.notification;
	}


	/**
	 * The null test on the session id comes before equals, so a message without an id is rejected
	 * rather than throwing.
	 */
	public boolean isVisibleMessage(IMMessage msg) {
		return msg.getSessionType() == chatSession.sessionType
				&& msg.getSessionId() != null
				&& msg.getMsgType() != MsgTypeEnum.audio
				&& msg.getMsgType() != MsgTypeEnum.video
				&& msg.getMsgType() != MsgTypeEnum.avchat
				&& msg.getSessionId().equals(chatSession.sessionId);
	}

	/**
	 * Builds a display-only IMMessage that reports the given text, nick and MsgType as a P2P text
	 * message. Other getters return null, 0, false or "", and every setter ignores its argument.
	 */
	@NonNull
	private IMMessage createTipMessage(final String text, final String fromNick,
									   final String msgType) {
		return new IMMessage() {

			@Override
			public String getUuid() {
				return null;
			}

			@Override
			public boolean isTheSame(IMMessage other) {
				return false;
			}

			@Override
			public String getSessionId() {
				return null;
			}

			@Override
			public SessionTypeEnum getSessionType() {
				return SessionTypeEnum.P2P;
			}

			@Override
			public String getFromNick() {
				return fromNick;
			}

			@Override
			public MsgTypeEnum getMsgType() {
				return MsgTypeEnum.text;
			}

			@Override
			public MsgStatusEnum getStatus() {
				return null;
			}

			@Override
			public void setStatus(MsgStatusEnum status) {
			}

			@Override
			public void setDirect(MsgDirectionEnum direct) {
			}

			@Override
			public MsgDirectionEnum getDirect() {
				return null;
			}

			@Override
			public void setContent(String content) {

			}

			@Override
			public String getContent() {
				return text;
			}

			@Override
			public long getTime() {
				return 0;
			}

			@Override
			public void setFromAccount(String account) {

			}

			@Override
			public String getFromAccount() {
				return "";
			}

			@Override
			public void setAttachment(MsgAttachment attachment) {

			}

			@Override
			public MsgAttachment getAttachment() {
				return null;
			}

			@Override
			public AttachStatusEnum getAttachStatus() {
				return null;
			}

			@Override
			public void setAttachStatus(AttachStatusEnum status) {

			}

			@Override
			public CustomMessageConfig getConfig() {
				return null;
			}

			@Override
			public void setConfig(CustomMessageConfig config) {

			}

			@Override
			public Map<String, Object> getRemoteExtension() {
				return null;
			}

			@Override
			public void setRemoteExtension(Map<String, Object> extension) {

			}

			@Override
			public Map<String, Object> getLocalExtension() {
				return null;
			}

			@Override
			public void setLocalExtension(Map<String, Object> extension) {
			}

			@Override
			public String getPushContent() {
				return null;
			}

			@Override
			public void setPushContent(String pushContent) {
			}

			@Override
			public Map<String, Object> getPushPayload() {
				// A fresh map is built on each call, so changes a caller makes to the returned
				// payload do not persist.
				Map<String, Object> payload = new HashMap<String, Object>();
				payload.put("MsgType", msgType);
				return payload;
			}

			@Override
			public void setPushPayload(Map<String, Object> payload) {
			}

			@Override
			public MemberPushOption getMemberPushOption() {
				return null;
			}

			@Override
			public void setMemberPushOption(MemberPushOption memberPushOption) {
			}

			@Override
			public boolean isRemoteRead() {
				return false;
			}

			@Override
			public int getFromClientType() {
				return 0;
			}

			@Override
			public NIMAntiSpamOption getNIMAntiSpamOption() {
				return null;
			}

			@Override
			public void setNIMAntiSpamOption(
					NIMAntiSpamOption option) {
			}

		};
	}

	/**
	 * @desc 弹跳动画效果
	 */
	public class ScaleBouncer {
		/**
		 * Holds the last started set so the next start can stop it.
		 */
		private Animator animator = null;

		/**
		 * Listeners are removed before end, so callbacks from the replaced run never fire. Both
		 * axes then go from 2.2 through 0.8 to 1 in 200 ms with overshoot, leaving the view at its
		 * normal size.
		 */
		public void start(View view) {
			if (animator != null) { // 清除之前的结果
				animator.removeAllListeners();
				animator.end();
				animator.cancel();
			}

			ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX",
					new float[] { 2.2f, 0.8f, 1f });
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY",
					new float[] { 2.2f, 0.8f, 1f });
			AnimatorSet animatorSet = new AnimatorSet();
			animator = animatorSet; // 记住引用
			animatorSet.setDuration(200);
			animatorSet.setInterpolator(new OvershootInterpolator());
			animatorSet.playTogether(scaleX, scaleY);
			animatorSet.start();
		}
	}

}
