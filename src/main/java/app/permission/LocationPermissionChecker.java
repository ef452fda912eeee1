package app.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionChecker {
    public static final LocationPermissionChecker instance = new LocationPermissionChecker();

    private LocationPermissionChecker() {
    }

    public final boolean hasLocationPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Either permission is enough, so a user who granted only approximate location still
        // passes; 0 is PackageManager.PERMISSION_GRANTED.
        boolean fineGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean coarseGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        return fineGranted || coarseGranted;
    }
}
