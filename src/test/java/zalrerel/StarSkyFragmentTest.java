/*
 * Drives StarSkyFragment under Robolectric with a saved Shanghai weather report and checks what
 * the star tab shows. It compares the tab's text and icons with values that AlmanacAdvisor and
 * StarResources compute from the same report and date. A second test pins StarResources' lunar
 * dates, solar terms and moon brightness to fixed calendar days.
 */
package zalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.template.example.R;

import java.util.Calendar;
import java.util.Locale;

import app.almanac.AlmanacAdvisor;
import app.ui.binding.AuditFragmentToolBinding;
import app.weather3.WeatherRepository;
import index.LifeIndexInfo;
import itembinding.MoonCycleItemBinding;
import model.City;
import moon.MoonPhase;
import report.WeatherReport;
import stars.StarResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarSkyFragmentTest {

    /**
     * Reads, through the Robolectric shadow, the resource id the drawable was made from, so icons
     * can be compared as plain ints.
     */
    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starTabShowsMoonDawnDuskCycleSolarTermAndSkyScore() {
        WeatherReport report = WeatherRepository.loadOverview(new City("上海市", "上海市", "101020100", "31.2304", "121.4737"));
        // The report is saved before the fragment is added, so the page has this report when its
        // view is built.
        WeatherRepository.saveWeatherReport(report);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StarSkyFragment fragment = new StarSkyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow attaches the fragment at once. Idling the main looper then runs any posted
        // work, so text and icons are set before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        AuditFragmentToolBinding page = AuditFragmentToolBinding.bind(fragment.requireView());

        // Expected values are computed here from the report itself rather than read back from the
        // page.
        LifeIndexInfo day = AlmanacAdvisor.INSTANCE.buildDayForecast(report);
        MoonPhase phase = day.getMoon().getPhase();
        // The page shows the city as 上海, without the 市 that the City was given.
        assertEquals("上海", page.cityText.getText().toString());
        assertEquals(day.getMoon().getPhaseName(), page.moonName.getText().toString());
        assertEquals(StarResources.INSTANCE.phaseIcon(phase), imageRes(page.headerMoonIcon));
        assertEquals(StarResources.INSTANCE.overviewIcon(phase), imageRes(page.overviewMoonIcon));
        // The lunar date line always carries the 农历 prefix.
        assertTrue(page.lunarDate.getText().toString().startsWith("农历"));

        // dawn starts 40 minutes before sunrise, dusk ends 30 minutes after sunset
        int sunrise = AlmanacAdvisor.INSTANCE.parseClockMinutes(report.getDaily().get(0).getSunrise());
        // Example: a sunrise of 05:10 gives 310 minutes, so the dawn start expected is
        // formatMinutes(270).
        int sunset = AlmanacAdvisor.INSTANCE.parseClockMinutes(report.getDaily().get(0).getSunset());
        assertEquals(AlmanacAdvisor.INSTANCE.formatMinutes(sunrise - 40), page.dawnStartTime.getText().toString());
        assertEquals(AlmanacAdvisor.INSTANCE.formatMinutes(sunset + 30), page.duskEndTime.getText().toString());

        // eight phases in the strip; the current phase is gold, the others gray
        LinearLayout strip = page.moonCycleContainer;
        assertEquals(8, strip.getChildCount());
        for (int i = 0; i < strip.getChildCount(); i++) {
            MoonCycleItemBinding item = MoonCycleItemBinding.bind(strip.getChildAt(i));
            // The strip is expected in MoonPhase.values() order, one item per phase.
            MoonPhase itemPhase = MoonPhase.values()[i];
            int expected = itemPhase == phase ? StarResources.INSTANCE.phaseIcon(itemPhase) : StarResources.INSTANCE.phaseIconDim(itemPhase);
            assertEquals(expected, imageRes(item.moonIcon));
        }

        // Uses the test-time date; expectations and page both depend on today.
        Calendar today = Calendar.getInstance(Locale.CHINA);
        assertEquals(StarResources.INSTANCE.solarTermName(today), page.solarTermName.getText().toString());
        // The advice text must name the next solar term after today.
        assertTrue(page.solarTermAdvice.getText().toString().contains("下一个节气" + StarResources.INSTANCE.nextSolarTerm(today).getFirst()));
        // wind reads direction first: "东北风3级"
        String wind = report.getNow().getWindDir() + report.getNow().getWindScale() + "级";
        assertTrue(page.solarTermWeather.getText().toString().endsWith(wind));

        int score = Integer.parseInt(page.skyScore.getText().toString());
        // Score to filled stars: 8 or more gives 3, 5 to 7 gives 2, 1 to 4 gives 1, and 0 or below
        // gives 0. For example, a score of 6 fills the first two stars and leaves the third as an
        // outline.
        int filled = score >= 8 ? 3 : score >= 5 ? 2 : score > 0 ? 1 : 0;
        ImageView[] stars = {page.starOneIcon, page.starTwoIcon, page.starThreeIcon};
        for (int i = 0; i < 3; i++) {
            assertEquals(i < filled ? R.mipmap.tq9_night_sky_star_filled : R.mipmap.tq9_night_sky_star_outline, imageRes(stars[i]));
        }
    }

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based one; the time is set to noon on
     * that day.
     */
    private static Calendar day(int year, int month, int date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year, month - 1, date, 12, 0, 0);
        return calendar;
    }

    @Test
    public void lunarDatesAndSolarTermsFollowTheCalendar() {
        StarResources stars = StarResources.INSTANCE;
        // Covers a new year, a leap month (闰二月), the twelfth month written 腊月, and a mid-autumn
        // date.
        assertEquals("农历正月初一", stars.lunarDate(day(2024, 2, 10)));
        assertEquals("农历闰二月初一", stars.lunarDate(day(2023, 3, 22)));
        assertEquals("农历腊月廿一", stars.lunarDate(day(2025, 1, 20)));
        assertEquals("农历八月十五", stars.lunarDate(day(2024, 9, 17)));

        // Tests the boundary of a solar term: 3 Feb 2024 is still 大寒 and 4 Feb starts 立春.
        assertEquals("大寒", stars.solarTermName(day(2024, 2, 3)));
        assertEquals("立春", stars.solarTermName(day(2024, 2, 4)));
        assertEquals("冬至", stars.solarTermName(day(2024, 12, 21)));
        kotlin.Pair<String, Calendar> next = stars.nextSolarTerm(day(2024, 2, 3));
        assertEquals("立春", next.getFirst());
        // From 3 Feb the next term is 立春, falling on day 4 of the month.
        assertEquals(4, next.getSecond().get(Calendar.DAY_OF_MONTH));

        // the new moon is dark and the full moon lit
        assertTrue(stars.moonBrightness(day(2024, 1, 11)) < 5);
        assertTrue(stars.moonBrightness(day(2024, 1, 25)) > 95);
    }
}
