// Stand-in for the permission library that the app calls under three scrambled names, which is
// not served here: written from the app's calls. It asks Android for the permissions through a
// headless fragment and reports them granted or denied.
package e6;

import java.util.List;

public interface PermissionResultCallback {
    void onGranted(List<String> permissions, boolean all);

    /** never: Android will not ask again, so only the settings screen can grant them. */
    void onDenied(List<String> permissions, boolean never);
}
