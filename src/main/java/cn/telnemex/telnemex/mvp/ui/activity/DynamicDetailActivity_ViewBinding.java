/*
 * Connects a DynamicDetailActivity's fields to views found in a given root and keeps that link
 * until unbind. Construction must happen after the activity's layout is set, because every field
 * lookup is required and fails if its id is absent. The four tappable views all share one
 * listener, and they are remembered in an array. unbind later clears every field, removes exactly
 * those listeners and marks the binding as used up, so it can be called only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.FollowView;
import cn.telnemex.telnemex.common.widget.HomeViewPager;
import cn.telnemex.telnemex.common.widget.MultiSegamentView;
import cn.telnemex.telnemex.common.widget.NestedGridView;
import cn.telnemex.telnemex.common.widget.TitleView;

import com.zhy.android.percent.support.PercentLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the detail screen's views and routes the comment, like, gift and avatar taps to onViewClicked.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as a sign it has already run.
   */
  private DynamicDetailActivity target;

  /**
   * The four views that received the shared listener, kept so unbind can remove it from them
   * again.
   */
  private View[] clickViews;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, when the id is missing or the
    // view has another type, so a layout change shows up at bind time instead of as a later null.
    target.mParentRoot = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_root, "field 'mParentRoot'", RelativeLayout.class);
    target.mFollowView = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_follow, "field 'mFollowView'", FollowView.class);
    target.mActDynamicDetailIcon = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_icon, "field 'mActDynamicDetailIcon'", CircleImageView.class);
    target.mActDynamicDetailNickname = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_nickname, "field 'mActDynamicDetailNickname'", TextView.class);
    target.mActDynamicDetailTime = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_time, "field 'mActDynamicDetailTime'", TextView.class);
    target.mActDynamicDetailContent = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_content, "field 'mActDynamicDetailContent'", TextView.class);
    target.mActDynamicDetailMultisegamentview = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_multisegamentview, "field 'mActDynamicDetailMultisegamentview'", MultiSegamentView.class);
    target.mActDynamicDetailGridview = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_gridview, "field 'mActDynamicDetailGridview'", NestedGridView.class);
    target.mActDynamicDetailVideoRl = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_video_rl, "field 'mActDynamicDetailVideoRl'", RelativeLayout.class);
    target.mActDynamicDetailVideo = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_video, "field 'mActDynamicDetailVideo'", ImageView.class);
    target.mActDynamicDetailVideoPlay = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_video_play, "field 'mActDynamicDetailVideoPlay'", ImageView.class);
    target.mDivider = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_divider, "field 'mDivider'", View.class);
    target.mActDynamicDetailComment = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_comment, "field 'mActDynamicDetailComment'", TextView.class);
    target.mActDynamicDetailLike = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_like, "field 'mActDynamicDetailLike'", TextView.class);
    target.mActDynamicDetailSendgift = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_sendgift, "field 'mActDynamicDetailSendgift'", TextView.class);
    target.mActDynamicEditRoot = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_edit_root, "field 'mActDynamicEditRoot'", FrameLayout.class);
    target.mActDynamicDetailCommentEt = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_comment_et, "field 'mActDynamicDetailCommentEt'", EditText.class);
    target.mActDynamicDetailCommentBtn = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_comment_btn, "field 'mActDynamicDetailCommentBtn'", TextView.class);
    target.mActDynamicDetailCommentRl = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_comment_rl, "field 'mActDynamicDetailCommentRl'", RelativeLayout.class);
    target.mActDynamicDetailBottomLl = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_bottom_ll, "field 'mActDynamicDetailBottomLl'", PercentLinearLayout.class);
    target.mActDynamicDetailTitleview = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_titleview, "field 'mActDynamicDetailTitleview'", TitleView.class);
    target.mActDynamicDetailViewPager = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_viewpager, "field 'mActDynamicDetailViewPager'", HomeViewPager.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    // One listener serves all four views; its debouncing base ignores further clicks until the
    // main thread has handled the first, so a quick double tap calls onViewClicked once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // All four ids were already found by the required lookups above, so findViewById returns
    // non-null here and the loop below never meets a null view.
    clickViews = new View[]{source.findViewById(R.id.act_dynamic_detail_comment), source.findViewById(R.id.act_dynamic_detail_like), source.findViewById(R.id.act_dynamic_detail_sendgift), source.findViewById(R.id.act_dynamic_detail_icon)};
    for (View view : clickViews) {
      view.setOnClickListener(click);
    }
  }

  /**
   * Subclasses that override this must call it, so the clearing below still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still reach the
    // activity.
    DynamicDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means activity code that touches these fields after unbind sees
    // null, and the views are no longer held through them.
    target.mParentRoot = null;
    target.mFollowView = null;
    target.mActDynamicDetailIcon = null;
    target.mActDynamicDetailNickname = null;
    target.mActDynamicDetailTime = null;
    target.mActDynamicDetailContent = null;
    target.mActDynamicDetailMultisegamentview = null;
    target.mActDynamicDetailGridview = null;
    target.mActDynamicDetailVideoRl = null;
    target.mActDynamicDetailVideo = null;
    target.mActDynamicDetailVideoPlay = null;
    target.mDivider = null;
    target.mActDynamicDetailComment = null;
    target.mActDynamicDetailLike = null;
    target.mActDynamicDetailSendgift = null;
    target.mActDynamicEditRoot = null;
    target.mActDynamicDetailCommentEt = null;
    target.mActDynamicDetailCommentBtn = null;
    target.mActDynamicDetailCommentRl = null;
    target.mActDynamicDetailBottomLl = null;
    target.mActDynamicDetailTitleview = null;
    target.mActDynamicDetailViewPager = null;
    target.mCollapsingToolbar = null;

    // Removing the listeners stops late clicks from reaching onViewClicked on an unbound activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
