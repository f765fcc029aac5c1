/*
 * Feeds one page of list results into a BaseQuickAdapter and, when the first page is empty, swaps
 * in an empty view or a network-error view. Each public show method first sets topTextMode. It
 * then either calls showEmptyView, which reads that flag to pick one of four layouts, or passes
 * the data to the adapter and signals whether more pages may load. The helper is a single shared
 * instance, so topTextMode is shared by all callers and only holds for the call that set it.
 * Tapping the error view hides it and runs the caller's ClickAction through
 * EmptyViewClickListener.
 */
package cn.telnemex.telnemex.common.utils.emptystate;

import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmptyViewHelper {

    /**
     * Run when the network-error view is tapped, after that view has been hidden.
     */
    public interface ClickAction {
        void onClick();
    }

    //带顶部功能
    private boolean topTextMode;

    //带刷新功能
    public void showList(boolean needRestart, boolean isNetError, List data, BaseQuickAdapter adapter, String empetyHintText, ClickAction clickAction) {
        // Set before any branch because showEmptyView reads it to choose the plain layouts rather
        // than the top-text ones.
        topTextMode = false;
        // True replaces the adapter's rows with this page; false appends the page to the rows
        // already shown.
        if (needRestart) {
            if (data == null || data.size() == 0) {
                showEmptyView(clickAction, empetyHintText, adapter, isNetError);
            } else if (data.size() < 10) {
                // 10 is the page-size cut: 9 items take this branch, and exactly 10 fall through
                // to setNewData() alone.
                adapter.setNewData(data);
                adapter.loadMoreEnd();
            } else {
                adapter.setNewData(data);
            }
        } else {
            // In append mode a null page ends loading without touching the rows, while an empty
            // list reaches the next branch: 0 < 10, so addData adds nothing and loadMoreEnd is
            // still called.
            if (data == null) {
                adapter.loadMoreEnd();
            } else if (data.size() < 10) {
                adapter.addData(data);
                adapter.loadMoreEnd();
            } else {
                // 10 or more appended items call loadMoreComplete() instead of loadMoreEnd().
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }

    //带刷新功能2
    public void showListWithThreshold(boolean needRestart, int thresholdNumber, boolean isNetError, List data, BaseQuickAdapter adapter, String empetyHintText, ClickAction clickAction) {
        topTextMode = false;
        // Same paging as showList, with the cut taken from thresholdNumber; e.g. with 20, a first
        // page of 15 items gets setNewData plus loadMoreEnd, and one of 20 gets setNewData alone.
        if (needRestart) {
            if (data == null || data.size() == 0) {
                showEmptyView(clickAction, empetyHintText, adapter, isNetError);
            } else if (data.size() < thresholdNumber) {
                adapter.setNewData(data);
                adapter.loadMoreEnd();
            } else {
                adapter.setNewData(data);
            }
        } else {
            // With a thresholdNumber of 0 or below no size passes the check below, so an appended
            // empty list calls addData and loadMoreComplete instead of ending loading.
            if (data == null) {
                adapter.loadMoreEnd();
            } else if (data.size() < thresholdNumber) {
                adapter.addData(data);
                adapter.loadMoreEnd();
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * 空数据时使用带顶部文字的布局
     */
    public void showListWithTopText(boolean needRestart, boolean isNetError, boolean isChecked, List chooseData, BaseQuickAdapter choosedData, String empetyHintText, ClickAction clickAction) {
        // Selects the top-text layouts for showEmptyView; the paging branches and the cut at 10
        // otherwise match showList.
        topTextMode = true;
        if (needRestart) {
            if (chooseData == null || chooseData.size() == 0) {
                showEmptyView(clickAction, empetyHintText, choosedData, isNetError);
            } else if (chooseData.size() < 10) {
                choosedData.setNewData(chooseData);
                choosedData.loadMoreEnd();
            } else {
                choosedData.setNewData(chooseData);
            }
        } else {
            if (chooseData == null) {
                choosedData.loadMoreEnd();
            } else if (chooseData.size() < 10) {
                choosedData.addData(chooseData);
                choosedData.loadMoreEnd();
            } else {
                choosedData.addData(chooseData);
                choosedData.loadMoreComplete();
            }
        }
    }

    /**
     * Inflates one of four layouts chosen from topTextMode and isNetError, e.g. topTextMode true
     * with isNetError false gives view_top_text_empty; ll_view is looked up in each and used when
     * a hint is set or on a network error.
     */
    private void showEmptyView(final ClickAction clickAction, String empetyHintText, BaseQuickAdapter adapter, final boolean isNetError) {
        View emptyView;
        if (topTextMode) {
            emptyView = AppUtils.inflateView(isNetError ? R.layout.view_top_text_error : R.layout.view_top_text_empty);
        } else {
            emptyView = AppUtils.inflateView(isNetError ? R.layout.view_error : R.layout.view_empty);
        }
        View hintView = emptyView.findViewById(R.id.ll_view);
        // The custom hint replaces the layout's text only on the empty layouts; an error view
        // keeps its own text.
        if (!DateTextUtils.isBlank(empetyHintText) && !isNetError) {
            TextView textView = hintView.findViewById(R.id.view_empty_text);
            textView.setText(empetyHintText);
        }
        // Only the error view is clickable, and clickAction must then be non-null because
        // onEmptyViewClick calls it without a check.
        if (isNetError) {
            hintView.setOnClickListener(EmptyViewClickListener.create(hintView, clickAction));
        }
        // Passes an empty list to setNewData() before handing the view to setEmptyView().
        adapter.setNewData(new ArrayList());
        adapter.setEmptyView(emptyView);
    }

    // 点击错误视图：隐藏它并回调
    static void onEmptyViewClick(View hintView, ClickAction clickAction, View clickedView) {
        // The view hidden is the one captured by EmptyViewClickListener.create, and it is hidden
        // before clickAction runs.
        hintView.setVisibility(View.GONE);
        clickAction.onClick();
    }

    private static EmptyViewHelper instance;

    /**
     * Creates the instance on first use, checking for null again inside the lock so two threads
     * that both pass the first check still build only one helper.
     */
    public static EmptyViewHelper getInstance() {
        if (instance == null) {
            synchronized (EmptyViewHelper.class) {
                if (instance == null) {
                    instance = new EmptyViewHelper();
                }
            }
        }
        return instance;
    }

    private EmptyViewHelper() {
    }
}
