/*
 * Drives the chat screen's input area: the message list and title, a text box, and three panels
 * (emoji picker, the "+" menu that doubles as the snap panel, and the voice-record area),
 * switching among them and the soft keyboard. init() must run after the layout is inflated,
 * because it creates the Handler and binds the child views that every other method uses. Each show
 * method clears the toggle buttons, hides the other panels and the keyboard, then posts a 200 ms
 * runnable to reveal its own panel; each hide method first removes that pending runnable. Holding
 * the voice button drives a NIM AudioRecorder whose callbacks come back to this view, and a
 * finished recording is handed to the AudioSendListener.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.widgets.KeyboardHelper;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.emoji.EmoticonPickerView;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.emoji.EmoticonSelectListener;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.emoji.EmojiUtils;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.widget.DropDownListView;

import com.jess.arms.utils.PermissionUtil;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Acts as the click listener for the panel buttons, the emoticon picker's listener and the
 * recorder's callback.
 */
public class ChatView extends RelativeLayout implements View.OnClickListener, EmoticonSelectListener, IAudioRecordCallback {
    /**
     * Filled from SystemUtils the first time the emoji panel opens; zero means not yet measured.
     */
    private int keyboardHeight;
    /**
     * Set by showKeyboard and cleared by hideKeyboard. hideKeyboard only calls the input method
     * manager while it is true, and showKeyboard moves the cursor to the end only while it is
     * false.
     */
    private boolean softInputShown;

    private DropDownListView messageListView;
    private ImageButton backButton;
    private TextView titleView;
    private EditText inputEditText;
    private View emojiButton;
    private ImageButton voiceButton;//按住说话
    private ImageButton switchVoiceButton;//切换为语音按钮
    private Button sendButton;
    private ImageView snapButton;
    private ImageView moreButton;//按钮+
    private View voiceContainer;//语音输入
    private LinearLayout morePanel;//+后面的菜单
    public LinearLayout secretImageLayout;//阅后不焚
    public LinearLayout liveLayout;//邀请直播
    private EmoticonPickerView emoticonPicker;
    /**
     * True while morePanel is open as the snap panel rather than the "+" menu, so the two buttons
     * can tell which use of the shared panel is showing.
     */
    private boolean snapMode = false;
    private Handler handler;
    /**
     * Posted by showInput and removed by hideKeyboard, so a hide within 200 ms stops the keyboard
     * from opening.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        public void run() {
            showKeyboard(inputEditText);
        }
    };
    private Runnable showEmojiRunnable = new Runnable() {
        public void run() {
            emoticonPicker.setVisibility(View.VISIBLE);
        }
    };
    private Runnable showMoreRunnable = new Runnable() {
        public void run() {
            morePanel.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Shows the same morePanel as showMoreRunnable, but as a separate object so hideSnapPanel and
     * hideMorePanel each cancel only their own pending reveal.
     */
    private Runnable showSnapRunnable = new Runnable() {
        public void run() {
            morePanel.setVisibility(View.VISIBLE);
        }
    };
    private Runnable showVoiceRunnable = new Runnable() {
        public void run() {
            voiceContainer.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Set when the input box is pressed and cleared when KeyboardHelper reports the keyboard
     * hidden. The hide methods use it to pick GONE, which frees the panel's space for the
     * keyboard, over INVISIBLE.
     */
    private boolean inputTouched;
    /**
     * Once true, hideEmojiPanel and hideMorePanel always use GONE.
     */
    private boolean finishing;//正在关掉窗口，finish()
    /**
     * Passed to PermissionUtil in showVoicePanel; it stays null until setRxErrorHandler is called.
     */
    private RxErrorHandler errorHandler;//权限

    Activity activity;
    AudioSendListener audioSendListener;
    Chronometer timer;
    private View audioPlayLayout;//语音layout：①显示秒表，②显示提示语（话筒图标+手指上滑取消发送）
    private TextView timerTipView;
    private LinearLayout timerTipContainer;
    private boolean recording;//按住说话，开始录音
    private AudioRecorder audioRecorder;
    private TextView recordLabel;//按住说话
    /**
     * The cancel state the tip currently shows; reset to false on each new recording.
     */
    private boolean recordCancelled;

    /**
     * Created on first use and reused for every delayed hide.
     */
    private Hide hidePanelRunnable;

    /**
     * The context is cast to Activity, so inflating this view with any other context throws
     * ClassCastException. Child views are not bound here; init() does that.
     */
    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
    }

    /**
     * The Handler is created first because the listeners set up next post runnables to it, and
     * bindViews must fill the fields before any listener is attached.
     */
    public void init() {
        handler = new Handler();
        bindViews();
        setClickListeners();
        setInputListeners();
        setupVoiceButtonTouch();
    }

    /**
     * The input is set to wrap over up to five visible lines, then the keyboard listener is
     * registered.
     */
    public void bindViews() {
        titleView = (TextView) findViewById(R.id.txt_titlebar_title);
        recordLabel = (TextView) findViewById(R.id.jmui_voice_txt);

        backButton = (ImageButton) findViewById(R.id.titlebar_imgBtn_back);
        messageListView = (DropDownListView) findViewById(R.id.chat_lv_detail);
        voiceButton = (ImageButton) findViewById(R.id.jmui_voice_btn);
        inputEditText = (EditText) findViewById(R.id.jmui_chat_input_et);
        switchVoiceButton = (ImageButton) findViewById(R.id.jmui_switch_voice_ib);
        voiceContainer = findViewById(R.id.jmui_voice_container);
        sendButton = (Button) findViewById(R.id.jmui_send_msg_btn);
        emojiButton = findViewById(R.id.emoji_button);//表情[跟“+”是平级的，按钮选中则换图标]

        audioPlayLayout = findViewById(R.id.layoutPlayAudio);//语音layout：①显示秒表，②显示提示语（话筒图标+手指上滑取消发送）
        timer = (Chronometer) findViewById(R.id.timer);//秒表显示录音时长
        timerTipView = (TextView) findViewById(R.id.timer_tip);//提示文字，：松开结束，上滑取消录音
        timerTipContainer = (LinearLayout) findViewById(R.id.timer_tip_container);

        moreButton = (ImageView) findViewById(R.id.layout_im_input_panle_morebtn);//+
        snapButton = (ImageView) findViewById(R.id.im_input_panle_snap);//阅后不焚
        morePanel = (LinearLayout) findViewById(R.id.layout_im_more_root);//+后面的菜单 ，阅后不焚--直播
        secretImageLayout = (LinearLayout) findViewById(R.id.send_secret_img);//阅后不焚
        liveLayout = (LinearLayout) findViewById(R.id.send_live_ll);//邀请直播
        emoticonPicker = (EmoticonPickerView) findViewById(R.id.emoticon_picker_view);

        // setInputListeners later replaces this type with TYPE_CLASS_TEXT plus the multi-line
        // flag.
        inputEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputEditText.setSingleLine(false);
        inputEditText.setMaxLines(5);

        registerKeyboardListener();
    }

    /**
     * Only the hidden event matters: it clears inputTouched so later hides choose INVISIBLE again.
     */
    private void registerKeyboardListener() {
        KeyboardHelper.register(activity, new KeyboardHelper.KeyboardListener() {

            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                inputTouched = false;
            }
        });
    }

    private void setClickListeners() {
        switchVoiceButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        snapButton.setOnClickListener(this);
    }

    private void setInputListeners() {
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The handler returns false, so the EditText still gets the touch and places the cursor.
        inputEditText.setOnTouchListener(this::onInputTouch);//点击时让面板往上往下隐藏和显示
        inputEditText.setOnFocusChangeListener(this::onInputFocusChange);//焦点变化时，隐藏掉编辑框的提示文字
        // onTextChanged saves the start and count of the inserted text so afterTextChanged
        // converts only that range to emoji.
        inputEditText.addTextChangedListener(new TextWatcher() {
            int start;
            int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton(inputEditText);
                EmojiUtils.applyEmoji(activity, s, start, count);//对原始字符串性替换
                int selectionEnd = inputEditText.getSelectionEnd();
                inputEditText.removeTextChangedListener(this);

                // One character before the cursor is deleted per pass. If a paste leaves a display
                // length of 5002 with the cursor at the end, and each removed character counts as
                // one, two characters go. The loop also stops with the cursor at 0.
                while (DateTextUtils.getDisplayLength(s.toString()) > 5000 && selectionEnd > 0) {//长度超过5000需要截取
                    s.delete(selectionEnd - 1, selectionEnd);
                    selectionEnd--;
                }
                // The cursor moves back to where the deletions stopped.
                inputEditText.setSelection(selectionEnd);
                inputEditText.addTextChangedListener(this);
            }
        });
    }

    /**
     * Only ACTION_DOWN reacts: every panel is hidden and the keyboard is scheduled for 200 ms
     * later.
     */
    final boolean onInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputTouched = true;
            showInput(true);//打开键盘
        }
        return false;
    }

    /**
     * Any focus change, gained or lost, clears the hint for good. The send button is re-checked
     * because its visibility depends on focus.
     */
    void onInputFocusChange(View v, boolean hasFocus) {
        inputEditText.setHint("");//清空提示文字
        updateSendButton(inputEditText);
    }

    /**
     * finishing is set before the hide is posted so the hide methods use GONE. With zero delay the
     * Hide runnable still only runs after this click handler returns.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jmui_switch_voice_ib://切换语音
                toggleVoicePanel();
                break;
            case R.id.im_input_panle_snap://阅后不焚
                toggleSnapPanel();
                break;
            case R.id.emoji_button://表情按钮
                toggleEmojiPanel();
                break;
            case R.id.layout_im_input_panle_morebtn:// “+”按钮
                onMoreClick();
                break;
            case R.id.titlebar_imgBtn_back://返回按钮
                finishing = true;
                hidePanelsDelayed(true);
                activity.finish();
            default:
                break;
        }
    }

    /**
     * A visible panel in snap mode is switched to the "+" menu instead of closed, because
     * showMorePanel calls hideSnapPanel, which clears snapMode.
     */
    private void onMoreClick() {
        if (morePanel.getVisibility() == View.VISIBLE && !this.snapMode) {
            hideMorePanel();
        } else {
            showMorePanel();
        }
    }

    /**
     * With delay true the keyboard opens after 200 ms; with false it is hidden instead. The only
     * caller passes true.
     */
    private void showInput(boolean delay) {
        hideEmojiPanel();
        hideMorePanel();
        hideVoicePanel();
        hideSnapPanel();
        inputEditText.setVisibility(View.VISIBLE);

        if (delay) {
            handler.postDelayed(showKeyboardRunnable, 200L);
        } else {
            hideKeyboard();
        }
    }

    // 语音控制
    private void toggleVoicePanel() {
        if (voiceContainer.getVisibility() == View.VISIBLE) {
            hideVoicePanel();
        } else {
            showVoicePanel();
        }
    }

    // 表情控制
    private void toggleEmojiPanel() {
        // A null picker counts as hidden, so the press opens it.
        if (emoticonPicker == null || emoticonPicker.getVisibility() == GONE || emoticonPicker.getVisibility() == INVISIBLE) {
            showEmojiPanel();
        } else {
            hideEmojiPanel();
        }
    }

    // 阅后不焚面板控制
    public void toggleSnapPanel() {
        // Mirrors onMoreClick: only a panel that is open in snap mode is closed here; otherwise
        // morePanel is shown as the snap panel.
        if (morePanel.getVisibility() == View.VISIBLE && snapMode) {
            hideSnapPanel();
        } else {
            showSnapPanel();
        }
    }

    /**
     * If the emoji button was selected, all three panels are set to GONE first. Otherwise
     * INVISIBLE is used only when the input has not been touched and the button was not selected.
     * For example, after the user taps the text box, inputTouched is true and the picker becomes
     * GONE so the keyboard can take its space.
     */
    private void hideEmojiPanel() {
        handler.removeCallbacks(showEmojiRunnable);
        if (emoticonPicker != null) {
            boolean isActive = emojiButton.isSelected();
            if (isActive) {//隐藏所有面板
                hideAllPanels();
            }

            if (finishing) {
                emoticonPicker.setVisibility(GONE);
            } else {
                int visibility = !inputTouched && !isActive ? INVISIBLE : GONE;
                emoticonPicker.setVisibility(visibility);
            }

            if (emoticonPicker.isShown()) {
            }
        }

        emojiButton.setSelected(false);//取消选中按钮
    }

    /**
     * Attaches the adapter to the message list.
     */
    public void setAdapter(ChatAdapter adapter, int selectedLastMessagePosition) {
        messageListView.setAdapter(adapter);
    }

    public void setChatTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Focus is cleared and the scroll is posted so it runs after the pending layout pass.
     * setAdapter must have been called first, because scrollListToEnd reads the adapter's count.
     */
    public void scrollToBottom() {
        messageListView.clearFocus();
        messageListView.post(this::scrollListToEnd);//滚动到最后一项
    }

    final void scrollListToEnd() {//滚动到最后一项
        messageListView.setSelection(messageListView.getAdapter().getCount() - 1);
    }

    /**
     * Same rule as hideEmojiPanel, applied to the "+" menu and its button.
     */
    private void hideMorePanel() {
        handler.removeCallbacks(showMoreRunnable);
        if (morePanel != null) {
            boolean isActive = moreButton.isSelected();
            if (isActive) {
                hideAllPanels();
            }
            if (finishing) {
                morePanel.setVisibility(View.GONE);
            } else {
                boolean user = !inputTouched && !isActive;
                int visibility = user ? View.INVISIBLE : View.GONE;
                morePanel.setVisibility(visibility);
            }

            if (morePanel.isShown()) {
            }
        }
        moreButton.setSelected(false);
    }

    /**
     * This hide has no finishing check, so the GONE or INVISIBLE choice depends only on the button
     * and inputTouched.
     */
    private void hideVoicePanel() {

        handler.removeCallbacks(showVoiceRunnable);
        if (voiceContainer != null) {
            boolean isActive = switchVoiceButton.isSelected();
            if (isActive) {
                hideAllPanels();
            }
            boolean user = !inputTouched && !isActive;
            int visibility = user ? INVISIBLE : GONE;
            voiceContainer.setVisibility(visibility);
        }
        switchVoiceButton.setSelected(false);
    }

    /**
     * The numbers 4 and 8 are View.INVISIBLE and View.GONE. The panel is the shared morePanel, and
     * snap mode is always cleared here.
     */
    private void hideSnapPanel() {
        handler.removeCallbacks(showSnapRunnable);
        if (snapButton.isSelected()) {
            hideAllPanels();
        }
        int visibility = !inputTouched && !snapButton.isSelected() ? 4 : 8;
        morePanel.setVisibility(visibility);
        snapButton.setSelected(false);
        this.snapMode = false;
    }

    /**
     * Only a keyboard opened through showKeyboard, which sets softInputShown, is dismissed here.
     */
    private void hideKeyboard() {
        handler.removeCallbacks(showKeyboardRunnable);
        if (softInputShown) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            inputEditText.clearFocus();
            softInputShown = false;
        }
    }

    /**
     * morePanel covers both the "+" menu and the snap panel, so every panel is closed.
     */
    private void hideAllPanels() {
        emoticonPicker.setVisibility(View.GONE);
        morePanel.setVisibility(View.GONE);
        voiceContainer.setVisibility(View.GONE);
    }

    /**
     * Because the show methods call this first, the hide calls that follow see their buttons
     * unselected, skip hideAllPanels and pick INVISIBLE unless the input was touched.
     */
    private void resetSelections() {
        moreButton.setSelected(false);
        emojiButton.setSelected(false);
        snapButton.setSelected(false);
        switchVoiceButton.setSelected(false);
    }

    /**
     * The input is shown and focused so picked emoticons go in at the cursor. The picker's
     * listener is set on each open so onEmoticonSelected receives the keys.
     */
    private void showEmojiPanel() {
        resetSelections();
        emojiButton.setSelected(true);
        hideKeyboard();
        hideMorePanel();
        hideVoicePanel();
        hideSnapPanel();
        inputEditText.setVisibility(View.VISIBLE);//显示输入框
        inputEditText.requestFocus();//获取焦点

        if (keyboardHeight == 0) {
            keyboardHeight = SystemUtils.getKeyboardHeight(activity);
        }
        handler.postDelayed(showEmojiRunnable, 200L);
        this.emoticonPicker.setListener(this);
    }

    /**
     * The 200 ms reveal follows hideSnapPanel, which has just hidden the shared panel, so the menu
     * reappears in "+" mode.
     */
    private void showMorePanel() {
        resetSelections();
        moreButton.setSelected(true);
        hideKeyboard();
        hideEmojiPanel();
        hideSnapPanel();
        hideVoicePanel();
        handler.postDelayed(showMoreRunnable, 200L);
    }

    private void showSnapPanel() {
        resetSelections();
        snapButton.setSelected(true);
        this.snapMode = true;
        hideKeyboard();
        hideMorePanel();
        hideVoicePanel();
        hideEmojiPanel();
        handler.postDelayed(showSnapRunnable, 200L);
    }

    /**
     * The reveal is already posted before the permission request. The request's callbacks are
     * empty, so the panel opens whatever the result.
     */
    private void showVoicePanel() {
        resetSelections();
        switchVoiceButton.setSelected(true);//语音
        hideKeyboard();
        hideEmojiPanel();
        hideMorePanel();
        hideSnapPanel();
        handler.postDelayed(showVoiceRunnable, 200L);
        //权限
        PermissionUtil.recordAudio(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(activity), errorHandler);
    }

    /**
     * The cursor jumps to the end only when the keyboard was not already marked as shown, so an
     * edit position inside the text is kept on later calls.
     */
    private void showKeyboard(EditText editText) {
        editText.requestFocus();
        if (!softInputShown) {
            editText.setSelection(editText.getText().length());
            softInputShown = true;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * With false, only the send button is re-checked.
     */
    public void clearInput(boolean clearText) {
        if (clearText) {
            inputEditText.setText("");
        }
        updateSendButton(inputEditText);
    }

    /**
     * The send button shows only when the text is not empty after removeWhitespace and the input
     * has focus. Text of "   " counts as empty, so the button is GONE.
     */
    private void updateSendButton(EditText editText) {
        String content = editText.getText().toString();
        String trimmed = DateTextUtils.removeWhitespace(content);
        boolean textempty = TextUtils.isEmpty(trimmed);
        boolean editFocus = editText.hasFocus();
        if (!textempty && editFocus) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmoticonSelected(String key) {
        Editable mEditable = inputEditText.getText();
        if (key.equals("/DEL")) {
            inputEditText.dispatchKeyEvent(new KeyEvent(
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = inputEditText.getSelectionStart();
            int end = inputEditText.getSelectionEnd();
            start = start < 0 ? 0 : start;
            end = start < 0 ? 0 : end;
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
        LogUtils2.debug("InputPanel  onStickerSelected, category =" + categoryName + ", sticker =" + stickerName);
    }

    /**
     * A true argument posts with no delay; false waits one double-tap timeout. The same Hide
     * instance is posted each time.
     */
    private void hidePanelsDelayed(boolean hide) {
        if (hidePanelRunnable == null) {
            hidePanelRunnable = new Hide();
        }

        long delay = hide ? 0L : (long) ViewConfiguration.getDoubleTapTimeout();
        handler.postDelayed(hidePanelRunnable, delay);
    }

    /**
     * Returning true for every event keeps the whole gesture on this button, so the UP, CANCEL and
     * MOVE events that stop the recording or update the tip arrive here.
     */
    private void setupVoiceButtonTouch() {
        voiceButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//开始录音
                    recording = true;
                    initRecorder();
                    startVoiceRecord();

                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL//松开或取消，结束录音
                        || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    recording = false;
                    LogUtils2.debug("======ACTION_CANCEL====ACTION_UP======");
                    // A release outside the area cancels the recording instead of sending it.
                    boolean cancel = isOutsideVoiceArea(view, motionEvent);//手指在按钮区域外则取消
                    stopVoiceRecord(cancel);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {//触摸手指移动时
                    recording = false;
                    LogUtils2.debug("=====ACTION_MOVE===========");
                    boolean cancel = isOutsideVoiceArea(view, motionEvent);
                    // Only the tip changes while the finger moves; the recording continues.
                    updateRecordCancelState(cancel);
                }
                return true;
            }
        });
    }

    /**
     * A finger counts as outside when it is left or right of the button, or more than 40 px above
     * its top; going below the button never cancels. For a button at x 100 with width 200 and top
     * 1000, raw x 350 or raw y 950 is outside, while raw y 980 is not.
     */
    private static boolean isOutsideVoiceArea(View view, MotionEvent motionEvent) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);//计算出view的左上角的点坐标
        boolean x = motionEvent.getRawX() < location[0] || motionEvent.getRawX() > location[0] + view.getWidth();
        boolean y = motionEvent.getRawY() < (float) (location[1] - 40);
        return x || y;
    }

    /**
     * One recorder is created and reused for all later recordings.
     */
    private void initRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(activity, RecordType.AAC, 60, this);
        }
    }

    private void startVoiceRecord() {
        // Flag 128 is cleared again in stopVoiceRecord.
        activity.getWindow().setFlags(128, 128);//录音时保持屏幕常亮
        audioRecorder.startRecord();
        recordCancelled = false;
    }

    /**
     * The label, button image and timer are reset whether the recording was sent or cancelled.
     */
    private void stopVoiceRecord(boolean cancel) {
        activity.getWindow().setFlags(0, 128);
        // send or cancel

        audioRecorder.completeRecord(cancel);

        //去掉说话状态
        recordLabel.setText(R.string.record_audio);
        voiceButton.setBackgroundResource(R.drawable.ic_recode_normal);
        hideRecordTimer();
    }

    /**
     * The tip changes only when the cancel state flips, not on every move event.
     */
    private void updateRecordCancelState(boolean cancel) {
        if (recordCancelled != cancel) {
            recordCancelled = cancel;
            updateCancelTip(cancel);
        }
    }

    private void updateCancelTip(boolean cancel) {//修改提示语
        // The red background marks the cancel state; setting resource 0 removes it.
        if (cancel) {//取消
            timerTipView.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTipView.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0);
        }
    }

    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        recordLabel.setText(R.string.record_audio_end);
        voiceButton.setBackgroundResource(R.drawable.ic_recode_pressed);
        updateCancelTip(false);
        showRecordTimer();
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        if (audioSendListener != null)
            audioSendListener.onAudioSend(audioFile, audioLength, recordType);
    }

    @Override
    public void onRecordFail() {

    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        hideRecordTimer();
        audioRecorder.handleEndRecord(true, maxTime);
    }

    private void showRecordTimer() {
        audioPlayLayout.setVisibility(View.VISIBLE);
        // Setting the base to now makes the stopwatch count from 00:00.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    private void hideRecordTimer() {
        audioPlayLayout.setVisibility(View.GONE);
        timer.stop();
        // The base is reset so the next display starts from zero.
        timer.setBase(SystemClock.elapsedRealtime());
    }

    public DropDownListView getListView() {
        return this.messageListView;
    }

    public boolean isSnapMode() {
        return this.snapMode;
    }

    /**
     * Null or empty drafts are ignored, so existing text is kept. A non-empty draft runs through
     * the text watcher.
     */
    public void setDraft(String draft) {
        if (!TextUtils.isEmpty(draft)) {
            inputEditText.setText(draft);
        }
    }

    public void setRxErrorHandler(RxErrorHandler rxErrorHandler) {
        this.errorHandler = rxErrorHandler;
    }

    /**
     * The layout params are cast to LinearLayout.LayoutParams, so the list must sit in a
     * LinearLayout. The top margin is set to 50 dp.
     */
    public void setListTopMargin() {
        ((LinearLayout.LayoutParams) messageListView.getLayoutParams()).topMargin = AppUtils.dpToPx(50);
    }

    public void resetListTopMargin() {
        ((LinearLayout.LayoutParams) messageListView.getLayoutParams()).topMargin = 0;
    }

    public void setOnAudioSend(AudioSendListener audioSendListener) {
        this.audioSendListener = audioSendListener;
    }

    /**
     * 语音发送
     */
    public interface AudioSendListener {
        void onAudioSend(File audioFile, long audioLength, RecordType recordType);
    }

    /**
     * Closes only the keyboard, the "+" menu and the emoji picker; the voice area and the snap use
     * of morePanel are handled elsewhere.
     */
    private class Hide implements Runnable {
        private Hide() {
        }

        public void run() {
            hideKeyboard();
            hideMorePanel();
            hideEmojiPanel();
        }
    }
}
