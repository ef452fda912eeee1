/*
 * Reports whether the app holds location access, through one shared instance whose single method
 * asks the platform about fine and coarse location.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionChecker {
    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static final LocationPermissionChecker instance = new LocationPermissionChecker();

    private LocationPermissionChecker() {
    }

    public final boolean hasLocationPermission(Context context) {
        // A null context throws here before any permission is queried.
        Intrinsics.checkNotNullParameter(context, "context");
        // Either permission is enough, so a user who granted only approximate location still
        // passes.
        boolean fineGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return fineGranted || coarseGranted;
    }
}
