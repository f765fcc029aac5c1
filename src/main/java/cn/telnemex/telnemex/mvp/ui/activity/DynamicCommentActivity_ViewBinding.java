/*
 * Connects DynamicCommentActivity's five view fields to views found by id under a source view, and
 * later releases them. The constructor looks up each id with findRequiredViewAsType, which fails
 * when a view is absent or of another type and names the field in the error. unbind clears the
 * fields.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class DynamicCommentActivity_ViewBinding implements Unbinder {
  private DynamicCommentActivity target;

  @UiThread
  public DynamicCommentActivity_ViewBinding(DynamicCommentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mActDynamicDetailCommentBtn = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_comment_btn, "field 'mActDynamicDetailCommentBtn'", TextView.class);
    target.mActDynamicDetailCommentEt = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_comment_et, "field 'mActDynamicDetailCommentEt'", EditText.class);
    target.mActDynamicDetailCommentRl = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_comment_rl, "field 'mActDynamicDetailCommentRl'", RelativeLayout.class);
    target.mActDynamicDetailEditRoot = Utils.findRequiredViewAsType(source, R.id.act_dynamic_detail_edit_root, "field 'mActDynamicDetailEditRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any repeated call is caught by the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mActDynamicDetailCommentBtn = null;
    target.mActDynamicDetailCommentEt = null;
    target.mActDynamicDetailCommentRl = null;
    target.mActDynamicDetailEditRoot = null;
  }
}
