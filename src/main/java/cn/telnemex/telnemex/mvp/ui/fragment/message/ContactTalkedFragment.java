/*
 * People-talked-with list on the shared message-list base. It is injected with this view,
 * refreshes from page 1, and attaches the adapter the presenter hands back.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import cn.telnemex.telnemex.di.DaggerContactTalkedComponent;
import cn.telnemex.telnemex.di.module.ContactTalkedModule;
import cn.telnemex.telnemex.mvp.adapter.VisitedMeAdapter;
import cn.telnemex.telnemex.mvp.contract.CustomerListAltContract;
import cn.telnemex.telnemex.mvp.presenter.ContactTalkedPresenter;

import com.jess.arms.di.component.AppComponent;

/**
 * 聊过的人
 */
public class ContactTalkedFragment extends MessageListFragment<ContactTalkedPresenter> implements CustomerListAltContract.CustomerListAltView {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerContactTalkedComponent.builder()
                .appComponent(appComponent)
                .contactTalkedModule(new ContactTalkedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        // Runs on pull-down and each time the fragment becomes visible, always from page 1.
        mPresenter.loadTalked(true, 1);
    }

    @Override
    public void setPresenter(VisitedMeAdapter adapter) {
        // The adapter type is VisitedMeAdapter as the contract declares; it is attached unchanged.
        setAdapter(adapter);
    }
}
