/*
 * Result callback for a permission request: success, or the list of permissions that were denied.
 */
package com.ralnonix.manifest;

import java.util.List;

public interface ManifestListener {
    //允许
    void onGranted();

    //拒绝
    void onDenied(List<String> notPer);
}
