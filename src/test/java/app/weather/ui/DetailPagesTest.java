/*
 * Opens AlmanacHomePage by a numeric page code through the open helper shared with
 * AlmanacHomePageTest, and checks that each detail page shows what today's LifeIndexInfo holds.
 * today() saves the selected city's overview as the shared report and builds the expected forecast
 * from that same report. Each test calls it before open(), so the page renders the data the
 * assertions are built from. text and resOf read a TextView's text and the resource id an
 * ImageView's drawable came from. The id lets switch and tab states be checked by image rather
 * than by pixels.
 */
package app.weather.ui;

import static app.weather.ui.AlmanacHomePageTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.template.example.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.almanac.AlmanacAdvisor;
import app.weather3.WeatherRepository;
import drying.DryingAdvice;
import index.LifeIndexInfo;
import kotlin.Pair;
import moon.MoonPhase;
import notice.NoticeReminders;
import report.WeatherReport;
import travel.AdviceItem;
import weather.city.CityStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

    /**
     * Expected values are derived here rather than hard-coded, so the tests hold whatever weather
     * the repository returns for the selected city.
     */
    private static LifeIndexInfo today() {
        WeatherReport report = WeatherRepository.loadOverview(CityStore.INSTANCE.getSelectedCity());
        // The pages read the shared report, which an earlier test class may have left behind.
        WeatherRepository.saveWeatherReport(report);
        // The travel, rain, moon and drying advice and the shared score and star count all come
        // from this one forecast, so the pages and the assertions agree only while both use it.
        return AlmanacAdvisor.INSTANCE.buildDayForecast(report);
    }

    private static String text(AlmanacHomePage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int resOf(AlmanacHomePage page, int id) {
        // The drawable is compared by the resource id Robolectric recorded when it was loaded, so
        // two images that look alike still count as different states.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void travelShowsVerdictScoreStarsAndAdvice() {
        LifeIndexInfo info = today();
        AdviceItem travel = info.getTravel();
        AlmanacHomePage page = open(4);

        assertEquals(travel.getLabel(), text(page, R.id.travel_state_title));
        assertEquals(String.valueOf(info.getScore()), text(page, R.id.travel_score_text));
        // A star counts as lit only at an alpha of exactly 1f; with a star count of 3, three of
        // the five views must be fully opaque and the other two at any lower alpha.
        int lit = 0;
        for (int id : new int[]{R.id.travel_star_1, R.id.travel_star_2, R.id.travel_star_3, R.id.travel_star_4, R.id.travel_star_5}) {
            if (page.findViewById(id).getAlpha() == 1f) lit++;
        }
        assertEquals(info.getStar(), lit);
        assertEquals(travel.getSchedule(), text(page, R.id.travel_period_text));
        assertEquals(travel.getOutfit(), text(page, R.id.travel_outfit_text));
        assertEquals(travel.getCommute(), text(page, R.id.travel_commute_text));
        // The only visible effect of tapping the outfit card is a toast, so the latest toast text
        // is the check.
        page.findViewById(R.id.travel_outfit_card_background).performClick();
        assertEquals("穿搭与防护建议已查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rainShowsStatusTimesAndSlots() {
        LifeIndexInfo info = today();
        AlmanacHomePage page = open(5);

        assertEquals("当前" + info.getRain().getWeatherText(), text(page, R.id.rain_current_status_text));
        assertEquals(info.getRain().getStartTime(), text(page, R.id.rain_start_time_text));
        assertEquals(info.getRain().getEndTime(), text(page, R.id.rain_end_time_text));
        String afternoon = text(page, R.id.rain_afternoon_time_text);
        // The first two characters are parsed as the hour, so the slot text must start with a
        // two-digit hour such as "14:00"; the 12 to 17 range pins it to the afternoon slot.
        int hour = Integer.parseInt(afternoon.substring(0, 2));
        assertTrue(hour >= 12 && hour <= 17);
        // The tip is rebuilt from the four slot views on the same page, so changing either slot's
        // time or status text must keep this sentence in step.
        assertEquals("午间" + afternoon + "·" + text(page, R.id.rain_afternoon_status_text) + "，晚间"
                + text(page, R.id.rain_night_time_text) + "·" + text(page, R.id.rain_night_status_text),
                text(page, R.id.rain_schedule_tip_text));
    }

    @Test
    public void rainSwitchesTurnTheRemindersOnAndOff() {
        // The notification permission is granted before the page opens, so the switches act with
        // it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AlmanacHomePage page = open(5);
        page.findViewById(R.id.rain_advance_switch).performClick();
        assertTrue(NoticeReminders.instance.isNoticeEnabled("rain_notice"));
        assertEquals("已开启短时雨雪预警提醒", ShadowToast.getTextOfLatestToast());
        // The advance switch shows its state by image: this mipmap after turning on, and the one
        // checked at the end of the test after everything is turned off.
        assertEquals(R.mipmap.p_59_l_q9, resOf(page, R.id.rain_advance_switch));

        // The first master tap also enables sky_notice, showing it drives more than the rain
        // reminder. The second tap turns the rain reminder off as well.
        page.findViewById(R.id.rain_master_switch).performClick();
        assertTrue(NoticeReminders.instance.isNoticeEnabled("sky_notice"));
        page.findViewById(R.id.rain_master_switch).performClick();
        assertFalse(NoticeReminders.instance.isNoticeEnabled("rain_notice"));
        assertEquals("已关闭所有本地推送通知", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.p_58_k_q9, resOf(page, R.id.rain_advance_switch));
    }

    @Test
    public void moonShowsTodayAndTheMonthsFourPhases() {
        LifeIndexInfo info = today();
        AlmanacHomePage page = open(6);

        assertEquals(info.getMoon().getPhaseName(), text(page, R.id.moon_detail_name));
        assertEquals("月龄" + info.getMoon().getAgeText(), text(page, R.id.moon_detail_info));
        assertEquals("新月", text(page, R.id.moon_cycle_name_new));
        assertEquals("上弦月", text(page, R.id.moon_cycle_name_first));
        assertEquals("满月", text(page, R.id.moon_cycle_name_full));
        assertEquals("下弦月", text(page, R.id.moon_cycle_name_last));
        SimpleDateFormat day = new SimpleDateFormat("M月d日", Locale.CHINA);
        Calendar noon = Calendar.getInstance(Locale.CHINA);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        // The expected dates come from noon of today with the minutes cleared, and only the
        // full-moon date row is compared against the page.
        for (Pair<MoonPhase, Calendar> time : AlmanacAdvisor.INSTANCE.moonPhaseTimes(noon)) {
            if (time.getFirst() == MoonPhase.FULL) {
                assertEquals(day.format(time.getSecond().getTime()), text(page, R.id.moon_cycle_date_full));
            }
        }
    }

    @Test
    public void guideScrollsToTheTappedSectionAndMarksItsTab() {
        AlmanacHomePage page = open(7);
        // Idling the main looper lets the posted layout pass run first; without it the section top
        // would still be 0, which the top > 0 check guards against.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.guide_tab_star).performClick();

        int top = page.findViewById(R.id.guide_star_section).getTop();
        assertTrue(top > 0);
        // The scroll lands exactly on the section's top with no offset, so any margin or header
        // offset added to the scroll target would break this equality.
        assertEquals(top, page.findViewById(R.id.guide_scroll).getScrollY());
        assertEquals(R.mipmap.tq9_guide_tab_selected, resOf(page, R.id.guide_tab_star_background));
        assertEquals(R.mipmap.tq9_guide_tab_normal, resOf(page, R.id.guide_tab_weather_background));
        // The life section keeps its own background image while the tab highlight moves, so
        // selecting a tab must not touch section backgrounds.
        assertEquals(R.mipmap.tq9_guide_section_tool_bg, resOf(page, R.id.guide_life_section_background));
    }

    @Test
    public void dryingShowsLevelAdviceColouredByLevel() {
        LifeIndexInfo info = today();
        DryingAdvice drying = info.getComfort();
        AlmanacHomePage page = open(12);

        assertEquals(drying.getTitle(), text(page, R.id.drying_state_title));
        assertEquals(drying.getPeriod(), text(page, R.id.drying_period_text));
        assertEquals(drying.getRisk(), text(page, R.id.drying_risk_text));
        assertEquals(drying.getSuggest(), text(page, R.id.drying_suggest_text));
        assertEquals(String.valueOf(info.getScore()), text(page, R.id.drying_score_text));
        // Colours are picked by the level's ordinal, so this array must follow the enum's order; a
        // level with ordinal 2 expects tq9_drying_careful.
        int[] colours = {R.color.tq9_drying_great, R.color.tq9_drying_suitable, R.color.tq9_drying_careful, R.color.tq9_drying_forbidden};
        int expected = ContextCompat.getColor(page, colours[drying.getLevel().ordinal()]);
        assertEquals(expected, ((TextView) page.findViewById(R.id.drying_state_title)).getCurrentTextColor());
        // The score pill's background must be a plain ColorDrawable for this check to pass.
        assertTrue(page.findViewById(R.id.drying_score_pill).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void backClosesEachPage() {
        // Each row pairs a page code with that page's back view; a fresh page is opened per row
        // and must be finishing after the tap.
        int[][] pages = {{4, R.id.travel_back_icon}, {5, R.id.rain_back_icon}, {6, R.id.moon_back_icon},
                {7, R.id.guide_back}, {11, R.id.drying_back_icon}, {2, R.id.city_close_icon}};
        for (int[] codeAndBack : pages) {
            AlmanacHomePage page = open(codeAndBack[0]);
            page.findViewById(codeAndBack[1]).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
