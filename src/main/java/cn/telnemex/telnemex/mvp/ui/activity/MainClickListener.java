/*
 * Sends each click and its view into MainActivity through the static access$5000 method, which
 * takes the activity and the view as arguments.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.view.View;

final class MainClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.access$5000(this.activity, view);
    }
}
