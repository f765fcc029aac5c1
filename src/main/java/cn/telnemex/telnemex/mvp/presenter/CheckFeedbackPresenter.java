/*
 * Drives a paged list of feedback entries awaiting review. loadPage builds the list adapter once,
 * hands it to the view and requests pages of 25 rows for the current customer; refresh and
 * onLoadMoreRequested move the shared page field before calling it. Results go through
 * EmptyViewHelper, which gets the same threshold of 25 and a retry action that calls refresh. A
 * failed load-more steps page back, so the next scroll asks for the same page again.
 * loadFeedbackCount sends a separate request whose reply is passed to handleStatus.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.CheckFeedAdapter;
import cn.telnemex.telnemex.mvp.contract.CheckFeedContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CheckFeedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 反馈审核
 */
@ActivityScope
public class CheckFeedbackPresenter extends BasePresenter<CheckFeedContract.CheckFeedModel, CheckFeedContract.CheckFeedView>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

  private RxErrorHandler errorHandler;
  private Application application;
  private ImageLoader imageLoader;
  private AppManager appManager;
  private CheckFeedAdapter adapter;
  /**
   * Page most recently requested. It starts at 0, refresh sets it to 1 before the first load, and
   * each load-more raises it by one.
   */
  private int page;


  @Inject
  public CheckFeedbackPresenter(CheckFeedContract.CheckFeedModel model, CheckFeedContract.CheckFeedView rootView
          , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;

  }

  public void loadFeedbackCount(){
    mModel.submitFeedbackCheck(TelnemexApp.customerId)
            .compose(RxTransformers.ioToMain())
            .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
              @Override
              public void onNext(@NonNull BaseJson o) {
                handleStatus(o);
              }

              public void handleStatus(@NonNull BaseJson<Object> o){

              }
            });

  }

  /**
   * 加载审核列表
   * @param page
   * @param isFirst
   */
  public void loadPage(int page, boolean isFirst){
    // The adapter and its listeners are created on the first call only, so every later page lands
    // in the same adapter the view already holds.
    if (adapter == null) {
      adapter = new CheckFeedAdapter(R.layout.item_check_feedback, new ArrayList<CheckFeedBean>());
      adapter.setOnLoadMoreListener(this);
      adapter.setOnItemClickListener(this);
      mRootView.setPresenter(adapter);
    }
    // The page size of 25 here must match the threshold passed to showListWithThreshold in
    // showList.
    mModel.queryCheckFeed(TelnemexApp.customerId, page, 25)
            .compose(RxTransformers.applyLoading(mRootView))
            .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
              @Override
              public void onNext(@NonNull BaseJson o) {
                handlePage(o);
              }

              @Override
              public void onError(@NonNull Throwable t) {
                // The parameter page shadows the field, so the field is written through the outer
                // instance. For example, a failed load-more for page 3 sets the field back to 2. A
                // failed first load leaves the field and the adapter's load-more state untouched.
                if (!isFirst) {
                  CheckFeedbackPresenter.this.page = page - 1;
                  adapter.loadMoreFail();
                }
                super.onError(t);
              }

              public void handlePage(@NonNull BaseJson<List<CheckFeedBean>> o){
                // A reply that is not successful still reaches showList with its data and an error
                // flag of false, after its message is shown.
                if (!o.isSuccess()){
                  mRootView.showMessage(o.message);
                }
                showList(o.data, false, isFirst);
              }

            });
  }

  private void showList(List<CheckFeedBean> list, boolean isError, boolean isFirst){
    EmptyViewHelper.getInstance().showListWithThreshold(isFirst, 25, isError, list, adapter, "暂无审核反馈", () -> refresh());
  }

  final void refresh(){
     page = 1;
     loadPage(page, true);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


  }


  /**
   * The page number advances before the request and is stepped back if the request fails, so the
   * failed page is requested again.
   */
  @Override
  public void onLoadMoreRequested() {
    page++;
    loadPage(page, false);
  }
}
