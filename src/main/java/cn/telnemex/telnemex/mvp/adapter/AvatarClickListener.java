/*
 * Click listener bound to a post's avatar image in HomePostAdapter.convert; it keeps the adapter
 * and the post and, on click, asks the adapter to open that poster's home page.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

final class AvatarClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;
  private final HomePostBean bean;

  private AvatarClickListener(HomePostAdapter adapter, HomePostBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  public static View.OnClickListener create(HomePostAdapter adapter, HomePostBean bean) {
    return new AvatarClickListener(adapter, bean);
  }

  @Override public void onClick(View view) {
    adapter.openHomePage(bean, view);
  }
}
