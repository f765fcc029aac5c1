/*
 * Click listener for a post's like counter. It keeps the counter view along with the post because
 * HomePostAdapter.onPraiseClick reads that view's selected state to skip posts already liked, then
 * updates its text and color in place.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;

final class PraiseClickListener implements View.OnClickListener {
  private final HomePostAdapter adapter;
  private final TextView praiseView;
  private final HomePostBean bean;

  private PraiseClickListener(HomePostAdapter adapter, TextView praiseView, HomePostBean bean) {
    this.adapter = adapter;
    this.praiseView = praiseView;
    this.bean = bean;
  }

  public static View.OnClickListener create(HomePostAdapter adapter, TextView praiseView,
      HomePostBean bean) {
    return new PraiseClickListener(adapter, praiseView, bean);
  }

  @Override public void onClick(View view) {
    adapter.onPraiseClick(praiseView, bean, view);
  }
}
