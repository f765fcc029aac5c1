/*
 * Hosts four tabs in a ViewPager tied to a SlidingTabLayout. Three are ContactRelationFragment
 * pages for types 1, 2 and 4, and the fourth is a ContactTalkedFragment. The pages are child
 * fragments, so they are managed by this fragment's child manager and live and die with it. The
 * presenter is injected but never called here; the view callbacks only send messages to a snackbar
 * and launches to ArmsUtils.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerContactListComponent;
import cn.telnemex.telnemex.di.module.ContactListModule;
import cn.telnemex.telnemex.mvp.adapter.pager.PlainPagerAdapter;
import cn.telnemex.telnemex.mvp.contract.IdleContract;
import cn.telnemex.telnemex.mvp.presenter.ContactListPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.ContactRelationFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 联系人：关注、好友、粉丝、聊过
 */
public class ContactListFragment extends BaseFragment<ContactListPresenter> implements IdleContract.IdleView {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerContactListComponent.builder()
                .appComponent(appComponent)
                .contactListModule(new ContactListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fragment order must match the title order given to the adapter below. Type 1 pairs with
        // 关注, 2 with 好友, 4 with 粉丝, and the talked list with 聊过.
        List<Fragment> fragments = Arrays.asList(ContactRelationFragment.newInstance(1), ContactRelationFragment.newInstance(2),
                ContactRelationFragment.newInstance(4), new ContactTalkedFragment());
        ViewPager pager = getView().findViewById(R.id.contact_list_vp);
        pager.setAdapter(new PlainPagerAdapter(fragments, getChildFragmentManager(), "关注", "好友", "粉丝", "聊过"));
        // A limit of 3 with four pages keeps every page alive once it has been created, so
        // switching tabs does not rebuild them. Each page still reloads through its own visibility
        // hook.
        pager.setOffscreenPageLimit(3);
        ((SlidingTabLayout) getView().findViewById(R.id.contact_list_tab)).setViewPager(pager);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
