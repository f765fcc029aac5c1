/*
 * Lets the user pick a city and returns the choice through EventBus. initData loads the city list
 * from the asset area.txt with Gson. It puts a header row with the current-location and nationwide
 * entries at list position 0. It also starts a one-shot AMap location fix, whose city fills the
 * header and is copied into AvChatConfig. Typing filters the list by full pinyin or by pinyin
 * initials, and the side bar jumps to the first city under a letter. Tapping a header entry or a
 * city posts a StringEvent tagged "choose_city" that carries the caller's from value, then closes
 * the screen.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.FileUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.utils.sort.PinyinHelper;
import cn.telnemex.telnemex.common.widget.SideBar;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.di.DaggerChooseCityComponent;
import cn.telnemex.telnemex.di.module.ChooseCityModule;
import cn.telnemex.telnemex.mvp.adapter.AreaIndexAdapter;
import cn.telnemex.telnemex.mvp.contract.DefaultContract;
import cn.telnemex.telnemex.mvp.model.bean.AreaBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;
import cn.telnemex.telnemex.mvp.presenter.ChooseCityPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.AvChatConfig;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ChooseCityActivity extends BaseActivity<ChooseCityPresenter>
        implements View.OnClickListener, DefaultContract.DefaultView,AMapLocationListener {

    @BindView(R.id.city_et_search) AutoCompleteTextView mCityEtSearch;
    @BindView(R.id.iv_clean_edt) ImageView mIvCleanEdt;
    @BindView(R.id.lv_area) ListView mLvArea;
    @BindView(R.id.contact_right_dialog) TextView mContactRightDialog;
    @BindView(R.id.contact_right_sidrbar) SideBar mContactRightSidrbar;
    @BindView(R.id.activity_select_area) LinearLayout mActivitySelectArea;
    @BindView(R.id.act_choose_city_titleview) TitleView mActChooseCityTitleview;
    private AppComponent appComponent;
    /**
     * Full list parsed from area.txt; the adapter starts with it and gets it back whenever the
     * search box is emptied.
     */
    private List<AreaBean> areas = null;//地区bean模型集合
    /**
     * Reused buffer: filterAreas clears and refills this same list on every search and returns it.
     */
    private List<AreaBean> filteredAreas;
    private PinyinHelper characterParser;
    private AreaIndexAdapter adapter = null;
    private View headerView = null;
    private TextView currentLocationView;//当前定位地名
    private TextView allCountryView;//全部国家
    /**
     * Copied into every posted StringEvent; 0 when the starting intent has no from extra.
     */
    private int from;//来源
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private String searchKeyword;
    /**
     * Read from the isNearOrHot extra and logged; it stays 0 when the intent has no extras.
     */
    private int nearOrHot;
    /**
     * Gates onLocationChanged so that only the first successful fix is recorded.
     */
    private boolean firstLocation = true; //是否第一次定位
    private double longitude; //经度
    private double latitude; //纬度
    private String selectedCity;//当前选中城市

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerChooseCityComponent.builder()
                .initialize(appComponent)
                .chooseCityModule(new ChooseCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. from must be read before any result is posted. areas must be parsed
        // before initHeader builds the adapter around it. filteredAreas must exist before the
        // first text change reaches filterAreas. A location fix that arrives before initHeader
        // finds currentLocationView null and only skips the label update.
        requestLocationPermission();
        readFromExtra();
        getActivity();
        bindListeners();
        characterParser = new PinyinHelper();

        String json = FileUtils.readAssetFile(this, "area.txt");
        // The TypeToken keeps the AreaBean element type so Gson builds AreaBean objects from the
        // JSON array.
        Type type = new TypeToken<List<AreaBean>>() {}.getType();
        areas = new Gson().fromJson(json, type);
        initHeader();
        initSearch();
        filteredAreas = new ArrayList<>();
        if (getIntent()!=null&&getIntent().getExtras()!=null) {
            nearOrHot = getIntent().getExtras().getInt("isNearOrHot");
            AvLog.log("isNearByOrHot:" + nearOrHot);
        }
    }

    private void readFromExtra() {
        from = getIntent().getIntExtra("from", 0);
    }
    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        PermissionUtil.location(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), appComponent.rxErrorHandler());
    }
    /**
     * 初始化当前定位地点和全国地点，放到关于城市集合的最上面
     */
    private void initHeader() {
        // The body runs once. The header becomes list position 0, which shifts every city row down
        // by one for the click and side-bar handlers.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.layout_area_header, null);
            currentLocationView = (TextView) headerView.findViewById(R.id.txt_current_location);
            allCountryView = (TextView) headerView.findViewById(R.id.txt_all_country);
            currentLocationView.setOnClickListener(this);
            allCountryView.setOnClickListener(this);
            mLvArea.addHeaderView(headerView);
            // The adapter is created here, so initHeader must run before any search calls setItems
            // on it.
            adapter = new AreaIndexAdapter(mLvArea, areas, R.layout.layout_lv_item_area);
            mLvArea.setAdapter(adapter);
        }
    }
    /**
     * 搜索文本值改变监听
     */
    private void initSearch() {
        mCityEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored so the keyboard's search action can reuse it.
                searchKeyword = s.toString().trim();
                AvLog.log(searchKeyword);
                // An empty box restores the full list; any other text refilters on every
                // keystroke.
                if (TextUtils.isEmpty(searchKeyword)) {
                    adapter.setItems(areas);
                } else {
                    showFilteredAreas(searchKeyword);
                }
            }
        });
        /**
         * 监听EditText的回车按钮。
         */
        mCityEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // Only the search action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hiding is skipped when the input method reports that it is not active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // 执行搜索
                    showFilteredAreas(searchKeyword);
                    consumed = true;
                }
                return consumed;
            }
        });
    }

    protected void getActivity() {
        // initLocationClient must run before startLocation, which applies the option object it
        // builds.
        mActChooseCityTitleview.setBackIconDrawable(R.drawable.common_icon_close_black);
        mContactRightSidrbar.setTextView(mContactRightDialog);
        initLocationClient();

        startLocation();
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
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, ChooseCityActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The clear icon and both header rows share this handler; each header choice posts its
        // label text and closes the screen.
        switch (v.getId()) {
            case R.id.iv_clean_edt://清除EditText内容
                mCityEtSearch.setText("");
                break;
            case R.id.txt_current_location://当前定位
                // If no fix has arrived yet, whatever the label currently shows is posted.
                selectedCity = currentLocationView.getText().toString().trim();
                //向EventBus发送事件（选中城市名），传入来源值
                postCityResult(selectedCity);
                killMyself();
                break;
            case R.id.txt_all_country://全部，不限地点
                selectedCity = allCountryView.getText().toString().trim();
                postCityResult(selectedCity);
                killMyself();
                break;
            default:
                break;
        }
    }
    /*
    * 向EventBus发送事件（选中城市名），传入来源值。
    * */
    private void postCityResult(String city) {
        StringEvent stringEvent = new StringEvent(city);
        stringEvent.from = from;
        // Only subscribers registered for the "choose_city" tag receive the event, and it carries
        // the from value.
        EventBus.getDefault().post(stringEvent, "choose_city");
    }

    /**
     * 根据EditText输入的值实时过滤
     */
    private void showFilteredAreas(String keyWord) {
        List<AreaBean> areaList = filterAreas(keyWord);
        adapter.setItems(areaList);
        // Position 1 scrolls to the first matching city just below the header; with no matches the
        // list scrolls to the header at 0.
        mLvArea.setSelection(areaList.size() > 0 ? 1 : 0);
    }
    protected void bindListeners() {
        mIvCleanEdt.setOnClickListener(this);


        mContactRightSidrbar.setOnTouchingLetterChangedListener(new SideBar.LetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter returns -1 when no city falls under that letter, and the list then
                // stays where it is.
                char keyChar = letter.charAt(0);
                int position = adapter.findPositionByLetter(keyChar);
                if (position != -1) {
                    //区分点击事件中的第一条头布局item
                    mLvArea.setSelection(position + 1);
                }
            }
        });

        //地区条目点击事件
        mLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, whose entries are handled by onClick instead.
                if (position == 0)
                    return;
                // The city name is read from the row's own text view, not from the adapter data.
                String city = ((TextView) view.findViewById(R.id.txt_area_name)).getText().toString().trim();
                postCityResult(city);
                SystemUtils.hideSoftKeyboard(ChooseCityActivity.this);
                selectedCity = city;
                killMyself();
            }
        });
    }
    /**
     * 根据关键字过滤地区
     */
    public List<AreaBean> filterAreas(String filterStr) {
        // A city matches when its city_py contains the lower-cased pinyin of the keyword, or else
        // when its city_sp contains the lower-cased initials of that pinyin. Matches keep the
        // order of areas. With an empty keyword the buffer simply mirrors areas.
        filteredAreas.clear();
        if (TextUtils.isEmpty(filterStr)) {
            filteredAreas.addAll(areas);
        } else {

            //转换为拼音及拼音首字母
            String mCharacterParser = characterParser.getPinyin(filterStr).toLowerCase();
            // Initials are taken from the already converted pinyin, not from the raw keyword.
            String fristSelling = characterParser.getInitials(mCharacterParser).toLowerCase();
            AvLog.log("mCharacterParser==========" + mCharacterParser);
            AvLog.log("fristSelling==========" + fristSelling);
            for (int i = 0; i < areas.size(); i++) {
                AreaBean areaBean = areas.get(i);
                String city_py = areaBean.city_py;
                // Rows whose city_py is null are skipped even when city_sp would match.
                if (city_py != null) {
                    if (city_py.contains(mCharacterParser)) {
                        filteredAreas.add(areaBean);
                    } else if (areaBean.city_sp.contains(fristSelling)) {
                        filteredAreas.add(areaBean);
                    }
                }
            }
        }
        return filteredAreas;
    }

    /**
     * 初始化AMapLocationClient及定位参数
     */
    private void initLocationClient(){
        //初始化定位
        try{
            // Any exception during setup is swallowed. locationClient may then stay null, which
            // stopLocation checks for and startLocation's own catch absorbs.
            locationClient = new AMapLocationClient(getApplicationContext());
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //获取一次定位结果：
            //该方法默认为false。
            locationOption.setOnceLocation(true);
            //设置是否返回地址信息（默认返回地址信息）
            locationOption.setNeedAddress(true);
            //设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
            //注意：只有在高精度模式下的单次定位有效，其他方式无效
            locationOption.setGpsFirst(false);

        }catch (Exception e){

        }
    }
    /**
     * 开始定位
     */
    private void startLocation(){
        // A failure to start is caught and ignored, and the header label then keeps its current
        // text.
        try{
            AvLog.log("开始定位");
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }catch(Exception e){
        }
    }
    /**
     * 停止定位
     */
    private void stopLocation(){
        // 停止定位
        if (locationClient != null) {
            // The client is null when initLocationClient failed to create it.
            locationClient.stopLocation();
        }
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation){
        // An error code of 0 marks success; any other code is only logged together with AMap's
        // error text.
        if(amapLocation !=null){
            if(amapLocation !=null
                    &&amapLocation.getErrorCode()==0){
                // Once firstLocation is false, later fixes from this client change nothing.
                if (firstLocation) {//只在首次定位成功时记录
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    firstLocation = false;
                    // Writes to AvChatConfig's static fields make the fix visible outside this
                    // screen; locationName joins city and district with a hyphen, so city "X" and
                    // district "Y" give "X-Y".
                    AvChatConfig.locationName = amapLocation.getCity()+"-"+amapLocation.getDistrict();
                    AvChatConfig.latitude = latitude;
                    AvChatConfig.longitude = longitude;
                    AvChatConfig.province=amapLocation.getProvince();
                    AvChatConfig.city=amapLocation.getCity();
                    //更新定位城市
                    if (currentLocationView != null) {
                        // currentLocationView is null until initHeader has run.
                        currentLocationView.setText(amapLocation.getCity());

                    }
                }
            }else {
                //定位失败
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                AvLog.log("AmapErr"+errText);
            }
        }
    }



    @Override
    protected void onDestroy() {
        //停止定位
        stopLocation();
        // Location is stopped before the superclass teardown so the client stops delivering
        // callbacks to this screen.
        super.onDestroy();
    }
}
