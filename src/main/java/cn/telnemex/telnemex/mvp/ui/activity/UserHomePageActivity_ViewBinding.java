/*
 * Binds the views of a user home page activity's layout onto its fields and wires three buttons to
 * the activity's shared click handler, then undoes both on unbind. The constructor looks up each
 * required view under the given root and casts it to the field's type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind may run only once after
 * construction; a second call throws because the target reference is already cleared.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.FollowView;
import cn.telnemex.telnemex.common.widget.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private UserHomePageActivity target;

  /**
   * Kept only so unbind can remove the listener it set on the remark button.
   */
  private View remarkBtnView;

  private View editBtnView;

  private View sendBtnView;

  @UiThread
  public UserHomePageActivity_ViewBinding(final UserHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.mActUserHomePageIcon = Utils.findRequiredViewAsType(source, R.id.act_user_home_page_icon, "field 'mActUserHomePageIcon'", CircleImageView.class);
    target.mFollowView = Utils.findRequiredViewAsType(source, R.id.frag_spec_home_page_follow_btn, "field 'mFollowView'", FollowView.class);
    target.mParentView = Utils.findRequiredView(source, R.id.act_user_homepage_root, "field 'mParentView'");
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.act_user_home_page_remark_btn, "field 'mActUserHomePageRemarkBtn' and method 'onViewClicked'");
    target.mActUserHomePageRemarkBtn = Utils.castView(view, R.id.act_user_home_page_remark_btn, "field 'mActUserHomePageRemarkBtn'", TextView.class);
    remarkBtnView = view;
    // All three buttons call the same onViewClicked and pass the clicked view, which is the only
    // thing that tells the handler which button fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActUserHomePageRatingbar = Utils.findRequiredViewAsType(source, R.id.act_user_home_page_ratingbar, "field 'mActUserHomePageRatingbar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.act_user_home_page_edit_btn, "field 'mActUserHomePageEditBtn' and method 'onViewClicked'");
    target.mActUserHomePageEditBtn = Utils.castView(view, R.id.act_user_home_page_edit_btn, "field 'mActUserHomePageEditBtn'", TextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRemarkRecordEt = Utils.findRequiredViewAsType(source, R.id.act_user_home_page_remarkRecord, "field 'mRemarkRecordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_user_home_page_send_btn, "field 'mActUserHomePageSendBtn' and method 'onViewClicked'");
    target.mActUserHomePageSendBtn = Utils.castView(view, R.id.act_user_home_page_send_btn, "field 'mActUserHomePageSendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActUserHomepageRemarkname = Utils.findRequiredViewAsType(source, R.id.act_user_homepage_remarkname, "field 'mActUserHomepageRemarkname'", TextView.class);
    target.mActUserHomepageNickname = Utils.findRequiredViewAsType(source, R.id.act_user_homepage_nickname, "field 'mActUserHomepageNickname'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled before clearing, so a second call
    // sees null and throws instead of clearing twice.
    UserHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to every bound view, including the three buttons.
    target.mActUserHomePageIcon = null;
    target.mFollowView = null;
    target.mParentView = null;
    target.mActUserHomePageRemarkBtn = null;
    target.mActUserHomePageRatingbar = null;
    target.mActUserHomePageEditBtn = null;
    target.mRemarkRecordEt = null;
    target.mActUserHomePageSendBtn = null;
    target.mActUserHomepageRemarkname = null;
    target.mActUserHomepageNickname = null;
    target.mTitleView = null;

    // Listeners are detached before the stored views are dropped. Any view that outlives this
    // binding would otherwise still call back into the target.
    remarkBtnView.setOnClickListener(null);
    remarkBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
