/*
 * Wires HomeSearchActivity to its layout: the constructor finds nine required views, stores them
 * in the activity's fields, and routes clicks on the city, cancel and clear-history labels into
 * the shared onViewClicked. Those three clickable views are also kept here so unbind can remove
 * their listeners after clearing every field of the activity. The search box and the lists get no
 * listener here; the activity attaches its own in setupListeners and in the show methods.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
    private HomeSearchActivity target;

    /**
     * Held so unbind can still reach these views after the activity's fields are nulled.
     */
    private View allCountryView;
    private View cancelView;
    private View clearHistoryView;

    @UiThread
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, naming the field and
        // method in the message, so a layout change shows up at bind time rather than as a later
        // null.
        view = Utils.findRequiredView(source, R.id.home_search_all_country, "field 'mHomeSearchAllCountry' and method 'onViewClicked'");
        target.mHomeSearchAllCountry = Utils.castView(view, R.id.home_search_all_country, "field 'mHomeSearchAllCountry'", TextView.class);
        allCountryView = view;
        // The debouncing listener drops clicks that arrive right after one is handled, which helps
        // keep a quick double tap from opening the city picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_search_cancel, "field 'mHomeSearchCancel' and method 'onViewClicked'");
        target.mHomeSearchCancel = Utils.castView(view, R.id.home_search_cancel, "field 'mHomeSearchCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHomeSearchEt = Utils.findRequiredViewAsType(source, R.id.home_search_et, "field 'mHomeSearchEt'", EditText.class);
        target.mActHomeSearchHistoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_home_search_history_rcy, "field 'mActHomeSearchHistoryRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.home_search_clear_history, "field 'mHomeSearchClearHistory' and method 'onViewClicked'");
        target.mHomeSearchClearHistory = Utils.castView(view, R.id.home_search_clear_history, "field 'mHomeSearchClearHistory'", TextView.class);
        clearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mActivityHomeSearchBefore = Utils.findRequiredViewAsType(source, R.id.activity_home_search_before, "field 'mActivityHomeSearchBefore'", LinearLayout.class);
        target.mActivityHomeSearchResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_home_search_result_recyclerview, "field 'mActivityHomeSearchResultRecyclerview'", RecyclerView.class);
        target.mActHomeSearchNodata = Utils.findRequiredViewAsType(source, R.id.act_home_search_nodata, "field 'mActHomeSearchNodata'", TextView.class);
        target.mActHomeSearchTagRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_home_search_tag_recyclerview, "field 'mActHomeSearchTagRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchActivity target = this.target;
        // Calling unbind twice fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeSearchAllCountry = null;
        target.mHomeSearchCancel = null;
        target.mHomeSearchEt = null;
        target.mActHomeSearchHistoryRecyclerview = null;
        target.mHomeSearchClearHistory = null;
        target.mActivityHomeSearchBefore = null;
        target.mActivityHomeSearchResultRecyclerview = null;
        target.mActHomeSearchNodata = null;
        target.mActHomeSearchTagRecyclerview = null;

        // Each listener captured the activity, so detaching it stops these views from holding the
        // activity after unbind.
        allCountryView.setOnClickListener(null);
        allCountryView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
    }
}
