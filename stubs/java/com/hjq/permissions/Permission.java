// Stand-in for the XXPermissions permission name groups (the real library is not served here).
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    private Permission() {
    }

    public static final class Group {
        /** The storage group. */
        public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        private Group() {
        }
    }
}
