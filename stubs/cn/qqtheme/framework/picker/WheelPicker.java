// Stand-in for AndroidPicker's WheelPicker: instead of wheels, each column is an AlertDialog listing its choices
// (the next column's dialog follows "确定"); the picker's style applies to those dialogs.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public abstract class WheelPicker {
    protected final Activity activity;
    /** Chosen index of each column; -1 for a column that had nothing to choose. */
    protected int[] picks;
    /** Items to select first, per column, and titles per column. */
    protected String[] selectedItems = {}, labels = {};
    private CharSequence titleText;
    private int textSize = 16, cancelTextColor, submitTextColor, cancelTextSize, submitTextSize, dividerColor;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract int columns();

    /** The choices of a column, given the picks of the columns before it. */
    protected abstract List<String> items(int column);

    protected abstract void onSubmit();

    public void show() {
        picks = new int[columns()];
        ask(0);
    }

    private void ask(final int column) {
        final List<String> items = column < picks.length ? items(column) : null;
        if (items == null || items.isEmpty()) {
            if (column == 0) return;
            Arrays.fill(picks, column, picks.length, -1);
            onSubmit();
            return;
        }
        picks[column] = column < selectedItems.length ? Math.max(0, items.indexOf(selectedItems[column])) : 0;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(textSize);
                return view;
            }
        };
        CharSequence title = TextUtils.isEmpty(titleText) && column < labels.length ? labels[column] : titleText;
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(adapter, picks[column], (d, which) -> picks[column] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> ask(column + 1))
                .show();
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelTextColor, cancelTextSize);
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitTextColor, submitTextSize);
        if (dividerColor != 0) {
            dialog.getListView().setDivider(new ColorDrawable(dividerColor));
            dialog.getListView().setDividerHeight(1);
        }
    }

    private static void style(Button button, int color, int size) {
        if (button == null) return;
        if (color != 0) button.setTextColor(color);
        if (size != 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /** The dialogs have no top line to show. */
    public void setTopLineVisible(boolean visible) {
    }

    /** A list does not cycle. */
    public void setCycleDisable(boolean disable) {
    }
}
