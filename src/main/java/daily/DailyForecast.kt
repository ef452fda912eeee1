/*
 * Holds one forecast day as strings exactly as given, with highTemp, lowTemp, dayText and
 * nightText as second names for stored values. The secondary constructor maps nullable arguments
 * and a bit mask onto the primary one through arg.
 */
package daily

/**
 * One day of forecast; every value is kept as the text it was given. Night values, moon phase and
 * precipitation may be blank, and readers fall back to the day values.
 */
class DailyForecast(
    val date: String,
    val maxTemp: String,
    val minTemp: String,
    val dayIcon: String,
    val dayWeather: String,
    val sunrise: String,
    val sunset: String,
    val uvIndex: String,
    val nightIcon: String,
    val nightWeather: String,
    val moonPhase: String,
    val rainMm: String,
    moonrise: String,
    moonset: String,
    val humidity: String,
    windDir: String,
    val windScale: String,
) {
    /**
     * Default-argument form for Java callers: bit i of [mask] set means argument i was left out and
     * takes its default, "". [marker] is ignored.
     */
    constructor(
        date: String, maxTemp: String, minTemp: String, dayIcon: String, dayWeather: String, sunrise: String,
        sunset: String, uvIndex: String, nightIcon: String?, nightWeather: String?, moonPhase: String?,
        rainMm: String?, moonrise: String?, moonset: String?, humidity: String?, windDir: String?,
        windScale: String?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        date, maxTemp, minTemp, dayIcon, dayWeather, sunrise, sunset, uvIndex,
        arg(nightIcon, mask, 8), arg(nightWeather, mask, 9), arg(moonPhase, mask, 10), arg(rainMm, mask, 11),
        arg(moonrise, mask, 12), arg(moonset, mask, 13), arg(humidity, mask, 14), arg(windDir, mask, 15),
        arg(windScale, mask, 16),
    )

    val highTemp: String get() = maxTemp
    val lowTemp: String get() = minTemp
    val dayText: String get() = dayWeather
    val nightText: String get() = nightWeather

    /**
     * arg sits on the companion so the delegating constructor call can use it before any instance
     * exists.
     */
    private companion object {
        /**
         * Bits count arguments from date as 0, so nightIcon is bit 8: mask 256 gives nightIcon ""
         * even when a value is passed, and with mask 0 a null becomes "" through orEmpty.
         */
        fun arg(value: String?, mask: Int, index: Int): String =
            if (mask and (1 shl index) != 0) "" else value.orEmpty()
    }
}
