/*
 * Click listener that bindVideo sets on the media area of single-item posts whose actionType is
 * neither 0 nor 1; on click it calls onVideoClick, which launches the video player with the post's
 * video id and author.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

final class VideoPreviewClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;
  private final HomePostBean bean;

  private VideoPreviewClickListener(HomePostAdapter adapter, HomePostBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  public static View.OnClickListener create(HomePostAdapter adapter, HomePostBean bean) {
    return new VideoPreviewClickListener(adapter, bean);
  }

  @Override public void onClick(View view) {
    adapter.onVideoClick(bean, view);
  }
}
