/*
 * Loads the paged gift list of one action into a gift adapter and pages through it on load-more.
 * loadGifts records the action, creates the adapter on the first call and requests one page. A
 * reply is passed to showGiftList, which lets EmptyViewHelper display it and wires refreshGifts as
 * its refresh callback. refreshGifts resets the shared pageIndex counter to 1 and
 * onLoadMoreRequested advances it; both reuse the stored action, so loadGifts has to be called
 * first.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.emptystate.EmptyViewHelper;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.DynamicGiftAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract;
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
public class DynamicDetailGiftPresenter extends BasePresenter<DynamicDetailGiftContract.DynamicDetailGiftContractModel,
		DynamicDetailGiftContract.DynamicDetailGiftView> implements BaseQuickAdapter.RequestLoadMoreListener {

	private RxErrorHandler errorHandler;
	private Application application;
	private ImageLoader imageLoader;
	private AppManager appManager;
	private DynamicGiftAdapter adapter;

	@Inject
	public DynamicDetailGiftPresenter(DynamicDetailGiftContract.DynamicDetailGiftContractModel model,
			DynamicDetailGiftContract.DynamicDetailGiftView rootView,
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
	// Loading gifts
	////////////////////////////////////////////////////////////

	public void loadGifts(boolean isRefreshing, int pageIndex, ActionBean actionBean) {
		this.actionBean = actionBean;
		// The adapter is created once and registered for load-more only, with no item-click
		// listener. Later calls reuse it with the action from the first call.
		if (adapter == null) {
			List<DynamicPraiseOrGiftBean> data = new ArrayList<>();
			adapter = new DynamicGiftAdapter(R.layout.item_dynamic_detail_gift, data, actionBean);
			adapter.setOnLoadMoreListener(this);
			mRootView.setAdapter(adapter);
		}
		// The method's pageIndex parameter, not the field, picks the page, so callers pass the
		// page explicitly. The constant "1" is passed through unchanged to the model.
		mModel.queryGifts("" + actionBean.actionId, "1", "" + pageIndex, "10")
				.compose(RxTransformers.<BaseJson<List<DynamicPraiseOrGiftBean>>>applyLoading(mRootView))
				.subscribeWith(new ErrorHandleSubscriber<BaseJson<List<DynamicPraiseOrGiftBean>>>(errorHandler) {
					@Override
					public void onNext(@NonNull BaseJson<List<DynamicPraiseOrGiftBean>> listBaseJson) {
						onGiftsResult(listBaseJson);
					}

					public void onGiftsResult(@NonNull BaseJson<List<DynamicPraiseOrGiftBean>> listBaseJson) {
						// An unsuccessful reply still reaches showGiftList with its data after the
						// message is shown, so the helper decides what an unsuccessful page
						// displays.
						if (!listBaseJson.isSuccess()) {
							mRootView.showMessage(listBaseJson.message);
						}
						showGiftList(listBaseJson.data, isRefreshing, false);
					}
				});
	}

	/**
	 * 展示列表
	 * @param list 列表数据
	 * @param isRefreshing 刷新或加载更多
	 * @param isError 请求发生错误
	 */
	private void showGiftList(List<DynamicPraiseOrGiftBean> list, boolean isRefreshing, boolean isError) {
		EmptyViewHelper.getInstance().showListWithTopText(isRefreshing, isError, true, list,
				adapter, "还没有人送礼", this::refreshGifts);
	}

	/**
	 * 回调: 刷新列表
	 */
	final void refreshGifts() {
		// Resetting the field before the call keeps later load-more requests counting up from page
		// 1.
		pageIndex = 1;
		loadGifts(true, pageIndex, actionBean);
	}

	/**
	 * 加载更多列表
	 */
	@Override
	public void onLoadMoreRequested() {
		++pageIndex;
		// Load-more passes false as isRefreshing, so the shared loader appends the next page.
		loadGifts(false, pageIndex, actionBean);
	}
}
