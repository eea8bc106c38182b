// Stand-in for the XXPermissions request builder (the real library is not served here):
// checks runtime permissions and asks Android for the missing ones through a headless Fragment.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String TAG = "com.hjq.permissions.XXPermissions";
    private static boolean scopedStorage;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Whether the app is adapted to Android 10's scoped storage; only stored. */
    public static void setScopedStorage(boolean scopedStorage) {
        XXPermissions.scopedStorage = scopedStorage;
    }

    /** A request bound to the given activity. */
    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /** Adds permissions to ask for. */
    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /** Calls back at once when all are granted, otherwise asks for the missing ones first. */
    public void request(OnPermissionCallback callback) {
        if (granted(activity, permissions).size() == permissions.size()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // Throws for other activities, whereas the library requests through a platform Fragment
        // and so accepts any Activity.
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalStateException("Permission requests need a FragmentActivity");
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("permissions", new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    private static List<String> granted(Activity activity, List<String> permissions) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        return granted;
    }

    /** Invisible fragment that runs one permission request and removes itself afterwards. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        private OnPermissionCallback callback; // lost if the activity is recreated while the dialog is showing

        private List<String> permissions() {
            List<String> list = requireArguments().getStringArrayList("permissions");
            return list != null ? list : new ArrayList<>();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return; // recreated: the pending request's result still arrives here
            }
            List<String> missing = new ArrayList<>(permissions());
            missing.removeAll(granted(requireActivity(), missing));
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> all = permissions();
            List<String> granted = granted(requireActivity(), all);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                // Runs even when nothing was granted, giving an empty list and false. The library
                // calls onGranted only for a non-empty grant and reports denials through onDenied.
                callback.onGranted(granted, granted.size() == all.size());
            }
        }
    }
}
