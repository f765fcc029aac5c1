/*
 * Turns a View click into a call on DynamicDetailActivity's playVideo, passing a DynamicDetailBean
 * bound when create is called, followed by the clicked view.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.DynamicDetailBean;

final class DynamicDetailBeanClickListener implements View.OnClickListener {
  private final DynamicDetailActivity activity;

  /**
   * Set once in the constructor, so every click passes this same bean reference, the one given to
   * create.
   */
  private final DynamicDetailBean bean;

  private DynamicDetailBeanClickListener(DynamicDetailActivity activity, DynamicDetailBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static View.OnClickListener create(DynamicDetailActivity activity, DynamicDetailBean bean) {
    return new DynamicDetailBeanClickListener(activity, bean);
  }

  @Override
  public void onClick(View view) {
    activity.playVideo(bean, view);
  }
}
