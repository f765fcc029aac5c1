/*
 * Shows bills in a swipe-to-refresh list that can be narrowed by month and by pay type. initData
 * builds the type pop-up and hooks up refresh. It then asks the presenter for bills at the current
 * time with the default type code. After that, the date picker, the type pop-up and a pull to
 * refresh all go through loadBills, which turns the stored year, month and type position into a
 * query time and a type code. The year, month and payTypeIndex fields carry the last choices
 * between these paths, so a refresh repeats the current filter. The presenter hands back the list
 * adapter through setPresenter.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.di.DaggerBillListComponent;
import cn.telnemex.telnemex.di.module.BillListModule;
import cn.telnemex.telnemex.mvp.adapter.BillListAdapter;
import cn.telnemex.telnemex.mvp.adapter.TextTypeAdapter;
import cn.telnemex.telnemex.mvp.contract.AccountListContract;
import cn.telnemex.telnemex.mvp.presenter.BillListPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;
import cn.qqtheme.framework.picker.DatePicker;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 账单列表页
 */
public class BillListActivity extends BaseActivity<BillListPresenter>
        implements AccountListContract.AccountListView {

    @BindView(R.id.act_bill_detail_calender)
    TextView mActBillDetailCalender;
    @BindView(R.id.act_bill_detail_type)
    TextView mActBillDetailType;
    @BindView(R.id.act_bill_detail_recyclerview)
    RecyclerView mActBillDetailRecyclerview;
    @BindView(R.id.act_bill_list_srl)
    SwipeRefreshLayout mActBillListSrl;

    /**
     * Last year and month chosen in the date picker. Both stay 0 until a pick, and while either is
     * 0, loadBills leaves queryTime as it is.
     */
    private int year;
    private int month;
    /**
     * Query time passed to the presenter as a string of epoch milliseconds; it starts as the time
     * initData ran and changes only once a month has been chosen.
     */
    private String queryTime;
    /**
     * Type code for the first load only; later loads compute the code from payTypeIndex instead.
     */
    private int billType;

    /**
     * Labels from the account_pay_type array; a position in this list is what payTypeIndex holds
     * and what loadBills takes as its index.
     */
    private List<String> payTypes;
    /**
     * Position of the last type picked in the pop-up, 0 until then; refresh and the date picker
     * reuse it.
     */
    private int payTypeIndex;

    /**
     * Created once by initFilterPopup; showFilterPopup uses it without a null check.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private TextTypeAdapter filterAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillListComponent
                .builder()
                .appComponent(appComponent)
                .billListModule(new BillListModule(this))
                .build()
                .inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BillListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The pop-up must be built first: it fills payTypes, which loadBills reads, and creates
        // popupWindow for showFilterPopup.
        initFilterPopup();
        initRefreshListener();

        // Current time as a millisecond string, so the first load is not tied to a chosen month.
        queryTime = System.currentTimeMillis() + "";
        billType = 0x11;//默认查询类型
        presenter.loadBills(true,1,queryTime,billType);
    }

    private void initRefreshListener() {
        mActBillListSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the query with the stored type and month; with no month picked yet,
                // queryTime keeps its last value.
                loadBills(payTypeIndex,year,month);
            }
        });
    }

    //类型选择popup
    private void initFilterPopup() {
        payTypes = Arrays.asList(getResources().getStringArray(R.array.account_pay_type));
        // Only the first call builds the view and window, while payTypes is reloaded on every
        // call.
        if(popupView == null){
            popupView = View.inflate(this, R.layout.popup_filter_list, null);
            ListView listView = popupView.findViewById(R.id.list_filter);
            filterAdapter = new TextTypeAdapter(listView, payTypes);
            listView.setAdapter(filterAdapter);
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stored before loading so later refreshes and month picks keep this type.
                    payTypeIndex = position;
                    loadBills(position,year,month);
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            // Focusable together with outside-touchable lets a tap outside the pop-up or the back
            // key close it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                    return false;
                }
            });
            popupWindow.setOnDismissListener(BillListDismissListener.create(this));
        }
    }

    /**
     * Sets the window alpha back to 1, undoing the 0.7 dimming that showFilterPopup applies.
     */
    final void restoreWindowAlpha() {
        AppUtils.setWindowAlpha(this, 1f);
    }

    /**
     * 重新查询
     */
    private void loadBills(int index, int year, int month) {
        // Zero-pads the month to two digits: 3 becomes "03", while 11 stays "11".
        String monthStr = month+"";
        // Only when both year and month are set does the query time move to midnight on the first
        // of that month; otherwise the previous queryTime is reused.
        if (year != 0 && month != 0) {
            String monthText = year + "-" + (monthStr.length() > 1 ? monthStr : "0" + monthStr);
            queryTime = DateTextUtils.dateTimeToMillis(monthText+"-01 00:00:00");
            long timeStamp = System.currentTimeMillis();
            mActBillDetailCalender.setText(monthText);
        }
        // The label is set from the list position before the switch overwrites index with the type
        // code.
        mActBillDetailType.setText(payTypes.get(index));
        // Maps the list position to the type code the presenter expects: position 3 becomes 0x08,
        // and position 0 becomes 0x11, the same default as initData. Positions above 8 are passed
        // on unchanged.
        switch (index) {
            case 0:
                index = 0x11;
                break;
            case 1:
                index = 0x01;
                break;
            case 2:
                index = 0x02;
                break;
            case 3:
                index = 0x08;
                break;
            case 4:
                index = 0x0a;
                break;
            case 5:
                index = 0x04;
                break;
            case 6:
                index = 0x05;
                break;
            case 7:
                index = 0x0d;
                break;
            case 8:
                index = 0x0f;
                break;
        }
        // Each reload passes the same first two arguments as the call in initData.
        presenter.loadBills(true,1,queryTime,index);
    }

    @Override
    public void showLoading() {
        mActBillListSrl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // The binding's unbind sets mActBillListSrl to null, so a call that comes after unbind is
        // ignored here.
        if(mActBillListSrl != null){
            mActBillListSrl.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.act_bill_detail_calender, R.id.act_bill_detail_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_bill_detail_calender:
                showDatePicker();
                break;
            case R.id.act_bill_detail_type:
                showFilterPopup();
                break;
        }
    }

    /**
     * Places the pop-up two label widths to the left of the type label and one and a half heights
     * below its top. For a 100x40 label at (500, 200) it opens at (300, 260). It also dims the
     * window to 0.7 until restoreWindowAlpha runs.
     */
    public void showFilterPopup() {
        int[] location = new int[2];
        int typeViewHeight = mActBillDetailType.getHeight();
        int typeViewWidth = mActBillDetailType.getWidth();
        mActBillDetailType.getLocationOnScreen(location);//获取button在屏幕中的位置
        popupWindow.showAtLocation(mActBillDetailType, Gravity.NO_GRAVITY,
                location[0] - typeViewWidth * 2, (int) (typeViewHeight * 1.5 + location[1]));
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    private void showDatePicker() {
        // 年月选择器
        DatePicker picker = new DatePicker(this, 1);
        Calendar c = Calendar.getInstance();
        int startYear = c.get(Calendar.YEAR) - 1;
        int startMonth = c.get(Calendar.MONTH)+1;
        AppUtils.configurePicker(picker);

        // Year and month arrive as strings. Both are parsed and stored, so later type changes and
        // refreshes keep this month. loadBills then replaces the label with its zero-padded form.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                mActBillDetailCalender.setText(year + "-" + month);
                BillListActivity.this.year = Integer.parseInt(year);
                BillListActivity.this.month = Integer.parseInt(month);
                loadBills(payTypeIndex,Integer.parseInt(year),Integer.parseInt(month));
            }
        });
        picker.show();
    }

    @Override
    public void setPresenter(BillListAdapter adapter) {
        // Receives the list adapter through the view contract and shows it in a vertical list.
        mActBillDetailRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mActBillDetailRecyclerview.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
