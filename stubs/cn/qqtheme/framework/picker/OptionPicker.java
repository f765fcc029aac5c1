// Stand-in for AndroidPicker's OptionPicker: picks one of a list of strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

public class OptionPicker extends WheelPicker {
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final List<String> options;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        options = Arrays.asList(items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int columns() {
        return 1;
    }

    @Override
    protected List<String> items(int column) {
        return options;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onOptionPicked(picks[0], options.get(picks[0]));
    }
}
