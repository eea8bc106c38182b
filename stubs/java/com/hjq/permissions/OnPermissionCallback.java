// Stand-in for the XXPermissions result callback (the real library is not served here).
package com.hjq.permissions;

import java.util.List;

/**
 * Unlike the library, no onDenied.
 */
public interface OnPermissionCallback {
    /** Called with the granted permissions and whether every requested permission was granted. */
    void onGranted(List<String> permissions, boolean allGranted);
}
