/*
 * Lists the current customer's contacts of one relation type in pages of 200 and opens a home page
 * when a row is tapped. loadRelations stores the type and page, builds the adapter once and sends
 * the query. showRelations then sorts the rows, appends later pages, and closes load-more once a
 * page comes back short. An empty or failed first load shows an empty or error view, with the
 * message chosen by relation type, and the error view's retry reloads page 1. onLoadMoreRequested
 * and retry move the shared page field before calling loadRelations.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.ContactAdapter2;
import cn.telnemex.telnemex.mvp.contract.ContactContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ContactBean;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.activity.UserHomePageActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ContactRelationPresenter extends BasePresenter<ContactContract.ContactModel, ContactContract.ContactView>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
  private RxErrorHandler errorHandler;
  private Application application;
  private ImageLoader imageLoader;
  private AppManager appManager;
  private int page;
  private ContactAdapter2 adapter;
  /**
   * Always set to 1 before the query and sent alongside the page number.
   */
  private int requestPage;
  private int relationType;
  private List<ContactBean> contacts;


  @Inject
  public ContactRelationPresenter(ContactContract.ContactModel model, ContactContract.ContactView rootView,
          RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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


  public void loadRelations(final boolean isFirst, int page, int relationType) {
    this.relationType = relationType;
    this.page = page;

    // Built once with the first call's relation type, activity, root view, model and error
    // handler. Later calls only update the fields.
    if (adapter == null) {
      contacts = new ArrayList<>();
      adapter = new ContactAdapter2(R.layout.item_contact_list, contacts,
              relationType, (Activity) mRootView.getContext(),
              mRootView.getRootView(), mModel, errorHandler);

      adapter.setOnItemClickListener(this);
      adapter.setOnLoadMoreListener(this);
    }
    mRootView.setPresenter(adapter);

    requestPage = 1;
    // 200 is the page size. showRelations compares against the same 200 to decide whether more
    // pages exist.
    mModel.queryContacts(TelnemexApp.customerId, requestPage, relationType, page, 200)
            .compose(RxTransformers.applyLoading(mRootView))
            .subscribeWith(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

              @Override
              public void onNext(@NonNull BaseJson o) {
                handleRelations(o);
              }

              public void handleRelations(@NonNull BaseJson<List<ContactBean>> baseJson) {
                if (!baseJson.isSuccess()) {
                  mRootView.showMessage(baseJson.message);
                }
                showRelations(baseJson.data, isFirst, false);
              }

              @Override
              public void onError(@NonNull Throwable t) {
                // The error goes to the RxErrorHandler first. The list is then updated with null
                // and the error flag: a first load shows the error view, a load-more just ends
                // loading, and page stays advanced.
                super.onError(t);
                showRelations(null, isFirst, true);
              }
            });
  }


  private void showRelations(List<ContactBean> contactBeans, boolean isFirst, boolean isErr) {
    // On a first load, 150 rows are sorted and load-more is closed at once. Exactly 200 rows are
    // sorted and load-more stays open. Null or 0 rows show the empty or error view.
    if (isFirst) {
      if (contactBeans == null || contactBeans.size() == 0) {
        showEmptyState(isErr);
      } else if (contactBeans.size() < 200) {
        adapter.sortContacts(contactBeans);
//第一次请求就添加完成数据
        adapter.loadMoreEnd();
      } else {
        adapter.sortContacts(contactBeans);
      }
    } else {
      // On a load-more, 50 rows are appended, the whole list is re-sorted and loading ends. 200
      // rows are appended and re-sorted, and loading stays open. Null, as sent after an error,
      // just ends loading.
      if (contactBeans == null) {
        adapter.loadMoreEnd();
      } else if (contactBeans.size() < 200) {
        adapter.addData((Collection) contactBeans);
        adapter.sortContacts(adapter.getData());
//加载完成数据
        adapter.loadMoreEnd();
      } else {
        adapter.addData((Collection) contactBeans);
        adapter.sortContacts(adapter.getData());
        adapter.loadMoreComplete();
      }
    }
  }

  private void showEmptyState(boolean isErr) {
    String emptyTxt;
    // Relation types 1, 2 and 4 each have their own message; any other type gets an empty one.
    switch (relationType) {
      case 1:
        emptyTxt = "你还没有关注的人";
        break;
      case 2:
        emptyTxt = "你还没有好友";
        break;
      case 4:
        emptyTxt = "你还没有粉丝";
        break;
      default:
        emptyTxt = "";
        break;
    }

    View emptyView = AppUtils.inflateView(isErr ? R.layout.view_error : R.layout.view_empty);
    View llView = emptyView.findViewById(R.id.ll_view);
    // The message goes only into the empty layout, never the error one, and only when it is not
    // blank.
    if (!DateTextUtils.isBlank(emptyTxt) && !isErr) {
      TextView textView = llView.findViewById(R.id.view_empty_text);
      textView.setText(emptyTxt);
    }
    if (isErr) {
      // Only the error view is clickable. The lambda passes the inner container, so retry hides
      // that container rather than the whole inflated view.
      llView.setOnClickListener(v -> retry(llView, v));
    }
    adapter.setEmptyView(emptyView);
  }

  final void retry(View emptyView, View v) {
    emptyView.setVisibility(View.GONE);
    page = 1;
    loadRelations(true, page, relationType);
  }


  @Override
  public void onLoadMoreRequested() {
    page++;
    loadRelations(false, page, relationType);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Returns without opening anything when ClickUtils.isFastClick(800L) reports a fast click, so
    // repeated taps do not open several pages.
    if (ClickUtils.isFastClick(800L)) {
      return;
    }
    ContactBean bean = (ContactBean) this.adapter.getData().get(position);
    // A flag of 1 opens the specialist home page with the target's id, name and photo; any other
    // value opens the user home page by id.
    if (bean.tagertspecialistFlag == 1) {
      //专家
      SpecHomePageActivity.startWithDetails(mRootView.getContext(),
              0, bean.targetCustomerId, bean.targetName, bean.photo);

    } else {
      UserHomePageActivity.start(mRootView.getContext(), bean.targetCustomerId);
    }
  }


}
