/*
 * A text block that collapses to a line limit read from attributes (default 3) and shows a toggle
 * below it when the text needs more lines. setText sets the text and then waits for layout to
 * count the lines and decide whether to show the toggle. The toggle's click handler checks the
 * toggle's own label to switch between the limit and unlimited lines.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;

/**
 * 支持扩展的TextView
 */

public class SmartExpandTextView extends LinearLayout {
	private TextView contentText;
	private TextView expandText;
	/**
	 * Stays zero when the view is built from code alone, because only the attribute constructors
	 * read it. With zero, no limit is applied and setText always hides the toggle.
	 */
	private int maxLines;

	public SmartExpandTextView(Context context) {
		super(context);
		initView();
	}

	public SmartExpandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
		initView();
	}

	public SmartExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs);
		initView();
	}

	private void initView() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.view_smart_magic_text, this);
		contentText = (TextView) findViewById(R.id.contentText);
		if (maxLines > 0) {
			contentText.setMaxLines(maxLines);
		}
		expandText = (TextView) findViewById(R.id.textPlus);
		expandText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label decides which way the toggle goes, so the label text must stay in step
				// with the line limit.
				if ("更多".equals(expandText.getText().toString().trim())) {
					contentText.setMaxLines(Integer.MAX_VALUE);
					expandText.setText("收起");

					Drawable arrow = getResources().getDrawable(R.drawable.more_up);
					expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
					expandText.setCompoundDrawablePadding(AppUtils.dpToPx(2));
				} else {
					contentText.setMaxLines(maxLines);
					expandText.setText("更多");
					Drawable arrow = getResources().getDrawable(R.drawable.more_down);
					expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
					expandText.setCompoundDrawablePadding(AppUtils.dpToPx(2));
				}
			}
		});
	}

	public void setTextColor(int color) {
		contentText.setTextColor(color);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
		try {
			maxLines = a.getInt(0, 3);
		} finally {
			a.recycle();
		}
	}

	public void setText(CharSequence text) {
		contentText.setText(text);

		// The line count is known only after layout, so the check runs in a posted task. For
		// example, with a limit of 3 and 5 laid-out lines, the text is cut to 3 lines and the
		// toggle appears.
		contentText.post(new Runnable() {

			@Override
			public void run() {
				if (maxLines > 0 && contentText.getLineCount() > maxLines) {
					contentText.setMaxLines(maxLines);//恢复默认状态
					expandText.setVisibility(View.VISIBLE);
					expandText.setText("更多");
				} else {
					expandText.setVisibility(View.GONE);
				}
			}
		});
		//局部选择文字，有些地方需要这个设置
		contentText.setMovementMethod(new cn.telnemex.telnemex.common.widget.span.ColorLinkMovementMethod(getResources().getColor(R.color.name_selector_color)));
	}
}
