/*
 * Keeps a list of items and a set of preset positions; TagFlowLayout reads both when setAdapter
 * builds one view per item, and changing the preset set rebuilds the attached layout.
 */
package cn.telnemex.telnemex.common.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout: one view per item, and the positions selected before the user picks.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    /**
     * Preset positions to mark as selected on the next build; taps in the layout never change this
     * set.
     */
    final Set<Integer> checked = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        // A null list counts as zero items, so the layout adds no views and getItem is never
        // reached.
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        checked.clear();
        if (set != null) checked.addAll(set);
        // With no layout attached yet, the set is only stored and takes effect when setAdapter is
        // first called.
        if (layout != null) layout.setAdapter(this);
    }
}
