package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.CommentAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicUnreadContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicUnreadBean;
import cn.telnemex.telnemex.mvp.ui.activity.DynamicDetailActivity;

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
 * Presenter for the unread-comment list; it pages by page number first and then by item offset
 * once the look-more footer is used.
 */
@ActivityScope
public class DynamicCommentPresenter extends BasePresenter<DynamicUnreadContract.DynamicUnreadModel, DynamicUnreadContract.DynamicUnreadView>
		implements CommentAdapter.CommentActionListener,
		BaseQuickAdapter.OnItemClickListener,
		BaseQuickAdapter.RequestLoadMoreListener {
	private RxErrorHandler errorHandler;
	private Application application;
	private ImageLoader imageLoader;
	private AppManager appManager;

	private CommentAdapter adapter;

	/**
	 * hasMore, page and loadedCount together decide in onLoadMoreRequested whether the next
	 * request goes by page or by offset.
	 */
	private boolean hasMore;
	private int page;
	/**
	 * Zero until the look-more footer is tapped; after that it holds an item offset that advances
	 * in steps of 10.
	 */
	private int loadedCount;

	@Inject
	public DynamicCommentPresenter(DynamicUnreadContract.DynamicUnreadModel model,
			DynamicUnreadContract.DynamicUnreadView rootView,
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

	public void markCommentsRead() {
		mModel.fetchUnreadDynamic(TelnemexApp.customerId)
				.compose(RxTransformers.<BaseJson<Object>>ioToMain())
				.subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
					@Override
					public void onNext(@NonNull BaseJson<Object> objectBaseJson) {
						onUnreadResult(objectBaseJson);
					}

					public void onUnreadResult(@NonNull BaseJson<Object> objectBaseJson) {

					}
				});
	}


	///////////////////////////////////////////////////////////////////////////
	// comments load
	///////////////////////////////////////////////////////////////////////////
	public void loadComments(boolean isRefreshing, int page) {
		this.page = page;
		// The adapter is built once and reused, so listeners and the view binding are attached
		// only on the first load.
		if (adapter == null) {
			adapter = new CommentAdapter(R.layout.item_dynamic_comment, new ArrayList<>());
			adapter.setOnItemClickListener(this);
			adapter.setOnLoadMoreListener(this);
			mRootView.setPresenter(adapter);
			adapter.setListener(this);
		}
		mModel.queryUnreadDynamics(TelnemexApp.customerId, page, 10)
				.compose(RxTransformers.<BaseJson<DynamicUnreadBean>>ioToMain())
				.subscribeWith(new ErrorHandleSubscriber<BaseJson<DynamicUnreadBean>>(errorHandler) {
			@Override
			public void onNext(@NonNull BaseJson<DynamicUnreadBean> objectBaseJson) {
				onCommentPageResult(objectBaseJson);
			}

			public void onCommentPageResult(@NonNull BaseJson<DynamicUnreadBean> objectBaseJson) {
				// Every page response, successful or not, triggers a read-mark request; its result
				// is ignored.
				markCommentsRead();
				if (objectBaseJson.isSuccess() && objectBaseJson.data != null) {
						showCommentPage(isRefreshing, objectBaseJson.data);
				} else {
					showPlaceholder(true);
				}
			}

			@Override
			public void onError(@NonNull Throwable t) {
				super.onError(t);
				showPlaceholder(true);
			}
		});
	}

	private void showCommentPage(boolean isRefreshing, DynamicUnreadBean dynamicBean) {
		List<DynamicUnreadBean.CommentMessageBean> commentMessage = dynamicBean.commentMessage;
		if (isRefreshing) {
			// A full page of 10 means the server may hold more, so paging stays enabled without a
			// footer.
			if (commentMessage != null && commentMessage.size() >= 10) {
				adapter.setNewData(commentMessage);
				hasMore = true;
			} else {
				// A short refresh page still counts as having more when it is non-empty, but the
				// adapter's own load-more is ended below.
				hasMore = commentMessage != null && commentMessage.size() != 0;

				// A positive commentSize with a short page swaps paging for the look-more footer.
				if (dynamicBean.commentSize > 0) {
					adapter.setNewData(commentMessage);
					adapter.loadMoreEnd();
					addLookMoreFooter();
				} else if (commentMessage != null && commentMessage.size() <= 0) {
					// 空占位视图
					showPlaceholder(false);
				} else {
					adapter.setNewData(commentMessage);
					adapter.loadMoreEnd();
				}
			}
		} else {
			// A short or null load-more page ends page-based paging and switches to the footer.
			if (commentMessage == null || commentMessage.size() < 10) {
				hasMore = false;
				adapter.addData(commentMessage);
				addLookMoreFooter();
			} else {
				adapter.addData(commentMessage);
				adapter.loadMoreComplete();
				hasMore = true;
			}
		}
	}

	/**
	 * 展示占位视图
	 * @param isError 加载出错，还是评论为空
	 */
	private void showPlaceholder(boolean isError) {
		View view = AppUtils.inflateView(isError ? R.layout.view_error : R.layout.view_empty);
		View llView = view.findViewById(R.id.ll_view);

		if (!isError) {
			TextView emptyText = llView.findViewById(R.id.view_empty_text);
			emptyText.setText("暂时没有评论通知");
		}
		if (isError) {
			// Only the error view retries; the empty view has no click handler.
			llView.setOnClickListener(v -> retryLoad(llView, v));
		}

		// The list is cleared before the placeholder is set so no stale rows show above it.
		adapter.setNewData(new ArrayList<>());
		adapter.setEmptyView(view);
	}

	void retryLoad(View retryView, View clickedView) {
		retryView.setVisibility(View.GONE);
		page = 1;
		loadComments(true, page);
	}

	private void addLookMoreFooter() {
		View lookMoreView = View.inflate(AppUtils.getContext(), R.layout.footer_lookmore, null);
		lookMoreView.setOnClickListener(this::onLookMore);
		adapter.addFooterView(lookMoreView);
		adapter.setEnableLoadMore(false);
	}

	void onLookMore(View view) {
		// The current item count becomes the offset, e.g. 23 loaded rows fetch from index 23.
		loadedCount = adapter.getData().size();
		adapter.removeAllFooterView();
		loadCommentsAt(loadedCount);
	}

	private void loadCommentsAt(int startIndex) {
		adapter.setEnableLoadMore(true);
		mModel.queryCommentMessages(TelnemexApp.customerId, startIndex, 10)
				.compose(RxTransformers.<BaseJson<List<DynamicUnreadBean.CommentMessageBean>>>ioToMain())
				.subscribeWith(new ErrorHandleSubscriber<BaseJson<List<DynamicUnreadBean.CommentMessageBean>>>(errorHandler) {
					@Override
					public void onNext(@NonNull BaseJson<List<DynamicUnreadBean.CommentMessageBean>> objectBaseJson) {
						onMoreCommentsResult(objectBaseJson);
					}

					public void onMoreCommentsResult(@NonNull BaseJson<List<DynamicUnreadBean.CommentMessageBean>> objectBaseJson) {
						if (objectBaseJson.isSuccess()) {
							appendComments(objectBaseJson.data);
						}
					}
				});
	}

	private void appendComments(List<DynamicUnreadBean.CommentMessageBean> commentMessages) {
		if (adapter != null) {
			// Fewer than 10 items, or null, is treated as the last batch.
			if (commentMessages == null || commentMessages.size() < 10) {
				if (commentMessages != null) {
					adapter.addData(commentMessages);
				}
				adapter.loadMoreEnd();
			} else {
				adapter.addData(commentMessages);
				adapter.loadMoreComplete();
			}
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		DynamicUnreadBean.CommentMessageBean commentMessageBean = this.adapter.getData().get(position);

		ActionBean actionBean = new ActionBean();
		actionBean.customerId = commentMessageBean.actionCustomerId;
		// A blank actionId maps to 0 rather than being parsed; a non-numeric value still throws.
		actionBean.actionId = DateTextUtils.isBlank(commentMessageBean.actionId) ? 0
				: Long.parseLong(commentMessageBean.actionId);
		actionBean.launchNickName = commentMessageBean.actionSpecName;
		actionBean.photo = commentMessageBean.actionSpecPhoto;
		DynamicDetailActivity.start(mRootView.getActivity2(), actionBean);
	}

	@Override
	public void onLoadMoreRequested() {
		// Page paging continues only while no offset has been taken; once loadedCount is set, each
		// request advances the offset by 10.
		if (loadedCount == 0 && hasMore) {
			page++;
			loadComments(false, page);
		} else {
			loadedCount += 10;
			loadCommentsAt(loadedCount);
		}
	}

	@Override
	public void onCommentAction(DynamicUnreadBean.CommentMessageBean comment) {
		mRootView.showCommentMessage(comment);
	}

	///////////////////////////////////////////////////////////////////////////
	// reply comment
	///////////////////////////////////////////////////////////////////////////
	public void submitReply(String replyText, String targetId, String replyId, String beReplyId, String commentId) {
		// The literal "3" is sent as the reply type; ids are joined with "" so null arguments
		// become the text "null".
		mModel.replyDynamic(TelnemexApp.customerId, "" + replyId, "" + targetId, "3",
				commentId, replyText, "" + beReplyId)
				.compose(RxTransformers.<BaseJson<DynamicReplyBean>>ioToMain())
				.subscribeWith(new ErrorHandleSubscriber<BaseJson<DynamicReplyBean>>(errorHandler) {
					@Override
					public void onNext(@NonNull BaseJson<DynamicReplyBean> dynamicReplyBeanBaseJson) {
						onReplyResult(dynamicReplyBeanBaseJson);
					}

					public void onReplyResult(@NonNull BaseJson<DynamicReplyBean> dynamicReplyBeanBaseJson) {
						if (dynamicReplyBeanBaseJson.isSuccess()) {
							// A successful reply calls onCommentsEmpty on the view; a failure
							// shows the server message instead.
							mRootView.onCommentsEmpty();
						} else {
							mRootView.showToast(dynamicReplyBeanBaseJson.message);
						}
					}
				});
	}
}
