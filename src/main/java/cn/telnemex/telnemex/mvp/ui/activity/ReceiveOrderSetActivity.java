/*
 * Lets the user turn order reception on or off, with separate audio and video switches, choose a
 * 30- or 60-minute duration for each, and set a price for each. initData shows the switch flags
 * cached on TelnemexApp.userBean, attaches the listeners, then asks the presenter for the saved
 * settings; the presenter answers through showOrderSet, which fills every field and derives
 * audioMaxPrice and videoMaxPrice from spRank. Those two caps drive both the red or theme
 * colouring in the price watchers and the checks in validateInput. submit reads the switches, the
 * selected duration views and the two prices, and passes them to presenter.updateOrderSet only
 * when validation succeeds.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.di.ReceiveOrderSetComponentImpl;
import cn.telnemex.telnemex.di.module.ReceiveOrderSetModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.mvp.contract.OrderSetContract;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;
import cn.telnemex.telnemex.mvp.presenter.ReceiveOrderSetPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ReceiveOrderSetActivity extends BaseActivity<ReceiveOrderSetPresenter> implements OrderSetContract.OrderSetView {
    /**
     * The bound views below are assigned by ReceiveOrderSetActivity_ViewBinding, which looks each
     * one up by the id given in its annotation.
     */
    @BindView(R.id.act_receive_order_set_titleview)
    TitleView mActReceiveOrderSetTitleview;
    @BindView(R.id.act_receive_order_switch_open)
    Switch mActReceiveOrderSwitchOpen;
    @BindView(R.id.act_receive_order_switch_audio)
    Switch mActReceiveOrderSwitchAudio;
    @BindView(R.id.act_receive_order_switch_video)
    Switch mActReceiveOrderSwitchVideo;
    @BindView(R.id.act_receive_order_set_des)
    TextView mActReceiveOrderSetDes;
    @BindView(R.id.act_receive_order_set_audio30)
    TextView mActReceiveOrderSetAudio30;
    @BindView(R.id.act_receive_order_set_audio60)
    TextView mActReceiveOrderSetAudio60;
    @BindView(R.id.act_receive_order_set_audio_et)
    EditText mActReceiveOrderSetAudioEt;
    @BindView(R.id.act_receive_order_set_video30)
    TextView mActReceiveOrderSetVideo30;
    @BindView(R.id.act_receive_order_set_video60)
    TextView mActReceiveOrderSetVideo60;
    @BindView(R.id.act_receive_order_set_video_et)
    EditText mActReceiveOrderSetVideoEt;
    @BindView(R.id.act_receive_order_set_parentll)
    View mActReceiveParentLl;
    /**
     * The settings last delivered to showOrderSet; it stays null until the first load returns, and
     * the price watchers skip all recolouring while it is null.
     */
    private OrderSetBean orderSet;
    /**
     * This cap is set only in showOrderSet and stays 0 until the first load, so validateInput
     * rejects any positive audio price that is submitted before the load completes; videoMaxPrice
     * behaves the same way.
     */
    private int audioMaxPrice;
    private int videoMaxPrice;
    private String[] minuteOptions;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with this activity as the view and injects it, which fills the
        // presenter field that initData and submit call.
        ReceiveOrderSetComponentImpl
                .builder()
                .appComponent(appComponent)
                .receiveOrderSetModule(new ReceiveOrderSetModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout id so the base class can inflate it.
        return R.layout.activity_receive_order_set;
    }



    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        minuteOptions = new String[]{"1", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60"};
        // The cached flags are restored before setupListeners attaches the switch listeners, so
        // these setChecked calls do not trigger the coupling between the master switch and the
        // audio and video switches.
        restoreSwitches();
        setupListeners();
        // The result comes back asynchronously through showOrderSet, which then overwrites the
        // switches restored above.
        presenter.loadOrderSet();
    }

    private void setupListeners() {
        mActReceiveOrderSetTitleview.setRightBtnClickListener(ReceiveOrderSetTitleListener.create(this));
        mActReceiveOrderSetVideoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank field is ignored. For example, with the rank 1 video cap of 300, typing
                // 350 turns the text red and typing 250 turns it back to the theme colour.
                String trim = s.toString().trim();
                if (!DateTextUtils.isBlank(trim)) {
                    int i = Integer.parseInt(trim);
                    // Typing back the loaded price returns without recolouring, so the field keeps
                    // whatever colour it had. It also returns before orderSet is loaded; showOrderSet's
                    // setText also triggers this watcher.
                    if (orderSet == null || i == orderSet.vedioStartPrice) {
                        return;
                    }
                    if (i > videoMaxPrice) {
                        mActReceiveOrderSetVideoEt.setTextColor(AppUtils.getColor(R.color.theme_red));
                    } else {
                        mActReceiveOrderSetVideoEt.setTextColor(AppUtils.getColor(R.color.theme_color));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mActReceiveOrderSetAudioEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                if (!DateTextUtils.isBlank(trim)) {
                    // This mirrors the video watcher but uses audioStartPrice and audioMaxPrice.
                    // With the rank 1 cap of 200, a value of 201 is shown in red.
                    int i = Integer.parseInt(trim);
                    if (orderSet == null || i == orderSet.audioStartPrice) {
                        return;
                    }
                    if (Integer.parseInt(trim) > audioMaxPrice) {
                        mActReceiveOrderSetAudioEt.setTextColor(AppUtils.getColor(R.color.theme_red));
                    } else {
                        mActReceiveOrderSetAudioEt.setTextColor(AppUtils.getColor(R.color.theme_color));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mActReceiveOrderSwitchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the master switch off clears both sub-switches. Their own listeners act
                // only on true, so clearing them does not call back into this listener.
                if (!isChecked) {
                    mActReceiveOrderSwitchAudio.setChecked(false);
                    mActReceiveOrderSwitchVideo.setChecked(false);
                }
            }
        });
        mActReceiveOrderSwitchAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning audio on forces the master switch on. The master listener acts only on
                // false, so this cannot loop.
                if (isChecked) {
                    mActReceiveOrderSwitchOpen.setChecked(true);
                }
            }
        });
        mActReceiveOrderSwitchVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mActReceiveOrderSwitchOpen.setChecked(true);
                }
            }
        });
        mActReceiveOrderSetVideoEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor is shown again on touch after a tap on the parent layout hid it.
                // Returning false lets the EditText still handle the touch and take focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mActReceiveOrderSetVideoEt.setCursorVisible(true);
                }
                return false;
            }
        });
        mActReceiveOrderSetAudioEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mActReceiveOrderSetAudioEt.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    final void submit() {
        // Each switch is sent as 1 when checked and 0 when unchecked.
        int open = mActReceiveOrderSwitchOpen.isChecked() ? 1 : 0;
        int audio = mActReceiveOrderSwitchAudio.isChecked() ? 1 : 0;
        int video = mActReceiveOrderSwitchVideo.isChecked() ? 1 : 0;

        // durations in seconds
        int audioDuration = mActReceiveOrderSetAudio30.isSelected() ? 30 * 60 : 60 * 60;
        // The value is 1800 when the 30-minute view is selected and 3600 otherwise, which includes
        // the case where neither view is selected.
        int videoDuration = mActReceiveOrderSetVideo30.isSelected() ? 30 * 60 : 60 * 60;

        String audioPrice = mActReceiveOrderSetAudioEt.getText().toString().trim();
        String videoPrice = mActReceiveOrderSetVideoEt.getText().toString().trim();
        // When this returns false, validateInput has already shown a toast and nothing is sent to
        // the presenter.
        if (validateInput(audioPrice, audioPrice, videoPrice)) {
            presenter.updateOrderSet(open, audio, video, audioDuration, audioPrice,
                    videoDuration, videoPrice);
        }
    }

    /**
     * The checks run in this order: audio blank, video blank, audio above its cap, video above its
     * cap. The first one that fails shows a toast and returns false; for example, at rank 1 an
     * audio price of 250 reports the limit of 200.
     */
    private boolean validateInput(String audioPrice, String audioPriceInput, String videoPrice) {
        if (DateTextUtils.isBlank(audioPrice)) {
            showToast("请输入语音咨询费用");
            return false;
        } else if (DateTextUtils.isBlank(videoPrice)) {
            showToast("请输入视频咨询费用");
            return false;
        } else {
            int audioPriceI = Integer.parseInt(audioPrice);
            int videoPriceI = Integer.parseInt(videoPrice);

            // The comparison is strict, so a price equal to the cap passes; at rank 1, an audio
            // price of 200 is accepted.
            if (audioPriceI > audioMaxPrice) {
                showToast("你的语音咨询费用不能超过" + audioMaxPrice + "聊币");
                return false;
            } else if (videoPriceI > videoMaxPrice) {
                showToast("你的视频咨询费用不能超过" + videoMaxPrice + "聊币");
                return false;
            }
        }
        return true;
    }

    private void restoreSwitches() {
        // With no cached user, the switches keep their layout defaults. The flags are stored as
        // strings, and only "1" counts as on.
        if (TelnemexApp.userBean != null) {
            mActReceiveOrderSwitchOpen.setChecked("1".equals(TelnemexApp.userBean.receptionFlag));
            mActReceiveOrderSwitchAudio.setChecked("1".equals(TelnemexApp.userBean.audioFlag));
            mActReceiveOrderSwitchVideo.setChecked("1".equals(TelnemexApp.userBean.vedioFlag));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Starts this screen from any Context, passing no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReceiveOrderSetActivity.class);
        context.startActivity(intent);
    }

    /**
     * 1='彗星级',
     * 2='卫星级',
     * 3='行星级',
     * 4='恒星级',
     * 5='银河级',
     */
    @Override
    public void showOrderSet(OrderSetBean orderSet) {
        // The bean is stored before the setText calls below. Those calls fire the watchers, which
        // then find the loaded price and return without recolouring.
        this.orderSet = orderSet;
        // When reception is off, the sub-switches are not set directly; they are cleared only if
        // the master switch actually changes from on to off and fires its listener.
        if (orderSet.receptionFlag == 1) {
            mActReceiveOrderSwitchOpen.setChecked(true);
            mActReceiveOrderSwitchAudio.setChecked(orderSet.audioFlag == 1);
            mActReceiveOrderSwitchVideo.setChecked(orderSet.vedioFlag == 1);
        } else {
            mActReceiveOrderSwitchOpen.setChecked(false);
        }
        mActReceiveOrderSetAudioEt.setText(orderSet.audioStartPrice + "");
        mActReceiveOrderSetVideoEt.setText(orderSet.vedioStartPrice + "");

        // A stored 1800 seconds selects the 30-minute view, and any other value selects the
        // 60-minute view. Only one view of the pair is set here, so the other keeps its current
        // selected state.
        if (orderSet.audioStartTime == 30 * 60) {
            mActReceiveOrderSetAudio30.setSelected(true);
        } else {
            mActReceiveOrderSetAudio60.setSelected(true);
        }
        if (orderSet.vedioStartTime == 30 * 60) {
            mActReceiveOrderSetVideo30.setSelected(true);
        } else {
            mActReceiveOrderSetVideo60.setSelected(true);
        }
        String rank;
        // A blank rank is treated as "1" and written back into the bean.
        if (DateTextUtils.isBlank(orderSet.spRank)) {
            orderSet.spRank = "1";
        }
        // The rank fixes both caps; for example, "3" gives audio 1200 and video 1800.
        switch (orderSet.spRank) {
            case "1":
                rank = "彗星级";
                audioMaxPrice = 200;
                videoMaxPrice = 300;
                break;
            case "2":
                rank = "卫星级";
                audioMaxPrice = 600;
                videoMaxPrice = 900;
                break;
            case "3":
                rank = "行星级";
                audioMaxPrice = 1200;
                videoMaxPrice = 1800;
                break;
            case "4":
                rank = "恒星级";
                audioMaxPrice = 2000;
                videoMaxPrice = 3000;
                break;
            case "5":
                rank = "银河级";
                audioMaxPrice = 2400;
                videoMaxPrice = 3600;
                break;

            default:
                // unknown rank keeps the previous price limits
                rank = "卫星级";
                break;
        }
        // The placeholders grade, audioS and videoS are replaced in the text currently shown by
        // the view. After the first call has replaced them, a later call finds no placeholders
        // left to substitute.
        String des = mActReceiveOrderSetDes.getText().toString().trim().replace("grade", rank)
                .replace("audioS", audioMaxPrice + "").replace("videoS", videoMaxPrice + "");
        SpannableString spanninfo = new SpannableString(des);

        ClickableSpan clickSpan = new ClickableSpan() {
            public void onClick(View textView) {
                WebActivity.launch(ReceiveOrderSetActivity.this, "/expert _lv.html"
                        , "专家级别说明");
            }

            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                super.updateDrawState(ds);
            }
        };
        // The text from the first "详" to the end becomes a clickable, underlined link that opens
        // WebActivity.
        spanninfo.setSpan(clickSpan, des.indexOf("详"), des.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanninfo.setSpan(new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.theme_color)), 4, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // This colours the text after the first "设" up to the first "聊". The next span does the
        // same using the last occurrences of those characters.
        spanninfo.setSpan(new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.theme_color)), des.indexOf("设") +
                1, des.indexOf("聊"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanninfo.setSpan(new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.theme_color)), des.lastIndexOf("设") + 1, des
                .lastIndexOf("聊"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        mActReceiveOrderSetDes.setMovementMethod(LinkMovementMethod.getInstance());

        mActReceiveOrderSetDes.setText(spanninfo);
    }

    @Override
    protected void onDestroy() {
        // The soft keyboard is hidden while the activity is still intact, before super.onDestroy
        // runs.
        SystemUtils.hideSoftKeyboardIfVisible(this);

        super.onDestroy();
    }

    @OnClick({R.id.act_receive_order_set_parentll, R.id.act_receive_order_set_audio30, R.id
            .act_receive_order_set_audio60, R.id.act_receive_order_set_video30, R.id
            .act_receive_order_set_video60})
    public void onViewClicked(View view) {
        // A tap on the parent layout hides the keyboard and both cursors. Each duration pair acts
        // like a radio pair: selecting one view clears the other.
        switch (view.getId()) {
            case R.id.act_receive_order_set_parentll:
                SystemUtils.hideSoftKeyboardIfVisible(this);
                mActReceiveOrderSetVideoEt.setCursorVisible(false);
                mActReceiveOrderSetAudioEt.setCursorVisible(false);
                break;
            case R.id.act_receive_order_set_audio30:
                mActReceiveOrderSetAudio30.setSelected(true);
                mActReceiveOrderSetAudio60.setSelected(false);
                break;
            case R.id.act_receive_order_set_audio60:
                mActReceiveOrderSetAudio60.setSelected(true);
                mActReceiveOrderSetAudio30.setSelected(false);
                break;
            case R.id.act_receive_order_set_video30:
                mActReceiveOrderSetVideo30.setSelected(true);
                mActReceiveOrderSetVideo60.setSelected(false);
                break;
            case R.id.act_receive_order_set_video60:
                mActReceiveOrderSetVideo60.setSelected(true);
                mActReceiveOrderSetVideo30.setSelected(false);
                break;
        }
    }
}
