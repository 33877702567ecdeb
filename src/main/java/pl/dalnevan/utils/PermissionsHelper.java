/*
 * Requests single runtime permissions and reports the outcome as sticky EventBus events.
 * requestPermission returns whether the permission is already held and, if not, starts a request
 * from a fragment or activity with one fixed request code. The host must forward its
 * onRequestPermissionsResult here, which posts a granted or denied event carrying the permission
 * names. The static helpers test such an event for a given permission.
 */
package pl.dalnevan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import de.greenrobot.event.EventBus;

import pl.dalnevan.events.PermissionGrantedEvent;
import pl.dalnevan.events.PermissionsDeniedEvent;
import pl.dalnevan.events.PermissionsEvent;

public class PermissionsHelper {
    /**
     * Shared by both request paths, so results that carry any other code are ignored.
     */
    private final int requestCode = 123;

    public boolean requestPermission(Context context, String permission, Fragment fragment) {
        boolean hasPermission = hasPermission(context, permission);
        if (!hasPermission) {
            // A false return means the answer arrives later through onRequestPermissionsResult.
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }
        return hasPermission;
    }

    public boolean requestPermission(Activity activity, String permission) {
        boolean hasPermission = hasPermission(activity, permission);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        return hasPermission;
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == this.requestCode) {
            // Only the first result is read, which matches the one-permission requests. An empty
            // result array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Posted sticky, so a subscriber that registers after the dialog closes still
                // receives the latest event.
                EventBus.getDefault().postSticky(new PermissionGrantedEvent(permissions));
            } else {
                EventBus.getDefault().postSticky(new PermissionsDeniedEvent(permissions));
            }
        }
    }

    private boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks only that the event lists the permission, whatever the event's type.
     * isGrantedEventFor also requires a PermissionGrantedEvent.
     */
    public static boolean isPermissionGranted(PermissionsEvent permissionsEvent, String permissionToCheck) {
        if (permissionsEvent == null || permissionsEvent.getGrantedPermission() == null || permissionToCheck == null) {
            return false;
        }

        String[] grantedPermissions = permissionsEvent.getGrantedPermission();
        for (String permission : grantedPermissions) {
            if (permission.equals(permissionToCheck)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isGrantedEventFor(PermissionsEvent event, String expectedPermission) {
        if (event == null || event.getGrantedPermission() == null || expectedPermission == null) {
            return false;
        }
        for (String permission : event.getGrantedPermission()) {
            if (permission != null && permission.equals(expectedPermission)) {
                // The first matching entry decides. It gives true only for a granted event.
                return event instanceof PermissionGrantedEvent;
            }
        }
        return false;
    }
}
