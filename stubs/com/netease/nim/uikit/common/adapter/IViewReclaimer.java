// Stand-in for NIM UIKit's IViewReclaimer.
package com.netease.nim.uikit.common.adapter;

import android.view.View;

public interface IViewReclaimer {
    void reclaimView(View view);
}
