/*
 * Evaluation list on the shared message-list base. It is injected with this view and refreshes
 * from page 1, and the presenter delivers its adapter through showJudgeFilter.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import cn.telnemex.telnemex.di.DaggerEvaluateComponent;
import cn.telnemex.telnemex.di.module.EvaluateModule;
import cn.telnemex.telnemex.mvp.adapter.JudgeAdapter;
import cn.telnemex.telnemex.mvp.contract.JudgeListContract;
import cn.telnemex.telnemex.mvp.presenter.EvaluatePresenter;

import com.jess.arms.di.component.AppComponent;

/**
 * 评价
 */
public class EvaluateFragment extends MessageListFragment<EvaluatePresenter> implements JudgeListContract.JudgeListView {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerEvaluateComponent.builder()
                .appComponent(appComponent)
                .evaluateModule(new EvaluateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.requestJudges(true, 1);
    }

    @Override
    public void showJudgeFilter(JudgeAdapter adapter) {
        // This contract names the adapter callback showJudgeFilter rather than setPresenter; it
        // only attaches the adapter.
        setAdapter(adapter);
    }
}
