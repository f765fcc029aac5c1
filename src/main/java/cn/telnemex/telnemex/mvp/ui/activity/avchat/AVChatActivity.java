package cn.telnemex.telnemex.mvp.ui.activity.avchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.telnemex.telnemex.mvp.model.bean.TokenBean;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * The voice/video call screen. Outgoing calls come from the chat (start), incoming ones from
 * AVChatProfile (launch); AVChatPresenter reads the extras written here.
 */
public class AVChatActivity extends AppCompatActivity {
    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    public static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    public static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    public static final String KEY_IN_CALLING = "KEY_IN_CALLING";
    public static final String KEY_CHANGE_VOICE = "key_is_change_voice";
    public static final String KEY_CLOSE_CAMERA = "key_is_close_camera";
    public static final String KEY_POST_BEAN = "key_post_bean";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_BALANCE = "key_balance";
    public static final String KEY_SERVE_SECONDS = "key_serve_seconds";
    /** source values read by AVChatPresenter.initCallSource */
    public static final int FROM_BROADCAST = 0;
    public static final int FROM_INTERNAL = 1;

    /** Incoming call: the callee side, built from the call's AVChatData. */
    public static void launch(Context context, AVChatData data, int callType) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_CALL_CONFIG, data);
        intent.putExtra(KEY_IN_CALLING, true);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, FROM_BROADCAST);
        context.startActivity(intent);
    }

    /** Outgoing call from the chat: the caller side, with the pre-call options and the balance text. */
    public static void start(Activity activity, String account, int callType, int source, boolean changeVoice,
                             boolean closeCamera, TokenBean token, String balance, int serveSeconds) {
        Intent intent = new Intent(activity, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_CHANGE_VOICE, changeVoice);
        intent.putExtra(KEY_CLOSE_CAMERA, closeCamera);
        intent.putExtra(KEY_POST_BEAN, token);
        intent.putExtra(KEY_BALANCE, balance);
        intent.putExtra(KEY_SERVE_SECONDS, serveSeconds);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
