// Stand-in for the gxz PagerSlidingTabStrip: a scrolling row of the ViewPager's page titles, the selected one zoomed,
// that switches pages and reports single and double taps on a title.
package com.gxz;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No indicator or underline is drawn, unlike the library strip, which paints both beneath the tabs
 * in onDraw.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public interface OnPagerTitleItemClickListener {
        void onSingleClickItem(int position);

        void onDoubleClickItem(int position);
    }

    private final LinearLayout tabs;
    private ViewPager pager;
    private boolean shouldExpand;
    private float zoomMax;
    private int tabPadding = 12;
    private int lastClicked = -1;
    private long lastClickTime;
    private OnPagerTitleItemClickListener listener;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            update();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabs.removeAllViews();
        // A pager with no adapter fails here with a NullPointerException, whereas the library
        // strip checks first and throws an IllegalStateException.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> onTabClick(position));
            tabs.addView(tab);
        }
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        update();
    }

    private void onTabClick(int position) {
        long now = SystemClock.uptimeMillis();
        boolean twice = position == lastClicked && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout();
        lastClicked = twice ? -1 : position;
        lastClickTime = now;
        pager.setCurrentItem(position);
        if (listener == null) return;
        if (twice) listener.onDoubleClickItem(position);
        else listener.onSingleClickItem(position);
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        update();
    }

    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
        update();
    }

    public void setTabPaddingLeftRight(int paddingDp) {
        tabPadding = paddingDp;
        update();
    }

    public void setOnPagerTitleItemClickListener(OnPagerTitleItemClickListener listener) {
        this.listener = listener;
    }

    private void update() {
        int padding = (int) (tabPadding * getResources().getDisplayMetrics().density);
        int current = pager == null ? -1 : pager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setPadding(padding, 0, padding, 0);
            tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            float scale = i == current ? 1 + zoomMax : 1;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
            tab.setTextColor(i == current ? Color.BLACK : Color.GRAY);
        }
    }
}
