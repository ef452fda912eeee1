/*
 * Checks LifeIndexFragment against a saved Shanghai weather report. It covers the status cards and
 * their art, the morning, noon and evening tip tabs, and tap areas on the scrolling page. Those
 * areas either copy text to the clipboard or start AlmanacHomePage with a page_code. Taps are
 * placed as fractions of the scroll content's size, so they follow layout rather than view ids.
 */
package app.lifeindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.template.example.R;

import java.util.Arrays;

import app.life.LifePageBinding;
import app.weather.ui.AlmanacHomePage;
import app.weather3.WeatherRepository;
import model.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifeIndexFragmentTest {

    private AppCompatActivity activity;

    /**
     * Saves the report before the fragment exists so it has data to show. commitNow attaches it so
     * its view exists on return, and idling runs posted work before binding.
     */
    private LifePageBinding showTab() {
        WeatherRepository.saveWeatherReport(WeatherRepository.loadOverview(new City("上海市", "上海市", "101020100", "31.2304", "121.4737")));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LifeIndexFragment fragment = new LifeIndexFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return LifePageBinding.bind(fragment.requireView());
    }

    /** Taps the page at fractions of its content, scrolling the point into view first. */
    private static void tap(NestedScrollView scroll, float fx, float fy) {
        View content = scroll.getChildAt(0);
        int y = Math.round(fy * content.getHeight());
        scroll.scrollTo(0, Math.max(0, y - scroll.getHeight() / 2));
        float x = fx * content.getWidth();
        // Uses the scroll the view actually took, since it may stop short of the request. For
        // example, content 2000 px high in an 800 px viewport with fy 0.97 gives y 1940 and a
        // requested scroll of 1540, held to 1200, so localY is 740.
        float localY = y - scroll.getScrollY();
        long now = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, localY, 0));
        // Up 50 ms after down reads as one tap; idling lets click handling posted to the main
        // looper finish.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, localY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started activity, so each call consumes one launch; a missing extra yields -1
     * and fails any code check.
     */
    private int openedCode() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlmanacHomePage.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("page_code", -1);
    }

    /**
     * The resource id Robolectric recorded when the drawable was created, used to tell which art a
     * view shows.
     */
    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lifeTabShowsCardsSwitchesPeriodsCopiesAndOpensPages() {
        LifePageBinding page = showTab();

        TextView[] status = {page.commuteStatusText, page.driveStatusText, page.campStatusText, page.hikeStatusText};
        ImageView[] cards = {page.commuteCardBackground, page.driveCardBackground, page.campCardBackground, page.hikeCardBackground};
        for (int i = 0; i < 4; i++) {
            String text = status[i].getText().toString();
            assertTrue(text, Arrays.asList("适宜", "受限", "禁止").contains(text));
            // Each of the three statuses maps to one card art.
            int art = text.equals("适宜") ? R.mipmap.l_1b2_q9 : text.equals("禁止") ? R.mipmap.l_5f6_q9 : R.mipmap.l_6g7_q9;
            assertEquals(art, imageRes(cards[i]));
        }

        assertTrue(page.travelTipText.getText().toString().startsWith("早间："));
        // Selecting noon also swaps the two tab backgrounds.
        page.noonTab.performClick();
        assertTrue(page.travelTipText.getText().toString().startsWith("午间："));
        assertEquals(R.mipmap.l_3d4_q9, imageRes(page.noonTabBackground));
        assertEquals(R.mipmap.l_4e5_q9, imageRes(page.morningTabBackground));
        page.eveningTab.performClick();
        assertTrue(page.travelTipText.getText().toString().startsWith("晚间："));

        // the tool suggestion's tap area copies its text
        tap(page.scrollView, 0.5f, 0.97f);
        ClipboardManager clipboard = (ClipboardManager) activity.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(page.toolSuggestionText.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(page.scrollView, 0.5f, 0.80f);
        assertEquals(1, openedCode());
        tap(page.scrollView, 0.5f, 0.90f);
        assertEquals(2, openedCode());
        tap(page.scrollView, 0.06f, 0.47f);
        assertEquals(6, openedCode());
    }

    @Test
    public void overlappingTapAreasGoToTheLastListed() {
        LifePageBinding page = showTab();
        ClipboardManager clipboard = (ClipboardManager) activity.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

        // window text (0.414-0.448) lies over a no-op area (0.405-0.445)
        tap(page.scrollView, 0.5f, 0.43f);
        assertEquals(page.windowText.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the drying category (0.450-0.485) lies over the moon page (0.455-0.505)
        tap(page.scrollView, 0.5f, 0.47f);
        // The drying category's code depends on the report, so any of its codes passes; the point
        // is that the page beneath it did not open.
        int category = openedCode();
        assertTrue(Arrays.asList(3, 11, 12, 13).contains(category));
        // a tap outside every area does nothing
        tap(page.scrollView, 0.5f, 0.65f);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void strongLightTipFollowsTheUvIndexNotTheWind() {
        // Builds a report from the sample with the first day replaced and two lists emptied, and
        // saves it before the fragment is created so the fragment reads it.
        report.WeatherReport sample = WeatherRepository.loadOverview(new City("上海市", "上海市", "101020100", "31.2304", "121.4737"));
        java.util.List<daily.DailyForecast> days = new java.util.ArrayList<>(sample.getDaily());
        days.set(0, new daily.DailyForecast("2026-07-01", "33", "25", "100", "晴", "05:00", "19:00", "8",
                "150", "晴", "", "0", "", "", "50", "南风", "2"));
        WeatherRepository.saveWeatherReport(new report.WeatherReport(sample.getCity(), sample.getNow(),
                java.util.Collections.emptyList(), days, sample.getLifeIndices(), sample.getAir(),
                java.util.Collections.emptyList()));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LifeIndexFragment fragment = new LifeIndexFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("光照偏强，避开正午，晨昏侧逆光更稳",
                LifePageBinding.bind(fragment.requireView()).goldenTipText.getText().toString());
    }
}
