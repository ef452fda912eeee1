/*
 * Runs WeatherActivity under Robolectric and checks its home tab, tab switching, the city entry
 * and the locate flow with its permission dialog. Static helpers do the shared work: they start
 * the activity and drain the main looper, find the fragment in content_frame, read texts, and
 * place a GPS fix in the shadow LocationManager. One helper plays the explain-dialog sequence,
 * then the system request, by calling onRequestPermissionsResult directly. Location tests combine
 * placeDeviceAt or simulateLocation with that sequence, then read CityStore and the latest toast
 * to see what the activity stored and told the user.
 */
package app.weather.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.template.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.lifeindex.LifeIndexFragment;
import app.mine.MineFragment;
import app.weather.micro.MicroWeatherFragment;
import app.weather.ui.AlmanacHomePage;
import app.weather2.HomeWeatherFragment;
import model.City;
import weather.city.CityStore;
import zalrerel.StarSkyFragment;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    public static void idle() {
        // Main-looper work such as fragment transactions and posted updates runs only when the
        // looper is idled, so interactions here are followed by this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static WeatherActivity start() {
        // setup drives create, start and resume and makes the window visible. Idling afterwards
        // lets the first tab's fragment finish showing.
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        idle();
        return activity;
    }

    public static Fragment shownTab(WeatherActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Puts a fresh fix at the given position, as the system location service would. */
    static void placeDeviceAt(double lat, double lon) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fix carries the current time, so its age is near zero when it is read back as the
        // last known location.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Confirms the explain dialog on screen, then answers the system request it starts. */
    public static void confirmAndAnswer(WeatherActivity activity, String title, boolean grant, String... permissions) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.permission_title_text)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Clicking confirm must have issued a system request. Only the first expected permission
        // is checked, so extra requested permissions do not fail the test.
        assertTrue(Arrays.asList(request.requestedPermissions).contains(permissions[0]));
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED; on refusal
        // every entry becomes -1, PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Granting in the shadow application as well keeps later checkSelfPermission calls
            // consistent with the results handed to the activity.
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        } else {
            Arrays.fill(results, -1);
        }
        // Robolectric does not deliver the answer by itself, so the callback is invoked with the
        // request's own code and permission list.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    @Test
    public void startsOnHomeWithTheSelectedCitysWeather() {
        // Adding 北京市 makes it the selected city before the activity starts; the home tab shows it
        // as 北京, without the trailing 市.
        CityStore.INSTANCE.addCity(new City("北京市", "北京市", "101010100", "39.9042", "116.4074"));
        WeatherActivity activity = start();

        assertTrue(((RadioButton) activity.findViewById(R.id.rb_first)).isChecked());
        View home = ((HomeWeatherFragment) shownTab(activity)).requireView();
        assertEquals("北京", text(home, R.id.home_city_text));
        // The patterns fix the formats: an optional minus sign and digits for the temperature,
        // digits for the score, two-digit hour and minute for sunrise. The hourly strip holds 24
        // entries.
        assertTrue(text(home, R.id.home_temp_text).matches("-?\\d+"));
        assertEquals(24, ((ViewGroup) home.findViewById(R.id.home_hourly_container)).getChildCount());
        assertTrue(text(home, R.id.home_score_text).matches("\\d+"));
        assertTrue(text(home, R.id.home_rain_status_text).startsWith("当前"));
        assertTrue(text(home, R.id.home_sunrise_text).matches("\\d\\d:\\d\\d"));
        assertTrue(text(home, R.id.home_moon_desc_text).contains(" · "));
    }

    @Test
    public void eachTabShowsItsPage() {
        WeatherActivity activity = start();
        // Tabs are visited in this order and end on rb_first, so the return to home is checked
        // too; pages[i] is the fragment class expected for tabs[i].
        int[] tabs = {R.id.rb_second, R.id.rb_third, R.id.rb_fourth, R.id.rb_mine, R.id.rb_first};
        Class<?>[] pages = {MicroWeatherFragment.class, StarSkyFragment.class, LifeIndexFragment.class,
                MineFragment.class, HomeWeatherFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            Fragment shown = shownTab(activity);
            assertTrue(pages[i].isInstance(shown));
            // Requiring a resumed fragment with a shown view rules out one that was added but left
            // hidden or stopped.
            assertTrue(shown.isResumed() && shown.requireView().isShown());
        }
    }

    @Test
    public void cityEntryOpensTheCityPicker() {
        WeatherActivity activity = start();
        // With fine location already granted, the entry opens the picker at once, with no dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shownTab(activity).requireView().findViewById(R.id.city_entry).performClick();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlmanacHomePage.class.getName(), next.intent.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing page_code extra fails; the picker is opened
        // with code 1.
        assertEquals(1, next.intent.getIntExtra("page_code", 0));
    }

    @Test
    public void cityEntryWithoutPermissionAsksFirstThenOpensThePicker() {
        WeatherActivity activity = start();
        shownTab(activity).requireView().findViewById(R.id.city_entry).performClick();
        // Without permission, the tap must start nothing until the dialog is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());

        confirmAndAnswer(activity, "定位权限使用说明", true,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlmanacHomePage.class.getName(), next.getComponent().getClassName());
        // Granting also switches CityStore to automatic location.
        assertTrue(CityStore.INSTANCE.isAutoLocation());
    }

    @Test
    public void locateAsksPermissionThroughTheDialogThenShowsTheLocatedCity() {
        // Placing the fix before start makes it the last known location when the locate runs.
        // These coordinates resolve to 上海.
        placeDeviceAt(31.23, 121.47);
        WeatherActivity activity = start();
        View home = shownTab(activity).requireView();
        home.findViewById(R.id.home_refresh).performClick();

        confirmAndAnswer(activity, "定位权限使用说明", true,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        assertEquals("上海", text(home, R.id.home_city_text));
        assertEquals("上海市", CityStore.INSTANCE.getSelectedCity().getName());
        assertEquals("已定位到上海市", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rb_fourth).performClick();
        idle();
        // The life-index summary ends with the district 浦东新区, so the located district reaches
        // other tabs, not only the home city name.
        assertTrue(text(shownTab(activity).requireView(), R.id.life_toolbox_summary_text).endsWith("浦东新区。"));
    }

    @Test
    public void locatedCityStaysWhenTheFixArrivesAfterThePermissionPromptCloses() {
        // The controller is kept so the test can pause and resume the activity around the
        // permission answer.
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        WeatherActivity activity = controller.get();
        idle();
        LocationManager manager = activity.getSystemService(LocationManager.class);
        // The test places no last known fix; the city arrives only with the update simulated after
        // resume.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        View home = shownTab(activity).requireView();
        home.findViewById(R.id.home_refresh).performClick();

        // The system prompt covers the window; its answer arrives before the window resumes.
        controller.pause();
        confirmAndAnswer(activity, "定位权限使用说明", true,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller.resume();
        idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // simulateLocation delivers the fix to the listeners registered at that moment, so the
        // assertion below needs one registered after the resume.
        shadowOf(manager).simulateLocation(fix);
        idle();

        assertEquals("上海", text(home, R.id.home_city_text));
    }

    @Test
    public void locateRefusedKeepsTheCityAndTurnsAutoLocationOff() {
        WeatherActivity activity = start();
        View home = shownTab(activity).requireView();
        home.findViewById(R.id.home_refresh).performClick();

        confirmAndAnswer(activity, "定位权限使用说明", false,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Refusal leaves the default city 杭州 on screen and switches auto-location off.
        assertEquals("杭州", text(home, R.id.home_city_text));
        assertFalse(CityStore.INSTANCE.isAutoLocation());
        assertEquals("未开启定位权限，暂时显示当前城市天气", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeStillFollowsTheWeatherAfterTheAppComesBack() {
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        // The activity goes through a full background-and-return cycle before any location work,
        // so the home tab must still update after being stopped and restarted.
        controller.pause().stop().restart().start().resume();
        idle();
        placeDeviceAt(39.90, 116.40);
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // The locate handler is called directly, and with permission already granted the test
        // answers no dialog.
        controller.get().onLocateClicked();
        idle();

        assertEquals("北京", text(shownTab(controller.get()).requireView(), R.id.home_city_text));
    }
}
