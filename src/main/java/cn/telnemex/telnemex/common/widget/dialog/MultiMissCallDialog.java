/*
 * Dialog showing the dialog_multi_miss_call layout at a width given in dp, which is converted to
 * pixels before reaching SimpleDialogCallbacks; closing runs no extra hook work.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.content.Context;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.dialog.base.SimpleDialogCallbacks;

public class MultiMissCallDialog extends SimpleDialogCallbacks {

    public MultiMissCallDialog(Context context, int widthDp) {
        super(context, AppUtils.dpToPx(widthDp));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi_miss_call;
    }

    @Override
    public void onCloseHook() {

    }

}
