// Stand-in for the XXPermissions permission name groups (the real library is not served here).
package e.c.a;

import android.Manifest;

public final class f_2 {
    private f_2() {
    }

    public static final class a {
        /** The storage group. */
        public static final String[] a = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        private a() {
        }
    }
}
