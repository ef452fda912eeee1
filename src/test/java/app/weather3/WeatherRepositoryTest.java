/*
 * Exercises WeatherRepository as static shared state. loadOverview builds a report for the given
 * city with 24 hourly and 7 daily entries. Cities are resolved from coordinates or from a search
 * text. saveWeatherReport and showCachedWeather set the current report and notify registered
 * listeners. Because the listener list and current report are static, the second test counts only
 * the reports its own listener receives after registering, and removes it again.
 */
package app.weather3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import daily.DailyForecast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.City;
import org.junit.Test;
import report.WeatherReport;

public class WeatherRepositoryTest {
    private final City shanghai = new City("上海市", "上海市", "101020100", "31.2304", "121.4737");

    @Test
    public void overviewIsForTheCityAskedAndCitiesAreFoundByPositionAndName() {
        WeatherReport report = WeatherRepository.loadOverview(shanghai);
        assertSame(shanghai, report.getCity());
        assertEquals(24, report.getHourly().size());
        assertEquals(7, report.getDaily().size());
        DailyForecast today = report.getDaily().get(0);
        // Today's daily entry has an empty night weather and takes humidity and wind scale from
        // the current conditions, so the two must always match for index 0.
        assertEquals("", today.getNightWeather());
        assertEquals(report.getNow().getHumidity(), today.getHumidity());
        assertEquals(report.getNow().getWindScale(), today.getWindScale());

        // Nearby coordinates snap to the closest known city; a point outside every known city
        // gives null, which callers must handle.
        assertEquals("101020100", WeatherRepository.lookupCityByCoordinates(31.1, 121.6).getLocationId());
        assertEquals("101210101", WeatherRepository.lookupCityByCoordinates(30.3, 120.1).getLocationId());
        assertNull(WeatherRepository.lookupCityByCoordinates(-33.9, 151.2));

        // The query is trimmed before matching, a province name finds its cities, and both no
        // match and an empty query return an empty list rather than null.
        assertEquals("101280101", WeatherRepository.searchCities(" 广州 ").get(0).getLocationId());
        assertEquals("杭州市", WeatherRepository.searchCities("浙江").get(0).getName());
        assertTrue(WeatherRepository.searchCities("拉萨").isEmpty());
        assertTrue(WeatherRepository.searchCities("").isEmpty());
    }

    @Test
    public void savedReportReachesListenersAndCachedWeatherKeepsTheCitysReport() {
        List<WeatherReport> seen = new ArrayList<>();
        Function1<WeatherReport, Unit> listener = report -> {
            seen.add(report);
            return Unit.INSTANCE;
        };
        WeatherRepository.addListener(listener);
        WeatherReport report = WeatherRepository.loadOverview(shanghai);
        WeatherRepository.saveWeatherReport(report);
        assertSame(report, WeatherRepository.currentReport());

        // For the same city the cached call keeps the saved report object itself. For another city
        // it yields a report for that city.
        WeatherRepository.showCachedWeather(shanghai);
        assertSame(report, WeatherRepository.currentReport());
        City beijing = new City("北京市", "北京市", "101010100", "39.9042", "116.4074");
        WeatherRepository.showCachedWeather(beijing);
        assertSame(beijing, WeatherRepository.currentReport().getCity());
        // The listener sees three reports over these steps. After removal, a further save adds
        // none.
        assertEquals(3, seen.size());

        WeatherRepository.removeListener(listener);
        WeatherRepository.saveWeatherReport(report);
        assertEquals(3, seen.size());
    }
}
