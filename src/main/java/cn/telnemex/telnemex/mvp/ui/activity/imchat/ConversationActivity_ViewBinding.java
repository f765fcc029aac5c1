/*
 * Binds ConversationActivity's annotated fields and click handler to views under a given root. The
 * constructor looks up each required view by id and casts it into its field. It also gives eight
 * ids a debouncing listener that forwards to onViewClicked, and keeps its own reference to each of
 * those views. unbind clears the activity's view fields, detaches every listener and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.widget.DropDownListView;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null is how a repeated unbind is detected.
   */
  private ConversationActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields, because five of them (send,
   * camera, secret, SD and title-bar more) have no field, yet unbind must still detach their
   * listeners.
   */
  private View viewSendMsgBtn;

  private View viewTitlebarMore;

  private View viewIvLiveVoice;

  private View viewIvGiftShow;

  private View viewSendCamImg;

  private View viewSendSecretImg;

  private View viewSendSdImg;

  private View viewIvLiveShow;

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type, so a layout mismatch fails at bind time and not at first use.
    target.mJmuiChatInputEt = Utils.findRequiredViewAsType(source, R.id.jmui_chat_input_et, "field 'mJmuiChatInputEt'", EditText.class);
    target.mChatView = Utils.findRequiredViewAsType(source, R.id.chat_root, "field 'mChatView'", ChatView.class);
    // A view that is both a field and a click target is looked up once, then cast into the field,
    // remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_gift_show, "field 'mIvGiftShow' and method 'onViewClicked'");
    target.mIvGiftShow = Utils.castView(view, R.id.iv_gift_show, "field 'mIvGiftShow'", ImageView.class);
    viewIvGiftShow = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_voice, "field 'mIvLiveVoice' and method 'onViewClicked'");
    target.mIvLiveVoice = Utils.castView(view, R.id.iv_live_voice, "field 'mIvLiveVoice'", ImageView.class);
    viewIvLiveVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_show, "field 'mIvLiveShow' and method 'onViewClicked'");
    target.mIvLiveShow = Utils.castView(view, R.id.iv_live_show, "field 'mIvLiveShow'", ImageView.class);
    viewIvLiveShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGiftAudioVideo = Utils.findRequiredViewAsType(source, R.id.ll_right_gift_container, "field 'mGiftAudioVideo'", LinearLayout.class);
    target.mActConversationAbnormalcallTip = Utils.findRequiredViewAsType(source, R.id.act_conversation_abnormalcall_tip, "field 'mActConversationAbnormalcallTip'", TextView.class);
    target.mChatLvDetail = Utils.findRequiredViewAsType(source, R.id.chat_lv_detail, "field 'mChatLvDetail'", DropDownListView.class);
    // These five ids only get the listener and a stored reference; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.jmui_send_msg_btn, "method 'onViewClicked'");
    viewSendMsgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_cam_img, "method 'onViewClicked'");
    viewSendCamImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_secret_img, "method 'onViewClicked'");
    viewSendSecretImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_sd_img, "method 'onViewClicked'");
    viewSendSdImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_imgBtn_more, "method 'onViewClicked'");
    viewTitlebarMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in unbind still leaves it marked as done.
    this.target = null;

    target.mJmuiChatInputEt = null;
    target.mChatView = null;
    target.mIvGiftShow = null;
    target.mIvLiveVoice = null;
    target.mIvLiveShow = null;
    target.mGiftAudioVideo = null;
    target.mActConversationAbnormalcallTip = null;
    target.mChatLvDetail = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, each of
    // which references the activity.
    viewIvGiftShow.setOnClickListener(null);
    viewIvGiftShow = null;
    viewIvLiveVoice.setOnClickListener(null);
    viewIvLiveVoice = null;
    viewIvLiveShow.setOnClickListener(null);
    viewIvLiveShow = null;
    viewSendMsgBtn.setOnClickListener(null);
    viewSendMsgBtn = null;
    viewSendCamImg.setOnClickListener(null);
    viewSendCamImg = null;
    viewSendSecretImg.setOnClickListener(null);
    viewSendSecretImg = null;
    viewSendSdImg.setOnClickListener(null);
    viewSendSdImg = null;
    viewTitlebarMore.setOnClickListener(null);
    viewTitlebarMore = null;
  }
}
