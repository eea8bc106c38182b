// Stand-in for the XXPermissions request builder (the real library is not served here):
// checks runtime permissions and asks Android for the missing ones through a headless Fragment.
package e.c.a;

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

public final class k {
    private static final String TAG = "e.c.a.k";
    private static boolean globalSwitch;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private k(Activity activity) {
        this.activity = activity;
    }

    /** Global switch (debug / scoped-storage setting); only stored. */
    public static void g(boolean on) {
        globalSwitch = on;
    }

    /** A request bound to the given activity. */
    public static k h(Activity activity) {
        return new k(activity);
    }

    /** Adds permissions to ask for. */
    public k e(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /** Calls back at once when all are granted, otherwise asks for the missing ones first. */
    public void f(e_2 callback) {
        if (granted(activity, permissions).size() == permissions.size()) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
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
        private e_2 callback; // lost if the activity is recreated while the dialog is showing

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
                callback.a(granted, granted.size() == all.size());
            }
        }
    }
}
