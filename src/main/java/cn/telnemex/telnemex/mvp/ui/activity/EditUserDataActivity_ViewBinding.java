/*
 * Connects EditUserDataActivity's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each required view in source, casts it to the field's declared
 * type and assigns it on the target. Eight views also get a debouncing click listener that
 * forwards to onViewClicked. These views are kept in fields so that unbind can detach their
 * listeners. unbind clears every target field and listener and may run only once per binding.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class EditUserDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first so that a second call is
   * detected.
   */
  private EditUserDataActivity target;

  /**
   * Views holding a click listener, kept only so unbind can remove those listeners.
   */
  private View iconRlView;
  private View birthdayRlView;
  private View sexRlView;
  private View cityRlView;
  private View industryRlView;
  private View organizationView;
  private View positionView;
  /**
   * The nickname row has a click listener but no field on the target.
   */
  private View nicknameRlView;

  @UiThread
  public EditUserDataActivity_ViewBinding(final EditUserDataActivity target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a field and a click listener.
    View view;
    // The string argument is the description ButterKnife puts in its error when the id is missing
    // or the view has the wrong type.
    target.mActEditNext = Utils.findRequiredViewAsType(source, R.id.act_edit_next, "field 'mActEditNext'", ImageView.class);
    target.mActEditUserDataIcon = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_icon, "field 'mActEditUserDataIcon'", ImageView.class);
    // Looked up untyped first, so the same View can both be cast into the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.act_edit_user_data_icon_rl, "field 'mActEditUserDataIconRl' and method 'onViewClicked'");
    target.mActEditUserDataIconRl = Utils.castView(view, R.id.act_edit_user_data_icon_rl, "field 'mActEditUserDataIconRl'", RelativeLayout.class);
    iconRlView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActEditTv2 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv2, "field 'mActEditTv2'", TextView.class);
    target.mActEditUserDataNickname = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_nickname, "field 'mActEditUserDataNickname'", EditText.class);
    target.mActEditTv3 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv3, "field 'mActEditTv3'", TextView.class);
    target.mActEditUserDataBirthday = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_birthday, "field 'mActEditUserDataBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_edit_user_data_birthday_rl, "field 'mActEditUserDataBirthdayRl' and method 'onViewClicked'");
    target.mActEditUserDataBirthdayRl = Utils.castView(view, R.id.act_edit_user_data_birthday_rl, "field 'mActEditUserDataBirthdayRl'", RelativeLayout.class);
    birthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActEditTv4 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv4, "field 'mActEditTv4'", TextView.class);
    target.mActEditUserDataSex = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_sex, "field 'mActEditUserDataSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_edit_user_data_sex_rl, "field 'mActEditUserDataSexRl' and method 'onViewClicked'");
    target.mActEditUserDataSexRl = Utils.castView(view, R.id.act_edit_user_data_sex_rl, "field 'mActEditUserDataSexRl'", RelativeLayout.class);
    sexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActEditTv5 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv5, "field 'mActEditTv5'", TextView.class);
    target.mActEditUserDataCity = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_city, "field 'mActEditUserDataCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_edit_user_data_city_rl, "field 'mActEditUserDataCityRl' and method 'onViewClicked'");
    target.mActEditUserDataCityRl = Utils.castView(view, R.id.act_edit_user_data_city_rl, "field 'mActEditUserDataCityRl'", RelativeLayout.class);
    cityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActEditTv6 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv6, "field 'mActEditTv6'", TextView.class);
    target.mActEditUserDataIndustry = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_industry, "field 'mActEditUserDataIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_edit_user_data_industry_rl, "field 'mActEditUserDataIndustryRl' and method 'onViewClicked'");
    target.mActEditUserDataIndustryRl = Utils.castView(view, R.id.act_edit_user_data_industry_rl, "field 'mActEditUserDataIndustryRl'", RelativeLayout.class);
    industryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View, so no cast is needed; the activity uses it as the anchor for the photo
    // popup.
    target.mParentRoot = Utils.findRequiredView(source, R.id.act_edit_user_data_root, "field 'mParentRoot'");
    target.mActEditTv7 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv7, "field 'mActEditTv7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_edit_user_data_organization, "field 'mActEditUserDataOrganization' and method 'onViewClicked'");
    // The organization and position EditTexts are click targets as well, though onViewClicked has
    // no case for them.
    target.mActEditUserDataOrganization = Utils.castView(view, R.id.act_edit_user_data_organization, "field 'mActEditUserDataOrganization'", EditText.class);
    organizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActEditTv8 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv8, "field 'mActEditTv8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_edit_user_data_position, "field 'mActEditUserDataPosition' and method 'onViewClicked'");
    target.mActEditUserDataPosition = Utils.castView(view, R.id.act_edit_user_data_position, "field 'mActEditUserDataPosition'", EditText.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActEditUserDataTitleview = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_titleview, "field 'mActEditUserDataTitleview'", TitleView.class);
    // Found only for its click listener; with no matching field, unbind clears just the listener.
    view = Utils.findRequiredView(source, R.id.act_edit_user_data_nickname_rl, "method 'onViewClicked'");
    nicknameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserDataActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to its layout's
    // views.
    target.mActEditNext = null;
    target.mActEditUserDataIcon = null;
    target.mActEditUserDataIconRl = null;
    target.mActEditTv2 = null;
    target.mActEditUserDataNickname = null;
    target.mActEditTv3 = null;
    target.mActEditUserDataBirthday = null;
    target.mActEditUserDataBirthdayRl = null;
    target.mActEditTv4 = null;
    target.mActEditUserDataSex = null;
    target.mActEditUserDataSexRl = null;
    target.mActEditTv5 = null;
    target.mActEditUserDataCity = null;
    target.mActEditUserDataCityRl = null;
    target.mActEditTv6 = null;
    target.mActEditUserDataIndustry = null;
    target.mActEditUserDataIndustryRl = null;
    target.mParentRoot = null;
    target.mActEditTv7 = null;
    target.mActEditUserDataOrganization = null;
    target.mActEditTv8 = null;
    target.mActEditUserDataPosition = null;
    target.mActEditUserDataTitleview = null;

    // Removes each forwarding listener, which captures target, before dropping the stored view.
    iconRlView.setOnClickListener(null);
    iconRlView = null;
    birthdayRlView.setOnClickListener(null);
    birthdayRlView = null;
    sexRlView.setOnClickListener(null);
    sexRlView = null;
    cityRlView.setOnClickListener(null);
    cityRlView = null;
    industryRlView.setOnClickListener(null);
    industryRlView = null;
    organizationView.setOnClickListener(null);
    organizationView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    nicknameRlView.setOnClickListener(null);
    nicknameRlView = null;
  }
}
