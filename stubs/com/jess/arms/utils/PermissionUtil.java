// Stand-in for MVPArms' PermissionUtil: asks RxPermissions for what is not granted yet and reports success, the
// denied ones, or the ones denied with "never ask again".
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {
    private PermissionUtil() {}

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) needed.add(permission);
        }
        if (needed.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0])).buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> failure = new ArrayList<>();
                        List<String> askNeverAgain = new ArrayList<>();
                        for (Permission p : results) {
                            if (!p.granted) (p.shouldShowRequestPermissionRationale ? failure : askNeverAgain).add(p.name);
                        }
                        if (!failure.isEmpty()) requestPermission.onRequestPermissionFailure(failure);
                        if (!askNeverAgain.isEmpty()) requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
                        if (failure.isEmpty() && askNeverAgain.isEmpty()) requestPermission.onRequestPermissionSuccess();
                    }
                });
    }

    public static void launchCamera(RequestPermission r, RxPermissions p, RxErrorHandler e) {
        requestPermission(r, p, e, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static void externalStorage(RequestPermission r, RxPermissions p, RxErrorHandler e) {
        requestPermission(r, p, e, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void location(RequestPermission r, RxPermissions p, RxErrorHandler e) {
        requestPermission(r, p, e, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void readContact(RequestPermission r, RxPermissions p, RxErrorHandler e) {
        requestPermission(r, p, e, Manifest.permission.READ_CONTACTS);
    }

    public static void recordAudio(RequestPermission r, RxPermissions p, RxErrorHandler e) {
        requestPermission(r, p, e, Manifest.permission.RECORD_AUDIO);
    }

    public static void sendSms(RequestPermission r, RxPermissions p, RxErrorHandler e) {
        requestPermission(r, p, e, Manifest.permission.SEND_SMS);
    }

    public static void requestAllPermission(RequestPermission r, RxPermissions p, RxErrorHandler e) {
        requestPermission(r, p, e, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO, Manifest.permission.SEND_SMS);
    }
}
