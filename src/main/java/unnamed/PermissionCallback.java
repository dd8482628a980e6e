/*
 * Callback given a permission request task and the denied permission names.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {
    void onPermissionsResult(com.permissionx.guolindev.request.c task, List<String> deniedList);
}
