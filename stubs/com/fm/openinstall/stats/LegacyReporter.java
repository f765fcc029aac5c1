// Stand-in for the openinstall SDK's stats reporter for old Android versions (see BaseReporter).
package com.fm.openinstall.stats;

import android.content.Context;

public class LegacyReporter extends BaseReporter {
    public LegacyReporter(Context context) {
    }
}
