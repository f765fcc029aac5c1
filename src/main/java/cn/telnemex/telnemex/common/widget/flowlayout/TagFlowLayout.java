/*
 * Builds one clickable child per adapter item, marks the adapter's preset positions as selected,
 * then tracks selection as taps toggle it. setAdapter links the adapter back to this layout, so a
 * later TagAdapter.setSelectedList rebuilds every child and resets the selection to the preset.
 */
package cn.telnemex.telnemex.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * A FlowLayout of tags from a TagAdapter; tapping a tag selects or unselects it.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnSelectMaxListener {
        void onSelectMax();
    }

    /**
     * A TreeSet keeps positions ascending, so getSelectedList returns them in item order.
     */
    private final Set<Integer> selected = new TreeSet<>();
    /**
     * The limit applies only when positive; -1 lets any number of tags be selected.
     */
    private int maxSelect = -1;
    private OnSelectMaxListener onSelectMaxListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        adapter.layout = this;
        removeAllViews();
        // Cleared so selections from an earlier build do not survive the rebuild.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setClickable(true);
            tag.setOnClickListener(v -> toggle(v, position));
            addView(tag);
            // Preset positions at or past the item count never match; presets {1, 3} with 3 items
            // select only position 1.
            if (adapter.checked.contains(i)) {
                selected.add(i);
                tag.setSelected(true);
            }
        }
    }

    private void toggle(View tag, int position) {
        // remove returns true only if the tag was selected, so one call both tests and unselects.
        if (selected.remove(position)) {
            tag.setSelected(false);
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            if (onSelectMaxListener != null) onSelectMaxListener.onSelectMax();
        } else {
            selected.add(position);
            tag.setSelected(true);
        }
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the layout's selection through it.
        return new TreeSet<>(selected);
    }

    public void setOnSelectMaxListener(OnSelectMaxListener listener) {
        onSelectMaxListener = listener;
    }
}
