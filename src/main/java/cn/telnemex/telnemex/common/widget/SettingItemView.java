/*
 * A settings row with a title taken from the first SettingItemView attribute, a content text and a
 * count badge. Clicks on its inner item layout go to one listener. Before passing the clicked view
 * on, the handler gives it this row's own id, so one listener shared by several rows can tell them
 * apart by id.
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
 * 页面跳转item view
 */

public class SettingItemView extends RelativeLayout implements View.OnClickListener {

	private TextView noticeNumText;
	private TextView contentText;
	private OnItemClickListener listener;


	public SettingItemView(Context context) {
		this(context, null);
	}

	public SettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.view_setting_item, this);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
		String title = typedArray.getString(0);
		RelativeLayout itemLayout = (RelativeLayout) findViewById(R.id.view_write_data_item);
		TextView titleText = (TextView) findViewById(R.id.view_write_data_title);
		noticeNumText = (TextView) findViewById(R.id.view_notice_num);
		contentText = (TextView) findViewById(R.id.view_write_data_content);
		titleText.setText(title);
		itemLayout.setOnClickListener(this);
		typedArray.recycle();
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// Replaces the inner layout's id with this view's id, so the listener sees the id set
			// on the row itself, for example in XML.
			v.setId(getId());
			listener.onItemClick(v);
		}
	}

	public void setContent(String content) {
		contentText.setText(content);
	}

	public void setNoticeNum(int notice_num) {
		// A count of zero hides the badge. Any other value, including a negative one, is shown as
		// its decimal text.
		if (notice_num == 0) {
			noticeNumText.setVisibility(GONE);
		} else {
			noticeNumText.setVisibility(VISIBLE);
			noticeNumText.setText(notice_num + "");
		}
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		listener = l;
	}

	public interface OnItemClickListener {
		void onItemClick(View v);

	}
}
