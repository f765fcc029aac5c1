/*
 * Two-option toggle: the left and right TextViews take their labels from the first two
 * SegamentView attributes, and a click on the side not yet chosen selects it, makes it bold and
 * calls the listener once. The public leftSelected flag records which side is chosen. onClick and
 * setRightSelected update it together with the views' selected state, so a caller reading the flag
 * sees the same side the user sees.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

public class SegamentView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Starts true to match the left text, which the constructor selects and bolds.
	 */
	public boolean leftSelected = true;//是否已经选中左边
	private TextView leftText;
	private TextView rightText;
	private SelectedChangeListener listener;//选中监听事件

	public SegamentView(Context context) {
		this(context, null);
	}

	public SegamentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//加载视图
		View.inflate(context, R.layout.view_segament, this);
		//获取自定义属性
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegamentView);
		String segamentLeftText = typedArray.getString(0);
		String segamentRightText = typedArray.getString(1);
		leftText = (TextView) findViewById(R.id.view_segament_left_text);
		rightText = (TextView) findViewById(R.id.view_segament_right_text);
		//设置属性
		leftText.setText(segamentLeftText);
		rightText.setText(segamentRightText);
		//设置监听
		leftText.setOnClickListener(this);
		rightText.setOnClickListener(this);
		//初始化
		leftText.setSelected(true);
		leftText.setTypeface(Typeface.DEFAULT_BOLD);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_segament_left_text://左半边被点击
				// A click on the side that is already selected changes nothing and sends no
				// callback.
				if (!leftSelected) {//如果当前选中的不是左半边
					leftText.setSelected(true);
					rightText.setSelected(false);
					if (listener != null) {
						listener.onLeftSelected();      //并且有监听器
					}
					leftSelected = true;
				}
				break;
			case R.id.view_segament_right_text://右半边被点击
				if (leftSelected) {
					leftText.setSelected(false);
					rightText.setSelected(true);
					if (listener != null) {
						listener.onRightSelected();
					}
					leftSelected = false;
				}
				break;
		}
		// After any click, each text's typeface follows its selected state, so the chosen side is
		// bold and the other is normal.
		leftText.setTypeface(leftText.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		rightText.setTypeface(rightText.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

	}

	//添加点击监听器的方法
	public void setOnSelectedChangeListener(SelectedChangeListener l) {
		listener = l;

	}

	//设置是否右面获取焦点
	public void setRightSelected(boolean isRightSelect) {
		// Unlike a click, this calls the listener even when that side was already chosen. Only the
		// left branch sets the typefaces here.
		if (isRightSelect) {
			rightText.setSelected(true);
			leftText.setSelected(false);
			leftSelected = false;
			if (listener != null) {
				listener.onRightSelected();
			}
		} else {
			leftText.setSelected(true);
			rightText.setSelected(false);
			leftSelected = true;
			leftText.setTypeface(Typeface.DEFAULT_BOLD);
			rightText.setTypeface(Typeface.DEFAULT);
			if (listener != null) {
				listener.onLeftSelected();
			}
		}
	}

	public interface SelectedChangeListener {
		void onLeftSelected();

		void onRightSelected();
	}
}
