/*
 * Call-records list on the shared message-list base. Dagger injects the presenter built with this
 * view, refresh loads page 1, and the presenter returns its adapter through setPresenter, which
 * attaches it to the list.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import cn.telnemex.telnemex.di.DaggerCallRecordsComponent;
import cn.telnemex.telnemex.di.module.CallRecordsModule;
import cn.telnemex.telnemex.mvp.adapter.CallRecordAdapter;
import cn.telnemex.telnemex.mvp.contract.CustomerListContract;
import cn.telnemex.telnemex.mvp.presenter.CallRecordsPresenter;

import com.jess.arms.di.component.AppComponent;

/**
 * 通话记录
 */
public class CallRecordsFragment extends MessageListFragment<CallRecordsPresenter> implements CustomerListContract.CustomerListView {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCallRecordsComponent.builder()
                .appComponent(appComponent)
                .callRecordsModule(new CallRecordsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        // Runs on pull-down and each time the fragment becomes visible, always starting from page
        // 1.
        mPresenter.loadCallRecords(true, 1);
    }

    @Override
    public void setPresenter(CallRecordAdapter adapter) {
        setAdapter(adapter);
    }
}
