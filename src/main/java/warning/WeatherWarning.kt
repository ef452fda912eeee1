/*
 * Immutable warning record; description is an alias that returns text.
 */
package warning

/** A weather warning of the report. */
class WeatherWarning(
    val title: String,
    val type: String,
    val text: String,
) {
    val description: String get() = text
}
