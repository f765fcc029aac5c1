/*
 * Click listener for a post's gift button; it keeps the post and forwards clicks to
 * HomePostAdapter.onGiftClick, which checks login before opening the gift list for that post's
 * author.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

final class GiftClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;
  private final HomePostBean bean;

  private GiftClickListener(HomePostAdapter adapter, HomePostBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  public static View.OnClickListener create(HomePostAdapter adapter, HomePostBean bean) {
    return new GiftClickListener(adapter, bean);
  }

  @Override public void onClick(View view) {
    adapter.onGiftClick(bean, view);
  }
}
