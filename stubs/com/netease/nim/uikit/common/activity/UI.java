// Stand-in for NIM UIKit's UI: the base activity of UIKit screens.
package com.netease.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class UI extends AppCompatActivity {
    public boolean isDestroyedCompatible() {
        // Calls isDestroyed unguarded; UIKit checks the API level first.
        return isDestroyed();
    }
}
