/*
 * Shows the settings screen: it totals and clears cached files, sends taps on each setting row to
 * the screen behind it, opens the app's store page, and shows the exit button only while the user
 * is logged in. initData first reads four cache directories from FileUtils, because both the size
 * total and the clearing step use them. It then starts the size count on a pool thread and wires
 * the row listeners. Cache work runs off the main thread and hands its result back through
 * runOnUiThread or onPostExecute, guarding views that unbind may have set to null. Logging out
 * goes through the presenter, and the exit button is refreshed when a "logout" event arrives.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.FileUtils;
import cn.telnemex.telnemex.common.utils.thread.pool.ThreadPoolHolder;
import cn.telnemex.telnemex.common.widget.SettingItemView;
import cn.telnemex.telnemex.di.DaggerSettingComponent;
import cn.telnemex.telnemex.di.module.SettingModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.contract.ReportContract;
import cn.telnemex.telnemex.mvp.presenter.SettingPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.text.DecimalFormat;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 个人--设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingItemView.OnItemClickListener,
        ReportContract.ReportView {
    /**
     * Set once in initData and read by both loadCacheSize and clearCache, so neither may run
     * before initData has filled them.
     */
    private String dataCacheDir, fileCacheDir, imageCacheDir, logCacheDir;
    @BindView(R.id.act_setting_newmsg)
    SettingItemView mActSettingNewmsg;
    @BindView(R.id.act_setting_acount_safe)
    SettingItemView mActSettingAcountSafe;
    @BindView(R.id.act_setting_bind_thirty)
    SettingItemView mActSettingBindThirty;
    @BindView(R.id.act_setting_blacklist)
    SettingItemView mActSettingBlacklist;
    @BindView(R.id.act_setting_clear_cache)
    SettingItemView mActSettingClearCache;
    @BindView(R.id.activity_setting_exit)
    TextView mActivitySettingExit;
    @BindView(R.id.act_setting_switch_o2o)
    SettingItemView mActSettingSwitchO2O;
    @BindView(R.id.act_setting_mark)
    SettingItemView mActSettingMark;
    @BindView(R.id.act_setting_about_ziliao)
    SettingItemView mActSettingAboutZiliao;
    private IRepositoryManager repositoryManager;

    /**
     * Dagger builds the component from the app-wide AppComponent and a SettingModule holding this
     * activity as the view, then injects the presenter; the repository manager is taken from the
     * same AppComponent.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingComponent
                            .builder()
                            .appComponent(appComponent)
                            .settingModule(new SettingModule(this))
                            .build()
                            .inject(this);
        repositoryManager = appComponent.repositoryManager();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 各缓存目录
        dataCacheDir = FileUtils.getPicturesDir(this);
        fileCacheDir = FileUtils.getAudioDir(this);
        logCacheDir = FileUtils.getDownloadDir(this);
        imageCacheDir = FileUtils.getVideosDir(this);
        // Order matters: the directory fields must be set before loadCacheSize, because its pool
        // task reads them.
        loadCacheSize();
        bindItemClickListeners();
        updateExitVisibility();
    }

    /**
     * The exit button shows only while TelnemexApp.loggedIn is true; this runs on setup and again
     * on every "logout" event.
     */
    private void updateExitVisibility() {
        mActivitySettingExit.setVisibility(TelnemexApp.loggedIn ? View.VISIBLE : View.GONE);
    }

    private void loadCacheSize() {
        // 加载缓存的大小
        ThreadPoolHolder.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // Glide's disk cache is summed in bytes, and only this part is divided by
                // 1024*1024 before the FileUtils sizes are added to it.
                double total = 0;
                try {
                    // Glide 磁盘缓存的大小（字节）
                    File[] files = Glide.getPhotoCacheDir(getApplicationContext()).listFiles();
                    // If listFiles returns null, this loop throws, the catch below swallows it,
                    // and the row keeps its old text.
                    for (File file : files) {
                        total = total + file.length();
                    }
                    // The pattern keeps two decimals and at least one integer digit. For example,
                    // 3145728 bytes of Glide cache with zero elsewhere gives 3.0, formatted as
                    // "3.00" and shown as "3.00M"; 0.5 becomes "0.50".
                    final DecimalFormat df = new DecimalFormat("######0.00");
                    final String cacheSize = df.format(total / (1024 * 1024) +
                            FileUtils.getFileSize(new File(dataCacheDir)) +
                            FileUtils.getFileSize(new File(fileCacheDir)) +
                            FileUtils.getFileSize(new File(logCacheDir)) +
                            FileUtils.getFileSize(new File(imageCacheDir)));
                    // This runs on a pool thread, so the view is updated through runOnUiThread.
                    // The field is checked again inside because unbind may null it before the
                    // posted task runs.
                    if (mActSettingClearCache != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (cacheSize != null && mActSettingClearCache != null) {
                                    mActSettingClearCache.setContent(cacheSize + "M");
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure leaves the size row unchanged and shows nothing to the user.
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindItemClickListeners() {
        mActSettingNewmsg.setOnItemClickListener(this);
        mActSettingAcountSafe.setOnItemClickListener(this);
        mActSettingBindThirty.setOnItemClickListener(this);
        mActSettingBlacklist.setOnItemClickListener(this);
        mActSettingClearCache.setOnItemClickListener(this);
        mActSettingAboutZiliao.setOnItemClickListener(this);
        mActSettingMark.setOnItemClickListener(this);
        mActSettingSwitchO2O.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws for a null message before the snackbar is built.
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
     * Starts the screen with no extras, since everything it shows comes from FileUtils and
     * TelnemexApp.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(View view) {
        // Ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.act_setting_newmsg:
                // ClickUtils.checkLogin guards these four items (they need a login); the other
                // items open at once on every click.
                if (ClickUtils.checkLogin(this)) {
                    NewMsgActivity.launch((this));
                }
                break;
            case R.id.act_setting_acount_safe:
                if (ClickUtils.checkLogin(this)) {
                    AccountSafeActivity.start(this);
                }
                break;
            case R.id.act_setting_bind_thirty:
                if (ClickUtils.checkLogin(this)) {
                    BindThirdPartyActivity.start(this);
                }
                break;
            case R.id.act_setting_blacklist:
                if (ClickUtils.checkLogin(this)) {
                    BlackListActivity.start(this);
                }
                break;
            case R.id.act_setting_clear_cache:
                // Clearing runs in the background, and the size row is reset when it finishes.
                clearCache();
                break;
            case R.id.act_setting_switch_o2o:
                SwitchOnLineActivity.start(this);
                break;
            case R.id.act_setting_about_ziliao:
                AboutActivity.start(this);
                break;
            case R.id.act_setting_mark:
                openMarket();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the four FileUtils directories and then the Glide disk cache files on the AsyncTask
     * background thread; onPostExecute then runs on the main thread.
     */
    private void clearCache() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // 在后台线程中删除缓存
                    FileUtils.deleteRecursively(new File(dataCacheDir));
                    FileUtils.deleteRecursively(new File(fileCacheDir));
                    FileUtils.deleteRecursively(new File(logCacheDir));
                    FileUtils.deleteRecursively(new File(imageCacheDir));
                    // 删除 Glide 磁盘缓存
                    File[] files = Glide.getPhotoCacheDir(getApplicationContext()).listFiles();
                    for (File file : files) {
                        file.delete();
                    }
                } catch (Exception e) {
                    // A failure skips the remaining deletes, but onPostExecute still runs, so the
                    // toast and "0.00M" appear whether or not every file was removed.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void res) {
                showToast(getString(R.string.toast_huanc));
                if (mActSettingClearCache != null) {
                    // Set directly instead of recounting, in the same "0.00" form that
                    // loadCacheSize produces.
                    mActSettingClearCache.setContent("0.00M");
                }
            }
        }.execute();
    }

    /**
     * The flag is ignored; visibility is always read again from TelnemexApp.loggedIn on the main
     * thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLogout(boolean isExit) {
        updateExitVisibility();
    }

    /**
     * 跳到应用市场
     */
    private void openMarket() {
        try {
            // The market: scheme asks an installed store app to open the details page for this
            // app's package name.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent localIntent = new Intent("android.intent.action.VIEW", uri);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(localIntent);
        } catch (Exception e) {
            // startActivity throws ActivityNotFoundException when no app handles market: links, so
            // the toast is shown instead.
            e.printStackTrace();
            showToast(getString(R.string.toast_setting_lable));
        }
    }


    @OnClick(R.id.activity_setting_exit)
    public void onViewClicked() {
        // The exit button's visibility is not changed here; it changes only when onLogout receives
        // a "logout" event.
        presenter.logout();
    }

}
