/*
 * Fixes the creation order for subclasses: window flags, injection, layout and binding, EventBus
 * registration, then initData. onDestroy undoes these steps. It also keeps one toast at a time and
 * routes a single pending permission request to a granted or denied callback.
 */
package cn.telnemex.telnemex.mvp.ui.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import cn.telnemex.telnemex.common.utils.StatusBarUtils2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * The app's activities: injected from the AppComponent, the layout from initView bound by ButterKnife,
 * then initData; registered with the EventBus while alive; the presenter is destroyed with the activity.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Expected to be set through setupActivityComponent, since initData runs after it; cleared in
     * onDestroy.
     */
    protected P presenter;
    private Unbinder unbinder;
    private Toast toast;
    private Runnable onGranted, onDenied;

    public abstract void setupActivityComponent(AppComponent appComponent);

    /** The layout to show, or 0 for none. */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    protected boolean isStatusBarLightMode() {
        return true;
    }

    protected boolean isSoftInputResize() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSoftInputResize()) {
            // The resize mode is applied before any content is set.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (isStatusBarLightMode()) {
            StatusBarUtils2.getStatusBarMode(this);
        }
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = initView(savedInstanceState);
        // Returning 0 skips both setContentView and ButterKnife, so unbinder stays null.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        // Registration comes before initData, so subscriptions are live while it runs.
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    public void showToast(String message) {
        // The previous toast is cancelled first, so rapid calls show only the newest message.
        cancelToast();
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    protected boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions; granted runs when all are given, else denied. */
    protected void requestPermission(int requestCode, String[] permissions, Runnable granted, Runnable denied) {
        // Only one pair is kept, so a second request made before the first is answered replaces
        // its callbacks.
        onGranted = granted;
        onDenied = denied;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result counts as denied, and any single refusal also denies: [granted, denied]
        // gives denied.
        boolean ok = grantResults.length > 0;
        for (int result : grantResults) ok &= result == PackageManager.PERMISSION_GRANTED;
        // requestCode is not consulted; the last stored pair runs.
        Runnable next = ok ? onGranted : onDenied;
        if (next != null) next.run();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown follows setup in order: EventBus, then the view bindings, then the presenter.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
    }
}
