/*
 * Carries permission names from a Builder to ManifestManager. The array given to setPermissions is
 * kept by reference, and building without calling it leaves the permissions null.
 */
package com.ralnonix.manifest;

/**
 * What ManifestManager asks for: the permissions.
 */
public class ManifestOptions {
    private String[] mPermissions;

    private ManifestOptions(Builder builder) {
        mPermissions = builder.mPermissions;
    }

    String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private String[] mPermissions;

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public ManifestOptions build() {
            return new ManifestOptions(this);
        }
    }
}
