/*
 * Finds a device location for a caller that holds location permission. It first gathers provider
 * names and keeps the enabled ones, then takes the newest cached fix. If that fix is recent
 * enough, it is returned right away. Otherwise it waits on the main thread for the first live
 * update from any enabled provider, and falls back to the cached fix when the wait times out or
 * nothing can be requested.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import app.permission.LocationPermissionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

object LocationFetcher {

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(context: Context): Location? {
        // Returns null before touching LocationManager when permission is missing.
        if (!LocationPermissionChecker.instance.hasLocationPermission(context)) return null

        val appContext = context.applicationContext
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null

        val candidateProviders = getCandidateProviders(locationManager)
        val enabledProviders = candidateProviders.filter {
            runCatching { locationManager.isProviderEnabled(it) }.getOrDefault(false)
        }
        // Holds the same names as the candidate list, but with enabled providers moved to the
        // front; this order decides ties in findLastKnownLocation.
        val lastKnownProviders = (enabledProviders + getCandidateProviders(locationManager)).distinct()

        // With no provider enabled, no update can arrive, so only a cached fix, or null, can be
        // returned.
        if (enabledProviders.isEmpty()) {
            return findLastKnownLocation(locationManager, lastKnownProviders)
        }

        val lastKnown = findLastKnownLocation(locationManager, lastKnownProviders)
        // Example: a fix 9 minutes old gives 540,000 ms, which is within 600,000, so it is
        // returned without waiting.
        if (lastKnown?.let { System.currentTimeMillis() - it.time <= MAX_LAST_LOCATION_AGE_MS } == true) {
            return lastKnown
        }

        // Runs the request, its listener callbacks and the completed flag on the main thread; an 8
        // s timeout turns into null.
        val freshLocation = withContext(Dispatchers.Main) {
            withTimeoutOrNull(UPDATE_TIMEOUT_MS) {
                awaitLocationUpdate(locationManager, enabledProviders)
            }
        }

        return freshLocation ?: lastKnown
    }

    private fun getCandidateProviders(locationManager: LocationManager): List<String> {
        val preferred = listOf(
            LocationManager.NETWORK_PROVIDER,
            LocationManager.GPS_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
        )
        val enabledProviders = runCatching { locationManager.getProviders(true) }.getOrDefault(emptyList())
        val allProviders = runCatching { locationManager.allProviders }.getOrDefault(emptyList())
        // Puts the three platform providers first, then any others the manager reports, without
        // duplicates; a failing query adds nothing.
        return (preferred + enabledProviders + allProviders).distinct()
    }

    @SuppressLint("MissingPermission")
    private fun findLastKnownLocation(locationManager: LocationManager, providers: List<String>): Location? {
        var bestLocation: Location? = null
        for (provider in providers) {
            val loc = runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull() ?: continue
            // Strict greater-than keeps the earlier provider in the list when two fixes share a
            // timestamp.
            if (bestLocation == null || loc.time > bestLocation.time) {
                bestLocation = loc
            }
        }
        return bestLocation
    }

    @SuppressLint("MissingPermission")
    private suspend fun awaitLocationUpdate(
        locationManager: LocationManager,
        providers: List<String>
    ): Location? = suspendCancellableCoroutine { continuation ->
        var completed = false

        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The completed flag makes sure the continuation is resumed at most once, even
                // when several providers deliver fixes.
                if (completed || !continuation.isActive) return
                completed = true
                locationManager.removeUpdates(this)
                continuation.resume(location)
            }

            @Deprecated("Deprecated in platform APIs")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }

        // Removes the listener on timeout or cancellation, so updates don't keep running after the
        // caller has given up.
        continuation.invokeOnCancellation {
            completed = true
            runCatching { locationManager.removeUpdates(listener) }
        }

        // Records whether at least one provider accepted the request; requests that throw are
        // skipped.
        var requested = false
        providers.forEach { provider ->
            val enabled = runCatching { locationManager.isProviderEnabled(provider) }.getOrDefault(false)
            if (!enabled) return@forEach

            runCatching {
                locationManager.requestLocationUpdates(
                    provider,
                    0L,
                    0f,
                    listener,
                    Looper.getMainLooper()
                )
                requested = true
            }
        }

        // If no request was accepted, resumes with null at once instead of waiting out the
        // timeout.
        if (!requested && !completed && continuation.isActive) {
            completed = true
            continuation.resume(null)
        }
    }

    /**
     * Eight seconds is the longest time to wait for a live fix.
     */
    private const val UPDATE_TIMEOUT_MS = 8_000L
    // Prefer reasonably fresh fixes, but fall back to older cached fixes if no new fix is available.
    private const val MAX_LAST_LOCATION_AGE_MS = 10 * 60_000L
}
