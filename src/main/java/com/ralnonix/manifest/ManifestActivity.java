/*
 * Runs the platform permission request for the names in its "permissions" extra and hands the
 * answer to the app's permission manager.
 */
package com.ralnonix.manifest;

import android.app.Activity;
import android.os.Bundle;

/**
 * Transparent screen that asks for the permissions ManifestManager hands it.
 */
public class ManifestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ManifestUtils.getInstance(this).getManifestManager().onRequestPermissionsResult(permissions, grantResults);
        // Closes once the answer is passed on, whatever it was.
        finish();
    }
}
