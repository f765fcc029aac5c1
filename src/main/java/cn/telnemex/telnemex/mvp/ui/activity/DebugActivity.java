/*
 * Debug screen with three segmented tab bars, three lists and a response text view, all bound by
 * id. initData runs four steps in order: it fills the tab bars with labels, gives the first list a
 * vertical LinearLayoutManager, calls onSubmitStart, and attaches a select listener to each tab
 * bar. Each step reads only fields that are bound by the time initData runs, and no step feeds a
 * value into the next.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;

public class DebugActivity extends BaseActivity{


    @BindView(R.id.actitity_debug_tablayout1)
    SegmentTabLayout mActitityDebugTablayout1;
    @BindView(R.id.actitity_debug_tablayou2)
    SegmentTabLayout mActitityDebugTablayou2;
    @BindView(R.id.actitity_debug_tablayout3)
    SegmentTabLayout mActitityDebugTablayout3;
    @BindView(R.id.recyclerview1)
    RecyclerView mRecyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView mRecyclerview2;
    @BindView(R.id.actitity_debug_response_tv)
    TextView mActitityDebugResponseTv;
    @BindView(R.id.recyclerview4)
    RecyclerView mRecyclerview4;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {


    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_debug;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupTabData();
        setupRecyclerView();
        onSubmitStart();
        setupTabListeners();
    }

    private void onSubmitStart() {

    }

    /**
     * 列表RecycleView
     */
    private void setupRecyclerView(){
        // Only mRecyclerview1 gets a layout manager here. A RecyclerView without one lays out no
        // items.
        mRecyclerview1.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Tab点击监听
     */
    private void setupTabListeners() {
        // Each listener receives the index of the tapped segment. onTabReselect fires instead of
        // onTabSelect when the segment that is already selected is tapped again.
        mActitityDebugTablayout1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });
        mActitityDebugTablayou2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });
        mActitityDebugTablayout3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });

    }

    /**
     * 设置Tab按钮数据
     */
    private void setupTabData(){
        // The length of each label array sets the segment count: six in the first bar and two in
        // each of the others. The listeners therefore receive indices 0–5 and 0–1.
        String[] tabs = new String[]{"关闭","线上","测试","张三","李四","确定"};
        String[] tabs2 = new String[]{"全部请求","请求参数"};
        String[] tabs3 = new String[]{"返回数据","日志"};
        mActitityDebugTablayout1.setTabData(tabs);
        mActitityDebugTablayou2.setTabData(tabs2);
        mActitityDebugTablayout3.setTabData(tabs3);
    }
}
