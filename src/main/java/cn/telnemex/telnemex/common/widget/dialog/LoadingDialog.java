/*
 * Loading indicator whose layout is picked in the constructor from type, then shown by showLoading
 * and hidden by hideLoading.
 */
package cn.telnemex.telnemex.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;

public class LoadingDialog extends Dialog {

    private Context context;
    private int type;

    public LoadingDialog(Context context, int type) {
        super(context, R.style.LoadingDialog);

        this.context = context;
        this.type = type;
        applyLayout(context);
    }


    private void applyLayout(Context context) {
        // Type 1 or 2 picks one of two loading layouts; any other value sets none.
        switch (type) {
            case 1:
                setContentView(R.layout.dialog_loading_view);
                break;
            case 2:
                setContentView(R.layout.dialog_loading_view1);
                break;
        }
    }

    public void showLoading() {
        // The context must be an Activity, as it is cast here to set the window alpha to 1.0.
        AppUtils.setWindowAlpha((Activity) context, 1.0f);
        setCanceledOnTouchOutside(false);

        this.show();
    }

    public void hideLoading() {
        cancel();
        dismiss();
    }


}
