/*
 * Shows a report form during an audio/video call, with a screenshot preview loaded from an image
 * URL, a free-text box, and cancel and submit buttons. The constructor converts the margin from dp
 * to pixels and keeps the URL. initData sizes the preview and loads the image into it. Clicks on
 * either button go through onViewClicked. Submitting hands the trimmed text to the listener set by
 * setReportListener and leaves the dialog open.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

/**
 * Describe: 音视频通话过程中的举报窗口
 */
public class AVChatReportDialog extends SimpleDialogCallbacks {

    @BindView(R.id.report_cancel)
    TextView mReportCancel;
    @BindView(R.id.report_submit)
    TextView mReportSubmit;
    @BindView(R.id.report_content_et)
    EditText mReportContentEt;
    @BindView(R.id.report_screen_shot)
    ImageView mImageView;

    private String imageUrl;
    private OnReportSubmitListener reportListener;

    public AVChatReportDialog(Context context, int marginDp, String imageUrl) {
        super(context, AppUtils.dpToPx(marginDp));
        this.imageUrl = imageUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_avchat_report;
    }

    @Override
    public void initData() {
        // The preview spans the screen width less 80dp.
        mImageView.getLayoutParams().width = AppUtils.getScreenWidth() - AppUtils.dpToPx(80);
        // The height keeps the screen's aspect ratio at that width. For example, on a 1080x1920
        // screen where 80dp is 240px, the width is 840 and the height is 840*1920/1080 = 1493
        // after integer division.
        mImageView.getLayoutParams().height = (AppUtils.getScreenWidth() - AppUtils.dpToPx(80)) * AppUtils.getScreenHeight() / AppUtils.getScreenWidth();
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.loadImage(imageUrl, mImageView);
    }

    @OnClick({R.id.report_cancel, R.id.report_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.report_cancel:
                dismiss();
                break;
            case R.id.report_submit:
                //上报举报信息
                if (reportListener != null) {
                    // Whitespace-only input arrives as an empty string. With no listener set, the
                    // tap does nothing, and the dialog is not dismissed in either case.
                    reportListener.onReportSubmit(mReportContentEt.getText().toString().trim());
                }
                break;
        }
    }

    public void setReportListener(OnReportSubmitListener reportListener) {
        this.reportListener = reportListener;
    }

    public interface OnReportSubmitListener {
        void onReportSubmit(String reportContent);
    }
}
