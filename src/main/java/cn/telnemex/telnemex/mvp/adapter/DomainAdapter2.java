/*
 * Each row is a category name whose tags, taken from DateTextUtils.getTagCategories(), show in a
 * flow layout that only the expanded row displays. Row 0 starts expanded, and clicking another
 * row's title moves the expansion there. Tags picked across all rows are gathered into
 * selectedDomains, up to four, with a DomainBean recording each tag's row and tag index, and the
 * listener gets the list after each change. A StringEvent tagged "normal" that names a domain
 * unselects that tag in its row. The constructor registers with EventBus, and unregisterEventBus
 * undoes it.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.widget.DomainTagLayout;
import cn.telnemex.telnemex.common.widget.flowlayout.FlowLayout;
import cn.telnemex.telnemex.common.widget.flowlayout.TagAdapter;
import cn.telnemex.telnemex.mvp.model.bean.DomainBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DomainAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Adapter position of the one expanded row.
     */
    private int selectedPosition = 0;
    private RecyclerView recyclerView;
    /**
     * Maps a category name to its tags. convert and addSelectedTag both look up each row's item
     * here.
     */
    private final HashMap<String, List<String>> domainMap;
    /**
     * selectedDomains and selectedBeans are appended together. The beans let a domain be traced
     * back to its row and tag index.
     */
    private final List<String> selectedDomains;
    private final List<DomainBean> selectedBeans;
    private DomainSelectListener selectListener;

    public DomainAdapter2(@LayoutRes int layoutResId, List<String> list, RecyclerView rv) {
        super(layoutResId, list);
        recyclerView = rv;
        domainMap = DateTextUtils.getTagCategories();
        selectedDomains = new ArrayList<>();
        selectedBeans = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_auth_domain_title, item);
        final DomainTagLayout tagLayout = helper.getView(R.id.item_auth_domain_tagflowlayout);
        // Each bind creates a fresh TagAdapter that inflates one item_domain_tag view per tag.
        tagLayout.setAdapter(new TagAdapter<String>(domainMap.get(item)) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String tag) {
                TextView view = (TextView) LayoutInflater.from(DomainAdapter2.this.mContext).inflate(R.layout.item_domain_tag, tagLayout, false);
                view.setText(tag);
                return view;
            }
        });

        final View view = helper.getView(R.id.item_auth_domain_rl);

        // Reset before the position check, so a recycled view from the expanded row does not stay
        // open.
        tagLayout.setVisibility(View.GONE);
        if (helper.getPosition() == selectedPosition) {
            tagLayout.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDomainClick(helper, view, tagLayout, v);
            }
        });

        tagLayout.setOnSelectListener(new DomainTagLayout.OnSelectListener() {
            @Override
            public void onSelect(Set<Integer> list) {
                addSelectedTag(tagLayout, helper.getPosition());
                // At four chosen domains the row's tags are disabled; the check runs after adding
                // the new selection.
                if (selectedDomains.size() >= 4) {
                    tagLayout.setTagLayoutEnable(false);
                }
            }
        });
    }

    /**
     * 如果点击的是其他item，需要将当前item折叠，然后展开点击的item
     */
    final void handleDomainClick(BaseViewHolder helper, View view, DomainTagLayout tagLayout, View v) {
        // A click on the row that is already expanded does nothing; it does not collapse it.
        if (helper.getPosition() != selectedPosition) {
            //隐藏之前打开的item
            hideCurrentTag();
            //展开当前的
            showTag(view, tagLayout);
            // Updated only after hideCurrentTag has used the old value to find the row to close.
            selectedPosition = helper.getPosition();
        }
    }

    private void addSelectedTag(DomainTagLayout tagLayout, int position) {
        // Each selected index maps through the row's category name to a tag; tags already
        // collected are skipped so duplicates never enter the lists. Past four domains, a tag
        // chosen in another row is unselected and not collected.
        for (Integer id : tagLayout.getSelectedList()) {
            String str = getData().get(position);
            String domain = domainMap.get(str).get(id);
            if (!selectedDomains.contains(domain) && selectedDomains.size() >= 4) {
                tagLayout.unselect(id);
            } else if (!selectedDomains.contains(domain)) {
                selectedDomains.add(domain);
                DomainBean bean = new DomainBean(domain, position, id);
                selectedBeans.add(bean);
            }
        }

        // The listener receives the selectedDomains field itself, not a copy.
        if (selectListener != null) {
            selectListener.onDomainsChanged(selectedDomains);
        }
    }

    /**
     * Runs on the main thread for events posted with tag "normal". Each bean whose domain equals
     * the event string has its tag unselected in its row, and the domain leaves selectedDomains.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "normal")
    public void onClearClick(StringEvent eventbus) {
        for (int index = 0; index < selectedBeans.size(); index++) {
            DomainBean bean = selectedBeans.get(index);
            if (bean.domain.equals(eventbus.string)) {
                removeTag(bean.firstLevelPosition, bean.secondLevelPosition);
                selectedDomains.remove(eventbus.string);
            }
        }
    }

    private void removeTag(int firstLevelPosition, int secondLevelPosition) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // findViewByPosition returns null for a row that is not laid out; such a row is left as it
        // is.
        View view = layoutManager.findViewByPosition(firstLevelPosition);
        if (view == null) {
            return;
        }
        DomainTagLayout tagLayout = view.findViewById(R.id.item_auth_domain_tagflowlayout);
        // Re-enabling first lets the row take selections again after the four-domain limit
        // disabled it.
        tagLayout.setTagLayoutEnable(true);
        tagLayout.unselect(secondLevelPosition);
    }

    private void showTag(View titleView, DomainTagLayout tagLayout) {
        // The selected state on the title marks the row as open, and hideCurrentTag clears it.
        titleView.setSelected(true);
        tagLayout.setVisibility(View.VISIBLE);
    }

    private void hideCurrentTag() {
        // Once the open row has scrolled off, the lookup returns null and nothing is closed.
        View v = recyclerView.getLayoutManager().findViewByPosition(selectedPosition);
        if (v == null) {
            return;
        }
        View view = v.findViewById(R.id.item_auth_domain_rl);
        View tagLayout = v.findViewById(R.id.item_auth_domain_tagflowlayout);
        view.setSelected(false);
        tagLayout.setVisibility(View.GONE);
    }

    /**
     * 对外暴露接口，获取当前选中的tag集合
     */
    public interface DomainSelectListener {
        void onDomainsChanged(List<String> list);
    }

    public void setSelectListener(DomainSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Pairs with the register call in the constructor.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
}
