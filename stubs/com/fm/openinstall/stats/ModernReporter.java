// Stand-in for the openinstall SDK's stats reporter for Android 4.0 and later (see BaseReporter).
package com.fm.openinstall.stats;

import android.content.Context;

public class ModernReporter extends BaseReporter {
    public ModernReporter(Context context) {
    }
}
