/*
 * A three-tab selector: each tab is a clickable layout with an underline bar and a text label.
 * Tapping any tab first clears the selection state and hides the bar on all three. It then marks
 * only the tapped tab and reports its index, 0 to 2, to an optional listener. The three setters
 * just write caller-supplied text into the labels. At construction only the first bar is shown.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

/**
 * 切片选择控件
 * 三个
 */
public class MultiSegamentView extends RelativeLayout implements View.OnClickListener {

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;

    private View firstBar;
    private View secondBar;
    private View thirdBar;

    private TextView commentText;
    private TextView likeText;
    private TextView giftText;

    private SegmentClickListener clickListener;

    public MultiSegamentView(Context context) {
        this(context, null);
    }

    public MultiSegamentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come first, because the findViewById lookups below search the children
        // it adds to this view.
        View.inflate(context, R.layout.view_segament_multi, this);

        firstLayout = (LinearLayout) findViewById(R.id.view_multi_segament_first);
        secondLayout = (LinearLayout) findViewById(R.id.view_multi_segament_second);
        thirdLayout = (LinearLayout) findViewById(R.id.view_multi_segament_third);

        firstBar = findViewById(R.id.view_multi_segament_first_bar);
        secondBar = findViewById(R.id.view_multi_segament_second_bar);
        thirdBar = findViewById(R.id.view_multi_segament_third_bar);

        commentText = (TextView) findViewById(R.id.view_multi_segament_first_text);
        likeText = (TextView) findViewById(R.id.view_multi_segament_second_text);
        giftText = (TextView) findViewById(R.id.view_multi_segament_third_text);

        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);

        //默认选中左边
        firstBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Resetting all three tabs before the switch leaves exactly one tab marked afterwards,
        // whichever tab was selected before.
        firstLayout.setSelected(false);
        secondLayout.setSelected(false);
        thirdLayout.setSelected(false);

        firstBar.setVisibility(View.GONE);
        secondBar.setVisibility(View.GONE);
        thirdBar.setVisibility(View.GONE);

        // The tapped layout's id picks the index: first gives 0, second gives 1, third gives 2;
        // any other id leaves all three cleared and notifies nobody.
        switch (v.getId()) {
            case R.id.view_multi_segament_first:
                firstBar.setVisibility(View.VISIBLE);
                firstLayout.setSelected(true);
                // With no listener set, the tab still changes visually but no index is reported.
                if (clickListener != null)
                    clickListener.onSegmentSelected(0);
                break;
            case R.id.view_multi_segament_second:
                secondBar.setVisibility(View.VISIBLE);
                secondLayout.setSelected(true);
                if (clickListener != null)
                    clickListener.onSegmentSelected(1);
                break;
            case R.id.view_multi_segament_third:
                thirdBar.setVisibility(View.VISIBLE);
                thirdLayout.setSelected(true);
                if (clickListener != null)
                    clickListener.onSegmentSelected(2);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnSegamentClickListener(SegmentClickListener listener) {
        clickListener = listener;
    }

    public void setCommentNum(String text) {
        commentText.setText(text);
    }

    public void setLikeNum(String text) {
        likeText.setText(text);
    }

    public void setGiftNum(String text) {
        giftText.setText(text);
    }

    /**
     * which is 0, 1 or 2, counted from the first tab.
     */
    public interface SegmentClickListener {
        void onSegmentSelected(int which);
    }
}
