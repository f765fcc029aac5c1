/*
 * Shows the user's blacklisted contacts as a paged, letter-sorted list, fetched ten rows at a
 * time. initData sets the page to 1 and calls loadData, which builds the adapter on first use,
 * requests a page and hands the result to refreshContacts. Scrolling to the end calls
 * onLoadMoreRequested, which raises currentPage and appends the next page. A side index bar
 * scrolls the list to the first contact under a touched letter, and tapping a row opens either a
 * specialist or an ordinary user home page. The swipe layout serves only as a loading spinner and
 * is enabled only while a request runs.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.SideBar;
import cn.telnemex.telnemex.mvp.adapter.ContactAdapter2;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ContactBean;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.contact_right_dialog)
    TextView mContactRightDialog;
    @BindView(R.id.contact_right_sidrbar)
    SideBar mContactRightSidrbar;
    @BindView(R.id.rcv_visited)
    RecyclerView mRcvVisited;
    @BindView(R.id.swrv_visited)
    SwipeRefreshLayout mSwrvVisited;
    /**
     * Kept from setupActivityComponent so loadData can reach the Retrofit service and the shared
     * error handler; loadData depends on it being set first.
     */
    private AppComponent appComponent;
    /**
     * Page number of the last request, starting at 1. It is reset to 1 on the first load or a
     * retry, and raised before each load-more.
     */
    private int currentPage;
    /**
     * Created by the first loadData call and reused afterwards, so appended pages keep the rows
     * already shown.
     */
    private ContactAdapter2 adapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }


    /**
     * 加载数据
     *
     * @param isRefresh 判断是否是刷新操作
     * @param toPage    要加载的页码
     */
    private void loadData(final boolean isRefresh, int toPage) {
        // Only the first call builds and attaches the adapter, registering this activity for item
        // clicks and load-more callbacks.
        if (adapter == null) {
            adapter = new ContactAdapter2(R.layout.item_contact_list, new ArrayList<>(), 3, this, null, null,null);
            setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            adapter.setOnLoadMoreListener(this);
        }
        // Asks for page toPage with 10 rows per page; the first subscribeOn keeps the request
        // itself on the IO scheduler.
        appComponent.repositoryManager()
                .obtainRetrofitService(MessageApi.class)
                .findFriends(TelnemexApp.customerId, 0, 3, toPage, 10)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showRefreshing();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        hideRefreshing();
                    }
                })
                .subscribeWith(new ErrorHandleSubscriber<BaseJson<List<ContactBean>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<ContactBean>> listBaseJson) {
                        // A failed response still reaches refreshContacts: its message is toasted
                        // and whatever data it carries is rendered, so the list or the empty view
                        // still updates.
                        if (!listBaseJson.isSuccess()) {
                            showToast(listBaseJson.message);
                        }
                        refreshContacts(listBaseJson.data, isRefresh, false);
                    }
                });
    }

    /**
     * With isRefresh, the page replaces the list. Otherwise it is appended and the whole list is
     * re-sorted. A page shorter than 10 ends load-more. Requests ask for 10 per page, so a full
     * page lets the next one be requested.
     */
    private void refreshContacts(List<ContactBean> listBaseJson, boolean isRefresh, boolean isError) {
        if (isRefresh) {
            if (listBaseJson == null || listBaseJson.size() == 0) {
                //显示没有数据
                showStatusView(isError);
            } else {
                //显示联系人列表
                if (listBaseJson.size() < 10) {
                    // For example, a first page of 7 rows is sorted and shown and load-more ends
                    // at once, while a full page of 10 leaves load-more armed for page 2.
                    adapter.sortContacts(listBaseJson);
                    adapter.loadMoreEnd();
                } else {
                    adapter.sortContacts(listBaseJson);
                }
            }
        } else {
            // When appending, a null page ends paging. An empty non-null page takes the append
            // branch and also ends paging, since 0 < 10.
            if (listBaseJson == null) {
                adapter.loadMoreEnd();
            } else {
                if (listBaseJson.size() < 10) {
                    adapter.addData(listBaseJson);
                    // The whole adapter list is re-sorted, not just the new page, so rows from
                    // different pages interleave by letter.
                    adapter.sortContacts(adapter.getData());
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(listBaseJson);
                    adapter.sortContacts(adapter.getData());
                    // loadMoreComplete re-arms paging, so the next scroll to the end calls
                    // onLoadMoreRequested.
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Builds the view shown in place of an empty list: the error layout with a retry tap when
     * isError is set, otherwise the empty layout with the no-blacklist text. loadData always
     * passes false, so the empty layout is what appears.
     */
    private void showStatusView(boolean isError) {
        View emptyView = AppUtils.inflateView(isError ? R.layout.view_error : R.layout.view_empty);
        // The text and the click listener both go on the inner ll_view child, so each of the two
        // layouts needs that id.
        View actucalView = emptyView.findViewById(R.id.ll_view);
        String message = "暂无黑名单";
        if (!DateTextUtils.isBlank(message)) {
            if (!isError) {
                TextView emptyText = (TextView) actucalView.findViewById(R.id.view_empty_text);
                emptyText.setText(message);
            }
        }
        if (isError) {
            // A retry tap is wired only on the error layout.
            actucalView.setOnClickListener(v -> onEmptyViewClicked(actucalView, v));
        }
        adapter.setEmptyView(emptyView);
    }


    //处理错误 事件
    void onEmptyViewClicked(View emptyView, View v) {
        emptyView.setVisibility(View.GONE);
        currentPage = 1;
        loadData(true, currentPage);

    }


    /**
     * 隐藏刷新
     */
    private void hideRefreshing() {
        // The binding's unbind nulls this field, so a response that finishes late finds null and
        // skips the view.
        if (mSwrvVisited != null) {
            mSwrvVisited.setRefreshing(false);
            // Disabling it again keeps the layout from reacting to pull gestures between loads.
            mSwrvVisited.setEnabled(false);
        }
    }

    /**
     * 展示 刷新
     */
    private void showRefreshing() {
        if (mSwrvVisited != null) {
            // Enabled before setRefreshing so the spinner shows during the request.
            mSwrvVisited.setEnabled(true);
            mSwrvVisited.setRefreshing(true);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化侧边栏
        initSideBar();

        //进入页面访问网络
        currentPage = 1;
        // The first load is a refresh, so an empty result shows the empty view instead of just
        // ending paging.
        loadData(true, currentPage);
    }

    /**
     * 初始化侧边栏
     */
    private void initSideBar() {
        // The swipe layout starts disabled; only showRefreshing enables it.
        mSwrvVisited.setEnabled(false);
        // The side bar shows the touched letter in this dialog text view.
        mContactRightSidrbar.setTextView(mContactRightDialog);
        //右侧快速索引栏的监听事件
        mContactRightSidrbar.setOnTouchingLetterChangedListener(s -> scrollToLetter(s));
    }

    /**
     * Scrolls to the first row whose index letter matches the first character of s, so s must be
     * non-empty. Does nothing before the adapter exists, or when findLetterPosition returns -1 for
     * a letter with no contacts.
     */
    void scrollToLetter(String s) {
        if (adapter != null && mRcvVisited != null) {
            int position = adapter.findLetterPosition(s.charAt(0));
            if (position != -1) {
                mRcvVisited.scrollToPosition(position);
            }
        }
    }


    /**
     * Stores the adapter and attaches it with a vertical linear layout; loadData calls it once,
     * when the adapter is first built.
     */
    public void setAdapter(ContactAdapter2 adapter) {
        this.adapter = adapter;
        mRcvVisited.setLayoutManager(new LinearLayoutManager(this));
        mRcvVisited.setAdapter(adapter);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Requests the next page and appends it to the list.
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so after pages 1 and 2 the next call asks for
        // page 3.
        currentPage++;
        loadData(false, currentPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this.adapter's data at the clicked position, not from the callback's
        // adapter parameter.
        ContactBean c = (ContactBean) this.adapter.getData().get(position);
        // A flag of 1 marks a specialist, who gets the detail page built from id, name and photo;
        // anyone else gets the user home page by id.
        if (c.tagertspecialistFlag == 1){
            SpecHomePageActivity.startWithDetails(this, 0, c.targetCustomerId, c.targetName, c.photo);
        }else {
            UserHomePageActivity.start(this, c.targetCustomerId);
        }
    }
}
