/*
 * Lets a user pick a reason from a list loaded from the report_dynamic_options string array and
 * sends that choice to the server for the item named by actionId. initData reads actionId, fills a
 * two-column grid from that array and installs the title right-button listener built by
 * ReportDynamicTitleListener. submitReport calls DynamicApi.addActionReport with actionId, the
 * global TelnemexApp.customerId and the adapter's selected position, then closes the screen at
 * once; the reply is shown later as a centered custom toast. Request errors go to the app
 * component's error handler rather than to this class.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.mvp.adapter.ReportDynamicAdapter;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import java.util.Arrays;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReportDynamicActivity extends BaseActivity {

    @BindView(R.id.act_report_dynamic_titleview)
    TitleView mActReportDynamicTitleview;
    @BindView(R.id.act_report_dynamic_recyclerview)
    RecyclerView mActReportDynamicRecyclerview;

    private GridLayoutManager layoutManager;
    private ReportDynamicAdapter adapter;
    /**
     * Kept from setupActivityComponent because no presenter is injected; submitReport needs it for
     * both the Retrofit service and the error handler.
     */
    private AppComponent appComponent;
    private String actionId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_report_dynamic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        actionId = getIntent().getStringExtra("actionId");

        setupRecyclerView();
        onSubmitStart();
    }

    private void onSubmitStart() {
        mActReportDynamicTitleview.setRightBtnClickListener(ReportDynamicTitleListener.create(this));
    }

    /**
     * Package-private and final. The server receives the adapter's selected position, an index
     * into the options array, not the option's text.
     */
    final void submitReport() {
        //推送动态举报
        appComponent.repositoryManager()
                .obtainRetrofitService(DynamicApi.class)
                .addActionReport(actionId, TelnemexApp.customerId, adapter.getSelectedPosition())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber<BaseJson>(appComponent.rxErrorHandler()) {
                    // onNext receives the parsed reply; handleResponse is a plain helper on the
                    // subscriber, not an override.
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    public void handleResponse(@NonNull BaseJson<Object> baseJson) {
                        // On success a fixed thank-you text is shown; otherwise the message field
                        // from the reply is shown as it is.
                        if (baseJson.isSuccess()) {
                            showCustomToast("感谢你的举报，我们将尽快核实并给出反馈！");
                        } else {
                            showCustomToast(baseJson.message);
                        }
                    }
                });
        // finish runs right after subscribing, without waiting for the reply, so the screen closes
        // while the request is still in flight and the toast appears whenever onNext runs.
        finish();
    }

    private void showCustomToast(String msg) {
        // makeText supplies a toast with LENGTH_LONG duration, but its view is then replaced by
        // the custom layout, so the text must be written into that layout as well.
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View toastView = View.inflate(this, R.layout.view_custom_toast, null);
        // If the layout holds no TextView, the toast shows the layout without the message.
        TextView toastText = findTextView(toastView);
        if (toastText != null) {
            toastText.setText(msg);
        }
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Depth-first search in child order that returns the first TextView found, the view itself
     * included; Button and EditText count too, since they extend TextView. For a LinearLayout
     * holding an ImageView then a TextView, it checks the LinearLayout, then the ImageView, then
     * returns the TextView.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void setupRecyclerView() {
        String[] options = getResources().getStringArray(R.array.report_dynamic_options);
        // Arrays.asList wraps the array as a fixed-size list; the adapter also receives the
        // RecyclerView it is attached to.
        adapter = new ReportDynamicAdapter(R.layout.item_report_dynamic, Arrays.asList(options), mActReportDynamicRecyclerview);
        layoutManager = new GridLayoutManager(this, 2);
        mActReportDynamicRecyclerview.setLayoutManager(layoutManager);
        mActReportDynamicRecyclerview.setAdapter(adapter);
    }

    /**
     * The extra key must match the one initData reads; if it is missing, actionId is null and is
     * still sent with the report.
     */
    public static void start(Activity activity, String actionId) {
        Intent intent = new Intent(activity, ReportDynamicActivity.class);
        intent.putExtra("actionId", actionId);
        activity.startActivity(intent);
    }
}
