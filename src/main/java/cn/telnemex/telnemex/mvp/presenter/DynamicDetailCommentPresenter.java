/*
 * Loads the paged comment list of one action into a list adapter and turns list events into
 * further requests or reply events. loadComments stores the action, builds the adapter on first
 * use and queries one page. Both results and errors end in showCommentList, which hands the data
 * to EmptyViewHelper along with refreshComments as its refresh callback. onLoadMoreRequested and
 * refreshComments reuse the stored action and the shared pageIndex counter, so loadComments must
 * have run once before either is triggered. A tap on a comment posts a ReplyBean on the default
 * EventBus instead of calling the view.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.DynamicCommentAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicCommentContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicCommentBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.ReplyBean;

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

import org.simple.eventbus.EventBus;

@ActivityScope
public class DynamicDetailCommentPresenter extends BasePresenter<DynamicCommentContract.DynamicCommentModel2,
		DynamicCommentContract.DynamicCommentView>
implements BaseQuickAdapter.OnItemClickListener,
		BaseQuickAdapter.RequestLoadMoreListener {

	private RxErrorHandler errorHandler;
	private Application application;
	private ImageLoader imageLoader;
	private AppManager appManager;
	private DynamicCommentAdapter adapter;

	@Inject
	public DynamicDetailCommentPresenter(DynamicCommentContract.DynamicCommentModel2 model,
			DynamicCommentContract.DynamicCommentView rootView,
			RxErrorHandler errorHandler,
			Application application,
			ImageLoader imageLoader,
			AppManager appManager) {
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

	///////////////////////////////////////////////////////////////////////////
	// 点击事件
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The row is read from the presenter's own adapter, not from the adapter argument. The
		// comment id is turned into a string by concatenation, and the bean is posted under the
		// "comment_bus_bean" tag, which subscribers must use to receive it.
		DynamicCommentBean commentBean = this.adapter.getData().get(position);
		EventBus.getDefault().post(new ReplyBean(""+commentBean.commentId,
				commentBean.commentNickName, commentBean.customerId), "comment_bus_bean");
	}

	///////////////////////////////////////////////////////////////////////////
	// 评论网络请求与展示
	///////////////////////////////////////////////////////////////////////////
	private int pageIndex = 1;
	private ActionBean actionBean;

	/**
	 * 加载评论列表
	 * @param refresh true 刷新, false 加载更多
	 * @param actionBean 动态实体类
	 * @param pageIndex 请求页index
	 */
	public void loadComments(boolean refresh, ActionBean actionBean, int pageIndex) {
		this.actionBean = actionBean;
		// The adapter is built only once and later calls reuse it, so it keeps the action given on
		// the first call even though the actionBean field is updated each time.
		if (adapter == null) {
			List<DynamicCommentBean> data = new ArrayList<>();
			adapter = new DynamicCommentAdapter(R.layout.item_dynamic_detail_comment, data,
					mRootView.getContext(), actionBean);
			adapter.setOnLoadMoreListener(this);
			adapter.setOnItemClickListener(this);
			mRootView.setPresenter(adapter);
		}
		mModel.queryDynamicComments("" + actionBean.actionId, "" + pageIndex, "10")
				.compose(RxTransformers.<BaseJson<List<DynamicCommentBean>>>applyLoading(mRootView))
				.subscribeWith(new ErrorHandleSubscriber<BaseJson<List<DynamicCommentBean>>>(errorHandler) {
					@Override
					public void onNext(@NonNull BaseJson<List<DynamicCommentBean>> listBaseJson) {
						onCommentsResult(listBaseJson);
					}

					public void onCommentsResult(@NonNull BaseJson<List<DynamicCommentBean>> listBaseJson) {
						if (!listBaseJson.isSuccess()) {
							mRootView.showMessage(listBaseJson.message);
						}
						showCommentList(listBaseJson.data, refresh, false);
					}

					@Override
					public void onError(@NonNull Throwable t) {
						super.onError(t);
						// Here pageIndex is the parameter captured for this request, compared with
						// the field. Example: a load-more raises the field to 3 and the request
						// for page 3 fails, so the field drops back to 2 and the next load-more
						// asks for page 3 again. If a refresh has reset the field to 1 in the
						// meantime, 1 differs from 3 and nothing is stepped back.
						if (!refresh && DynamicDetailCommentPresenter.this.pageIndex == pageIndex) {
							DynamicDetailCommentPresenter.this.pageIndex--;
						}
						showCommentList(null, refresh, true);
					}
				});
	}

	/**
	 * 展示列表
	 * @param list 列表数据
	 * @param isRefreshing 刷新或加载更多
	 * @param isError 请求发生错误
	 */
	private void showCommentList(List<DynamicCommentBean> list, boolean isRefreshing, boolean isError) {
		// The footer is added only when a non-empty page arrives while the adapter holds no rows,
		// so later pages arriving with rows already present add no further footer.
		if (list != null && list.size() > 0 && adapter.getData().size() <= 0) {
			View footerView = View.inflate(mRootView.getContext(), R.layout.footer_space_view, null);
			adapter.addFooterView(footerView);
		}

		EmptyViewHelper.getInstance().showListWithTopText(isRefreshing, isError, true, list,
				adapter, "还没有人评论", this::refreshComments);
	}

	/**
	 * 回调: 刷新列表
	 */
	final void refreshComments() {
		pageIndex = 1;
		loadComments(true, actionBean, pageIndex);
	}

	/**
	 * 加载更多列表
	 */
	@Override
	public void onLoadMoreRequested() {
		// The counter is advanced before the request and stepped back if it fails, so the next
		// load-more retries that page.
		++pageIndex;
		loadComments(false, actionBean, pageIndex);
	}
}
