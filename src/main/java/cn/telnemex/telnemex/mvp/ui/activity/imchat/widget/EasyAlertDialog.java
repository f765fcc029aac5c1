/*
 * A list dialog whose rows are text-and-color pairs, each tied to a callback that runs when the
 * row is tapped, after which the dialog closes. Setters store title, button and item data in
 * fields and apply them to views once onCreate has found those views, so they work before or after
 * creation. items and callbacks are parallel lists filled together by addItem. show() does nothing
 * until at least one item exists.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.dialog.CustomDialogViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * 对话框
 */

public class EasyAlertDialog extends AlertDialog {
	// context
	private Context context;

	// view
	private View titleView;
	private TextView titleText;
	private ImageButton titleButton;
	private ListView listView;

	// data
	private String title;
	private BaseAdapter adapter;
	/**
	 * Mirrors items.size(); onCreate and show() test this count rather than the list.
	 */
	private int itemCount = 0;
	private boolean titleVisible = false;
	private boolean buttonVisible = false;
	private View.OnClickListener buttonClickListener = null;
	private List<Pair<String, Integer>> items = new LinkedList<>();
	private List<ItemCallback> callbacks = new LinkedList<>();
	private AdapterView.OnItemClickListener itemClickListener;
	/**
	 * Holds a color resource id, not a color value, and is used by the two-argument addItem.
	 */
	private int itemTextColor = R.color.color_black_333333;

	public EasyAlertDialog(Context context) {
		super(context, R.style.dialog_default_style);
		this.context = context;
		initAdapter();
	}

	private void initAdapter() {
		adapter = new TAdapter<>(context, items,
				new TAdapterDelegate() {
					@Override
					public int getViewTypeCount() {
						return items.size();
					}

					@Override
					public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
						return CustomDialogViewHolder.class;
					}

					@Override
					public boolean enabled(int position) {
						return true;
					}
				});

		itemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes callbacks directly, which holds because addItem appends to both
				// lists in the same order.
				callbacks.get(position).onClick();
				dismiss();
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nim_easy_alert_dialog_with_listview);

		// root layout
		LinearLayout rootLayout = (LinearLayout) findViewById(R.id.easy_alert_dialog_layout);
		ViewGroup.LayoutParams rootParams = rootLayout.getLayoutParams();
		// The dialog takes 80% of the screen width; for example, 1080 px gives 864.
		rootParams.width = (int) (AppUtils.getScreenWidth() * 0.8);
		rootLayout.setLayoutParams(rootParams);

		// title
		titleView = findViewById(R.id.easy_dialog_title_view);
		if (titleView != null) {
			// Re-applies values that were set before the views existed.
			setTitleVisible(titleVisible);
		}

		titleText = (TextView) findViewById(R.id.easy_dialog_title_text_view);
		if (titleText != null) {
			setTitleText(title);
		}

		titleButton = (ImageButton) findViewById(R.id.easy_dialog_title_button);
		if (titleButton != null) {
			setButtonVisible(buttonVisible);
			setButtonClickListener(buttonClickListener);
		}

		// list view
		listView = (ListView) findViewById(R.id.easy_dialog_list_view);
		// Items added before creation are bound here; otherwise show() binds them.
		if (itemCount > 0) {
			refreshList();
		}
	}

	/****************************** updatable data ********************************/

	public void setTitleText(String title) {
		this.title = title;

		// An empty or null title hides the title bar instead of showing blank text.
		this.titleVisible = !TextUtils.isEmpty(title);
		setTitleVisible(titleVisible);

		if (titleVisible && titleText != null) {
			titleText.setText(title);
		}
	}

	@Override
	public void setTitle(int titleId) {
		// Sends resource titles to the custom title view rather than to the window title.
		this.title = context.getString(titleId);

		this.titleVisible = !TextUtils.isEmpty(title);
		setTitleVisible(titleVisible);

		if (titleVisible && titleText != null) {
			titleText.setText(title);
		}
	}

	public void setTitleVisible(boolean visible) {
		this.titleVisible = visible;
		if (titleView != null) {
			titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
		}
	}

	public void setButtonVisible(boolean visible) {
		this.buttonVisible = visible;
		if (titleButton != null) {
			titleButton.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
		}
	}

	public void setButtonClickListener(View.OnClickListener listener) {
		this.buttonClickListener = listener;
		if (listener != null && titleButton != null) {
			titleButton.setOnClickListener(listener);
		}
	}

	public void addItem(String item, ItemCallback callback) {
		addItem(item, itemTextColor, callback);
	}

	/**
	 * items and callbacks must stay the same length; clearItems empties both together.
	 */
	public void addItem(String item, int color, ItemCallback callback) {
		items.add(new Pair<String, Integer>(item, color));
		callbacks.add(callback);
		itemCount = items.size();
	}

	public void clearItems() {
		items.clear();
		callbacks.clear();
		itemCount = 0;
	}

	private void refreshList() {
		// Reattaches the adapter and click listener each time, so items added after creation
		// appear.
		adapter.notifyDataSetChanged();
		if (listView != null) {
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
		}
	}

	@Override
	public void show() {
		// show only if there are items
		if (itemCount > 0) {
			refreshList();
			super.show();
		}
	}

	public interface ItemCallback {
		void onClick();
	}
}
