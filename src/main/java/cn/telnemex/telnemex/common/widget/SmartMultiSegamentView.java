/*
 * Three-tab selector: each tab is a layout with an indicator bar, and one tab at a time is
 * selected with its bar visible. Both click handling and setSelectedSegament first clear all three
 * tabs, then mark the chosen one. Clicks report index 0, 1 or 2 to the listener, while
 * setSelectedSegament only changes the look and calls no listener.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telnemex.telnemex.R;

/**
 * 多段落容器
 */

public class SmartMultiSegamentView extends RelativeLayout implements View.OnClickListener {

	private RelativeLayout firstSegament;
	private RelativeLayout secondSegament;
	private RelativeLayout thirdSegament;
	private SegamentClickListener listener;
	private View firstBar;
	private View secondBar;
	private View thirdBar;

	public SmartMultiSegamentView(Context context) {

		this(context, null);
	}

	public SmartMultiSegamentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.view_smart_segament_multi, this);
		firstSegament = (RelativeLayout) findViewById(R.id.view_multi_segament_first);
		secondSegament = (RelativeLayout) findViewById(R.id.view_multi_segament_second);
		thirdSegament = (RelativeLayout) findViewById(R.id.view_multi_segament_third);
		firstBar = findViewById(R.id.view_multi_segament_first_bar);
		secondBar = findViewById(R.id.view_multi_segament_second_bar);
		thirdBar = findViewById(R.id.view_multi_segament_third_bar);
		firstSegament.setOnClickListener(this);
		secondSegament.setOnClickListener(this);
		thirdSegament.setOnClickListener(this);
		// Starts with the first tab selected and its bar shown, which matches index 0.
		firstSegament.setSelected(true);
		firstBar.setVisibility(VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Clearing first keeps the selection to a single tab. A click on the current tab clears
		// and reselects it and still calls the listener.
		resetSegaments();
		switch (v.getId()) {
			case R.id.view_multi_segament_first:
				firstBar.setVisibility(VISIBLE);
				firstSegament.setSelected(true);
				if (listener != null) {
					listener.onSegamentSelected(0);
				}
				break;
			case R.id.view_multi_segament_second:
				secondBar.setVisibility(VISIBLE);
				secondSegament.setSelected(true);
				if (listener != null) {
					listener.onSegamentSelected(1);
				}
				break;
			case R.id.view_multi_segament_third:
				thirdBar.setVisibility(VISIBLE);
				thirdSegament.setSelected(true);
				if (listener != null) {
					listener.onSegamentSelected(2);
				}
				break;
		}
	}

	/**
	 * Deselects all three tabs and hides all bars, leaving the caller to mark the new choice.
	 */
	private void resetSegaments() {
		firstSegament.setSelected(false);
		secondSegament.setSelected(false);
		thirdSegament.setSelected(false);
		firstBar.setVisibility(GONE);
		secondBar.setVisibility(GONE);
		thirdBar.setVisibility(GONE);
	}

	public void setOnSegamentClickListener(SegamentClickListener l) {
		listener = l;
	}

	/**
	 * 设置当前第几项被选中
	 */
	public void setSelectedSegament(int position) {
		resetSegaments();
		// An index other than 0, 1 or 2 leaves every tab cleared and no bar shown.
		switch (position) {
			case 0:
				firstBar.setVisibility(VISIBLE);
				firstSegament.setSelected(true);
				break;
			case 1:
				secondBar.setVisibility(VISIBLE);
				secondSegament.setSelected(true);
				break;
			case 2:
				thirdBar.setVisibility(VISIBLE);
				thirdSegament.setSelected(true);
				break;
		}
	}

	public interface SegamentClickListener {
		void onSegamentSelected(int position);
	}
}
