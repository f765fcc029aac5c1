// Stand-in for NIM UIKit's CustomDialogViewHolder: a dialog list row, an item Pair(text, color resource).
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.adapter.TViewHolder;

public class CustomDialogViewHolder extends TViewHolder {
    private TextView text;

    @Override
    protected View inflate(Context context) {
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        return text;
    }

    @Override
    protected void refresh(Object item) {
        Pair<?, ?> pair = (Pair<?, ?>) item;
        text.setText(String.valueOf(pair.first));
        text.setTextColor(text.getContext().getResources().getColor((Integer) pair.second));
    }
}
