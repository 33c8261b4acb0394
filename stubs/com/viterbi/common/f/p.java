/*
 * Checks each permission and passes true at once if none is missing; otherwise an uncancellable
 * prompt either reports false or adds a headless fragment that asks for the missing ones and
 * reports true only if every one is granted.
 */
package com.viterbi.common.f;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's base library: runtime permissions. When all are granted the callback
 * runs at once; else the prompt shows and, once confirmed, the system asks for them.
 */
public class p {

    public interface f {
        void a(boolean granted);
    }

    public static void i(FragmentActivity activity, boolean b1, boolean b2, String title, String msg, boolean b3,
                         String prompt, f callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.a(true);
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg + "\n\n" + prompt)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    PermissionFragment fragment = new PermissionFragment();
                    fragment.permissions = missing.toArray(new String[0]);
                    fragment.callback = callback;
                    activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.a(false))
                .setCancelable(false)
                .show();
    }

    public static void j(Fragment fragment, boolean b1, boolean b2, String title, String msg, boolean b3,
                         String prompt, f callback, String... permissions) {
        i(fragment.requireActivity(), b1, b2, title, msg, b3, prompt, callback, permissions);
    }

    /** Asks the system for the permissions and reports whether all were granted. */
    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private f callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    callback.a(!result.containsValue(false));
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher.launch(permissions);
        }
    }
}
