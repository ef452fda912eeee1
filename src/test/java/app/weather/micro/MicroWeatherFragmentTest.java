/*
 * Hosts MicroWeatherFragment alone in a bare AppCompatActivity and checks, through
 * AuditFragmentBinding, that it renders whatever report WeatherRepository has saved. That covers
 * the city, precipitation level and advice, rain segment colors, hourly and seven-day rows,
 * life-index texts and the history table. Expected values are computed from the same report with
 * AlmanacAdvisor, so the tests follow the data instead of fixed weather. The report is saved
 * before the tab is shown, and a later save must update the open page.
 */
package app.weather.micro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.template.example.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.alert.PrecipitationAlert;
import app.almanac.AlmanacAdvisor;
import app.ui.audit.AuditFragmentBinding;
import app.weather3.WeatherRepository;
import hourlyitem.ItemMicroHourlyBinding;
import index.LifeIndexInfo;
import model.City;
import report.WeatherReport;
import weather.ui.DailyItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MicroWeatherFragmentTest {
    private static final City SHANGHAI = new City("上海市", "上海市", "101020100", "31.2304", "121.4737");
    private static final City BEIJING = new City("北京市", "北京市", "101010100", "39.9042", "116.4074");

    private static AuditFragmentBinding showTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MicroWeatherFragment fragment = new MicroWeatherFragment();
        // commitNow attaches the fragment synchronously; idling then runs anything the fragment
        // posted while loading its report.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return AuditFragmentBinding.bind(fragment.requireView());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void shortTermTabShowsTheReportAndFollowsItsChanges() {
        WeatherReport report = WeatherRepository.loadOverview(SHANGHAI);
        WeatherRepository.saveWeatherReport(report);
        AuditFragmentBinding page = showTab();

        LifeIndexInfo day = AlmanacAdvisor.INSTANCE.buildDayForecast(report);
        assertEquals("上海", page.cityText.getText().toString());
        // With no precipitation the page shows 无降水 instead of the alert's level label.
        String level = day.getRain().getLevel() == PrecipitationAlert.NONE ? "无降水" : day.getRain().getLevelLabel();
        assertEquals(level, page.precipLevelText.getText().toString());
        assertEquals(day.getRain().getAdvice(), page.rainAdviceText.getText().toString());

        List<Integer> segmentColors = Arrays.asList(R.color.tq9_micro_red, R.color.tq9_micro_orange, R.color.tq9_micro_green);
        for (TextView segment : Arrays.asList(page.rainSegment0, page.rainSegment1, page.rainSegment2, page.rainSegment3,
                page.rainSegment4, page.rainSegment5, page.rainSegment6)) {
            // Each segment's background must be a ColorDrawable whose color matches one of the
            // three palette colors; any other drawable fails the cast.
            int color = ((ColorDrawable) segment.getBackground()).getColor();
            assertTrue(segmentColors.stream().anyMatch(res -> ContextCompat.getColor(segment.getContext(), res) == color));
        }

        assertEquals(24, page.hourlyContainer.getChildCount());
        // The first hourly entry reads 现在 and the first daily entry reads 今天, in place of a clock
        // time or date.
        assertEquals("现在", ItemMicroHourlyBinding.bind(page.hourlyContainer.getChildAt(0)).hourTime.getText().toString());
        assertEquals(7, page.forecastContainer.getChildCount());
        assertEquals("今天", DailyItemBinding.bind(page.forecastContainer.getChildAt(0)).dayLabel.getText().toString());

        // dress is index code 3, run code 1
        assertEquals("早晚温差请结合体感增减衣物。", page.indexDressDesc.getText().toString());
        assertEquals("舒适", page.indexDressStatus.getText().toString());
        assertEquals("适宜", page.indexRunStatus.getText().toString());

        for (int i = 0; i < 7; i++) {
            // Row 0 of the history table is the header, so day i sits in child i + 1.
            LinearLayout row = (LinearLayout) page.historyTable.getChildAt(i + 1);
            String date = report.getDaily().get(i).getDate();
            // For a yyyy-MM-dd date, characters 5-6 hold the month and 8-9 the day, so the first
            // cell reads MM/dd. Column 4 shows the wind scale followed by 级.
            assertEquals(date.substring(5, 7) + "/" + date.substring(8, 10), text(row.getChildAt(0)));
            assertEquals(report.getDaily().get(i).getWindScale() + "级", text(row.getChildAt(4)));
        }

        // Saving another report after the page is up must update the city text without recreating
        // the fragment, so the page observes the repository.
        WeatherRepository.saveWeatherReport(WeatherRepository.loadOverview(BEIJING));
        assertEquals("北京", page.cityText.getText().toString());
    }

    @Test
    public void missingDaysAndIndicesFallBack() {
        WeatherReport full = WeatherRepository.loadOverview(SHANGHAI);
        // The copy keeps the first three days and passes an empty list in the fifth position,
        // leaving the index fields without data.
        WeatherReport report = new WeatherReport(full.getCity(), full.getNow(), full.getHourly(),
                full.getDaily().subList(0, 3), Collections.emptyList(), full.getAir(), full.getWarnings());
        WeatherRepository.saveWeatherReport(report);
        AuditFragmentBinding page = showTab();

        assertEquals(3, page.forecastContainer.getChildCount());
        // History rows 1 to 3 stay visible and rows 4 to 7 are hidden, one row for each available
        // day.
        for (int i = 1; i <= 7; i++) {
            assertEquals(i <= 3 ? View.VISIBLE : View.GONE, page.historyTable.getChildAt(i).getVisibility());
        }
        // The dress and allergy entries fall back to fixed advice and a -- status.
        assertEquals("结合实时体感增减衣物", page.indexDressDesc.getText().toString());
        assertEquals("--", page.indexDressStatus.getText().toString());
        assertEquals("敏感人群外出做好防护", page.indexAllergyDesc.getText().toString());
    }
}
