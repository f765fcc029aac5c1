/*
 * Click listener for the report or delete entry of the post menu popup. A fresh instance is bound
 * each time the menu opens, so it carries the post and holder of the row whose menu was opened and
 * hands them to onReportItemClick.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

import com.chad.library.adapter.base.BaseViewHolder;

final class PopupReportClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;
  private final HomePostBean bean;
  private final BaseViewHolder holder;

  private PopupReportClickListener(HomePostAdapter adapter, HomePostBean bean,
      BaseViewHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.holder = holder;
  }

  public static View.OnClickListener create(HomePostAdapter adapter, HomePostBean bean,
      BaseViewHolder holder) {
    return new PopupReportClickListener(adapter, bean, holder);
  }

  @Override public void onClick(View view) {
    adapter.onReportItemClick(bean, holder, view);
  }
}
