/*
 * A ListView with a pull-down header that holds a progress bar and asks a listener to refresh when
 * the user drags or flings to the top. Touch events record where the finger started and where it
 * is now. The scroll callbacks weigh those points against the scroll state and the first visible
 * row. refresh() then shows the header spinner and calls OnRefreshListener, and the caller ends
 * the cycle with onRefreshComplete(). headerState is shared by all these paths, and state 4 blocks
 * further refreshes until the header is reset. Row views the list scraps are handed to the adapter
 * when it implements IViewReclaimer.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.telnemex.telnemex.R;

import com.netease.nim.uikit.common.adapter.IViewReclaimer;

public class DropDownListView extends ListView implements AbsListView.OnScrollListener {
	private Context context;
	private RelativeLayout headerView;
	private ProgressBar progressBar;
	private OnRefreshListener dropDownListener;
	private OnScrollListener scrollListener;
	private int scrollState;
	/**
	 * Set to 1 once the header is built, 2 after onRefreshComplete resets it and 4 while a refresh
	 * runs; a release at the top refreshes only from 3.
	 */
	private int headerState;
	private int headerHeight;
	private int headerPaddingTop;
	private boolean enabled = true;
	private float downY;
	private float moveY;
	/**
	 * Set when a fling reaches the top so that later fling frames snap back to row 0; cleared on
	 * every touch event and when scrolling goes idle.
	 */
	private boolean headerScrolled = false;
	/**
	 * Scroll-triggered refresh fires only while this stays at 18; setOffset to any other value
	 * turns it off, and refresh() can still be called directly.
	 */
	private int offset = 18;
	private int defStyleAttr = 0;
	private IViewReclaimer reclaimer;

	//回收view
	private RecyclerListener recyclerListener = new RecyclerListener() {
		@Override
		public void onMovedToScrapHeap(View view) {
			if (reclaimer != null) {
				reclaimer.reclaimView(view);
			}
		}
	};

	public DropDownListView(Context context) {
		super(context);
		init(context);
	}

	public DropDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		init(context);
	}

	public DropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
		this.defStyleAttr = defStyleAttr;
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		initHeader();

		setRecyclerListener(recyclerListener);

		// Registers on super so the setOnScrollListener override below cannot replace this
		// listener; outside listeners are stored there and forwarded to instead.
		super.setOnScrollListener(this);
	}//end init(Context)

	private void initHeader() { //初始化头部视图
		if (headerView != null) {
			if (enabled) {
				addHeaderView(headerView);
			} else {
				removeHeaderView(headerView);
			}
		} else {
			if (enabled) {
				// Inflated with this list as parent but not attached, so it gets list layout
				// params before addHeaderView.
				headerView = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.drop_down_list_header, this, false);
				progressBar = (ProgressBar) headerView.findViewById(R.id.jmui_drop_down_list_header_progress_bar);
				addHeaderView(headerView);
				// Measured up front because it has not been laid out yet; without this,
				// headerHeight would read 0.
				measureView(headerView);
				headerHeight = headerView.getMeasuredHeight();
				headerPaddingTop = headerView.getPaddingTop();
				headerState = 1;
			}
		}
	}//end initHeader()

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The reclaimer is chosen again on every adapter change and cleared for adapters that
		// don't implement IViewReclaimer.
		reclaimer = adapter != null && adapter instanceof IViewReclaimer ? (IViewReclaimer) adapter : null;
		super.setAdapter(adapter);

		if (enabled) {
			// Puts row 1 at the top so the header at position 0 starts scrolled out of sight.
			selectFirstItem();
		}
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public void setOnDropDownListener(OnRefreshListener listener) {
		dropDownListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result;

		if (!enabled) {
			result = super.onTouchEvent(event);
		} else {
			headerScrolled = false;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				break;

			case MotionEvent.ACTION_UP:
				if (!isVerticalScrollBarEnabled()) {
					setVerticalScrollBarEnabled(true);
				}

				// A release at the top refreshes only from state 3, and never while a refresh is
				// already running.
				if (getFirstVisiblePosition() == 0 && headerState != 4) {
					switch (headerState) {
					case 3:
						refresh();
						break;
					}
				}
				break;

			case MotionEvent.ACTION_MOVE:
				moveY = event.getY();
				break;
			}

			result = super.onTouchEvent(event);
		}

		return result;
	}//end onTouchEvent()

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (enabled) {
			if (scrollState == SCROLL_STATE_TOUCH_SCROLL && headerState != 4) {
				// Dragging at the top with the finger below its start point refreshes; for
				// example, downY 100 and moveY 140 give 40 > 0.
				if (firstVisibleItem == 0 && (moveY - downY) > 0 && offset == 18) {
					refresh();
				}
			} else if (scrollState == SCROLL_STATE_FLING && firstVisibleItem == 0 && headerState != 4) {
				if (offset == 18) {
					refresh();
				}

				headerScrolled = true;
			} else if (scrollState == SCROLL_STATE_FLING && headerScrolled) {
				setSelection(0);
			}
		}

		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (enabled) {
			// Scroll state is tracked only while enabled, but the outside listener always hears
			// the change.
			this.scrollState = scrollState;

			if (this.scrollState == SCROLL_STATE_IDLE) {
				headerScrolled = false;
			}
		}

		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	private void beginRefresh() {
		if (enabled) {
			showProgress();
		}
	}

	/**
	 * Runs only when enabled, a listener is set and no refresh is in progress; showProgress sets
	 * state 4 before onRefresh, so a call made from inside onRefresh is ignored.
	 */
	public void refresh() {
		if (headerState != 4 && enabled && dropDownListener != null) {
			beginRefresh();
			dropDownListener.onRefresh();
		}
	}

	/**
	 * Call this once the refresh work is done: it hides the spinner and sets state 2 so a new
	 * refresh can start.
	 */
	public void onRefreshComplete() {
		if (enabled) {
			resetHeader();

			// Redraws the rows only while the header is still on screen, that is, while its bottom
			// is below the list's top edge.
			if (headerView.getBottom() > 0) {
				invalidateViews();
			}
		}
	}

	private void resetHeader() {
		// State 1 means no refresh has run yet, so there is nothing to undo.
		if (headerState != 1) {
			restorePadding();

			progressBar.setVisibility(GONE);

			headerState = 2;
		}
	}

	public void selectFirstItem() {
		if (getAdapter() != null && getAdapter().getCount() > 0) {
			if (getFirstVisiblePosition() == 0) {
				setSelection(1);
			}
		}
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	private void showProgress() {
		if (headerState != 4) {
			restorePadding();

			progressBar.setVisibility(VISIBLE);

			headerState = 4;
			// Scrolls to the header so the spinner can be seen.
			setSelection(0);
		}
	}//end showProgress()

	private void restorePadding() {
		headerView.setPadding(headerView.getPaddingLeft(), headerPaddingTop, headerView.getPaddingRight(), headerView.getPaddingBottom());
	}//end restorePadding()

	private void measureView(View view) {
		ViewGroup.LayoutParams p = view.getLayoutParams();

		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// Width follows the layout params against an unspecified parent; height is exact for a
		// fixed positive height, otherwise unspecified so the header takes its natural height.
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int heightSpec;

		if (lpHeight > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		view.measure(widthSpec, heightSpec);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.drop_down_list_attr, defStyleAttr, 0);
		// enabled ends up true whatever the attributes hold; the array is only obtained and
		// recycled.
		enabled = true;
		a.recycle();
	}

	public int getHeaderHeight() {
		return headerHeight;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
