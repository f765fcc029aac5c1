/*
 * Fills SpecHomePageActivity's view fields from a source hierarchy and routes clicks on the back
 * and more title views to its onViewClicked. unbind undoes both steps. Each lookup fails if its
 * view is missing or has the wrong type. The two clickable views are kept in fields so that unbind
 * can remove their listeners. unbind nulls the target first, so a second call throws.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SmartLazyViewPager;
import cn.telnemex.telnemex.common.widget.SmartSegamentView;
import cn.telnemex.telnemex.common.widget.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecHomePageActivity_ViewBinding implements Unbinder {
  private SpecHomePageActivity target;

  /**
   * Kept only so that unbind can detach the click listener. titleMoreView serves the same purpose.
   */
  private View titleBackView;

  private View titleMoreView;

  @UiThread
  public SpecHomePageActivity_ViewBinding(final SpecHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.mActSpecialistHomePageTitleview = Utils.findRequiredViewAsType(source, R.id.act_specialist_home_page_titleview, "field 'mActSpecialistHomePageTitleview'", TitleView.class);
    target.mActSpecialistHomePageSmartsegamentview = Utils.findRequiredViewAsType(source, R.id.act_specialist_home_page_smartsegamentview, "field 'mActSpecialistHomePageSmartsegamentview'", SmartSegamentView.class);
    target.mActSpecialistHomePageSmartviewpager = Utils.findRequiredViewAsType(source, R.id.act_specialist_home_page_smartviewpager, "field 'mActSpecialistHomePageSmartviewpager'", SmartLazyViewPager.class);
    target.mActSpecialistHomePageTopRl = Utils.findRequiredViewAsType(source, R.id.act_specialist_home_page_top_rl, "field 'mActSpecialistHomePageTopRl'", RelativeLayout.class);
    // Looked up as a plain View, since the activity uses it only as the anchor for its popups.
    target.mParentView = Utils.findRequiredView(source, R.id.act_spec_home_page_root, "field 'mParentView'");
    // The view is fetched untyped and then cast, so one lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.act_spec_title_back, "field 'mActSpecTitleBack' and method 'onViewClicked'");
    target.mActSpecTitleBack = Utils.castView(view, R.id.act_spec_title_back, "field 'mActSpecTitleBack'", ImageButton.class);
    titleBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mActSpecTitleIcon = Utils.findRequiredViewAsType(source, R.id.act_spec_title_icon, "field 'mActSpecTitleIcon'", CircleImageView.class);
    target.mActSpecTitleName = Utils.findRequiredViewAsType(source, R.id.act_spec_title_name, "field 'mActSpecTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_spec_title_more, "field 'mActSpecTitleMore' and method 'onViewClicked'");
    target.mActSpecTitleMore = Utils.castView(view, R.id.act_spec_title_more, "field 'mActSpecTitleMore'", RelativeLayout.class);
    titleMoreView = view;
    // The more view forwards to the same onViewClicked, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mActSpecTitleLl = Utils.findRequiredViewAsType(source, R.id.act_spec_title_ll, "field 'mActSpecTitleLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecHomePageActivity target = this.target;
    // A repeated unbind throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActSpecialistHomePageTitleview = null;
    target.mActSpecialistHomePageSmartsegamentview = null;
    target.mActSpecialistHomePageSmartviewpager = null;
    target.mActSpecialistHomePageTopRl = null;
    target.mParentView = null;
    target.mActSpecTitleBack = null;
    target.mActSpecTitleIcon = null;
    target.mActSpecTitleName = null;
    target.mActSpecTitleMore = null;
    target.mActSpecTitleLl = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleMoreView.setOnClickListener(null);
    titleMoreView = null;
  }
}
