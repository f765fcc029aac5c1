/*
 * Bottom-anchored share sheet: a tapped grid cell opens the QR-code screen, copies share text, or
 * passes a title, description, link and image to ShareUtils for a Umeng platform. newInstance
 * stores the share type and ShareBean as arguments; initData reads them back to size the grid, and
 * onItemClick uses them to build the payload. Cell i shows shareIcons[i] and shareLabels[i] and
 * shares to shareMedias[i]. Activity results are passed on to the Umeng share API.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.ShareUtils;
import cn.telnemex.telnemex.common.widget.dialog.base.BaseDialogFragment;
import cn.telnemex.telnemex.mvp.model.bean.ShareBean;
import cn.telnemex.telnemex.mvp.ui.activity.ContactAddLocalActivity;
import cn.telnemex.telnemex.mvp.ui.activity.QrCodeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.RecommendPrizeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Set by ShareDialogFragment_ViewBinding when onCreateView binds the layout; null before that
     * and after unbind.
     */
    @BindView(R.id.share_gv_dialog)
    GridView mShareGvDialog;
    @BindView(R.id.share_tv_cancle)
    TextView mShareTvCancle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Must keep the same length and order as shareLabels and shareMedias, because getView and
     * onItemClick index all three by grid position.
     */
    private int[] shareIcons = {
            R.drawable.ic_share_wxcirecle,
            R.drawable.ic_share_weixin,
            R.drawable.ic_share_qzone,
            R.drawable.ic_share_qq,
            R.drawable.ic_share_sms,
            R.drawable.ic_code_share,
            R.drawable.ic_qr_code_url};

    private String[] shareLabels = {
            "微信朋友圈",
            "微信好友",
            "QQ空间",
            "QQ好友",
            "短信",
            "二维码",
            "复制推广链接"};

    /**
     * Positions 5 and 6 return from onItemClick before this array is read, so only entries 0 to 4
     * reach ShareUtils.
     */
    private SHARE_MEDIA[] shareMedias = {
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SMS,
            SHARE_MEDIA.FACEBOOK,
            SHARE_MEDIA.TWITTER
    };

    private String shareTag;
    private Activity activity;
    private ShareBean shareBean;
    /**
     * Read from the arguments in initData and compared with "share_web", "share_video", "0", "1"
     * and "2" to choose the grid size and the payload.
     */
    private String shareType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Binds the @BindView fields against the view from the base class, so the grid, cancel and
        // tip views are non-null once this returns.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * shareType must not be null, because initData and onItemClick call equals on it, and
     * shareBean must not be null, because every tap reads its shareHost.
     */
    public static ShareDialogFragment newInstance(String shareType, ShareBean shareBean) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shareType", shareType);
        bundle.putSerializable("shareBean", shareBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to the full screen width while its height wraps the content.
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvTips.setText(Html.fromHtml(AppUtils.getString(R.string.txt_see)));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share, null);
    }

    @Override
    protected void initData() {
        super.initData();
        activity = getActivity();
        shareBean = (ShareBean) getArguments().getSerializable("shareBean");
        shareType = getArguments().getString("shareType");
        // For "share_web" the tip is hidden and only five cells appear, leaving out the QR-code
        // and copy-link cells at positions 5 and 6; every other type shows all seven.
        if (shareType.equals("share_web")) {
            mTvTips.setVisibility(View.GONE);
            mShareGvDialog.setAdapter(new ShareItemAdapter(5));
        } else if (shareType.equals("share_video")) {
            mShareGvDialog.setAdapter(new ShareItemAdapter(shareLabels.length));
        } else {
            mShareGvDialog.setAdapter(new ShareItemAdapter(shareLabels.length));
        }
        mShareGvDialog.setOnItemClickListener(this);
        mShareTvCancle.setOnClickListener(this);
        mTvTips.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastClick(1000L)) return;

        shareTag = "";
        // Falls back to an empty invite code when no user is logged in, so a URL is still built
        // for guests.
        String invideCode = TelnemexApp.userBean != null ? TelnemexApp.userBean.inviteCode : "";
        String shareUrl = ShareUtils.buildShareUrl(shareTag, invideCode, shareBean.shareHost);
        // Position 5 opens QrCodeActivity and position 6 copies text; both dismiss the sheet and
        // return before shareMedias is indexed.
        if (position == 5) {
            startActivity(new Intent(activity, QrCodeActivity.class));
            dismiss();
            return;
        } else if (position == 6) {
            String shareText;
            // Video shares copy share_video_sms filled with the title and photoUrl; other types
            // copy the share_qq text with the built URL.
            if (shareType.equals("share_video")) {
                shareText = String.format(getString(R.string.share_video_sms), shareBean.title, shareBean.photoUrl);
            } else {
                shareText = DateTextUtils.getFormattedString(activity, R.string.share_qq, shareUrl);
            }
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(shareText);
            AppUtils.showToast(getString(R.string.toast_url));
            dismiss();
            return;
        }

        // Only positions 0 to 4 get here; position 4, SMS, also reaches the
        // ContactAddLocalActivity step at the end.
        SHARE_MEDIA platform = shareMedias[position];
        // Types "0" and "1" share a fixed title and description with the built invite URL and the
        // app logo; type "0" decodes the logo into a Bitmap while type "1" passes its resource id.
        if (shareType.equals("0")) {
            final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo_rec);//这里是用bitmap分享
            UMImage umImage = new UMImage(activity, bitmap);
            if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                String shareDesc = TextUtils.isEmpty("我在示例App问专家，24小时专家在线咨询，你也来试试吧！") ? "  " : "我在示例App问专家，24小时专家在线咨询，你也来试试吧！";
                ShareUtils.shareWebPage(activity, "" + shareDesc, "职场、心理、互联网、理财、法律等8大领域问题任你问，咨询之外还能赚钱哦！", shareUrl, umImage, platform, shareListener);
            } else {
                ShareUtils.shareWebPage(activity, "我在示例App问专家，24小时专家在线咨询，你也来试试吧！", "职场、心理、互联网、理财、法律等8大领域问题任你问，咨询之外还能赚钱哦！", shareUrl, umImage, platform, shareListener);
            }

        } else if (shareType.equals("1")) {
            UMImage umImage = new UMImage(activity, R.drawable.app_logo_rec);
            if (umImage == null) {
                //bitmap方式
                final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo_rec);//这里是用bitmap分享
                umImage = new UMImage(activity, bitmap);
            }

            if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                ShareUtils.shareWebPage(activity, "我在示例App问专家，24小时专家在线咨询，你也来试试吧！", "职场、心理、互联网、理财、法律等8大领域问题任你问，咨询之外还能赚钱哦！", shareUrl, umImage, platform, shareListener);
            } else {
                ShareUtils.shareWebPage(activity, "我在示例App问专家，24小时专家在线咨询，你也来试试吧！", "职场、心理、互联网、理财、法律等8大领域问题任你问，咨询之外还能赚钱哦！", shareUrl, umImage, platform, shareListener);
            }
        } else if (shareType.equals("2")) {
            // Type "2" shares the local image file named by shareBean.photo; when that file is
            // missing nothing is shared, though the SMS step below can still run.
            File file = new File(shareBean.photo);
            if (file.exists()) {
                UMImage umImage = new UMImage(activity, file);
                // Qzone gets the bean's title, message and photoUrl; other grid platforms get an
                // empty title and description with the fixed host link.
                if (platform.equals(SHARE_MEDIA.SINA)) {
                    ShareUtils.shareWebPage(activity, "" + shareBean.msg, "" + shareBean.msg, "http://www.sharehost.example", umImage, platform, shareListener);
                } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                    ShareUtils.shareWebPage(activity, "" + shareBean.title, "" + shareBean.msg, shareBean.photoUrl, umImage, platform, shareListener);
                } else {
                    ShareUtils.shareWebPage(activity, "", "", "http://www.sharehost.example", umImage, platform, shareListener);
                }

            }
        } else if (shareType.equals("share_web")) {
            UMImage umImage = new UMImage(activity, shareBean.photo);
            ShareUtils.shareWebPage(activity, "我在示例App问专家，24小时专家在线咨询，你也来试试吧！", "职场、心理、互联网、理财、法律等8大领域问题任你问，咨询之外还能赚钱哦！", shareBean.photoUrl, umImage, platform, shareListener);
        } else if (shareType.equals("share_video")) {
            UMImage umImage = new UMImage(activity, shareBean.photo);
            ShareUtils.shareWebPage(activity, "我在示例App问专家，24小时专家在线咨询，你也来试试吧！", "职场、心理、互联网、理财、法律等8大领域问题任你问，咨询之外还能赚钱哦！", shareBean.photoUrl, umImage, platform, shareListener);
        }

        // For SMS with a BaseActivity host, ContactAddLocalActivity opens at once when contacts
        // and SMS permissions are both held; otherwise requestPermission gets request code 54, a
        // runnable that calls sendSms and one that shows a failure toast.
        if (platform.equals(SHARE_MEDIA.SMS) && getActivity() instanceof BaseActivity) {
            if (hasPermission(Manifest.permission.READ_CONTACTS) && hasPermission(Manifest.permission.SEND_SMS)) {
                sendSms(shareType);
            } else {
                requestPermission(54, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS},
                        new Runnable() {
                            @Override
                            public void run() {
                                sendSms(shareType);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showToast("通讯录权限失败");
                            }
                        });
            }
        }
    }

    private void sendSms(String shareType) {
        // ContactAddLocalActivity receives a fixed message with the download link under the
        // "sms_body" extra.
        Intent intent = new Intent(activity, ContactAddLocalActivity.class);
        intent.putExtra("sms_body", "我在示例App问专家，专家24小时在线咨询，职场、心理、互联网、理财、法律、教育、医疗、形象8大领域问题任你问，你也一起来吧！点击https://www.app.example下载");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Guests are sent to LoginActivity and logged-in users to RecommendPrizeActivity;
            // either way the sheet closes.
            case R.id.tv_tips:
                if(TelnemexApp.userBean==null){
                    startActivity(new Intent(activity,LoginActivity.class));
                }else{
                    startActivity(new Intent(activity,RecommendPrizeActivity.class));
                }
                dismiss();
                break;
            case R.id.share_tv_cancle:
                dismiss();
                break;
        }
    }

    /**
     * A count of 0 falls back to all of shareLabels; count must not exceed shareLabels.length,
     * since getView indexes the arrays by position.
     */
    class ShareItemAdapter extends BaseAdapter {
        int count;

        public ShareItemAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count != 0 ? count : shareLabels.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // A row is inflated with the application context and a null parent only when no
                // view is recycled; later calls reuse it through the ViewHolder kept in its tag.
                convertView = View.inflate(TelnemexApp.getAppContext(), R.layout.item_share_gridview, null);
                holder.label = (TextView) convertView.findViewById(R.id.share_item_tv);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Drawable topDrawable = getResources().getDrawable(shareIcons[position]);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; otherwise the icon would have no size.
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            holder.label.setCompoundDrawables(null, topDrawable, null, null);
            holder.label.setText(shareLabels[position]);
            return convertView;

        }

        class ViewHolder {
            public TextView label;
        }
    }

    private com.umeng.socialize.UMShareListener shareListener;

    public void setShareListener(com.umeng.socialize.UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs activity results forwarded to complete shares that return from another app's
        // screen.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
