/*
 * Two-tab toggle that reports the chosen tab as index 0 (left) or 1 (right). Clicks and
 * setSelectedSegament both keep the public leftSelected flag in step with the two views' selected
 * states, and both call the listener with the index.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

/**
 * 业务再封装的标签栏view
 */

public class SmartSegamentView extends RelativeLayout implements View.OnClickListener {

	/**
	 * True while the left tab is chosen. It starts true to match the left view, which the
	 * constructor selects.
	 */
	public boolean leftSelected = true;//是否已经选中左边
	private TextView leftText;
	private TextView rightText;
	private SegmentSelectListener listener;//选中监听事件

	public SmartSegamentView(Context context) {
		this(context, null);
	}

	public SmartSegamentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//加载视图
		View.inflate(context, R.layout.view_smart_segament, this);
		//获取自定义属性
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegamentView);
		typedArray.getString(0);
		typedArray.getString(1);
		leftText = (TextView) findViewById(R.id.view_smart_segament_left);
		rightText = (TextView) findViewById(R.id.view_smart_segament_right);
		//设置监听
		leftText.setOnClickListener(this);
		rightText.setOnClickListener(this);
		//初始化
		leftText.setSelected(true);
		typedArray.recycle();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_smart_segament_left://左半边被点击
				// A click on the tab that is already chosen changes nothing and sends no callback.
				if (!leftSelected) {//如果当前选中的不是左半边
					leftText.setSelected(true);
					rightText.setSelected(false);
					if (listener != null) {
						listener.onSegamentSelected(0);      //并且有监听器
					}
					leftSelected = true;
				}
				break;
			case R.id.view_smart_segament_right://右半边被点击
				if (leftSelected) {
					leftText.setSelected(false);
					rightText.setSelected(true);
					if (listener != null) {
						listener.onSegamentSelected(1);
					}
					leftSelected = false;
				}
				break;
		}

	}

	//设置是否右面获取焦点
	public void setSelectedSegament(int index) {
		// Only 1 picks the right tab; any other index, such as 2 or -1, selects the left. Unlike a
		// click, this calls the listener even when that tab was already chosen.
		if (index == 1) {
			rightText.setSelected(true);
			leftText.setSelected(false);
			leftSelected = false;
			if (listener != null) {
				listener.onSegamentSelected(1);
			}
		} else {
			rightText.setSelected(false);
			leftText.setSelected(true);
			leftSelected = true;
			if (listener != null) {
				listener.onSegamentSelected(0);
			}
		}

	}


	public void setOnSelectedChangeListener(SegmentSelectListener l) {
		listener = l;
	}


	public interface SegmentSelectListener {

		void onSegamentSelected(int index);
	}

}
