/*
 * Makes the dialog's view once and reuses it on later onCreateView calls. initData runs after the
 * host activity is created. A permission request keeps a granted and a denied callback and runs
 * one of them when the result arrives.
 */
package cn.telnemex.telnemex.common.widget.dialog.base;

import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's dialog fragments: the view made once by createView, initData once the host is created,
 * and runtime permission requests that run one of two callbacks.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Cached so recreating the view keeps its state instead of inflating again.
     */
    private View rootView;
    private Runnable onGranted;
    private Runnable onDenied;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is detached from its old parent first, because a view with a parent cannot
        // be added again.
        if (rootView == null) rootView = createView(inflater, container, savedInstanceState);
        else if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists, so getActivity and the view are both available.
        initData();
    }

    protected boolean hasPermission(String permission) {
        // Context.checkSelfPermission requires API level 23, and getActivity is null if the
        // fragment is detached.
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only one request is tracked: a new call replaces the pending callbacks, and the request code
     * is not checked on the result.
     */
    protected void requestPermission(int requestCode, String[] permissions, Runnable granted, Runnable denied) {
        onGranted = granted;
        onDenied = denied;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is interrupted, counts as denied, and every
        // permission must be granted to count as granted.
        boolean ok = grantResults.length > 0;
        for (int result : grantResults) ok &= result == PackageManager.PERMISSION_GRANTED;
        Runnable next = ok ? onGranted : onDenied;
        if (next != null) next.run();
    }
}
