/*
 * Immutable city record. id and code both return locationId, and @JvmOverloads lets Java callers
 * omit district and current, which then default to an empty string and false.
 */
package model

/**
 * A city the app shows weather for. Latitude and longitude are kept as text; [current] marks the
 * selected city in the stored list.
 */
class City @JvmOverloads constructor(
    val name: String,
    val adm: String,
    val locationId: String,
    val lat: String,
    val lon: String,
    val district: String = "",
    val current: Boolean = false,
) {
    val id: String get() = locationId
    val code: String get() = locationId
}
