package app.airquality

/** Air quality of the report: index, category and advice, then six pollutant readings. */
class AirQuality(
    aqi: Int,
    val category: String,
    advice: String,
    pm10: String,
    pm2p5: String,
    no2: String,
    so2: String,
    o3: String,
    co: String,
) {
    /** The index as text, as the pages show it. */
    val value: String = aqi.toString()
}
