/*
 * Follow toggle: one TextView shows the followed or not-followed label and selected state. A click
 * tells the listener which action the current state calls for, then flips the state. setFollow
 * sets the state and look without calling the listener, so it can restore state from data.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

public class SimpleFollowView extends FrameLayout implements View.OnClickListener {

	private TextView followText;
	private boolean following;//当前是否关注
	private FollowListener listener;

	public void setFollow(boolean isFollow) {
		this.following = isFollow;
		followText.setText(isFollow?"已关注":"加关注");
		followText.setSelected(isFollow);
	}

	public SimpleFollowView(@NonNull Context context) {
		this(context, null);
	}

	public SimpleFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.view_simple_follow, this);
		followText = (TextView) findViewById(R.id.view_follow_tv);
		followText.setOnClickListener(this);
	}

	public void setFollowEnable(boolean enable) {
		followText.setEnabled(enable);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// The callback uses the state before the click: while following it calls onUnfollow,
			// and then the flip makes the view not following.
			if(following) {
				listener.onUnfollow();
			} else {
				listener.onFollow();
			}
		}
		following = !following;
		setFollow(following);
	}

	public void setText(String text) {
		followText.setText(text);
	}

	public void setTextSize(int dp) {
		followText.setTextSize(dp);
	}

	public void setOnFollowListener(FollowListener l) {
		listener = l;
	}

	public interface FollowListener {

		void onUnfollow();

		void onFollow();
	}
}
