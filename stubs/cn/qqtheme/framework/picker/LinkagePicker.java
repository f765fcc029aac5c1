// Stand-in for AndroidPicker's LinkagePicker: a picker whose columns depend on the choice in the column before.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public abstract class LinkagePicker extends WheelPicker {
    protected LinkagePicker(Activity activity) {
        super(activity);
    }
}
