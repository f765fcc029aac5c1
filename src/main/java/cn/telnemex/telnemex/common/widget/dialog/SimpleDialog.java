package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;

/**
 * Title-and-content dialog whose width is given in dp and passed to the base class in pixels.
 */
public class SimpleDialog extends SimpleDialogCallbacks {

    @BindView(R.id.txt_dialog_title)
    TextView mTxtDialogTitle;

    public SimpleDialog(Context context, int widthDp) {
        super(context, AppUtils.dpToPx(widthDp));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_title_content_btn;
    }

    @Override
    public void onCloseHook() {

    }

    public void setContent(String content) {
        mTvDialogContent.setText(content);
    }

    /**
     * The title is written through the base class's titleView, not through mTxtDialogTitle.
     */
    public void setTitle(String title) {
        ((TextView) titleView).setText(title);
    }

    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;
}
