/*
 * Checks under Robolectric that the app's merged manifest declares the push permission constant
 * itself, with signature protection, and that the app requests both that permission and
 * INTERACT_ACROSS_USERS_FULL.
 */
package com.torverex.ubest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void appOwnsPushPermissionAndRequestsBoth() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();

        // getPermissionInfo throws NameNotFoundException when no package declares the permission,
        // which fails the test through the throws clause.
        PermissionInfo push = pm.getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
        assertEquals("com.torverex.ubest", push.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, push.getProtection());

        // GET_PERMISSIONS is needed for requestedPermissions to be filled, and containsAll still
        // passes when other permissions are requested too.
        String[] requested = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).containsAll(Arrays.asList(
                Manifest.permission.JPUSH_MESSAGE, Manifest.permission.INTERACT_ACROSS_USERS_FULL)));
    }
}
