package com.quexin.pickmedialib.util.permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Replacement for the pickmedialib permission requester, which no registry serves: asks the
 * platform for the permissions through the fragment's activity and reports the answer.
 */
public class PermissionRequester {

    private static int requests;

    public static void request(Fragment fragment, String reason, Callback callback, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = fragment.requireActivity().getActivityResultRegistry().register("PermissionRequester" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0].launch(permissions);
    }

    public interface Callback {
        void onGranted();

        void onDenied();

        /**
         * Holds onGranted's default body, as Kotlin compiles an interface's default method.
         */
        final class DefaultImpls {
            public static void onGranted(Callback callback) {
            }
        }
    }
}
