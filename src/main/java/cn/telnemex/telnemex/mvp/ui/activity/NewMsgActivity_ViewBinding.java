/*
 * Butter Knife binding for NewMsgActivity. The constructor finds each required view by id in
 * source and assigns it to the matching activity field. It then wires the do-not-disturb row to
 * onViewClicked through a debouncing click listener and keeps that row in undisturbView. unbind
 * works once: it clears target, nulls every bound field and removes the row's listener, so the
 * views and the activity no longer hold each other.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class NewMsgActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind relies on this to reject a second call.
     */
    private NewMsgActivity target;

    /**
     * Held only so unbind can detach the click listener from the same view it was set on.
     */
    private View undisturbView;

    @UiThread
    public NewMsgActivity_ViewBinding(final NewMsgActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view has another type, and
        // the message names the field so the failure points to the right binding.
        target.mTxtMsgOffon = Utils.findRequiredViewAsType(source, R.id.txt_msg_offon, "field 'mTxtMsgOffon'", TextView.class);
        target.mSwitchMsgMusic = Utils.findRequiredViewAsType(source, R.id.switch_msg_music, "field 'mSwitchMsgMusic'", Switch.class);
        target.mSwitchMsgVibrate = Utils.findRequiredViewAsType(source, R.id.switch_msg_vibrate, "field 'mSwitchMsgVibrate'", Switch.class);
        target.mSwitchMsgNotice = Utils.findRequiredViewAsType(source, R.id.switch_msg_notice, "field 'mSwitchMsgNotice'", Switch.class);
        target.mNimRl = Utils.findRequiredViewAsType(source, R.id.nim_rl, "field 'mNimRl'", RelativeLayout.class);
        target.mNimTv = Utils.findRequiredViewAsType(source, R.id.nim_tv, "field 'mNimTv'", TextView.class);
        target.mSwitchMsgHighLines = Utils.findRequiredViewAsType(source, R.id.switch_msg_high_lines, "field 'mSwitchMsgHighLines'", Switch.class);
        target.mRlContainerGodness = Utils.findRequiredViewAsType(source, R.id.rl_container_godness, "field 'mRlContainerGodness'", RelativeLayout.class);
        target.mRlTvGodness = Utils.findRequiredViewAsType(source, R.id.rl_tv_godness, "field 'mRlTvGodness'", TextView.class);
        target.mSwitchMsgShop = Utils.findRequiredViewAsType(source, R.id.switch_msg_shop, "field 'mSwitchMsgShop'", Switch.class);
        target.mRlContainerShop = Utils.findRequiredViewAsType(source, R.id.rl_container_shop, "field 'mRlContainerShop'", LinearLayout.class);
        target.mSwitchMsgService = Utils.findRequiredViewAsType(source, R.id.switch_msg_service, "field 'mSwitchMsgService'", Switch.class);
        target.mRlContainerService = Utils.findRequiredViewAsType(source, R.id.rl_container_service, "field 'mRlContainerService'", LinearLayout.class);
        target.mImgMsgBack = Utils.findRequiredViewAsType(source, R.id.img_msg_back, "field 'mImgMsgBack'", ImageView.class);
        target.mTxtMsgStatus = Utils.findRequiredViewAsType(source, R.id.txt_msg_status, "field 'mTxtMsgStatus'", TextView.class);
        // The row is both a bound field and a click target, so it is found once as a plain View,
        // then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.rlayout_msg_undisturb, "field 'mRlayoutMsgUndisturb' and method 'onViewClicked'");
        target.mRlayoutMsgUndisturb = Utils.castView(view, R.id.rlayout_msg_undisturb, "field 'mRlayoutMsgUndisturb'", RelativeLayout.class);
        undisturbView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMsgActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch these fields, since each one is null.
        target.mTxtMsgOffon = null;
        target.mSwitchMsgMusic = null;
        target.mSwitchMsgVibrate = null;
        target.mSwitchMsgNotice = null;
        target.mNimRl = null;
        target.mNimTv = null;
        target.mSwitchMsgHighLines = null;
        target.mRlContainerGodness = null;
        target.mRlTvGodness = null;
        target.mSwitchMsgShop = null;
        target.mRlContainerShop = null;
        target.mSwitchMsgService = null;
        target.mRlContainerService = null;
        target.mImgMsgBack = null;
        target.mTxtMsgStatus = null;
        target.mRlayoutMsgUndisturb = null;

        // Removing the listener drops the anonymous class's reference to target.
        undisturbView.setOnClickListener(null);
        undisturbView = null;
    }
}
