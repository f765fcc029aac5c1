/*
 * Shows the current user's share QR code with their photo and nickname, and lets them save it,
 * share it, or copy the share link or invite code. initData builds the share URL from
 * TelnemexApp.customerId, renders it once into qrBitmap, and registers this activity as the click
 * listener, so onClick routes both the page buttons and the share popup items. The same qrBitmap
 * is both the saved file and the shared image, and qrUrl is what gets copied as the link. The
 * popup is built lazily and dims the window while shown; share outcomes reach shareListener once
 * onActivityResult hands results to UMShareAPI.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.QrCodeUtils;
import cn.telnemex.telnemex.common.utils.ShareUtils;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 二维码界面
 */

public class QrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_save_qr_img)
    Button mBtnSave;
    @BindView(R.id.btn_save_qr_share)
    Button mBtnShare;
    @BindView(R.id.img_mine_head_photo)
    ImageView mHeadPhoto;
    @BindView(R.id.txt_mine_jwid)
    TextView mFolkCamId;
    @BindView(R.id.txt_mine_nick_name)
    TextView mNickName;
    @BindView(R.id.img_mine_sex)
    ImageView mSex;
    @BindView(R.id.img_qr_code)
    ImageView mQrCode;
    @BindView(R.id.layout_qr_code)
    LinearLayout mLinearLayout;
    @BindView(R.id.txt_qr_code)
    TextView mTxtQrCode;

    @BindView(R.id.btn_save_qr_copy)
    Button mBtnCode;
    @BindView(R.id.btn_save_qr_url)
    Button mBtnUrl;

    /**
     * Assigned only when the share popup is first built in showSharePopup.
     */
    protected LayoutInflater inflater;

    /**
     * Rendered once in initData and reused by saveQrImage and share2, so both always use the same
     * image.
     */
    private Bitmap qrBitmap;
    /**
     * The exact string encoded in qrBitmap; the copy-link branches put this on the clipboard.
     */
    private String qrUrl;

    /**
     * Stays null until the first showSharePopup call, which builds the view and sharePopup
     * together, so a non-null shareView means sharePopup exists too.
     */
    private View shareView;
    private PopupWindow sharePopup;

    /**
     * Nothing is injected for this screen, so the body is empty.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers this activity as click listener before anything else so the four page buttons
        // reach onClick.
        getActivity2();

        // Passes the customer id plus two fixed arguments to ShareUtils; the returned URL is both
        // encoded and copied.
        qrUrl = ShareUtils.buildShareUrl(TelnemexApp.customerId, "123456", "https://share.app.example");
        // The QR side is what AppUtils.dpToPx returns for half the screen width, capped at 800: a
        // result of 1620 becomes 800, while 600 stays 600.
        int place = AppUtils.dpToPx(AppUtils.getScreenWidth() / 2);
        int path = place > 800 ? 800 : place;
        // Draws a square code of that side with the app logo bitmap handed to QrCodeUtils, then
        // shows it.
        qrBitmap = QrCodeUtils.createQrCode(qrUrl, path, path, BitmapFactory.decodeResource(getResources(), R.drawable.app_logo));
        mQrCode.setImageBitmap(qrBitmap);

        String url = TelnemexApp.userBean.photo;
        // The head photo is only requested for a non-empty URL; otherwise the ImageView keeps its
        // layout image.
        if (!TextUtils.isEmpty(url)){
            ImageLoader2.loadImage(url,mHeadPhoto);
        }

        // An empty nickname hides the TextView instead of showing blank text.
        if (!TextUtils.isEmpty(TelnemexApp.userBean.nickName)){
            mNickName.setText(TelnemexApp.userBean.nickName);
        }else {
            mNickName.setVisibility(View.GONE);
        }

        mTxtQrCode.setText(getString(R.string.tex_my_code)+"12");
    }

    /**
     * Sets this activity as the listener for the save, share, copy-link and copy-code buttons.
     */
    protected void getActivity2() {
        mBtnSave.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        mBtnUrl.setOnClickListener(this);
        mBtnCode.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Popup items are routed here too, because bindShareViews registers this same listener on
        // them.
        switch (v.getId()) {
            case R.id.btn_save_qr_share:
                showSharePopup();
                break;
            case R.id.btn_save_qr_img:
                saveQrImage();
                break;
            case R.id.img_login_wxcri:

                share2(SHARE_MEDIA.WEIXIN_CIRCLE);
                // Dismissing after the share starts also fires the dismiss listener, which
                // restores the window alpha to 1.
                sharePopup.dismiss();
                break;
            case R.id.img_login_wx:
                share2(SHARE_MEDIA.WEIXIN);
                sharePopup.dismiss();
                break;
            case R.id.img_login_qq:
                share2(SHARE_MEDIA.QQ);
                sharePopup.dismiss();
                break;
            case R.id.img_login_sina:
                share2(SHARE_MEDIA.SINA);
                sharePopup.dismiss();
                break;

            // The page's link button and the popup's link item share one branch, so both copy
            // qrUrl.
            case R.id.btn_save_qr_url:
            case R.id.img_login_url:
                ClipboardManager cmb0 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb0.setText(qrUrl);
                showToast(getString(R.string.toast_url));

                break;
            case R.id.titlebar_imgBtn_back:

                finish();

                break;
            case R.id.btn_save_qr_copy:
                // Unlike the link branches, this copies the user's invite code, not the share URL.
                ClipboardManager cmb= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(TelnemexApp.userBean.inviteCode);
                showToast(getString(R.string.toast_copy_qr_code));

                break;
        }
    }


    /**
     * Wraps qrBitmap in a UMImage and starts a share on the given platform, with shareListener
     * receiving the outcome.
     */
    private void share2(SHARE_MEDIA media) {
        UMImage image = new UMImage(this, qrBitmap);
        // Only the SINA platform also gets a text from resources; every other platform receives
        // the image alone.
        if (media.equals(SHARE_MEDIA.SINA)){
            new ShareAction(this).setPlatform(media)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .withText(getString(R.string.text_tuliaos))
                    .withMedia(image)
                    .share();
        }else {
            new ShareAction(this).setPlatform(media)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .withMedia(image)
                    .share();
        }

    }

    /**
     * Reacts to share outcomes: success shows a toast, errors are only logged, and cancels toast
     * except on QQ and QZONE.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            AvLog.logFormat("plat","platform"+platform);
            showToast(getString(R.string.share_success));

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // No toast here, so a failed share shows the user nothing.
            AvLog.logFormat("plat","platform"+platform);

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AvLog.log("platplatform"+platform);

            // A cancel from QQ or QZONE is logged only; any other platform shows the cancel toast.
            if (platform.equals(SHARE_MEDIA.QQ)||platform.equals(SHARE_MEDIA.QZONE)){
                AvLog.log("-------------platplatform-----"+platform);
            }else {
                showToast(getString(R.string.share_cancel));
            }
        }

    };

    /**
     * 保存二维码图片
     */
    private void saveQrImage() {
        // Current milliseconds give each save its own name, for example 1700000000000.jpg, so
        // earlier saves are not overwritten.
        String imgName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        if (qrBitmap != null) {
            // The file goes in the Pictures folder under the external storage root, created if
            // absent.
            File path = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            if (!path.exists()) {
                path.mkdir();
            }
            File file = new File(path, imgName);
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(file);
                // JPEG at quality 100 is the highest quality setting of Bitmap.compress.
                qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // The scan broadcast and toast run only after the image was written, since a failed
            // write returns from the catch blocks.
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            showToast(getString(R.string.toast_baoc) + file.getAbsolutePath());
        }
    }

    /**
     * 显示分享弹框
     */

    private void showSharePopup() {
        // The popup is created on the first call only; later calls reuse the same view, listeners
        // and settings.
        if (shareView == null) {
            inflater = LayoutInflater.from(this);
            shareView = inflater.inflate(R.layout.dialog_qr_share, null);
            bindShareViews(shareView);
            sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sharePopup.setAnimationStyle(R.style.PopupAnimation);
            sharePopup.setTouchable(true);
            sharePopup.setFocusable(true);
            sharePopup.setOutsideTouchable(true);
            // Returning false lets every touch carry on to the popup's normal handling.
            sharePopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // Undoes the 0.7 dim applied in showSharePopup, whether the popup closes by an item
            // click or a touch outside.
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
            // A semi-transparent color drawable becomes the popup's background.
            ColorDrawable dw = new ColorDrawable(0x90000000);
            sharePopup.setBackgroundDrawable(dw);
        }
        // Anchored to the QR layout's window, the popup shows full-width at the bottom; dimming
        // follows so both happen together.
        sharePopup.showAtLocation(mLinearLayout, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.7f);
    }

    /**
     * 绑定分享控件
     *
     * @param parent 父View
     */
    private void bindShareViews(View parent) {
        // Registers this activity on four popup items so taps land in onClick under their ids.
        TextView img_wx = (TextView) parent.findViewById(R.id.img_login_wx);
        TextView img_wxcri = (TextView) parent.findViewById(R.id.img_login_wxcri);
        TextView img_qq = (TextView) parent.findViewById(R.id.img_login_qq);
        TextView img_url = (TextView) parent.findViewById(R.id.img_login_url);
        img_wx.setOnClickListener(this);
        img_wxcri.setOnClickListener(this);
        img_qq.setOnClickListener(this);
        img_url.setOnClickListener(this);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 1 is opaque, 0.7 is the dimmed look used
        // while the popup shows.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().setAttributes(params);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI as well, since the share SDK learns of results from
        // the apps it opened through this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
