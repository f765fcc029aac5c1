/*
 * Static helpers that reach resources, the main-thread handler, screen size and toasts through the
 * application context from TelnemexApp, so callers need no Context of their own. setupPopupWindow
 * wires a PopupWindow to two small listener classes in this package: a touch interceptor that
 * calls back into onPopupTouch, and a dismiss listener that calls resetWindowAlpha. setWindowAlpha
 * is the other half of that pair: a caller that dims the activity window while a popup shows has
 * it set back to full opacity however the popup is dismissed. The configurePicker overloads give
 * three picker types one shared look.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.LinkagePicker;

public class AppUtils {

    public static Context getContext() {
        return TelnemexApp.getAppContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resid) {
        return getResources().getString(resid);
    }

    public static String[] getStringArray(int resid) {
        return getResources().getStringArray(resid);
    }

    public static int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * Adding 0.5 before the int cast truncates rounds to the nearest pixel, e.g. 7 dp at density
     * 1.5 is 10.5 + 0.5 = 11.0, giving 11. For negative dp the cast truncates toward zero, so the
     * rounding holds only for non-negative input.
     */
    public static int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static Handler getHandler() {
        return TelnemexApp.getMainHandler();
    }

    /**
     * Pixel size of the default display of the application context's WindowManager;
     * SystemUtils.getKeyboardHeight subtracts a window frame bottom from getScreenHeight.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth() {
        return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight() {
        return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

    public static void showToast(String content) {
        // Concatenating with "" turns a null argument into the text "null" instead of passing null
        // to makeText.
        Toast.makeText(getContext(), "" + content, Toast.LENGTH_SHORT).show();
    }

    public static View inflateView(int layoutId) {
        // With a null parent the root view gets no parent, so the layout's root layout_ attributes
        // are not applied until the caller adds it to a container.
        return View.inflate(getContext(), layoutId, null);
    }

    public static void setupPopupWindow(PopupWindow window, Activity activity) {
        // 设置弹出动画
        window.setAnimationStyle(R.style.PopupAnimation);
        // These settings must be in place before the popup is shown; a showing PopupWindow does
        // not pick most of them up until it is updated or shown again.
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The interceptor returns whatever onPopupTouch returns; false leaves each event
        // unconsumed, so it goes on to the popup's normal touch and outside-touch handling.
        window.setTouchInterceptor(PassThroughTouchListener.getInstance());
        // Whatever dims the activity window for this popup is undone here: on dismiss the listener
        // sets that activity's window alpha back to 1.0.
        window.setOnDismissListener(WindowAlphaResetListener.create(activity));
        // 设置阴影背景
        window.setBackgroundDrawable(new ColorDrawable(0x90000000));
    }

    /**
     * Always returns false, so the popup touch interceptor never consumes an event.
     */
    static boolean onPopupTouch(View view, MotionEvent event) {
        return false;
    }

    static void resetWindowAlpha(Activity activity) {
        setWindowAlpha(activity, 1.0f);
    }

    /**
     * The change only takes effect when the attributes are written back with setAttributes; 1.0 is
     * fully opaque and lower values make the whole activity window more transparent.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * This overload and the LinkagePicker one set the same nine properties, with an empty title
     * and no top line.
     */
    public static void configurePicker(OptionPicker picker) {
        picker.setTextSize(16);
        picker.setCancelTextColor(AppUtils.getColor(R.color.primary_text));
        picker.setSubmitTextColor(AppUtils.getColor(R.color.primary_text));
        picker.setTopLineVisible(false);
        picker.setTitleText("");
        picker.setDividerColor(Color.parseColor("#8FD1F8"));
        picker.setCycleDisable(false);
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
    }
    public static void configurePicker(LinkagePicker picker) {
        picker.setTextSize(16);
        picker.setCancelTextColor(AppUtils.getColor(R.color.primary_text));
        picker.setSubmitTextColor(AppUtils.getColor(R.color.primary_text));
        picker.setTopLineVisible(false);
        picker.setTitleText("");
        picker.setDividerColor(Color.parseColor("#8FD1F8"));
        picker.setCycleDisable(false);
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
    }

    /**
     * Sets seven of the nine properties used by the other overloads, leaving divider colour and
     * cycling untouched.
     */
    public static void configurePicker(WheelPicker picker) {
        picker.setTextSize(16);
        picker.setCancelTextColor(AppUtils.getColor(R.color.primary_text));
        picker.setSubmitTextColor(AppUtils.getColor(R.color.primary_text));
        picker.setTopLineVisible(false);
        picker.setTitleText("");
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
    }

}
