/*
 * Shows a fixed layout with no data, injection or interaction; start opens it.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

/**
 * Description：<CashOutSuccessActivity><br>
 */
public class CashOutSuccessActivity extends BaseActivity {

    /**
     * Left empty because this screen has nothing to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cash_out_success;
    }

    /**
     * Left empty because the layout has nothing to fill in.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CashOutSuccessActivity.class);
        context.startActivity(intent);
    }
}
