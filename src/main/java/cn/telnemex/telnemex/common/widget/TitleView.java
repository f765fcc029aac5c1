/*
 * Title bar built from TitleStyle attributes: title text, optional right text, an optional
 * assistant line under the title, an optional right icon, and a divider that shows by default.
 * Parts whose attribute is blank or missing are hidden. The right area takes clicks only when the
 * icon or the right text is set, and it passes them to one listener. The setters change the views
 * afterwards but leave the click wiring as the constructor set it.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;

/**
 * 自定义title控件
 */

public class TitleView extends LinearLayout implements View.OnClickListener {



	private TextView titleText;
	private ImageView rightIcon;
	private ImageButton backButton;
	private TextView assistantText;
	private TextView rightText;
	private OnRightBtnClickListener rightBtnListener;
	private View titleBar;

	public TitleView(Context context) {
		this(context, null);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		//加载布局
		inflate(context, R.layout.view_title, this);
		//获取自定义属性
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleStyle);
		String titleString = typedArray.getString(0);
		String titleRightText = typedArray.getString(2);
		String titleAssistantText = typedArray.getString(3);
		// A value of 0 means no icon was given. It both hides the icon and helps decide whether
		// the right area takes clicks.
		int rightIconResId = typedArray.getResourceId(1, 0);
		// The divider is shown unless the attribute is set to false.
		boolean showDivider = typedArray.getBoolean(4, true);
		//获取控件对象
		titleText = (TextView) findViewById(R.id.view_title_text);
		rightIcon = (ImageView) findViewById(R.id.view_title_right_btn);
		backButton = (ImageButton) findViewById(R.id.view_title_back);
		assistantText = (TextView) findViewById(R.id.view_title_bottom_text);
		rightText = (TextView) findViewById(R.id.view_title_right_text);
		View divider = findViewById(R.id.view_title_divider);
		RelativeLayout right_bg = (RelativeLayout) findViewById(R.id.view_title_right_rl);
		titleBar = findViewById(R.id.view_title);
		//设置属性
		titleText.setText(titleString);
		rightText.setText(titleRightText);
		// The right text and the assistant text are each hidden when DateTextUtils.isBlank reports
		// them blank.
		rightText.setVisibility(DateTextUtils.isBlank(titleRightText) ? GONE : VISIBLE);
		assistantText.setText(titleAssistantText);
		assistantText.setVisibility(DateTextUtils.isBlank(titleAssistantText) ? GONE : VISIBLE);
		if (rightIconResId == 0) {
			rightIcon.setVisibility(GONE);
		} else {
			rightIcon.setVisibility(VISIBLE);
			rightIcon.setImageDrawable(AppUtils.getResources().getDrawable(rightIconResId));
		}
		divider.setVisibility(showDivider ? VISIBLE : GONE);

		// Click handling is attached only here. An icon added later with setRightDrawable and
		// setRightBtnVisible therefore gets clicks only if an icon or right text was already set
		// in XML.
		if (rightIconResId != 0 || !DateTextUtils.isBlank(titleRightText)) {
			right_bg.setOnClickListener(this);
		}
		typedArray.recycle();
	}

	@Override
	public void onClick(View v) {
		if (rightBtnListener != null) {
			rightBtnListener.onRightBtnClick();
		}
	}

	public void setRightBtnClickListener(OnRightBtnClickListener l) {
		this.rightBtnListener = l;
	}

	public void setTitleViewBg(int color) {
		titleBar.setBackgroundColor(color);
	}

	public void setRightDrawable(int drawableId) {
		rightIcon.setImageDrawable(AppUtils.getResources().getDrawable(drawableId));
	}

	/**
	 * Shows or hides only the icon; the right text and the click wiring stay as they are.
	 */
	public void setRightBtnVisible(boolean visible) {
		rightIcon.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setAssistantTitleText(String text) {
		assistantText.setText(text);
	}

	public void setTitleText(String titleString) {
		titleText.setText(titleString);
	}

	public void setAssistantTitleTextSize(int size) {
		assistantText.setTextSize(size);
	}

	public void setAssistantTitleTextColor(int color) {
		assistantText.setTextColor(color);
	}

	public void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	public void setBackIconDrawable(int resId) {
		backButton.setImageDrawable(AppUtils.getResources().getDrawable(resId));
	}

	public void setBackIconVisible(boolean visible) {
		backButton.setVisibility(visible ? VISIBLE : GONE);
	}

	public interface OnRightBtnClickListener {

		void onRightBtnClick();
	}
}
