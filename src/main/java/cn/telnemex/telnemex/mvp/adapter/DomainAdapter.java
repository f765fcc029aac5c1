/*
 * Shows a removable list of strings; tapping a row's clear button removes that row and then posts
 * the removed string as a StringEvent with the "normal" tag on the default EventBus.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.simple.eventbus.EventBus;

public class DomainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DomainAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String item) {
        holder.setText(R.id.item_auth_choose_domain_text, item);
        holder.setOnClickListener(R.id.item_auth_choose_domain_clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than captured at bind,
                // so it still matches after earlier rows are removed; the removal comes before the
                // post, so subscribers see the list already updated.
                remove(holder.getPosition());
                EventBus.getDefault().post(new StringEvent(item), "normal");
            }
        });
    }
}
