/*
 * Shows a fixed about screen whose only runtime content is the version label, so it needs no
 * injected dependencies and leaves the component hook empty.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

/**
 * 关于: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    /**
     * Fills the version label once at start with V followed by the version name that SystemUtils
     * returns for this context.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.txt_about_version)).setText("V" + SystemUtils.getVersionName(this));
    }
}
