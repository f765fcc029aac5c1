/*
 * A plain screen that injects nothing and loads no data; it only returns the activity_avchat_error
 * layout through BaseActivity's initView hook.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.os.Bundle;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

public class AVChatErrorActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_avchat_error;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
