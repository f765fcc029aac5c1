// Stand-in for MVPArms' AppManager: the list of live activities, the current (last resumed) one, and the messages
// posted to it: START_ACTIVITY (obj Intent), SHOW_SNACKBAR (obj String), KILL_ALL and APP_EXIT.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    public static final int START_ACTIVITY = 5000;
    public static final int SHOW_SNACKBAR = 5001;
    public static final int KILL_ALL = 5002;
    public static final int APP_EXIT = 5003;

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;
    private Application mApplication;

    private AppManager() {}

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public AppManager init(Application application) {
        mApplication = application;
        return this;
    }

    public static void post(final Message msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) INSTANCE.onReceive(msg);
        else new Handler(Looper.getMainLooper()).post(() -> INSTANCE.onReceive(msg));
    }

    private void onReceive(Message msg) {
        switch (msg.what) {
            case START_ACTIVITY:
                startActivity((Intent) msg.obj);
                break;
            case SHOW_SNACKBAR:
                // msg.arg1 is ignored and the bar is always short; MVPArms reads a nonzero arg1 as
                // a long Snackbar.
                showSnackbar((String) msg.obj);
                break;
            case KILL_ALL:
            // APP_EXIT only finishes the activities here, whereas MVPArms also kills the process
            // after finishing them.
            case APP_EXIT:
                killAll();
                break;
        }
    }

    private void startActivity(Intent intent) {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    private void showSnackbar(String text) {
        Activity current = getCurrentActivity();
        if (current != null) {
            Snackbar.make(current.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mApplication, text, Toast.LENGTH_SHORT).show();
        }
    }

    private synchronized void killAll() {
        for (Activity activity : new ArrayList<>(mActivityList)) activity.finish();
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    public synchronized void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) mCurrentActivity = null;
    }
}
