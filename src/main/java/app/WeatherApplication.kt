/*
 * Runs once per process before any activity and passes the application Context to the preference
 * store.
 */
package app

import android.app.Application
import prefs.PrefStore

/** The app's Application: gives the key-value store its Context before anything reads it. */
class WeatherApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        PrefStore.init(this)
    }
}
