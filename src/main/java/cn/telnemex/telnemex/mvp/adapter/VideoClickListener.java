/*
 * Click listener that bindVideo sets on the media area of posts whose actionType is 1; on click it
 * calls onImageClick, which opens the image preview at the post's first photo.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

final class VideoClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;
  private final HomePostBean bean;

  private VideoClickListener(HomePostAdapter adapter, HomePostBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  public static View.OnClickListener create(HomePostAdapter adapter, HomePostBean bean) {
    return new VideoClickListener(adapter, bean);
  }

  @Override public void onClick(View view) {
    adapter.onImageClick(bean, view);
  }
}
