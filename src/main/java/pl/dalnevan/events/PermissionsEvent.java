/*
 * Abstract base holding a permission-name array; the getter returns the stored reference itself,
 * not a copy.
 */
package pl.dalnevan.events;

public abstract class PermissionsEvent {

    private String[] grantedPermission;

    public PermissionsEvent(String[] grantedPermission) {
        this.grantedPermission = grantedPermission;
    }

    public String[] getGrantedPermission() {
        return grantedPermission;
    }
}
