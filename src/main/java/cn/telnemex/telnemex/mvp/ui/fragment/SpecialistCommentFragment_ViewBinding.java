/*
 * Binds the comment fragment's RecyclerView field to frag_spec_comment_recyclerview under the
 * given root, and fails if that id is missing or is not a RecyclerView. unbind nulls the field,
 * and a second call throws IllegalStateException.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class SpecialistCommentFragment_ViewBinding implements Unbinder {
  private SpecialistCommentFragment target;

  @UiThread
  public SpecialistCommentFragment_ViewBinding(SpecialistCommentFragment target, View source) {
    this.target = target;

    target.mFragSpecCommentRecyclerview = Utils.findRequiredViewAsType(source, R.id.frag_spec_comment_recyclerview, "field 'mFragSpecCommentRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistCommentFragment target = this.target;
    // target is cleared before the field, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragSpecCommentRecyclerview = null;
  }
}
