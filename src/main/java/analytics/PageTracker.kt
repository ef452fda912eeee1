/*
 * Writes one debug log line per page view and keeps no state.
 */
package analytics

import android.util.Log

/**
 * Page-view tracking. No analytics SDK is bundled, so each view is written to the log.
 */
object PageTracker {

    fun trackPageView() {
        Log.d("PageTracker", "page view")
    }
}
