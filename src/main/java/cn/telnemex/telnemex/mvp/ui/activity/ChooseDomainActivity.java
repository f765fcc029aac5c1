/*
 * Lets the user narrow one expert category by tags, city and an all-or-new choice, then broadcasts
 * that filter and closes. initData works out the category label from the "currenttab" extra and
 * gets its tag list. It then restores the last saved tags, city and class from PreferenceUtils,
 * builds the tag grid and asks the presenter to load. A city picked on another screen arrives
 * through the "choose_city" event and only updates the field. On submit, the chosen values are
 * posted as a HomeFilterBean on "on_refresh_speclist" and saved under the same keys
 * restoreSelection reads, so the next visit reopens with them.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.flowlayout.FlowLayout;
import cn.telnemex.telnemex.common.widget.flowlayout.TagAdapter;
import cn.telnemex.telnemex.common.widget.flowlayout.TagFlowLayout;
import cn.telnemex.telnemex.di.DaggerChooseDomainComponent;
import cn.telnemex.telnemex.di.module.ChooseDomainModule;
import cn.telnemex.telnemex.mvp.contract.MarkerContract;
import cn.telnemex.telnemex.mvp.model.bean.HomeFilterBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;
import cn.telnemex.telnemex.mvp.presenter.ChooseDomainPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 选好标签
 *
 */
public class ChooseDomainActivity extends BaseActivity<ChooseDomainPresenter> implements MarkerContract.MarkerView {

    /**
     * Tag grid; a selected position is an index into domains, because the adapter is built from
     * that same list.
     */
    @BindView(R.id.act_choose_domain_taglayout)
    TagFlowLayout mActChooseDomainTaglayout;
    @BindView(R.id.act_choose_domain_feedback)
    TextView mActChooseDomainFeedback;
    @BindView(R.id.act_choose_domain_titleview)
    TitleView mActChooseDomainTitleview;
    @BindView(R.id.act_choose_telnemex_city)
    TextView mActChooseTelnemexCity;
    @BindView(R.id.act_choose_telnemex_city_rl)
    RelativeLayout mActChooseTelnemexCityRl;
    /**
     * Works as a two-way choice with mActChooseTelnemexNew; submitFilter reads only this view's
     * selected state, giving class 0 when it is selected and 1 otherwise.
     */
    @BindView(R.id.act_choose_telnemex_all)
    TextView mActChooseTelnemexAll;
    @BindView(R.id.act_choose_telnemex_new)
    TextView mActChooseTelnemexNew;

    /**
     * city starts from the saved "CITY" value and is replaced by onChooseCity; domainName is the
     * category label, used both as the key into the tag categories and as the preference key for
     * saved tags.
     */
    private String city, domainName;
    /**
     * Comma-joined tag labels saved by the last submit for this category, read back in
     * restoreSelection.
     */
    private String selectDomains;
    /**
     * Tag labels for the current category; list positions match tag-grid positions.
     */
    private List<String> domains;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module wrapping this view, then
        // injects this activity's members.
        DaggerChooseDomainComponent
                .builder()
                .initialize(appComponent)
                .chooseDomainModule(new ChooseDomainModule(this))
                .build()
                .inject(this);
    }

    /**
     * Opens the screen for a category tab; values 0 to 7 pick a label in loadDomainFromIntent, and
     * any other value falls back to the first label.
     */
    public static void start(Context context, int currentTab) {
        Intent intent = new Intent(context, ChooseDomainActivity.class);
        intent.putExtra("currenttab", currentTab);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_domain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: restoreSelection needs domainName and domains set here, since it reads
        // the preference keyed by the label and builds the grid from the list.
        loadDomainFromIntent();
        restoreSelection();
        initTitleListener();
        presenter.loadData();
    }

    private void loadDomainFromIntent() {
        int current = getIntent().getIntExtra("currenttab",0);
        // Default set before the switch, so an absent extra (read as 0) or an unmapped tab such as
        // 8 still yields a label.
        domainName = "心理";
        switch (current) {
            case 0:
                domainName = "心理";
                break;
            case 1:
                domainName = "互联网+";
                break;
            case 2:
                domainName = "形象";
                break;
            case 3:
                domainName = "职场";
                break;
            case 4:
                domainName = "教育";
                break;
            case 5:
                domainName = "理财";
                break;
            case 6:
                domainName = "法律";
                break;
            case 7:
                domainName = "医疗";
                break;
        }
        // Looks up this label's tag labels in the map returned by DateTextUtils.getTagCategories.
        domains = DateTextUtils.getTagCategories().get(domainName);
    }

    private void initTitleListener() {
        // The title bar's right button submits the filter.
        mActChooseDomainTitleview.setRightBtnClickListener(this::submitFilter);
    }

    /**
     * Turns the selected tag positions into labels joined by commas, in the set's iteration order,
     * then drops the trailing comma. For example, domains [A, B, C] with positions 0 and 2
     * selected give "A,C," and then "A,C"; no selection gives an empty string.
     */
    final void submitFilter() {
        StringBuffer sb = new StringBuffer("");
        Set<Integer> set = mActChooseDomainTaglayout.getSelectedList();
        for (int position : set) {
            sb.append(domains.get(position));
            sb.append(",");
        }
        String s = "";
        if (set.size() <= 0) {
            s = "";
        } else if (sb.toString().length() > 0) {
            s = sb.toString().substring(0, sb.toString().length() - 1);
        }
        if (s.length() > 0) {
            String ss = s.substring(0, s.length() - 1);
        }
        HomeFilterBean bean = new HomeFilterBean();
        bean.city = city;
        bean.domain = s;
        bean.expertoClass = mActChooseTelnemexAll.isSelected() ? 0 : 1;
        // The "互联网+" label is sent as "互联网" for industry; every other label passes unchanged.
        bean.industry = "互联网+".equals(domainName)?"互联网":domainName;
        //发通知
        EventBus.getDefault().post(bean, "on_refresh_speclist");
        reportDomainClick(s);

        // Saved under the same keys restoreSelection reads, so reopening this category shows the
        // same tags, class and city.
        PreferenceUtils.putString(domainName, s);
        PreferenceUtils.putInt(this, "telnemex_class", bean.expertoClass);
        PreferenceUtils.putString("CITY", city);
        killMyself();
    }

    /**
     * Sends a "domain_click" analytics event through MobclickAgent with the joined tag string
     * under "domain"; an empty selection sends an empty string.
     */
    private void reportDomainClick(String domains) {
        HashMap<String, String> map = new HashMap<>();
        map.put("domain", domains);
        MobclickAgent.onEvent(UMSLEnvelopeBuild.mContext, "domain_click", map);
    }

    /**
     * Reads the saved city, tags and class, fills the views, then builds the tag grid. A blank
     * saved city shows as "全国". A saved class of 0 selects "all", and any other value selects
     * "new".
     */
    private void restoreSelection() {
        mActChooseDomainTitleview.setBackIconDrawable(R.drawable.common_icon_close_black);
        city = PreferenceUtils.getString("CITY");
        city = DateTextUtils.isBlank(city) ? "全国" : city;
        selectDomains = PreferenceUtils.getString(domainName);
        int mTelnemexClass = PreferenceUtils.getInt(ChooseDomainActivity.this, "telnemex_class");
        mActChooseTelnemexCity.setText(city);
        if (mTelnemexClass == 0){
            mActChooseTelnemexAll.setSelected(true);
        }else {
            mActChooseTelnemexNew.setSelected(true);
        }
        // Must run after selectDomains is read, since onSubmitStart preselects tags from it.
        onSubmitStart();

        mActChooseDomainTitleview.setTitleText("筛选“" + domainName + "”专家");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The feedback link opens DomainFeedBackActivity and closes this screen without saving or
     * posting the filter.
     */
    @OnClick(R.id.act_choose_domain_feedback)
    public void onViewClicked() {
        DomainFeedBackActivity.start(this);
        finish();
    }

    /**
     * Builds the tag grid from domains and preselects the saved tags by label. Each saved label is
     * compared with every list entry, so "A,C" over [A, B, C] selects positions 0 and 2; saved
     * labels no longer in the list are dropped.
     */
    public void onSubmitStart() {
        TagAdapter<String> adapter = new TagAdapter<String>(domains) {
            @Override
            public View getView(FlowLayout parent, int position, String position_item) {
                TextView tv = (TextView) LayoutInflater.from(ChooseDomainActivity.this)
                        .inflate(R.layout.item_dynamic_tag, mActChooseDomainTaglayout, false);
                tv.setText(position_item);
                return tv;
            }
        };
        mActChooseDomainTaglayout.setAdapter(adapter);
        String[] split = selectDomains.split(",");
        Set<Integer> set = new HashSet<Integer>();
        for (int i = 0; i < split.length; i++) {
            for (int j = 0;j<domains.size();j++) {
                if (split[i].equals(domains.get(j))){
                    set.add(j);
                }
            }
        }
        adapter.setSelectedList(set);
        // Empty listener: reaching the grid's selection limit triggers nothing here.
        mActChooseDomainTaglayout.setOnSelectMaxListener(new TagFlowLayout.OnSelectMaxListener() {
            @Override
            public void onSelectMax() {
            }
        });
    }

    /**
     * Receives a city from the "choose_city" event on the main thread. It updates the shown city
     * and the value submitFilter sends, but it is saved only on submit.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "choose_city")
    public void onChooseCity(StringEvent event) {
        city = event.string;
        mActChooseTelnemexCity.setText(city);
    }

    @OnClick({R.id.act_choose_telnemex_city_rl, R.id.act_choose_telnemex_all, R.id.act_choose_telnemex_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_choose_telnemex_city_rl:
                // Opens the city picker unless ClickUtils.isFastClick(800L) reports the tap as a
                // fast click.
                if (!ClickUtils.isFastClick(800L)) {
                    ChooseCityActivity.start(this, 1);
                }
                break;
            case R.id.act_choose_telnemex_all:
                // Selecting one option clears the other, so after any tap exactly one of the pair
                // is selected.
                mActChooseTelnemexAll.setSelected(true);
                mActChooseTelnemexNew.setSelected(false);
                break;
            case R.id.act_choose_telnemex_new:
                mActChooseTelnemexAll.setSelected(false);
                mActChooseTelnemexNew.setSelected(true);
                break;
        }
    }
}
