/*
 * Bundles a report's almanac values: location and scoreDesc read through weatherReport and travel
 * on each access, star copies level once, and mood is worked out from the rain alert, wind level
 * and temperature every time it is read.
 */
package index

import app.alert.PrecipitationAlert
import drying.DryingAdvice
import lunar.MoonInfo
import model.City
import mood.Mood
import rain.RainInfo
import report.WeatherReport
import travel.AdviceItem

/**
 * The day's almanac for one report, as AlmanacAdvisor.buildDayForecast computes it: the score
 * (0–100) and its level (1–5 stars), the rain, moon, drying and travel advice, and the temperature
 * and wind level the score was taken from.
 */
class LifeIndexInfo(
    val weatherReport: WeatherReport,
    val score: Int,
    level: Int,
    temperatureScore: Int,
    windScore: Int,
    rainScore: Int,
    moonWeight: Int,
    private val temperature: Int,
    val windLevel: Int,
    val rain: RainInfo,
    val moon: MoonInfo,
    val comfort: DryingAdvice,
    val travel: AdviceItem,
) {
    val location: City get() = weatherReport.city
    val star: Int = level
    val scoreDesc: String get() = travel.label

    /**
     * The day's mood for the moon-phase saying, by the thresholds the pages use: rain due or
     * falling, then wind level 5 or more, then a temperature of 5 or below or 35 or above.
     */
    val mood: Mood
        get() = when {
            // Enum >= compares declaration order, and the first true branch wins: wind level 6
            // with temperature 40 and no imminent rain gives WINDY, not EXTREME.
            rain.alert >= PrecipitationAlert.IMMINENT -> Mood.RAIN_SOON
            windLevel >= 5 -> Mood.WINDY
            temperature <= 5 || temperature >= 35 -> Mood.EXTREME
            else -> Mood.CALM
        }

    fun temperature(): Int = temperature
}
