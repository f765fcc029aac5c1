// Stand-in for NIM UIKit's TViewHolder: makes a row's view and binds an item to it.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;

public abstract class TViewHolder {
    protected abstract View inflate(Context context);

    protected abstract void refresh(Object item);
}
