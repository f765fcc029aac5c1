/*
 * Prompts the user to upgrade the app, driven by an AppVersionBean. initData labels the cancel
 * button according to isForced and shows the version notes. onViewClicked chooses the upgrade
 * route from upgradeWay and the cancel behaviour from isForced. For a forced upgrade, cancelling
 * posts an exit message through AppManager instead of closing the dialog.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.mvp.model.bean.AppVersionBean;

import com.jess.arms.integration.AppManager;

/**
 * Describe: APP版本升级
 */
public class AppUpgradeDialog extends SimpleDialogCallbacks {

    @BindView(R.id.dialog_app_upgrade_content)
    TextView mDialogAppUpgradeContent;
    @BindView(R.id.dialog_app_upgrade_confirm_btn)
    TextView mDialogAppUpgradeConfirmBtn;
    @BindView(R.id.dialog_app_upgrade_cancel_btn)
    TextView mDialogAppUpgradeCancelBtn;

    private AppVersionBean appVersion;

    public AppUpgradeDialog(Context context, int marginDp, AppVersionBean appVersion) {
        // The caller gives the margin in dp; it is converted to pixels before reaching the base
        // class.
        super(context, AppUtils.dpToPx(marginDp));
        this.appVersion = appVersion;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_upgrade;
    }

    @Override
    public void initData() {
        // appVersion is dereferenced here, so it must be non-null. An isForced of exactly 1 counts
        // as forced; any other value is treated as optional.
        if (appVersion.isForced == 1) {
            //强制升级的话退出按钮为"退出",否则为"取消"
            mDialogAppUpgradeCancelBtn.setText("退出");
        } else {
            mDialogAppUpgradeCancelBtn.setText("取消");
        }
        mDialogAppUpgradeContent.setText(appVersion.content);
    }

    @OnClick({R.id.dialog_app_upgrade_confirm_btn, R.id.dialog_app_upgrade_cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_app_upgrade_confirm_btn:
                // An upgradeWay of 1 opens appUrl with an ACTION_VIEW intent; any other value
                // opens the app-store listing. Neither route closes the dialog.
                if (appVersion.upgradeWay == 1) {
                    openDownloadUrl();
                } else {
                    openAppMarket();
                }
                break;
            case R.id.dialog_app_upgrade_cancel_btn:
                if (appVersion.isForced == 1) {
                    notifyAppExit();
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * 打开下载路径
     */
    private void openDownloadUrl() {
        //通过intent打开网页去下载
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(appVersion.appUrl);
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    /**
     * 打开应用市场中本app的详情页
     */
    private void openAppMarket() {
        try {
            // The store link is built from this app's own package name, so the listing opened is
            // always this app's.
            Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(AppUtils.getString(R.string.toast_setting_lable));
        }
    }

    /**
     * 如果为强制升级的话，点击取消APP退出
     */
    private void notifyAppExit() {
        Message message = new Message();
        //通知退出app
        message.what = 5003;
        // AppManager.post only delivers the message with what set to 5003. The dialog is neither
        // dismissed nor is the app ended inside this method.
        AppManager.post(message);
    }
}
