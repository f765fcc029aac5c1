/*
 * Binds the comment-detail screen's views into the fields of CommentDetailActivity and sends
 * clicks on the reply text view to onViewClicked. unbind undoes both. The constructor looks up
 * each view by id in the given root, and ButterKnife's Utils throws if a view is missing or has
 * the wrong class. unbind clears the fields and the listener, and it may run only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the reply view after the target's own
   * field has been cleared.
   */
  private View viewReplyTv;

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both that the id exists and that the view has the expected
    // class. If either check fails, its error quotes the field description.
    target.mActCommentDetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_comment_detail_recyclerview, "field 'mActCommentDetailRecyclerview'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.act_comment_detail_title, "field 'mTitleView'", TitleView.class);
    target.mActCommentDetailRoot = Utils.findRequiredViewAsType(source, R.id.act_comment_detail_root, "field 'mActCommentDetailRoot'", LinearLayout.class);
    target.mReplyRl = Utils.findRequiredViewAsType(source, R.id.act_comment_detail_reply_rl, "field 'mReplyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_comment_detail_reply_tv, "field 'mActCommentReplyTv' and method 'onViewClicked'");
    target.mActCommentReplyTv = Utils.castView(view, R.id.act_comment_detail_reply_tv, "field 'mActCommentReplyTv'", TextView.class);
    viewReplyTv = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable step it posts after a click. Rapid taps therefore call onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // target is the only record of whether binding is still active. The first call nulls it, so a
    // second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActCommentDetailRecyclerview = null;
    target.mTitleView = null;
    target.mActCommentDetailRoot = null;
    target.mReplyRl = null;
    target.mActCommentReplyTv = null;

    viewReplyTv.setOnClickListener(null);
    viewReplyTv = null;
  }
}
