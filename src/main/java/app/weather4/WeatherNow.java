/*
 * Holds one current-weather reading as eleven strings. The constructor refuses a null in any
 * argument and stores each value exactly as given, without parsing. Getters return the stored
 * strings. A second set of getters returns the same fields under other names, so a caller gets the
 * same object whichever name it uses.
 */
package app.weather4;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherNow {
    /**
     * Every reading is kept as text, for example temp "23" rather than a number; no units are
     * stored here.
     */
    private final String temp;
    private final String feelsLike;
    private final String icon;
    private final String text;
    private final String windDir;
    private final String windScale;
    private final String windSpeed;
    private final String humidity;
    private final String pressure;
    private final String vis;
    private final String obsTime;

    public WeatherNow(String temp, String feelsLike, String icon, String text, String windDir, String windScale,
        String windSpeed, String humidity, String pressure, String vis, String obsTime) {
        // Each check throws a NullPointerException that names the parameter before any field is
        // assigned. Empty strings pass the check and are stored as they are.
        Intrinsics.checkNotNullParameter(temp, "temp");
        Intrinsics.checkNotNullParameter(feelsLike, "feelsLike");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(windDir, "windDir");
        Intrinsics.checkNotNullParameter(windScale, "windScale");
        Intrinsics.checkNotNullParameter(windSpeed, "windSpeed");
        Intrinsics.checkNotNullParameter(humidity, "humidity");
        Intrinsics.checkNotNullParameter(pressure, "pressure");
        Intrinsics.checkNotNullParameter(vis, "vis");
        Intrinsics.checkNotNullParameter(obsTime, "obsTime");
        this.temp = temp;
        this.feelsLike = feelsLike;
        this.icon = icon;
        this.text = text;
        this.windDir = windDir;
        this.windScale = windScale;
        this.windSpeed = windSpeed;
        this.humidity = humidity;
        this.pressure = pressure;
        this.vis = vis;
        this.obsTime = obsTime;
    }

    public final String getFeelsLike() {
        return this.feelsLike;
    }

    public final String getHumidity() {
        return this.humidity;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getObsTime() {
        return this.obsTime;
    }

    public final String getPressure() {
        return this.pressure;
    }

    public final String getTemp() {
        return this.temp;
    }

    public final String getText() {
        return this.text;
    }

    public final String getWindDir() {
        return this.windDir;
    }

    public final String getWindScale() {
        return this.windScale;
    }

    // Other names the pages read these values by.
    public final String getTemperature() {
        return this.temp;
    }

    public final String getFeels() {
        return this.feelsLike;
    }

    /**
     * Both getCode and getIconCode return the icon field, so the two names always give identical
     * values.
     */
    public final String getCode() {
        return this.icon;
    }

    public final String getIconCode() {
        return this.icon;
    }

    /**
     * getWeather and getWeatherText both return the descriptive text field.
     */
    public final String getWeather() {
        return this.text;
    }

    public final String getWeatherText() {
        return this.text;
    }

    public final String getWindDirection() {
        return this.windDir;
    }

    /**
     * Returns windScale, not windSpeed, so a caller reading the wind level gets the scale string.
     */
    public final String getWindLevel() {
        return this.windScale;
    }
}
