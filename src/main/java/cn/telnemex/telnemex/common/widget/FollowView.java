/*
 * A follow button that inflates view_follow and shows "关注" or "已关注" on a TextView whose selected
 * state matches the following flag. A click while not following calls ClickUtils.checkLogin with
 * the set Activity and, when that returns true, marks the view as following and calls onFollow. A
 * click while following opens a bottom popup whose two buttons either confirm unfollowing or
 * dismiss. Before the first click while following, callers must provide an Activity through
 * setActivity and an anchor view through setFollowAnchored, because the popup is built and shown
 * from them.
 */
package cn.telnemex.telnemex.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;

/**
 * Desc: 关注按钮
 */

public class FollowView extends FrameLayout implements View.OnClickListener {

    private TextView followText;
    private Activity activity;
    /**
     * Updated only through setFollow; onClick branches on it.
     */
    private boolean following;
    private PopupWindow popupWindow;
    private OnFollowListener followListener;
    /**
     * Set only by setFollowAnchored; showCancelPopup passes it to showAtLocation.
     */
    private View anchorView;
    private boolean blueStyle;

    /**
     * Use this instead of setFollow when the cancel popup may be shown, since it supplies the
     * anchor.
     */
    public void setFollowAnchored(boolean following, View anchorView) {
        this.anchorView = anchorView;
        setFollow(following);
    }

    public void setFollow(boolean following) {
        this.following = following;
        followText.setText(following ? "已关注" : "关注");
        // The selected state picks the checked variant of the background and text-color selectors
        // chosen in the constructor.
        followText.setSelected(following);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * This constructor delegates to the two-argument one with no attributes, so the default style
     * is used.
     */
    public FollowView(@NonNull Context context) {
        this(context, null);
    }

    public FollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_follow, this);
        // Index 0 is the first FollowView attribute, the blue-style flag, which defaults to false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FollowView);
        blueStyle = a.getBoolean(0, false);
        followText = (TextView) findViewById(R.id.view_follow_tv);
        // The style is fixed at construction: the blue pair of selectors or the black/hollow pair,
        // with no setter to change it later.
        followText.setBackground(AppUtils.getResources().getDrawable(blueStyle ? R.drawable.selector_blue_and_gray_solid : R.drawable.selector_solid_and_hollow_black));
        followText.setTextColor(AppUtils.getResources().getColorStateList(blueStyle ? R.color.selector_white_and_gray : R.color.selector_gray_and_black));
        followText.setOnClickListener(this);
        // Recycled only after the last read from a, since blueStyle is read first.
        a.recycle();
    }

    // 根据状态设置是否可点
    public void setFollowEnable(boolean enable) {
        followText.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        // Unfollowing always goes through the confirmation popup; following happens at once.
        if (following) {
            showCancelPopup();
        } else if (ClickUtils.checkLogin(activity)) {
            // The view is marked as following before the listener runs, so the label has already
            // changed when onFollow is called.
            setFollow(true);
            if (followListener != null)
                followListener.onFollow();
        }
    }

    public void setText(String text) {
        followText.setText(text);
    }

    private void showCancelPopup() {
        // Built on first use and reused afterwards, so the button bindings are done once.
        if (null == popupWindow) {
            View view = LayoutInflater.from(activity).inflate(R.layout.popup_cancel_follow, null);
            bindPopupButtons(view);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(popupWindow, activity);
        }

        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(activity, 0.7f);
    }

    private void bindPopupButtons(View popupView) {
        View cancel = popupView.findViewById(R.id.popup_cancel_follow);
        // popup_cancel_follow confirms unfollowing and popup_cancel keeps following, whatever the
        // local names say.
        View ok = popupView.findViewById(R.id.popup_cancel);
        cancel.setOnClickListener(this::onCancelConfirmed);
        ok.setOnClickListener(this::onKeepFollowing);
    }

    @SuppressWarnings("WeakerAccess")
    final void onCancelConfirmed(View view) {
        if (followListener!=null) {
            setFollow(false);
            followListener.onUnfollow();
        }
        popupWindow.dismiss();
    }

    @SuppressWarnings("WeakerAccess")
    final void onKeepFollowing(View view) {
        // Leaves the following state unchanged.
        popupWindow.dismiss();
    }

    public void setTextSize(int sp) {
        followText.setTextSize(sp);
    }

    public interface OnFollowListener{
        void onFollow();

        void onUnfollow();
    }

    public void setOnFollowListener(OnFollowListener followListener) {
        this.followListener = followListener;
    }

}
