/*
 * Sends the user's feedback text to the model and closes the screen once the server replies.
 * submitFeedback first checks the text through isInputValid, which shows a toast and stops the
 * call when the text is blank. Otherwise the model request runs, and its reply is handled in the
 * subscriber's onNext. The injected error handler, application, image loader and app manager are
 * held only until onDestroy clears them.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.OperationContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DomainFeedBackPresenter extends BasePresenter<OperationContract.OperationModel, OperationContract.OperationView> {
	private RxErrorHandler errorHandler;
	private Application application;
	private ImageLoader imageLoader;
	private AppManager appManager;

	@Inject
	public DomainFeedBackPresenter(OperationContract.OperationModel model,
			OperationContract.OperationView rootView,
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
		// The references are cleared after the base teardown, so the presenter holds none of these
		// objects once the screen is destroyed.
		this.errorHandler = null;
		this.appManager = null;
		this.imageLoader = null;
		this.application = null;
	}

	public void submitFeedback(String feedbackText) {
		if (isInputValid(feedbackText)) {
			mModel.submitOperation(TelnemexApp.customerId, feedbackText, 2)
					.compose(RxTransformers.<BaseJson<Object>>ioToMain())
					.subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
						@Override
						public void onNext(@NonNull BaseJson<Object> objectBaseJson) {
							onFeedbackResult(objectBaseJson);
						}

						public void onFeedbackResult(@NonNull BaseJson<Object> objectBaseJson) {
							// A reply whose success flag is false shows no toast, but the view is
							// still closed below. Only a reply that reaches onNext closes the
							// screen, so a failed request leaves it open.
							if (objectBaseJson.isSuccess()) {
								mRootView.showToast("感谢你的反馈！");
							}
							mRootView.killMyself();
						}
					});
		}
	}

	private boolean isInputValid(String feedbackText) {
		boolean isValid = true;
		if (DateTextUtils.isBlank(feedbackText)) {
			mRootView.showToast("输入的内容不能为空");
			isValid = false;
		}

		return isValid;
	}
}
