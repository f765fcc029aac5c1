/*
 * Keeps its own sorted set of selected tag positions in place of the parent's selection state.
 * Clicks are routed through onTagClick, and every change by click is reported to the listener as a
 * copy. When disabled, tags can still be unselected but not selected. setAdapter must be called
 * after the children exist for each child to get its listener.
 */
package cn.telnemex.telnemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.telnemex.telnemex.common.widget.flowlayout.TagAdapter;
import cn.telnemex.telnemex.common.widget.flowlayout.TagFlowLayout;

import java.util.Set;
import java.util.TreeSet;

/**
 * 领域标签: a tag layout that reports every change of the chosen tags, can unselect one from outside
 * and can stop taking new choices.
 */
public class DomainTagLayout extends TagFlowLayout {
    public interface OnSelectListener {
        void onSelect(Set<Integer> list);
    }

    /**
     * TreeSet keeps positions ascending; this set, not the parent's, is the selection everything
     * here reads.
     */
    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener onSelectListener;
    private boolean enable = true;

    public DomainTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public <T> void setAdapter(TagAdapter<T> adapter) {
        super.setAdapter(adapter);
        selected.clear();
        // Seeds the selection from whatever the parent marked while building the new children.
        selected.addAll(super.getSelectedList());
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            // Replaces any click listener already on the child, so every tap goes through
            // onTagClick.
            getChildAt(i).setOnClickListener(v -> onTagClick(v, position));
        }
    }

    private void onTagClick(View tag, int position) {
        // Unselecting works even while disabled; a tap on an unselected tag while disabled returns
        // without notifying.
        if (selected.remove(position)) {
            tag.setSelected(false);
        } else if (enable) {
            selected.add(position);
            tag.setSelected(true);
        } else {
            return;
        }
        // The listener receives a copy, so it cannot change the internal set.
        if (onSelectListener != null) onSelectListener.onSelect(getSelectedList());
    }

    @Override
    public Set<Integer> getSelectedList() {
        // A fresh copy on each call, so callers can change the result freely.
        return new TreeSet<>(selected);
    }

    public void unselect(int position) {
        // Does nothing if the position is not selected, and does not notify the listener; the
        // position must be a valid child index.
        if (selected.remove(position)) getChildAt(position).setSelected(false);
    }

    public void setTagLayoutEnable(boolean enable) {
        // Only blocks new selections; existing selections stay.
        this.enable = enable;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }
}
