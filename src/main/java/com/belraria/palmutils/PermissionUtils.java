package com.belraria.palmutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class PermissionUtils {

    public static boolean isPermissionAgreed(Context context, String permission) {
        // Verify that the given permission has been granted.
        int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Does nothing if already granted. With a rationale, the system request happens only on the
     * positive button; the negative button sends no request and no result callback.
     */
    public static void requestPermission(final Activity activity, int messageId, final int requestCode, final String permission) {
        // Check if the permission is already available.
        if (!isPermissionAgreed(activity, permission)) {
            // The permission has not been granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

                // Provide an additional rationale to the user because the permission was not granted
                // and the explanation can be displayed
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.title_permission)
                        .setMessage(messageId)
                        .setNegativeButton(R.string.action_negative, null)
                        .setPositiveButton(R.string.action_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                systemRequestPermission(activity, requestCode, permission);
                            }
                        })
                        .show();
            } else {
                systemRequestPermission(activity, requestCode, permission);
            }
        }

    }

    /**
     * Stops at the first permission not granted, then requests the whole array, including ones
     * already granted. The rationale check applies only to that first missing one. An empty array
     * does nothing.
     */
    public static void requestPermissions(final Activity activity, final int messageId, final int requestCode, final String ... permissions) {

        for (String permission : permissions) {
            // Check if the permission is already available.
            if (!isPermissionAgreed(activity, permission)) {
                // The permission has not been granted; request all permissions at once.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

                    // Provide an additional rationale to the user because the permission was not granted
                    // and the explanation can be displayed
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.title_permission)
                            .setMessage(messageId)
                            .setNegativeButton(R.string.action_negative, null)
                            .setPositiveButton(R.string.action_positive, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    systemRequestPermission(activity, requestCode, permissions);
                                }
                            })
                            .show();
                } else {
                    systemRequestPermission(activity, requestCode, permissions);
                }
                // At most one dialog or system request per call, even if several permissions are
                // missing.
                break;
            }
        }


    }

    /**
     * Only the first grant result is checked, so with several permissions the others are ignored.
     * An empty result array, as after an interrupted request, counts as not granted.
     */
    public static boolean handlePermissionResponse(int requestCode, int expectedRequestCode, String[] permissions, int[] grantResults) {
        return requestCode == expectedRequestCode &&
                grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }


    private static void systemRequestPermission(Activity activity, int requestCode, String ... permissions) {
        // Request the permissions directly from the system.
        ActivityCompat.requestPermissions(activity, permissions,
                requestCode);
    }

}
