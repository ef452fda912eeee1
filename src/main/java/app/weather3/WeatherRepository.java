/*
 * Produces sample weather data and keeps the report on show in static state that listeners follow.
 * getWeatherReport assembles one report from the city, current conditions, 24 hourly and 7 daily
 * entries, fixed life indices and a fixed air quality reading. The current, hourly and daily parts
 * each pick a seasonal snapshot from the month at the time of the call, and their time labels come
 * from the clock. saveWeatherReport is the one path that changes the current report and notifies
 * listeners, and showCachedWeather goes through it. City search and coordinate lookup both scan
 * the same fixed city list.
 */
package app.weather3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.airquality.AirQuality;
import daily.DailyForecast;
import hourly.HourlyForecast;
import index.LifeIndex;
import report.WeatherReport;
import model.City;
import app.weather4.WeatherNow;

public final class WeatherRepository {
    /**
     * Shared instance through which the static methods reach the instance-level builders.
     */
    public static final WeatherRepository instance = new WeatherRepository();

    // Largest distance, in km, at which a position still counts as one of the known cities.
    private static final double NEAREST_CITY_MAX_KM = 300.0;

    private static WeatherReport current;
    /**
     * Copy-on-write list: notification iterates over a snapshot, so a listener may add or remove
     * listeners while being called without breaking the loop, and one added during the loop does
     * not get the report being handed out.
     */
    private static final List<Function1<? super WeatherReport, Unit>> listeners = new CopyOnWriteArrayList<>();

    private WeatherRepository() {
    }

    // The report on show, null until the first one is saved.
    public static WeatherReport currentReport() {
        return current;
    }

    public static void addListener(Function1<? super WeatherReport, Unit> listener) {
        listeners.add(listener);
    }

    public static void removeListener(Function1<? super WeatherReport, Unit> listener) {
        listeners.remove(listener);
    }

    // Makes the report the current one and hands it to every listener.
    public static void saveWeatherReport(WeatherReport report) {
        // The field is set before listeners run, so a listener that calls currentReport sees the
        // new report.
        current = report;
        for (Function1<? super WeatherReport, Unit> listener : listeners) {
            listener.invoke(report);
        }
    }

    // Shows the report already held for this city, or else a fresh sample for it.
    public static void showCachedWeather(City city) {
        WeatherReport held = current;
        // Ids are compared rather than City objects, so a City built again for the same place
        // still matches; with nothing held, the comparison is skipped.
        boolean sameCity = held != null && held.getCity().getLocationId().equals(city.getLocationId());
        // A matching held report is saved again, so listeners are still notified even though
        // nothing changed.
        saveWeatherReport(sameCity ? held : instance.getWeatherReport(city));
    }

    public static WeatherReport loadOverview(City city) {
        // Builds a fresh report without making it current or notifying listeners;
        // saveWeatherReport does that.
        return instance.getWeatherReport(city);
    }

    public static WeatherNow fetchWeatherNow(City city) {
        return instance.getCurrentWeather();
    }

    // Known cities whose name or province holds the keyword; a blank keyword finds none.
    public static List<City> searchCities(String keyword) {
        // trim removes only leading and trailing whitespace, so a keyword of spaces becomes empty
        // and returns the empty list below; a null keyword throws here.
        String key = keyword.trim();
        List<City> found = new ArrayList<>();
        if (key.isEmpty()) {
            return found;
        }
        for (City city : knownCities()) {
            // A plain case-sensitive substring test on either field; a city whose name and
            // province both hold the key is still added once.
            if (city.getName().contains(key) || city.getAdm().contains(key)) {
                found.add(city);
            }
        }
        return found;
    }

    // The known city nearest to the position, or null when none is within NEAREST_CITY_MAX_KM.
    public static City lookupCityByCoordinates(double lat, double lon) {
        City nearest = null;
        // Starting the best distance at the limit makes cities beyond it unreachable, so the
        // result stays null when every city is farther away.
        double nearestKm = NEAREST_CITY_MAX_KM;
        for (City city : knownCities()) {
            double km = distanceKm(lat, lon, Double.parseDouble(city.getLat()), Double.parseDouble(city.getLon()));
            // Using <= means a city exactly at the limit counts, and on equal distances the later
            // city in the list wins.
            if (km <= nearestKm) {
                nearest = city;
                nearestKm = km;
            }
        }
        return nearest;
    }

    // The cities the app names with their ids and positions: the default city and the sample cities.
    private static List<City> knownCities() {
        // A new list is built on each call; search and lookup scan it in this order.
        return CollectionsKt.listOf(
                new City("杭州市", "浙江省", "101210101", "30.2741", "120.1551", "西湖区"),
                new City("北京市", "北京市", "101010100", "39.9042", "116.4074", "朝阳区"),
                new City("上海市", "上海市", "101020100", "31.2304", "121.4737", "浦东新区"),
                new City("广州市", "广东省", "101280101", "23.1291", "113.2644", "越秀区")
        );
    }

    // Great-circle distance on a sphere of the Earth's mean radius.
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        // The haversine term a lies between 0 and 1; for two points one degree of latitude apart
        // on the same meridian, a = sin²(0.5°) ≈ 7.6e-5, which gives about 111.2 km.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public final WeatherReport getWeatherReport(City city) {
        // A null city throws before any part of the report is built.
        Intrinsics.checkNotNullParameter(city, "city");
        // The last argument is an empty list, so the report carries no entries of that kind.
        return new WeatherReport(
                city,
                getCurrentWeather(),
                createHourlyForecasts(),
                createDailyForecasts(),
                createLifeIndices(),
                createAirQuality(),
                CollectionsKt.emptyList()
        );
    }

    public final WeatherNow getCurrentWeather() {
        WeatherSnapshot snapshot = buildWeatherSnapshot();
        // The second value is the base temperature plus one, e.g. 22 in spring where the base is
        // 21, and the last is the current time from formatIsoTime(0).
        return new WeatherNow(
                String.valueOf(snapshot.getTemperature()),
                String.valueOf(snapshot.getTemperature() + 1),
                snapshot.getIcon(),
                snapshot.getText(),
                snapshot.getWindDir(),
                snapshot.getWindScale(),
                snapshot.getWindSpeed(),
                snapshot.getHumidity(),
                "1012",
                snapshot.getVisibility(),
                formatIsoTime(0)
        );
    }

    // Fixed sample values chosen by the season of the current month.
    private final WeatherSnapshot buildWeatherSnapshot() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, and months 12, 1 and 2 fall to
        // the default branch. The time zone is the device default; the locale only picks the
        // calendar rules.
        int month = Calendar.getInstance(Locale.CHINA).get(Calendar.MONTH) + 1;
        switch (month) {
            case 3:
            case 4:
            case 5:
                // Arguments follow the WeatherSnapshot constructor order: temperature, icon, text,
                // wind direction, wind scale, wind speed, humidity, visibility, precipitation
                // chance, sunrise, sunset, UV index.
                return new WeatherSnapshot(
                        21,
                        "101",
                        "多云",
                        "东南风",
                        "3",
                        "14",
                        "58",
                        "18",
                        "10",
                        "05:42",
                        "18:28",
                        "4"
                );
            case 6:
            case 7:
            case 8:
                return new WeatherSnapshot(
                        29,
                        "101",
                        "多云",
                        "东南风",
                        "3",
                        "16",
                        "72",
                        "12",
                        "20",
                        "05:08",
                        "19:02",
                        "7"
                );
            case 9:
            case 10:
            case 11:
                return new WeatherSnapshot(
                        22,
                        "100",
                        "晴",
                        "东北风",
                        "2",
                        "10",
                        "50",
                        "20",
                        "5",
                        "06:02",
                        "17:42",
                        "5"
                );
            default:
                return new WeatherSnapshot(
                        8,
                        "101",
                        "多云",
                        "北风",
                        "3",
                        "15",
                        "55",
                        "16",
                        "5",
                        "06:54",
                        "17:05",
                        "3"
                );
        }
    }

    private final List<HourlyForecast> createHourlyForecasts() {
        WeatherSnapshot snapshot = buildWeatherSnapshot();
        // until excludes 24, giving hours 0 to 23 and so 24 entries; each label is the current
        // time moved forward by that many hours, keeping the current minutes.
        Iterable<Integer> hours = RangesKt.until(0, 24);
        // An IntRange is not a Collection, so the capacity falls back to 10 and the list grows as
        // entries are added.
        ArrayList<HourlyForecast> forecasts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hours, 10));
        for (int index : hours) {
            // Small repeating temperature variation around the base value.
            int offset;
            // Offsets cycle 0, 1, -1, 2 every four hours; with the summer base of 29, the first
            // four hours read 29, 30, 28, 31.
            switch (index % 4) {
                case 1:
                    offset = 1;
                    break;
                case 2:
                    offset = -1;
                    break;
                case 3:
                    offset = 2;
                    break;
                default:
                    offset = 0;
                    break;
            }

            forecasts.add(new HourlyForecast(
                    instance.formatIsoTime(index),
                    String.valueOf(snapshot.getTemperature() + offset),
                    snapshot.getIcon(),
                    snapshot.getText(),
                    snapshot.getPrecipitationChance(),
                    snapshot.getWindDir(),
                    snapshot.getWindScale(),
                    snapshot.getHumidity()
            ));
        }
        return forecasts;
    }

    private final List<DailyForecast> createDailyForecasts() {
        WeatherSnapshot snapshot = buildWeatherSnapshot();
        // IntRange is inclusive at both ends, so days 0 to 6 give seven entries starting today.
        Iterable<Integer> days = new IntRange(0, 6);
        ArrayList<DailyForecast> forecasts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
        for (int index : days) {
            // The offset cycles -1, 0, 1 across the seven days: -1, 0, 1, -1, 0, 1, -1.
            int offset = (index % 3) - 1;

            // The high is base + 4 + offset and the low is base - 4 + offset, so they stay 8
            // apart; for the winter base of 8, day 0 gives 11 and 3.
            forecasts.add(new DailyForecast(
                    instance.formatDate(index),
                    String.valueOf(snapshot.getTemperature() + 4 + offset),
                    String.valueOf(snapshot.getTemperature() - 4 + offset),
                    snapshot.getIcon(),
                    snapshot.getText(),
                    snapshot.getSunrise(),
                    snapshot.getSunset(),
                    snapshot.getUvIndex(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    snapshot.getHumidity(),
                    null,
                    snapshot.getWindScale(),
                    48896,
                    null
            ));
        }
        return forecasts;
    }

    private final List<LifeIndex> createLifeIndices() {
        // The same six entries are returned regardless of city or season, and their ids are not
        // consecutive.
        return CollectionsKt.listOf(
                new LifeIndex("1", "运动", "适宜", "天气平稳，适合适度户外活动。"),
                new LifeIndex("2", "洗车", "较适宜", "短时天气变化较小，可按需安排。"),
                new LifeIndex("3", "穿衣", "舒适", "早晚温差请结合体感增减衣物。"),
                new LifeIndex("5", "紫外线", "中等", "户外停留较久时建议做好防晒。"),
                new LifeIndex("8", "旅游", "适宜", "能见度较好，适合近郊出行。"),
                new LifeIndex("9", "过敏", "一般", "敏感人群外出可适当防护。")
        );
    }

    private final AirQuality createAirQuality() {
        return new AirQuality(
                42,
                "优",
                "空气质量优，适合开窗通风和户外活动。",
                "18",
                "35",
                "6",
                "18",
                "82",
                "0.6"
        );
    }

    /**
     * Pattern XXX prints the zone offset with a colon, such as +08:00, or Z for UTC, and Locale.US
     * keeps the digits ASCII. A new formatter per call means none is shared between threads.
     */
    private final String formatIsoTime(int hoursOffset) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // add carries into the day, month and year, so an offset of 23 at 22:00 lands at 21:00 the
        // next day.
        calendar.add(Calendar.HOUR_OF_DAY, hoursOffset);
        return new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mmXXX",
                Locale.US
        ).format(calendar.getTime());
    }

    private final String formatDate(int daysOffset) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Adding to DAY_OF_YEAR rolls over year ends, so one day after December 31 is January 1 of
        // the next year.
        calendar.add(Calendar.DAY_OF_YEAR, daysOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The set of values one season contributes to a report. Temperature is an int because callers
     * add offsets to it; the rest are passed through as strings.
     */
    private static final class WeatherSnapshot {
        private final int temperature;
        private final String icon;
        private final String text;
        private final String windDir;
        private final String windScale;
        private final String windSpeed;
        private final String humidity;
        private final String visibility;
        private final String precipitationChance;
        private final String sunrise;
        private final String sunset;
        private final String uvIndex;

        /**
         * vis and pop fill visibility and precipitationChance; any null string argument throws
         * before the fields are set.
         */
        public WeatherSnapshot(int temperature, String icon, String text, String windDir, String windScale, String windSpeed, String humidity, String vis, String pop, String sunrise, String sunset, String uvIndex) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(windDir, "windDir");
            Intrinsics.checkNotNullParameter(windScale, "windScale");
            Intrinsics.checkNotNullParameter(windSpeed, "windSpeed");
            Intrinsics.checkNotNullParameter(humidity, "humidity");
            Intrinsics.checkNotNullParameter(vis, "vis");
            Intrinsics.checkNotNullParameter(pop, "pop");
            Intrinsics.checkNotNullParameter(sunrise, "sunrise");
            Intrinsics.checkNotNullParameter(sunset, "sunset");
            Intrinsics.checkNotNullParameter(uvIndex, "uvIndex");
            this.temperature = temperature;
            this.icon = icon;
            this.text = text;
            this.windDir = windDir;
            this.windScale = windScale;
            this.windSpeed = windSpeed;
            this.humidity = humidity;
            this.visibility = vis;
            this.precipitationChance = pop;
            this.sunrise = sunrise;
            this.sunset = sunset;
            this.uvIndex = uvIndex;
        }

        public final String getHumidity() {
            return this.humidity;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getPrecipitationChance() {
            return this.precipitationChance;
        }

        public final String getSunrise() {
            return this.sunrise;
        }

        public final String getSunset() {
            return this.sunset;
        }

        public final int getTemperature() {
            return this.temperature;
        }

        public final String getText() {
            return this.text;
        }

        public final String getUvIndex() {
            return this.uvIndex;
        }

        public final String getVisibility() {
            return this.visibility;
        }

        public final String getWindDir() {
            return this.windDir;
        }

        public final String getWindScale() {
            return this.windScale;
        }

        public final String getWindSpeed() {
            return this.windSpeed;
        }
    }
}
