/*
 * Shows the splash layout, then after a short delay decides once whether to open the guide or the
 * main screen, and closes itself. Dagger injects the presenter through SplashComponent before the
 * layout is used. initData only schedules route on the window's decor view, so the decision runs
 * on the main thread after the delay.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.di.DaggerSplashComponent;
import cn.telnemex.telnemex.di.module.SplashModule;
import cn.telnemex.telnemex.mvp.contract.SplashContract;
import cn.telnemex.telnemex.mvp.presenter.SplashPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

/**
 * The launcher: after a moment, the guide on the first run, else the main screen.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    static final long DELAY_MILLIS = 1000;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posting to the decor view runs route once on the UI thread after DELAY_MILLIS (1000,
        // about one second). Nothing cancels the post, so route checks for itself whether the page
        // is still live.
        getWindow().getDecorView().postDelayed(this::route, DELAY_MILLIS);
    }

    private void route() {
        // If the user leaves the splash before the delay ends, for example with back, the posted
        // call still fires; returning here keeps it from opening a second screen.
        if (isFinishing()) return;
        // The flag defaults to true, so an install with no stored value goes to the guide. This
        // class only reads the flag and never writes it.
        if (PreferenceUtils.getBoolean(this, "app_first_load", true)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            MainActivity.start(this);
        }
        // Closing the splash after starting the next screen keeps back navigation from returning
        // to it.
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
