/*
 * Reads an ImagePreviewBean from the intent and pages through its image list in a ViewPager,
 * starting at its index. Each page is an ImageView made on demand, and a counter shows the
 * one-based position. The presenter receives the pressed ImageView for its save dialog.
 */
package cn.telnemex.telnemex.mvp.ui.activity.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.ImagePreviewViewPager;
import cn.telnemex.telnemex.di.DaggerImagePreviewComponent;
import cn.telnemex.telnemex.mvp.contract.ActivityOnlyContract;
import cn.telnemex.telnemex.mvp.model.bean.ImagePreviewBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.ImagePreviewPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * 图片预览: pages through the images full screen from the tapped one; a tap closes, a long press offers to save.
 */
public class ImagePreviewActivity extends BaseActivity<ImagePreviewPresenter> implements ActivityOnlyContract.ActivityOnlyView {
    private TextView indexView;
    private ImagePreviewBean bean;

    public static void start(Context context, ImagePreviewBean bean) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("imagePreviewBean", bean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerImagePreviewComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bean must carry a non-null image list and an index inside it; both are used below as
        // they come.
        bean = (ImagePreviewBean) getIntent().getSerializableExtra("imagePreviewBean");
        indexView = findViewById(R.id.act_image_preview_index);
        ImagePreviewViewPager pager = findViewById(R.id.act_image_preview_viewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bean.imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewActivity.this);
                // Each page loads its image when the pager creates it, so only created pages are
                // loaded.
                ImageLoader2.loadImage(bean.imageList.get(position), image);
                image.setOnClickListener(v -> finish());
                image.setOnLongClickListener(v -> {
                    presenter.showSaveDialog(image);
                    // Returning true consumes the long press, so the tap-to-close does not also
                    // fire.
                    return true;
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages leaving the pager's range are removed, then recreated and reloaded if the
                // user returns.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step as the user swipes.
                showIndex(position);
            }
        });
        pager.setCurrentItem(bean.index);
        // setCurrentItem reports no page change when the index is already current, for example 0,
        // so the counter is set here directly.
        showIndex(bean.index);
    }

    private void showIndex(int position) {
        // One-based: position 2 of 5 images shows "3/5".
        indexView.setText((position + 1) + "/" + bean.imageList.size());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
