/*
 * Binds SetSafeEmailActivity's four view fields from the inflated layout and routes clicks on
 * btn_next to onViewClicked through a debouncing listener. The button view is kept in btnNextView
 * so that unbind can remove that listener after nulling the fields. unbind may run only once,
 * since it clears target and throws if called again.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.DeletableEditText;
import cn.telnemex.telnemex.common.widget.TitleView;

public class SetSafeEmailActivity_ViewBinding implements Unbinder {
  private SetSafeEmailActivity target;

  private View btnNextView;

  @UiThread
  public SetSafeEmailActivity_ViewBinding(final SetSafeEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'", TitleView.class);
    target.mEditSafeEmail = Utils.findRequiredViewAsType(source, R.id.edit_safe_email, "field 'mEditSafeEmail'", DeletableEditText.class);
    target.mTxtSafeEmail = Utils.findRequiredViewAsType(source, R.id.txt_safe_email, "field 'mTxtSafeEmail'", TextView.class);
    // The button is looked up once as a plain View and used for both the field and the listener;
    // the description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // Repeat clicks that arrive before the previous one has been let through are dropped, so a
    // double tap does not run validation and navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSafeEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTitleBar = null;
    target.mEditSafeEmail = null;
    target.mTxtSafeEmail = null;
    target.mBtnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
