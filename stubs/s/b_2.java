/* Stand-in for the support library's permission result runnable on platforms before API 23: there
 * permissions are granted at install, so it checks each with the PackageManager and reports. */
package s;

import android.app.Activity;
import android.content.pm.PackageManager;

public class b_2 implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public b_2(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        PackageManager packageManager = activity.getPackageManager();
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = packageManager.checkPermission(permissions[i], activity.getPackageName());
        }
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
