/*
 * Click listener for the menu button on each post row. Although it is bound to the report view, it
 * calls onMenuClick, which records the post as the selected one and opens the bottom popup
 * offering report or delete.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

import com.chad.library.adapter.base.BaseViewHolder;

final class ReportClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;
  private final HomePostBean bean;
  private final BaseViewHolder holder;

  private ReportClickListener(HomePostAdapter adapter, HomePostBean bean, BaseViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(HomePostAdapter adapter, HomePostBean bean,
      BaseViewHolder holder) {
    return new ReportClickListener(adapter, bean, holder);
  }

  @Override public void onClick(View view) {
    adapter.onMenuClick(bean, holder, view);
  }
}
