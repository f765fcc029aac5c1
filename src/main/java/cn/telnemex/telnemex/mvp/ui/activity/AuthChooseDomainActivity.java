/*
 * A screen where the user picks expertise domains from a fixed list of eight and sees the picks
 * mirrored in a three-column grid. DomainAdapter2 tracks the selection and reports each change
 * through onDomainsChanged, which stores the list and pushes it to the grid adapter. When the
 * title bar's right button is pressed, the stored picks are joined into one string and returned
 * with RESULT_OK, so callers must open the screen with startActivityForResult, as start does. A
 * footer button under the list opens DomainFeedBackActivity instead.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.di.DaggerAuthChooseDomainComponent;
import cn.telnemex.telnemex.di.module.AuthChooseDomainModule;
import cn.telnemex.telnemex.mvp.adapter.DomainAdapter;
import cn.telnemex.telnemex.mvp.adapter.DomainAdapter2;
import cn.telnemex.telnemex.mvp.contract.BaseContract;
import cn.telnemex.telnemex.mvp.presenter.AuthChooseDomainPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class AuthChooseDomainActivity extends BaseActivity<AuthChooseDomainPresenter>
        implements DomainAdapter2.DomainSelectListener, BaseContract.BaseView {

    @BindView(R.id.act_auth_choosed_domain_recyclerview)
    RecyclerView mActAuthChoosedDomainRecyclerview;
    @BindView(R.id.act_auth_domain_recyclerview)
    RecyclerView mActAuthDomainRecyclerview;
    @BindView(R.id.act_auth_choose_domain_titleview)
    TitleView mActAuthChooseDomainTitleview;
    /**
     * Created in initDomainViews and released in onDestroy, so onDestroy relies on initData having
     * run.
     */
    private DomainAdapter2 domainAdapter;
    /**
     * Only displays the current picks; it starts empty and is refilled on each change.
     */
    private DomainAdapter choosedDomainAdapter;
    /**
     * Empty until the adapter first reports a change.
     */
    private List<String> selectedDomains = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAuthChooseDomainComponent
                .builder()
                .appComponent(appComponent)
                .authChooseDomainModule(new AuthChooseDomainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_auth_choose_domain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDomainViews();
        initTitleView();
    }

    private void initTitleView() {
        // Pressing the right button confirms the choice; the result is built from whatever
        // selection was last reported.
        mActAuthChooseDomainTitleview.setRightBtnClickListener(new TitleView.OnRightBtnClickListener() {
            @Override
            public void onRightBtnClick() {
                Intent intent = new Intent();
                // The caller must read the result under this exact key, spelling included.
                intent.putExtra("intent_result_seleted_domain",getSelectedDomainsText());
                setResult(Activity.RESULT_OK,intent);
                // The result is set before finishing so it reaches the caller's onActivityResult.
                killMyself();
            }
        });
    }

    /**
     * Joins the picks in list order with "、" between items and none after the last. For example
     * ["A","B","C"] gives "A、B、C", a single pick gives just that item, and no picks gives an empty
     * string.
     */
    private String getSelectedDomainsText(){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedDomains.size(); i++) {
            sb.append(selectedDomains.get(i));
            // Comparing against the last index is what keeps a trailing separator off the end.
            if (i!=selectedDomains.size()-1){
                sb.append("、");
            }
        }
        return sb.toString();
    }

    private void initDomainViews() {
        List<String> domains = new ArrayList<>();
        domains.add("心理");
        domains.add("互联网+");
        domains.add("形象");
        domains.add("职场");
        domains.add("教育");
        domains.add("理财");
        domains.add("法律");
        domains.add("医疗");
        // The adapter also gets the RecyclerView it will be attached to, along with the item
        // layout and the fixed domain list.
        domainAdapter = new DomainAdapter2(R.layout.item_auth_domain, domains, mActAuthDomainRecyclerview);
        mActAuthDomainRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mActAuthDomainRecyclerview.setAdapter(domainAdapter);
        // Registered after setAdapter; from then on every selection change reaches
        // onDomainsChanged.
        domainAdapter.setSelectListener(this);

        View footView = View.inflate(this, R.layout.footer_domain_view, null);
        // The footer button leads to the feedback screen rather than adding a domain.
        footView.findViewById(R.id.footer_view_feedback_btn).setOnClickListener(this::onFeedbackClick);
        // The footer sits after the last domain row.
        domainAdapter.addFooterView(footView);

        choosedDomainAdapter = new DomainAdapter(R.layout.item_auth_choose_domain, new ArrayList<>());
        // Three picks are shown per row in the grid.
        mActAuthChoosedDomainRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        mActAuthChoosedDomainRecyclerview.addItemDecoration(new SpaceItemDecoration(7));
        mActAuthChoosedDomainRecyclerview.setAdapter(choosedDomainAdapter);
    }

    void onFeedbackClick(View view){
        DomainFeedBackActivity.start(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

    @Override
    protected void onDestroy() {
        // The base class is torn down first, and then the adapter's event-bus subscription is
        // dropped so it stops receiving events after the screen is gone.
        super.onDestroy();
        domainAdapter.unregisterEventBus();
    }

    @Override
    public void onDomainsChanged(List<String> selectedDomains) {
        // The same list object the adapter passed in is kept and handed to the grid, so the
        // returned text and the grid show the same picks.
        this.selectedDomains = selectedDomains;
        choosedDomainAdapter.setNewData(selectedDomains);
    }

    /**
     * Uses startActivityForResult, so the caller receives the joined domains under requestcode.
     */
    public static void start(Activity activity,int requestcode){
        Intent intent = new Intent(activity, AuthChooseDomainActivity.class);
        activity.startActivityForResult(intent,requestcode);
    }
}
