/*
 * Stores an hour's values as given; the computed properties are extra names reading the same
 * fields, so weather and weatherText always match, as do windLevel and wind.
 */
package hourly

/** One hour of forecast; every value is kept as the text it was given. */
class HourlyForecast(
    val time: String,
    val temperature: String,
    val icon: String,
    val text: String,
    val pop: String,
    val windDir: String,
    val windScale: String,
    val humidity: String,
) {
    val temp: String get() = temperature
    val iconCode: String get() = icon
    val weather: String get() = text
    val weatherText: String get() = text
    val windLevel: String get() = windScale
    val wind: String get() = windScale
}
