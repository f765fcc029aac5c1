/*
 * Fills the specialist statistics screen from the spec_info event with a sentence built from a
 * text template already in the layout. It also shows service and comment counts, total service
 * hours and star-rating tallies. The template's sample name, date and day count are replaced with
 * the specialist's real values. Those three parts are then coloured by finding their positions in
 * the resulting text. Everything is written directly into views bound by the view binder, and only
 * showMessage and launchActivity among the view-contract methods do any work.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerSpecialistDataStatisticsComponent;
import cn.telnemex.telnemex.di.module.SpecialistDataStatisticsModule;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.contract.SentinelContract2;
import cn.telnemex.telnemex.mvp.model.bean.CustomerspecialistBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.presenter.SpecialistDataStatisticsPresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.math.BigDecimal;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>
 * 专家 数据统计
 */
public class SpecialistDataStatisticsFragment extends BaseFragment<SpecialistDataStatisticsPresenter> implements SentinelContract2.SentinelView {
    @BindView(R.id.frag_spec_data_statistics_des)
    TextView mFragSpecDataStatisticsDes;
    @BindView(R.id.frag_tv_2)
    TextView mFragTv2;
    @BindView(R.id.frag_spec_data_statistics_comments)
    TextView mFragSpecDataStatisticsComments;
    @BindView(R.id.frag_tv_1)
    TextView mFragTv1;
    @BindView(R.id.frag_spec_data_statistics_severpeople)
    TextView mFragSpecDataStatisticsSeverpeople;
    @BindView(R.id.frag_tv_5)
    TextView mFragTv5;
    @BindView(R.id.frag_spec_data_statistics_severnum)
    TextView mFragSpecDataStatisticsSevernum;
    @BindView(R.id.frag_tv_3)
    TextView mFragTv3;
    @BindView(R.id.frag_spec_data_statistics_severtime)
    TextView mFragSpecDataStatisticsSevertime;
    @BindView(R.id.frag_tv_4)
    TextView mFragTv4;
    @BindView(R.id.frag_spec_data_statistics_receive_commentnum)
    TextView mFragSpecDataStatisticsReceiveCommentnum;
    @BindView(R.id.frag_spec_data_statistics_star_five)
    TextView mFragSpecDataStatisticsStarFive;
    @BindView(R.id.frag_spec_data_statistics_star_four)
    TextView mFragSpecDataStatisticsStarFour;
    @BindView(R.id.frag_spec_data_statistics_star_three)
    TextView mFragSpecDataStatisticsStarThree;
    @BindView(R.id.frag_spec_data_statistics_star_two)
    TextView mFragSpecDataStatisticsStarTwo;
    @BindView(R.id.frag_spec_data_statistics_star_one)
    TextView mFragSpecDataStatisticsStarOne;
    @BindView(R.id.frag_spec_data_statistics_star_current)
    TextView mFragSpecDataStatisticsStarCurrent;


    /**
     * The url argument is never read; the fragment gets its data only from the event.
     */
    public static SpecialistDataStatisticsFragment newInstance(String url) {
        SpecialistDataStatisticsFragment fragment = new SpecialistDataStatisticsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSpecialistDataStatisticsComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .module(new SpecialistDataStatisticsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialist_data_statistics, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Called on the main thread for each spec_info event; the bean and its customerspecialist must
     * be non-null.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "spec_info")
    public void onGetSpecInfo(SpecHomePageBean specHomePageBean) {
        CustomerspecialistBean customerspecialist = specHomePageBean.customerspecialist;
        // The template is read back from the view, so its sample text must still be there when the
        // event arrives for the replacements to apply.
        String des = mFragSpecDataStatisticsDes.getText().toString();
        // Counts whole days since registration, truncated: a registerDate 36 hours before now
        // gives 129600000 / 86400000 = 1.
        long registerTime = (System.currentTimeMillis() - customerspecialist.registerDate) / (1000 * 60 * 60 * 24);
        String timeSum = registerTime + "";
        // Replaces the three sample literals of the template. The date is the first 10 characters
        // of the formatted registration time, so that string must be at least 10 characters long.
        String replace = des.replace("李大山", customerspecialist.speName)
                .replace("2017-11-25", DateTextUtils.formatDateTime(customerspecialist.registerDate).substring(0, 10))
                .replace("160", timeSum);
        SpannableString spannableString = new SpannableString(replace);
        // The name span starts at index 0, so the template must begin with the name.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1da1f2")), 0, customerspecialist.speName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // This span and the next use the first occurrence of their marker character, so it must
        // not appear earlier, for example in the name; if it is absent, indexOf gives -1 and the
        // span starts at 0. The date span covers 10 characters, matching the substring above.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1da1f2")), replace.indexOf("于") + 1, replace.indexOf("于") + 1 + 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1da1f2")), replace.indexOf("达") + 1, replace.indexOf("达") + 1 + timeSum.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mFragSpecDataStatisticsDes.setText(spannableString);
        mFragSpecDataStatisticsComments.setText(customerspecialist.judgeCnt + "");
        mFragSpecDataStatisticsSeverpeople.setText(customerspecialist.serveCnt + "");
        // Shows the two service counters added together as one number.
        mFragSpecDataStatisticsSevernum.setText((customerspecialist.serveVCnt + customerspecialist.serveACnt) + "");
        // Adds the two service times, divides by 3600, then rounds half-up to two places: 4000
        // gives 1.111… and shows as 1.11, while 5400 shows as 1.5 with no trailing zero. The
        // BigDecimal is built from the double's exact binary value, so 1.005, stored slightly
        // below, rounds to 1.0.
        double time = (customerspecialist.serveVTime + customerspecialist.serveATime) / (60 * 60.0);
        BigDecimal b = new BigDecimal(time);
        double doubleTime = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mFragSpecDataStatisticsSevertime.setText(doubleTime + "");
        mFragSpecDataStatisticsReceiveCommentnum.setText(customerspecialist.beJudgeCnt + "");
        // Star tallies and the current star level are shown as plain text wrapped around each
        // number.
        mFragSpecDataStatisticsStarFive.setText("五星：" + customerspecialist.fiveSt + "次");
        mFragSpecDataStatisticsStarFour.setText("四星：" + customerspecialist.fourSt + "次");
        mFragSpecDataStatisticsStarThree.setText("三星：" + customerspecialist.threeSt + "次");
        mFragSpecDataStatisticsStarTwo.setText("二星：" + customerspecialist.twoSt + "次");
        mFragSpecDataStatisticsStarOne.setText("一星：" + customerspecialist.oneSt + "次");
        mFragSpecDataStatisticsStarCurrent.setText("当前你的专家星级为：" + customerspecialist.st + "星");


    }


    /**
     * setData, the loading hooks and killMyself are empty, so calls to them leave this screen
     * unchanged.
     */
    @Override
    public void setData(Object data) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Throws on a null message, then shows it in a snackbar.
     */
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

    }
}
