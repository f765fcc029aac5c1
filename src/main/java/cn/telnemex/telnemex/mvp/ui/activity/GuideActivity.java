/*
 * Shows a swipeable first-run guide of four full-screen images and lets the user leave it for the
 * main screen. initData builds one center-cropped ImageView per drawable, hands them to the pager
 * adapter and registers the activity as page listener. onPageSelected then swaps the skip label
 * for the enter label on the last page. Either label opens MainActivity on tab 0, closes the guide
 * and records that the first load is over.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.mvp.adapter.pager.GuidePagerAdapter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {

    /**
     * Array order sets page order, and the page count follows this array's length.
     */
    int[] guideImages = new int[]{R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4};
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.act_guide_skip_tv)
    TextView mSkipTv;
    @BindView(R.id.act_guide_enter_tv)
    TextView mEnterTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        onSubmitStart();
    }

    private void onSubmitStart() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(guideImages[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            list.add(imageView);
        }
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(list);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // 3 is the last index of the four images, so this check must follow the array; with five
        // images the last page would be 4.
        if (position == 3) {
            mEnterTv.setVisibility(View.VISIBLE);
            mSkipTv.setVisibility(View.GONE);
        } else {
            mEnterTv.setVisibility(View.GONE);
            mSkipTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @OnClick({R.id.act_guide_skip_tv, R.id.act_guide_enter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_guide_skip_tv:
            case R.id.act_guide_enter_tv:
                MainActivity.startWithTab(this, 0);
                finishGuide();
                break;
        }
    }

    private void finishGuide() {
        finish();
        // The flag is still written after finish, since finish only schedules the close.
        PreferenceUtils.putBoolean(this, "app_first_load", false);
    }


}
