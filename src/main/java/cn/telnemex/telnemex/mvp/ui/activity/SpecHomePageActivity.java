/*
 * Shows a specialist profile as a two-page pager, with a segment control kept in step with it, a
 * title bar and a bottom popup menu for share, report and block. initData runs its steps in a
 * fixed order. Intent extras must be read before the pager is built, because both fragments
 * receive customerId and from. The value of from selects one of two modes. In title-bar mode (0 or
 * 2) the pager cannot be swiped; otherwise a top bar shows and swiping works. Event-bus
 * subscribers update the title and the stored profile data. Blocking sends a request through
 * appComponent's Retrofit service and closes the screen once the server answers.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.im.IMUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.widget.MyViewPager;
import cn.telnemex.telnemex.common.widget.SmartLazyViewPager;
import cn.telnemex.telnemex.common.widget.SmartSegamentView;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.dialog.ShareDialogFragment;
import cn.telnemex.telnemex.mvp.adapter.pager.DefaultPagerAdapter;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ShareBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistDataStatisticsFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistHomePageFragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SpecHomePageActivity extends BaseActivity implements
    MyViewPager.OnPageChangeListener {
  @BindView(R.id.act_specialist_home_page_titleview)
  TitleView mActSpecialistHomePageTitleview;
  @BindView(R.id.act_specialist_home_page_smartsegamentview)
  SmartSegamentView mActSpecialistHomePageSmartsegamentview;
  @BindView(R.id.act_specialist_home_page_smartviewpager)
  SmartLazyViewPager mActSpecialistHomePageSmartviewpager;
  @BindView(R.id.act_specialist_home_page_top_rl)
  RelativeLayout mActSpecialistHomePageTopRl;
  @BindView(R.id.act_spec_home_page_root)
  View mParentView;
  @BindView(R.id.act_spec_title_back)
  ImageButton mActSpecTitleBack;
  @BindView(R.id.act_spec_title_icon)
  CircleImageView mActSpecTitleIcon;
  @BindView(R.id.act_spec_title_name)
  TextView mActSpecTitleName;
  @BindView(R.id.act_spec_title_more)
  RelativeLayout mActSpecTitleMore;
  @BindView(R.id.act_spec_title_ll)
  LinearLayout mActSpecTitleLl;

  /**
   * Both start with values from the intent and are replaced once onGetSpecData runs. The empty
   * default for specName is overwritten in readIntentExtras, which yields null when the extra is
   * absent, as it is with start().
   */
  private String icon;
  private String specName = "";
  /**
   * Defaults to 0 when the extra is missing. The values 0 and 2 select title-bar mode throughout
   * this class.
   */
  private int from;
  private String customerId;
  /**
   * Built on the first call to showOperationPopup and then reused.
   */
  private View popupView;
  private PopupWindow operationPopup;
  private PopupWindow cancelFollowPopup;
  /**
   * Null until onGetSpecData runs. setupOperationPopup tests for that.
   */
  private SpecHomePageBean specData;
  private ShareDialogFragment shareDialog;
  /**
   * Saved by setupActivityComponent and used only by blockSpecialist, for the Retrofit service and
   * the error handler.
   */
  private AppComponent appComponent;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Sends only from and the customer id, so specName and icon stay null until profile data
   * arrives.
   */
  public static void start(Context context, int from, String customerId) {
    Intent starter = new Intent(context, SpecHomePageActivity.class);
    starter.putExtra("intent_from", from);
    starter.putExtra("intent_extra_customer_id", customerId);
    context.startActivity(starter);
  }

  /**
   * Also passes the name and icon, so title-bar mode can show them before the profile data event
   * arrives.
   */
  public static void startWithDetails(Context context, int from,
      String customerId, String specName, String icon) {
    Intent starter = new Intent(context, SpecHomePageActivity.class);
    starter.putExtra("intent_from", from);
    starter.putExtra("specName", specName);
    starter.putExtra("icon", icon);
    starter.putExtra("intent_extra_customer_id", customerId);
    context.startActivity(starter);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_specialist_home_page;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initIm();
    readIntentExtras();
    // Depends on readIntentExtras having filled customerId and from.
    initViewPager();
    // Runs after the adapter is set, so selecting page 1 refers to an existing fragment.
    setupInitialState();
    setListeners();
  }

  private void initIm() {
    IMUtils imUtils = new IMUtils(this);
    imUtils.login2(null);
  }

  private void readIntentExtras() {
    customerId = getIntent().getStringExtra("intent_extra_customer_id");
    from = getIntent().getIntExtra("intent_from", 0);
    specName = getIntent().getStringExtra("specName");
    icon = getIntent().getStringExtra("icon");
  }

  private void setListeners() {
    // Selecting a segment moves the pager. onPageSelected moves the segment back to match when the
    // user swipes.
    mActSpecialistHomePageSmartsegamentview
        .setOnSelectedChangeListener(position -> setCurrentPage(position));
    mActSpecialistHomePageTitleview
        .setRightBtnClickListener(SpecHomePageTitleListener.create(this));
  }

  void setCurrentPage(int currentPage) {
    mActSpecialistHomePageSmartviewpager.setCurrentItem(currentPage);
  }

  /**
   * A package-visible way to open the same bottom menu as the more button.
   */
  final void openOperationMenu() {
    showOperationPopup();
  }

  @Subscriber(tag = "spec_slide", mode = ThreadMode.MAIN)
  public void onSlide(boolean show) {
    // Acts only in title-bar mode. With show true the custom title row hides and the TitleView
    // appears; with false it is the reverse.
    if (from == 0 || from == 2) {
      mActSpecTitleLl.setVisibility(show ? View.GONE : View.VISIBLE);
      mActSpecialistHomePageTitleview.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Stores the profile data and refreshes the name and icon. The title bar is redrawn here only
   * when from is 0 or 2.
   * specData.customerspecialist must not be null, or this throws.
   */
  @Subscriber(tag = "on_get_specdata", mode = ThreadMode.MAIN)
  public void onGetSpecData(SpecHomePageBean specData) {
    this.specData = specData;
    this.icon = specData.customerspecialist.spePhoto;
    this.specName = specData.customerspecialist.speName;

    if (from == 0 || from == 2){
      showTitleBar();
    }
  }

  private void showOperationPopup() {
    // The menu is built only once, so the report and block items reflect customerId and specData
    // as they stood on first open. Data that arrives later does not change them.
    if (operationPopup == null) {
      popupView = View.inflate(this, R.layout.popup_spec_operation, null);
      setupOperationPopup(popupView);
      operationPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      AppUtils.setupPopupWindow(operationPopup, this);
    }

    // The menu is anchored to the bottom of the root view, and the activity window is dimmed to
    // 70% alpha while it shows.
    operationPopup.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
    AppUtils.setWindowAlpha(this, 0.7f);
  }

  public String getCustomerId() {
    return customerId;
  }

  @OnClick({R.id.act_spec_title_back, R.id.act_spec_title_more})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.act_spec_title_back:
        finish();
        break;
      case R.id.act_spec_title_more:
        showOperationPopup();
        break;
    }
  }

  private void setupOperationPopup(View operationView) {
    View shareView = operationView.findViewById(R.id.popup_operation_share);
    View reportView = operationView.findViewById(R.id.popup_operation_report);
    View blackView = operationView.findViewById(R.id.popup_operation_black);
    View cancelView = operationView.findViewById(R.id.popup_operation_cancel);

    // customerId must be non-null here, or equals throws. Report and block appear only when the
    // profile is not the logged-in user's own.
    if (!customerId.equals(TelnemexApp.customerId)) {
      reportView.setVisibility(View.VISIBLE);
      blackView.setVisibility(View.VISIBLE);
    } else {
      reportView.setVisibility(View.GONE);
      blackView.setVisibility(View.GONE);
    }

    // relationType 3 hides block even for another user's profile. While specData is still null,
    // the item keeps the visibility set above.
    if (specData != null && specData.relationType == 3) {
      blackView.setVisibility(View.GONE);
    }

    shareView.setOnClickListener(this::onShareClicked);
    reportView.setOnClickListener(this::onReportClicked);
    blackView.setOnClickListener(this::onBlackClicked);
    cancelView.setOnClickListener(this::onOperationCancelClicked);
  }

  final void onShareClicked(View view) {
    // The menu closes before the login check, so it also closes for a user who is not logged in.
    operationPopup.dismiss();

    if (!ClickUtils.checkLogin(this)) {
      return;
    }

    // The share data comes from the logged-in user's id and invite code, not from the viewed
    // profile's customerId.
    ShareBean bean = new ShareBean();
    bean.customerId = TelnemexApp.customerId;
    bean.title = "知谈";
    bean.shareCode = TelnemexApp.userBean.inviteCode;
    bean.shareHost = "https://other.example";
    shareDialog = ShareDialogFragment.newInstance("0", bean);
    shareDialog.show(getFragmentManager(), "");
    // The listener is attached after show. Results arrive through shareListener.
    shareDialog.setShareListener(shareListener);
  }

  final void onReportClicked(View view) {
    operationPopup.dismiss();
    if (!ClickUtils.checkLogin(this)) {
      return;
    }

    if (!ClickUtils.checkLogin(this)) {
      return;
    }

    // Opens the report screen for the viewed profile's customer id.
    ReportActivity.start(this, customerId,
        "2");
  }

  /**
   * Only onResult and onCancel give user feedback. onStart does nothing, and onError only logs.
   */
  private UMShareListener shareListener = new UMShareListener() {
    /**
     * 分享开始的回调
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * 分享成功的回调
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
      AvLog.log("platplatform" + platform);
      // shareDialog is set only in onShareClicked, so this guard covers a result that arrives
      // without that dialog.
      if (shareDialog != null){
        shareDialog.dismiss();
      }
      showToast(getString(R.string.share_success));
    }

    /**
     * 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      // A null message is logged as the text "null".
      AvLog.log(String.valueOf(t.getMessage()) + "platform" + platform);
    }

    /**
     * 分享取消的回调
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
      AvLog.log("platplatform" + platform);
      // A cancel from QQ or QZONE is only logged. Every other platform shows the cancel toast.
      if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
        AvLog.log("-------------platplatform-----" + platform);
      } else {
        showToast(getString(R.string.share_cancel));
      }
    }
  };

  final void onBlackClicked(View view) {
    operationPopup.dismiss();
    if (!ClickUtils.checkLogin(this)) {
      return;
    }

    // Blocking needs a second confirmation in its own popup before any request is sent.
    showCancelFollowPopup();
  }

  final void onOperationCancelClicked(View view) {
    operationPopup.dismiss();
  }

  private void showCancelFollowPopup() {
    // Built lazily once, like the operation menu. The local popupView shadows the field of the
    // same name.
    if (cancelFollowPopup == null) {
      View popupView = LayoutInflater.from(this).inflate(R.layout.popup_cancel_follow,
          null);
      setupCancelFollowPopup(popupView);
      cancelFollowPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      AppUtils.setupPopupWindow(cancelFollowPopup, this);
    }

    cancelFollowPopup.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
    AppUtils.setWindowAlpha(this, 0.7f);
  }

  private void setupCancelFollowPopup(View popupView) {
    TextView title = (TextView) popupView.findViewById(R.id.popup_title);
    TextView cancelFollow = (TextView) popupView.findViewById(R.id.popup_cancel_follow);
    TextView cancel = (TextView) popupView.findViewById(R.id.popup_cancel);
    title.setText("拉黑后，你和专家不再看到彼此的动态消息");
    cancelFollow.setText("确定拉黑");
    cancel.setOnClickListener(this::onCancelBlockDismissed);
    cancelFollow.setOnClickListener(this::onConfirmBlock);
  }

  final void onCancelBlockDismissed(View view) {
    cancelFollowPopup.dismiss();
  }

  /**
   * The request starts and the popup closes at once. The activity finishes later, when the
   * response arrives.
   */
  void onConfirmBlock(View view) {
    blockSpecialist();
    cancelFollowPopup.dismiss();
  }

  private void blockSpecialist() {
    // Sends the logged-in user's id and the viewed profile's id, along with the fixed arguments 3
    // and 0.
    appComponent.repositoryManager().obtainRetrofitService(CustomerApi.class)
        .isBlackList(TelnemexApp.customerId, customerId, 3,
            0)
        .compose(RxTransformers.ioToMain()).subscribeWith(
        new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
          @Override
          public void onNext(@NonNull Object o) {
            // Any response reaching onNext shows its message and closes the activity. Errors go to
            // the app's rxErrorHandler, and the activity stays open.
            handleResult((BaseJson<Object>) o);
          }

          public void handleResult(@NonNull BaseJson<Object> data) {
            showToast(data.message);
            finish();
          }
        });
  }

  private void setupInitialState() {
    // Both the segment and the pager start on index 1, the home page fragment added second in
    // initViewPager.
    mActSpecialistHomePageSmartsegamentview.setSelectedSegament(1);
    mActSpecialistHomePageSmartviewpager.setCurrentItem(1);

    // Title-bar mode shows the name and icon taken from the intent. onGetSpecData redraws them
    // when profile data arrives.
    if (from == 0 || from == 2) {
      showTitleBar();
    } else {
      applyBarMode();
    }
  }

  /**
   * Shows the top bar, allows swiping between pages and hides the title view's right button.
   */
  private void applyBarMode() {

    mActSpecialistHomePageTopRl.setVisibility(View.VISIBLE);
    mActSpecialistHomePageSmartviewpager.setScrollable(true);
    mActSpecialistHomePageTitleview.setRightBtnVisible(false);
  }

  /**
   * Hides the top bar and locks swiping. It also writes specName and icon into both the custom
   * title row and the TitleView.
   */
  private void showTitleBar() {
    mActSpecialistHomePageTopRl.setVisibility(View.GONE);
    mActSpecialistHomePageSmartviewpager.setScrollable(false);
    mActSpecialistHomePageTitleview.setVisibility(View.VISIBLE);
    mActSpecTitleName.setText(specName);
    ImageLoader2.loadUserPhoto(icon, mActSpecTitleIcon);
    setTitle(specName);
    mActSpecialistHomePageTitleview.setTitleText(specName);
  }

  private void initViewPager() {
    // Index 0 is the statistics fragment and index 1 is the home page. setupInitialState relies on
    // this order.
    List<BaseFragment> datas = new ArrayList<>();
    datas.add(SpecialistDataStatisticsFragment.newInstance(customerId));
    datas.add(SpecialistHomePageFragment.newInstance(customerId, from));

    DefaultPagerAdapter pagerAdapter = new DefaultPagerAdapter(datas,
        getSupportFragmentManager());
    mActSpecialistHomePageSmartviewpager.setAdapter(pagerAdapter);
    // The activity listens to page changes so that onPageSelected can update the segment control.
    mActSpecialistHomePageSmartviewpager.setOnPageChangeListener(this);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Keeps the segment control in step with the page the user swiped to.
    mActSpecialistHomePageSmartsegamentview.setSelectedSegament(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }


}
