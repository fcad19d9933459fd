/*
 * Answers the record-audio permission request: a grant is passed on to the library's default
 * handling, and a denial is ignored.
 */
package tai.mengzhu.circle.fragment;

import com.quexin.pickmedialib.util.permission.PermissionRequester;

/**
 * Callback for the record-audio permission request.
 */
class PermissionCallback implements PermissionRequester.Callback {
    @Override
    public void onGranted() {
        PermissionRequester.Callback.DefaultImpls.onGranted(this);
    }

    @Override
    public void onDenied() {

    }
}
