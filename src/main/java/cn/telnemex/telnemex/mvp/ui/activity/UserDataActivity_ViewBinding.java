/*
 * Connects each view field of a UserDataActivity to its view in a layout hierarchy and later
 * releases those references. The constructor looks up every view by resource id under the given
 * source view and writes it, cast to the expected widget type, straight into the activity's
 * fields. unbind reverses this by nulling the same fields. The binding keeps the activity in its
 * own field between these two calls, and that field also tells unbind whether it has already run,
 * so each binding can be unbound once.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class UserDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set by the constructor and becomes null after
     * unbind, which is how a repeated unbind is detected.
     */
    private UserDataActivity target;

    /**
     * Must run on the UI thread because it reads the view hierarchy; source is the root view under
     * which every id below is searched.
     */
    @UiThread
    public UserDataActivity_ViewBinding(UserDataActivity target, View source) {
        // Stored first so that unbind later clears fields on the same activity that these lookups
        // fill.
        this.target = target;

        // Each required lookup throws, with a message naming the field in the quoted string, when
        // the id is absent under source or the view has a different type. A constructor that
        // returns has therefore filled every field below with a non-null view.
        target.mActUserDataTitleview = Utils.findRequiredViewAsType(source, R.id.act_user_data_titleview, "field 'mActUserDataTitleview'", TitleView.class);
        target.mActEditUserDataIcon = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_icon, "field 'mActEditUserDataIcon'", ImageView.class);
        target.mActEditUserDataIconRl = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_icon_rl, "field 'mActEditUserDataIconRl'", RelativeLayout.class);
        target.mActEditTv2 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv2, "field 'mActEditTv2'", TextView.class);
        target.mActEditUserDataNickname = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_nickname, "field 'mActEditUserDataNickname'", TextView.class);
        target.mActEditUserDataNicknameRl = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_nickname_rl, "field 'mActEditUserDataNicknameRl'", RelativeLayout.class);
        target.mActEditTv3 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv3, "field 'mActEditTv3'", TextView.class);
        target.mActEditUserDataBirthday = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_birthday, "field 'mActEditUserDataBirthday'", TextView.class);
        target.mActEditUserDataBirthdayRl = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_birthday_rl, "field 'mActEditUserDataBirthdayRl'", RelativeLayout.class);
        target.mActEditTv4 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv4, "field 'mActEditTv4'", TextView.class);
        target.mActEditUserDataSex = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_sex, "field 'mActEditUserDataSex'", TextView.class);
        target.mActEditUserDataSexRl = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_sex_rl, "field 'mActEditUserDataSexRl'", RelativeLayout.class);
        target.mActEditTv5 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv5, "field 'mActEditTv5'", TextView.class);
        target.mActEditUserDataCity = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_city, "field 'mActEditUserDataCity'", TextView.class);
        target.mActEditUserDataCityRl = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_city_rl, "field 'mActEditUserDataCityRl'", RelativeLayout.class);
        target.mActEditTv6 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv6, "field 'mActEditTv6'", TextView.class);
        target.mActEditUserDataIndustry = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_industry, "field 'mActEditUserDataIndustry'", TextView.class);
        target.mActEditUserDataIndustryRl = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_industry_rl, "field 'mActEditUserDataIndustryRl'", RelativeLayout.class);
        target.mActEditTv7 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv7, "field 'mActEditTv7'", TextView.class);
        target.mActEditUserDataOrganization = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_organization, "field 'mActEditUserDataOrganization'", TextView.class);
        target.mActEditUserDataOrganizationRl = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_organization_rl, "field 'mActEditUserDataOrganizationRl'", RelativeLayout.class);
        target.mActEditTv8 = Utils.findRequiredViewAsType(source, R.id.act_edit_tv8, "field 'mActEditTv8'", TextView.class);
        target.mActEditUserDataPosition = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_position, "field 'mActEditUserDataPosition'", TextView.class);
        target.mActEditUserDataPositionRl = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_position_rl, "field 'mActEditUserDataPositionRl'", RelativeLayout.class);
        // The root LinearLayout is bound like any other view, so it is cleared with the rest in
        // unbind.
        target.mActEditUserDataRoot = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_root, "field 'mActEditUserDataRoot'", LinearLayout.class);
        target.mActEditUserDataStarFive = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_star_five, "field 'mActEditUserDataStarFive'", TextView.class);
        target.mActEditUserDataStarFour = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_star_four, "field 'mActEditUserDataStarFour'", TextView.class);
        target.mActEditUserDataStarThree = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_star_three, "field 'mActEditUserDataStarThree'", TextView.class);
        target.mActEditUserDataStarSecond = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_star_second, "field 'mActEditUserDataStarSecond'", TextView.class);
        target.mActEditUserDataStarOne = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_star_one, "field 'mActEditUserDataStarOne'", TextView.class);
        target.mActEditUserDataStasticTv = Utils.findRequiredViewAsType(source, R.id.act_edit_user_data_stastic_tv, "field 'mActEditUserDataStasticTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and clearing the field before the nulling means a second call finds
        // null and fails instead of clearing twice.
        UserDataActivity target = this.target;
        // A second unbind on the same binding ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the views be released with their layout; after this the
        // activity's fields are null, and reading a widget through them throws
        // NullPointerException.
        target.mActUserDataTitleview = null;
        target.mActEditUserDataIcon = null;
        target.mActEditUserDataIconRl = null;
        target.mActEditTv2 = null;
        target.mActEditUserDataNickname = null;
        target.mActEditUserDataNicknameRl = null;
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
        target.mActEditTv7 = null;
        target.mActEditUserDataOrganization = null;
        target.mActEditUserDataOrganizationRl = null;
        target.mActEditTv8 = null;
        target.mActEditUserDataPosition = null;
        target.mActEditUserDataPositionRl = null;
        target.mActEditUserDataRoot = null;
        target.mActEditUserDataStarFive = null;
        target.mActEditUserDataStarFour = null;
        target.mActEditUserDataStarThree = null;
        target.mActEditUserDataStarSecond = null;
        target.mActEditUserDataStarOne = null;
        target.mActEditUserDataStasticTv = null;
    }
}
