/*
 * Drives the AlmanacAdvisor singleton with made-up weather reports and checks what it derives for
 * the day: score, stars, rain alert, moon phase, drying comfort and travel advice. It also checks
 * the advisor's clock and wind-scale helpers. The report helper fixes every field except the now
 * text, wind scale, hourly texts, precipitation chances and warnings, so each case differs only in
 * those. Hourly times come from at(), which stamps today's date in the default time zone, so every
 * hour falls on the current day.
 */
package app.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import advice.AdviceGroup;
import app.airquality.AirQuality;
import app.alert.PrecipitationAlert;
import app.weather4.WeatherNow;
import comfort.ComfortLevel;
import daily.DailyForecast;
import hourly.HourlyForecast;
import index.LifeIndex;
import index.LifeIndexInfo;
import lunar.MoonInfo;
import model.City;
import moon.MoonPhase;
import org.junit.Test;
import rain.RainInfo;
import report.WeatherReport;
import warning.WeatherWarning;

public class AlmanacAdvisorTest {
    private final AlmanacAdvisor advisor = AlmanacAdvisor.INSTANCE;

    /**
     * Formats today at the given hour and minute zero as a local time with zone offset. Seconds
     * keep their current value, but the pattern drops them. An hour past 23 rolls into the next
     * day because Calendar is lenient.
     */
    private static String at(int hour) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.US).format(time.getTime());
    }

    // Hours from 08:00 on, one per text; pops beyond the array are "0".
    private static WeatherReport report(String nowText, String wind, String[] hours, String[] pops, List<WeatherWarning> warnings) {
        // Only the now text and the wind differ between reports; the timestamp is always 08:00
        // today.
        WeatherNow now = new WeatherNow("20", "21", "101", nowText, "东风", wind, "10", "50", "1012", "20", at(8));
        List<HourlyForecast> hourly = new ArrayList<>();
        for (int i = 0; i < hours.length; i++) {
            // For example, hours {多云, 中雨} with pops {"60"} give 08:00 a pop of 60 and 09:00 a pop
            // of 0.
            hourly.add(new HourlyForecast(at(8 + i), "20", "101", hours[i], i < pops.length ? pops[i] : "0", "东风", wind, "50"));
        }
        // The moon text 满月 here is what makes the first case's phase FULL; the daily wind follows
        // the wind argument.
        DailyForecast today = new DailyForecast("2024-05-01", "24", "16", "101", nowText, "05:30", "18:40", "4",
                "", "", "满月", "", "", "", "50", "", wind);
        // Every report has the same city and a single daily forecast, with no life indices and air
        // quality 42.
        return new WeatherReport(new City("杭州市", "浙江省", "101210101", "30.2741", "120.1551"), now, hourly,
                Collections.singletonList(today), Collections.<LifeIndex>emptyList(),
                new AirQuality(42, "优", "", "", "", "", "", "", ""), warnings);
    }

    @Test
    public void dayAlmanacGivesScoreStarsRainMoonDryingAndTravel() {
        WeatherReport report = report("多云", "3", new String[]{"多云", "中雨", "小雨", "多云"}, new String[0],
                Collections.<WeatherWarning>emptyList());
        LifeIndexInfo day = advisor.buildDayForecast(report);

        // 20° scores 40, wind scale 3 scores 20, rain ahead 10, a full moon 10.
        assertEquals(80, day.getScore());
        // 80 points give four stars.
        assertEquals(4, day.getStar());
        RainInfo rain = day.getRain();
        assertEquals(PrecipitationAlert.IMMINENT, rain.getAlert());
        assertEquals("即将雨雪", rain.getText());
        // Rain texts at 09:00 and 10:00 give a start of 09:00 and an end of 11:00, the first dry
        // hour after them.
        assertEquals("09:00", rain.getStartTime());
        assertEquals("11:00", rain.getEndTime());
        MoonInfo moon = day.getMoon();
        assertEquals(MoonPhase.FULL, moon.getPhase());
        assertEquals("满月", moon.getPhaseName());
        assertEquals(ComfortLevel.CAREFUL, day.getComfort().getLevel());
        assertEquals("条件一般，酌情短时晾晒", day.getComfort().getTitle());
        assertEquals(AdviceGroup.GROUP_45, day.getTravel().getGroup());
        assertEquals("适宜出行", day.getTravel().getLabel());
    }

    @Test
    public void rainAlertRanksWarningThenRainNowThenRainAheadThenDry() {
        // All three hours are dry, so across the cases below only the pops, the now text and the
        // warnings change.
        String[] dry = {"晴", "晴", "晴"};
        LifeIndexInfo clear = advisor.buildDayForecast(report("晴", "2", dry, new String[0], Collections.<WeatherWarning>emptyList()));
        assertEquals(PrecipitationAlert.NONE, clear.getRain().getAlert());
        assertEquals("--:--", clear.getRain().getStartTime());
        assertEquals(100, clear.getScore());
        assertEquals(ComfortLevel.GREAT, clear.getComfort().getLevel());

        // The 09:00 hour has a chance of 60 while its text stays 晴, and the 10 at 08:00 raises
        // nothing. A single likely hour gives equal start and end times.
        LifeIndexInfo likely = advisor.buildDayForecast(report("晴", "2", dry, new String[]{"10", "60"}, Collections.<WeatherWarning>emptyList()));
        assertEquals(PrecipitationAlert.IMMINENT, likely.getRain().getAlert());
        assertEquals("09:00", likely.getRain().getStartTime());
        assertEquals("09:00", likely.getRain().getEndTime());

        // Rain in the now text outranks the dry hours, and that text becomes the rank.
        LifeIndexInfo raining = advisor.buildDayForecast(report("中雨", "2", dry, new String[0], Collections.<WeatherWarning>emptyList()));
        assertEquals(PrecipitationAlert.NOW, raining.getRain().getAlert());
        assertEquals("中雨", raining.getRain().getRank());
        assertEquals(ComfortLevel.FORBIDDEN, raining.getComfort().getLevel());

        List<WeatherWarning> storm = Collections.singletonList(new WeatherWarning("暴雨蓝色预警", "暴雨", "注意防范"));
        // A 暴雨 warning outranks rain now and drops the rain score to zero.
        LifeIndexInfo severe = advisor.buildDayForecast(report("中雨", "2", dry, new String[0], storm));
        assertEquals(PrecipitationAlert.SEVERE, severe.getRain().getAlert());
        assertEquals(0, severe.getRain().getScore());

        // A warning with rain ahead on a mild dry-now day still scores 75, yet drying is forbidden.
        LifeIndexInfo warned = advisor.buildDayForecast(report("晴", "2", new String[]{"晴", "中雨"}, new String[0], storm));
        assertEquals(PrecipitationAlert.SEVERE, warned.getRain().getAlert());
        assertEquals(75, warned.getScore());
        assertEquals(ComfortLevel.FORBIDDEN, warned.getComfort().getLevel());
    }

    @Test
    public void moonPhaseComesFromTextElseFromAgeInChinaTime() {
        // The time zone is fixed to Asia/Shanghai so the result does not depend on the machine's
        // zone. Milliseconds keep their current value, which is too small to change a one-decimal
        // age.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.CHINA);
        day.set(2000, Calendar.JANUARY, 21, 20, 0, 0);
        MoonInfo byAge = advisor.buildMoonInfo(day, "");
        assertEquals(MoonPhase.FULL, byAge.getPhase());
        assertEquals("14.7天", byAge.getAgeText());

        // A non-empty phase text overrides the phase computed from the age.
        MoonInfo byText = advisor.buildMoonInfo(day, "上弦月");
        assertEquals(MoonPhase.FIRST_QUARTER, byText.getPhase());
        assertEquals(7, byText.getWeight());

        // Before the reference instant the age still comes out positive, at 28.3 days, late in the
        // cycle, so the phase is NEW.
        day.set(2000, Calendar.JANUARY, 5, 9, 0, 0);
        MoonInfo beforeEpoch = advisor.buildMoonInfo(day, "");
        assertEquals(MoonPhase.NEW, beforeEpoch.getPhase());
        assertEquals("28.3天", beforeEpoch.getAgeText());
    }

    @Test
    public void clockTextsParseAndFormatWithinOneDay() {
        // 07:30 is 7 × 60 + 30 = 450 minutes; a one-digit hour or hour 24 gives null.
        assertEquals(Integer.valueOf(450), advisor.parseClockMinutes("07:30"));
        assertNull(advisor.parseClockMinutes("9:05"));
        assertNull(advisor.parseClockMinutes("24:00"));
        // -30 wraps to 1410, which is 23:30, and 1500 - 1440 = 60, which is 01:00.
        assertEquals("23:30", advisor.formatMinutes(-30));
        assertEquals("01:00", advisor.formatMinutes(1500));
        // From 06:10 to 18:45 is 755 minutes, that is 12 h 35 min; an unparsable start gives --.
        assertEquals("12h 35min", advisor.formatDaylightDuration("06:10", "18:45"));
        assertEquals("--", advisor.formatDaylightDuration("--", "18:45"));
        assertEquals("08:30", advisor.formatTime("2024-05-01T08:30"));
        // The first number of a range is taken, and a text with no digits gives 0.
        assertEquals(3, advisor.parseScaleNumber("3-4级"));
        assertEquals(0, advisor.parseScaleNumber("微风"));
    }
}
