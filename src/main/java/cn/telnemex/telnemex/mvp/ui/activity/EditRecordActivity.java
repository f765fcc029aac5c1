/*
 * Lists the records handed over by the caller, each with a tick state. The user can tick rows one
 * by one or use a title-bar button whose listener comes from EditRecordTitleListener. The ticked
 * ids are sent to the presenter as one comma-separated string. The record type passed in decides
 * both which id field of CustomerInfoBean is used and which presenter delete method is called.
 * When the presenter calls killMyself, the screen returns RESULT_OK to its caller.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.di.DaggerEditRecordComponent;
import cn.telnemex.telnemex.di.module.EditRecordModule;
import cn.telnemex.telnemex.mvp.adapter.CustomerInfoAdapter;
import cn.telnemex.telnemex.mvp.contract.EditRecordContract;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.presenter.EditRecordPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量删除记录：1访客 2通话记录 3聊过
 */
public class EditRecordActivity extends BaseActivity<EditRecordPresenter> implements EditRecordContract.EditRecordContractView,
        BaseQuickAdapter.OnItemClickListener {
    private int type;
    private CustomerInfoAdapter adapter;

    /**
     * The list is copied into an ArrayList so it can travel as a Serializable extra, which also
     * needs its elements to be serializable; a result comes back only when context is an Activity,
     * otherwise requestCode is ignored.
     */
    public static void startForResult(Context context, int type, List<CustomerInfoBean> list, int requestCode, int position) {
        Intent intent = new Intent(context, EditRecordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("list", new ArrayList<>(list));
        intent.putExtra("position", position);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before initData, because the delete actions use the injected presenter.
        DaggerEditRecordComponent.builder()
                .appComponent(appComponent)
                .editRecordModule(new EditRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_record;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        // A missing type falls back to 1, the visitor records.
        type = getIntent().getIntExtra("type", 1);
        // The adapter works on the list taken from the intent, so toggling isChecked changes those
        // beans in place.
        adapter = new CustomerInfoAdapter(R.layout.item_edit_record, (List<CustomerInfoBean>) getIntent().getSerializableExtra("list"), type);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.act_edit_record_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Opens at the row the caller was showing, or at the top when no position was given.
        recyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
        ((TitleView) findViewById(R.id.act_edit_record_title)).setRightBtnClickListener(EditRecordTitleListener.create(this));
        findViewById(R.id.act_edit_record_delete).setOnClickListener(this::deleteChecked);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tick on the tapped row and redraws only that row.
        CustomerInfoBean bean = this.adapter.getData().get(position);
        bean.isChecked = !bean.isChecked;
        adapter.notifyItemChanged(position);
    }

    /**
     * 全选；已全选时全不选
     */
    void toggleSelectAll() {
        // all stays true only when every row is ticked. With three rows and two ticked, all
        // becomes false and every row gets ticked; calling it again clears all three. An empty
        // list keeps all true, but the second loop has nothing to change.
        boolean all = true;
        for (CustomerInfoBean bean : adapter.getData()) all &= bean.isChecked;
        for (CustomerInfoBean bean : adapter.getData()) bean.isChecked = !all;
        adapter.notifyDataSetChanged();
    }

    private void deleteChecked(View view) {
        // With type 1 and rows of id 5 and 9 ticked this builds 5,9; types 2 and 3 take tradeId or
        // chatedId instead; with no ticked rows an empty string is still passed on.
        StringBuilder ids = new StringBuilder();
        for (CustomerInfoBean bean : adapter.getData()) {
            if (bean.isChecked) {
                if (ids.length() > 0) ids.append(',');
                ids.append(type == 1 ? String.valueOf(bean.id) : type == 2 ? String.valueOf(bean.tradeId) : bean.chatedId);
            }
        }
        // Any type other than 1 or 2 goes to deleteRecordItems.
        if (type == 1) {
            presenter.deleteRecord(ids.toString());
        } else if (type == 2) {
            presenter.deleteRecordBatch(ids.toString());
        } else {
            presenter.deleteRecordItems(ids.toString());
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // RESULT_OK is set before finish, so a caller that used startForResult from an Activity
        // receives it.
        setResult(RESULT_OK);
        finish();
    }
}
