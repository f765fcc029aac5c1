/*
 * Runs a search screen: results update as the user types, the keyboard's search action searches
 * and saves the keyword, and tapping a hot tag or history entry fills the box and searches. The
 * presenter does the loading and answers through the SearchView methods. Those methods switch
 * among three panels: the pre-search panel with history and hot tags, the result list, and the
 * no-data label. The city chosen through an event from the city picker is sent with every search.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerHomeSearchComponent;
import cn.telnemex.telnemex.di.module.HomeSearchModule;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.mvp.adapter.HotSearchAdapter;
import cn.telnemex.telnemex.mvp.adapter.SearchHistoryAdapter;
import cn.telnemex.telnemex.mvp.adapter.SpecialistListAdapter;
import cn.telnemex.telnemex.mvp.contract.SearchContract;
import cn.telnemex.telnemex.mvp.model.bean.HotSearchBean;
import cn.telnemex.telnemex.mvp.model.bean.db.SearchHistory;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;
import cn.telnemex.telnemex.mvp.presenter.HomeSearchPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 搜索界面，输入关键字，下边展示搜索结果列表
 */
public class HomeSearchActivity extends BaseActivity<HomeSearchPresenter> implements SearchContract.SearchView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.home_search_all_country)
    TextView mHomeSearchAllCountry;
    @BindView(R.id.home_search_cancel)
    TextView mHomeSearchCancel;
    @BindView(R.id.home_search_et)
    EditText mHomeSearchEt;
    @BindView(R.id.act_home_search_history_rcy)
    RecyclerView mActHomeSearchHistoryRecyclerview;
    @BindView(R.id.home_search_clear_history)
    TextView mHomeSearchClearHistory;
    @BindView(R.id.activity_home_search_before)
    LinearLayout mActivityHomeSearchBefore;
    @BindView(R.id.activity_home_search_result_recyclerview)
    RecyclerView mActivityHomeSearchResultRecyclerview;
    @BindView(R.id.act_home_search_nodata)
    TextView mActHomeSearchNodata;
    @BindView(R.id.act_home_search_tag_recyclerview)
    RecyclerView mActHomeSearchTagRecyclerview;

    /**
     * City sent with every loadSpecialists call; set to its default in initData and replaced by
     * onChooseCity.
     */
    private String city;
    /**
     * Created anew each time showHotSearch receives data.
     */
    private HotSearchAdapter tagAdapter;

    /**
     * Created on the first showSearchHistory call; later calls only replace its data.
     */
    private SearchHistoryAdapter historyAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 接收选择的城市
     *
     * @param city
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "choose_city")
    public void onChooseCity(StringEvent city) {
        // Updates the label and the field together, so the next search uses the city shown.
        mHomeSearchAllCountry.setText(city.string);
        this.city = city.string;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeSearchComponent //如找不到该类,请编译一下工程
                .builder()
                .appComponent(appComponent)
                .homeSearchModule(new HomeSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_search; //视图布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Default city used until the picker posts a choice; it is set before the listeners below
        // are attached, so the first text change already has a value.
        city = "全国";
        initSearchBar();
        setupListeners();
        // The presenter answers through the SearchView callbacks below, such as showHotSearch and
        // showSearchHistory.
        presenter.init();
        presenter.loadHotSearch();
    }

    private void initSearchBar() {
        // Makes the keyboard show a search key, whose action onEditorAction handles.
        mHomeSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // 默认隐藏
        mHomeSearchClearHistory.setVisibility(View.GONE);
    }

    private void setupListeners() {
        mHomeSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text, as judged by isBlank, returns to the pre-search panel. Otherwise
                // every change starts a page-1 search with the untrimmed text and the last flag
                // false, and, unlike the keyboard search, saves nothing to history.
                String key = s+"";
                if (DateTextUtils.isBlank(key)) {
                    showSearchBefore();
                } else {
                    presenter.loadSpecialists(true, key, 1, city, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mHomeSearchEt.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Handles only the keyboard's search action. Blank input shows a toast; otherwise it searches
     * the trimmed text with the last flag true, saves the keyword and hides the keyboard.
     * Returning true consumes the action, and other actions return false so the system handles
     * them.
     */
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (DateTextUtils.isBlank(getSearchText())) {
                showToast("请输入搜索的关键字");
            } else {
                presenter.loadSpecialists(true, getSearchText(), 1, city, true);//搜索
                presenter.saveSearchHistory(getSearchText());
                hideKeyboard();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns to the pre-search panel with history and tags, hiding both the results and the
     * no-data label.
     */
    private void showSearchBefore() {
        mActivityHomeSearchResultRecyclerview.setVisibility(View.GONE);
        mActHomeSearchNodata.setVisibility(View.GONE);
        mActivityHomeSearchBefore.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        SystemUtils.hideSoftKeyboardIfVisible(this);
    }

    private String getSearchText() {
        // Trimmed, so " abc " is searched and saved as "abc".
        return mHomeSearchEt.getText().toString().trim();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message); //统一处理错误消息显示
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent); //统一处理跳转
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R.id.home_search_cancel, R.id.home_search_all_country, R.id.home_search_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_cancel:
                closeSearch();
                break;
            case R.id.home_search_all_country:
                // The 2 is passed to the city picker as is; its choice comes back through
                // onChooseCity.
                ChooseCityActivity.start(this, 2);
                break;
            case R.id.home_search_clear_history:
                //历史记录数据清空
                historyAdapter.setNewData(new ArrayList<SearchHistory>());
                presenter.clearSearchHistory();
                mHomeSearchClearHistory.setVisibility(View.GONE);
                break;
        }
    }

    private void closeSearch() {
        // finish only schedules the close, so the keyboard can still be hidden after it.
        killMyself();
        SystemUtils.hideSoftKeyboardIfVisible(this);
    }

    /**
     * 展示热门搜索的接口数据
     * @param hotSearchBeenList
     */
    @Override
    public void showHotSearch(List<HotSearchBean> hotSearchBeenList) {
        // Four tags per row; taps go to onItemClick, which tells this adapter apart from the
        // history adapter.
        tagAdapter = new HotSearchAdapter(R.layout.item_home_search_tag, hotSearchBeenList );
        mActHomeSearchTagRecyclerview.setLayoutManager(new GridLayoutManager(this,4));
        SpaceItemDecoration spaceItemDecoration=new SpaceItemDecoration(15);
        mActHomeSearchTagRecyclerview.addItemDecoration(spaceItemDecoration);
        mActHomeSearchTagRecyclerview.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(this);
    }

    /**
     * 专家列表
     * @param adapter
     */
    @Override
    public void onSpecialistSelected(SpecialistListAdapter adapter) {
        // The adapter comes ready from the presenter; this only attaches it with a vertical list
        // layout.
        mActivityHomeSearchResultRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mActivityHomeSearchResultRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onSearchReset() {
        // Hides only the pre-search panel; showing results or the no-data label is left to
        // onSearchDone and clearSearchHistory.
        mActivityHomeSearchBefore.setVisibility(View.GONE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 展示搜索历史
     *
     * @param searchHistories
     */
    @Override
    public void showSearchHistory(List<SearchHistory> searchHistories) {
        // The clear label is shown only for a non-empty list and is never hidden here; it starts
        // hidden in initSearchBar and is hidden again by the clear click.
        if (searchHistories != null && searchHistories.size() > 0) {
            mHomeSearchClearHistory.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter and sets up the list; later calls only swap the data
        // and keep the same click listener.
        if (historyAdapter == null) {
            historyAdapter = new SearchHistoryAdapter(R.layout.item_home_search_history,searchHistories);
            historyAdapter.setOnItemClickListener(this);
            mActHomeSearchHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            mActHomeSearchHistoryRecyclerview.setAdapter(historyAdapter);
        }else{
            historyAdapter.setNewData(searchHistories);
        }
    }

    /**
     * 隐藏结果列表，展示无数据提示
     */
    @Override
    public void clearSearchHistory() {
        // Touches no history: it hides the results and shows the no-data label.
        mActivityHomeSearchResultRecyclerview.setVisibility(View.GONE);
        mActHomeSearchNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchDone() {
        // The reverse of clearSearchHistory: results become visible and the no-data label is
        // hidden.
        mActHomeSearchNodata.setVisibility(View.GONE);
        mActivityHomeSearchResultRecyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击标签、历史，自动输入到输入框，并且自动搜索
        hideKeyboard();
        String key;
        // A hot-tag tap takes the tag's antistop text and saves it to history. Any other adapter
        // is treated as the history list, whose keyword is searched without being saved again.
        if (adapter instanceof HotSearchAdapter) {
            key = ((HotSearchAdapter) adapter).getData().get(position).antistop;
            presenter.saveSearchHistory(key);
        } else {
            key = ((SearchHistoryAdapter) adapter).getData().get(position).getSearchKeyWords();
        }
        mHomeSearchEt.setText(key);
        // Puts the cursor after the filled-in keyword, e.g. at 4 for a four-character key.
        mHomeSearchEt.setSelection(key.length());
        // Searches page 1 with the untrimmed keyword and the last flag false, like live typing.
        presenter.loadSpecialists(true, key, 1, city, false);


    }
}
