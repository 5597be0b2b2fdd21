/*
 * Checks each requested permission and answers at once when none is missing. Otherwise it launches
 * ManifestActivity with the missing names and keeps the listener until that screen reports back.
 * Only one listener is held, so a second request before the answer replaces the first one's.
 */
package com.ralnonix.manifest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for the permissions not yet granted, through ManifestActivity, and tells the
 * listener, where there is one, the outcome.
 */
class ManifestManager {
    private Context mContext;
    private ManifestListener mListener;

    ManifestManager(Context context) {
        mContext = context;
    }

    void request(ManifestOptions options, ManifestListener listener) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        // With nothing missing, no screen is started and the stored listener is left as it was.
        if (notGranted.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        mListener = listener;
        Intent intent = new Intent(mContext, ManifestActivity.class);
        intent.putExtra("permissions", notGranted.toArray(new String[0]));
        // Needed because the context may not be an activity, and starting an activity from outside
        // one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * ManifestActivity hands on the user's answer.
     */
    void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        // Pairs names and results by index: for two names whose results are granted and denied,
        // only the second is reported denied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (mListener != null) {
            if (denied.isEmpty()) {
                mListener.onGranted();
            } else {
                mListener.onDenied(denied);
            }
        }
    }
}
