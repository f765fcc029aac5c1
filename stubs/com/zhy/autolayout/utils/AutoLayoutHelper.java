// Stand-in for AutoLayout's AutoLayoutHelper. The app declares no design size to scale from, so children keep the
// sizes their layout gives them.
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {
    public AutoLayoutHelper(ViewGroup host) {
    }

    public void adjustChildren() {
    }
}
