/*
 * Same payload as PermissionGrantedEvent; only the class marks the permissions as denied.
 */
package pl.dalnevan.events;

public class PermissionsDeniedEvent extends PermissionsEvent {

    public PermissionsDeniedEvent(String[] grantedPermission) {
        super(grantedPermission);
    }
}
