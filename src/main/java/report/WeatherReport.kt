/*
 * Immutable bundle of one city's weather data. location, current and indexes are computed aliases
 * of city, now and lifeIndices, so readers using either name get the same objects.
 */
package report

import app.airquality.AirQuality
import app.weather4.WeatherNow
import daily.DailyForecast
import hourly.HourlyForecast
import index.LifeIndex
import model.City
import warning.WeatherWarning

/** Everything known about one city's weather: now, the hours and days ahead, indices, air and warnings. */
class WeatherReport(
    val city: City,
    val now: WeatherNow,
    val hourly: List<HourlyForecast>,
    val daily: List<DailyForecast>,
    val lifeIndices: List<LifeIndex>,
    val air: AirQuality,
    val warnings: List<WeatherWarning>,
) {
    val location: City get() = city
    val current: WeatherNow get() = now
    val indexes: List<LifeIndex> get() = lifeIndices
}
