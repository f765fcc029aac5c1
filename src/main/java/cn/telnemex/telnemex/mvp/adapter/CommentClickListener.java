/*
 * Click listener for a post's text content. It holds the adapter and the row's view holder rather
 * than the post, so the click is forwarded by holder position to the adapter's item click
 * listener.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

final class CommentClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;
  private final BaseViewHolder holder;

  private CommentClickListener(HomePostAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(HomePostAdapter adapter, BaseViewHolder holder) {
    return new CommentClickListener(adapter, holder);
  }

  @Override public void onClick(View view) {
    adapter.onCommentClick(holder, view);
  }
}
