/*
 * Carries an array of permission names, which PermissionsEvent stores and returns.
 */
package pl.dalnevan.events;

public class PermissionGrantedEvent extends PermissionsEvent {

    private String[] grantedPermission;

    public PermissionGrantedEvent(String[] grantedPermission) {
        super(grantedPermission);
    }
}
