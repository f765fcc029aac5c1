/*
 * Loads the paged list of likes for one action into a like adapter and fetches further pages on
 * load-more. loadLikes stores the action, builds the adapter and hands it to the view on first
 * use, then requests one page. Both replies and errors end in showLikeList, which passes the data,
 * an error flag and refreshLikes as the refresh callback to EmptyViewHelper. The pageIndex field
 * is reset by refreshLikes and advanced by onLoadMoreRequested, and both rely on the action stored
 * by an earlier loadLikes call.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.DynamicLikeAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicPraiseOrGiftBean;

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

@ActivityScope
public class DynamicDetailLikePresenter extends BasePresenter<DynamicDetailLikeContract.DynamicDetailLikeContractModel,
		DynamicDetailLikeContract.DynamicDetailLikeView> implements BaseQuickAdapter.RequestLoadMoreListener {

	private RxErrorHandler errorHandler;
	private Application application;
	private ImageLoader imageLoader;
	private AppManager appManager;
	private DynamicLikeAdapter adapter;

	@Inject
	public DynamicDetailLikePresenter(DynamicDetailLikeContract.DynamicDetailLikeContractModel model,
			DynamicDetailLikeContract.DynamicDetailLikeView rootView,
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

	private int pageIndex = 1;
	private ActionBean actionBean;

	////////////////////////////////////////////////////////////
	// Loading likes
	////////////////////////////////////////////////////////////

	public void loadLikes(boolean isRefreshing, int pageIndex, ActionBean actionBean) {
		this.actionBean = actionBean;
		if (adapter == null) {
			List<DynamicPraiseOrGiftBean> data = new ArrayList<>();
			// The adapter is made once and registered only as a load-more target. Later calls
			// reuse it with the action of the first call.
			adapter = new DynamicLikeAdapter(R.layout.item_dynamic_detail_like, data, this.actionBean);
			adapter.setOnLoadMoreListener(this);
			mRootView.setAdapter(adapter);
		}
		// The id is read through the field just assigned, so it matches the argument. The page
		// number comes from the parameter, and the constant "0" is passed through unchanged.
		mModel.queryLikes("" + this.actionBean.actionId, "0", "" + pageIndex, "10")
				.compose(RxTransformers.<BaseJson<List<DynamicPraiseOrGiftBean>>>applyLoading(mRootView))
				.subscribeWith(new ErrorHandleSubscriber<BaseJson<List<DynamicPraiseOrGiftBean>>>(errorHandler) {
					@Override
					public void onNext(@NonNull BaseJson<List<DynamicPraiseOrGiftBean>> listBaseJson) {
						onLikesResult(listBaseJson);
					}

					public void onLikesResult(@NonNull BaseJson<List<DynamicPraiseOrGiftBean>> listBaseJson) {
						// An unsuccessful reply shows the server message and still passes its data
						// on, so the list update runs on every onNext.
						if (!listBaseJson.isSuccess()) {
							mRootView.showMessage(listBaseJson.message);
						}
						showLikeList(listBaseJson.data, isRefreshing, false);
					}

					@Override
					public void onError(@NonNull Throwable t) {
						// After the base handler runs, a null list and the error flag are passed
						// to the helper for this refresh or load-more.
						super.onError(t);
						showLikeList(null, isRefreshing, true);
					}
				});
	}

	/**
	 * 展示列表
	 * @param list 列表数据
	 * @param isRefreshing 刷新或加载更多
	 * @param isError 请求发生错误
	 */
	private void showLikeList(List<DynamicPraiseOrGiftBean> list, boolean isRefreshing, boolean isError) {
		EmptyViewHelper.getInstance().showListWithTopText(isRefreshing, isError, true, list,
				adapter, "还没有人点赞", this::refreshLikes);
	}

	/**
	 * 回调: 刷新列表
	 */
	final void refreshLikes() {
		// Resetting the field before the call keeps later load-more requests counting up from page
		// 1.
		pageIndex = 1;
		loadLikes(true, pageIndex, actionBean);
	}

	/**
	 * 加载更多列表
	 */
	@Override
	public void onLoadMoreRequested() {
		++pageIndex;
		// Load-more passes false as isRefreshing, so the shared loader appends the next page.
		loadLikes(false, pageIndex, actionBean);
	}
}
