/*
 * Checks the Mine tab inside WeatherActivity, started and switched through WeatherActivityTest's
 * helpers. Each test seeds the shared stores (NoteRepository, CityStore, NoticeReminders) before
 * opening the tab. It then clicks views and checks both stored state and the rebuilt rows, switch
 * images, counters and toasts. Covered are the summary counts and selecting, deleting and
 * drag-reordering cities. So are the notification and location switches behind permission dialogs,
 * theme switching, cache clearing, and the buttons that start other activities.
 */
package app.mine;

import static app.weather.home.WeatherActivityTest.idle;
import static app.weather.home.WeatherActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.view.DragEvent;
import android.view.SurfaceControl;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.template.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.about.AboutActivity;
import app.feedback.FeedbackActivity;
import app.notes.NoteRepository;
import app.theme.ThemeBackgrounds;
import app.weather.home.WeatherActivity;
import app.weather.home.WeatherActivityTest;
import app.weather.ui.AlmanacHomePage;
import app.web.WebViewActivity;
import model.City;
import model.Note;
import notice.NoticeReminders;
import weather.city.CityStore;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static final City BEIJING = new City("北京市", "北京市", "101010100", "39.9042", "116.4074");
    private static final City SHANGHAI = new City("上海市", "上海市", "101020100", "31.2304", "121.4737");

    /**
     * Set by openMine and reused by showMine, which needs the running activity.
     */
    private WeatherActivity activity;

    /**
     * Starts a new WeatherActivity and switches to the Mine tab, replacing any activity held
     * before.
     */
    private View openMine() {
        activity = WeatherActivityTest.start();
        return showMine();
    }

    /**
     * Clicks the Mine tab button and idles so the switch completes, then returns the root view of
     * the fragment now shown.
     */
    private View showMine() {
        activity.findViewById(R.id.rb_mine).performClick();
        idle();
        return WeatherActivityTest.shownTab(activity).requireView();
    }

    /**
     * Its children are the city rows, one per stored city, with the selected city placed first.
     */
    private static ViewGroup cityRows(View mine) {
        return mine.findViewById(R.id.mine_city_list_container);
    }

    /**
     * Names in CityStore's own order, so checks see what was stored rather than what is displayed.
     */
    private static List<String> storedCityNames() {
        List<String> names = new ArrayList<>();
        for (City city : CityStore.INSTANCE.getCities()) names.add(city.getName());
        return names;
    }

    /**
     * Resource id the ImageView's drawable was created from, used to tell a switch's on and off
     * images apart.
     */
    private static int imageOf(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheCounts() {
        NoteRepository notes = NoteRepository.INSTANCE;
        // The second note saved to the top becomes the latest, hence the title ending in 晴夜. One
        // added city plus the city already stored gives the city counts of 2.
        notes.saveToTop(notes.createNote(null, "初雪", "窗外", "居家气象", null, null));
        notes.saveToTop(notes.createNote(null, "晴夜", "看星", "观星笔记", null, null));
        CityStore.INSTANCE.addCity(BEIJING);
        NoticeReminders.instance.saveNoticeState("rain_notice", true);

        View mine = openMine();

        assertEquals("2", text(mine, R.id.mine_usage_days_text));
        assertEquals("2", text(mine, R.id.mine_city_count_text));
        assertEquals("(2个)", text(mine, R.id.mine_city_section_count_text));
        assertEquals("1", text(mine, R.id.mine_notice_count_text));
        assertTrue(text(mine, R.id.mine_latest_note_title_text).endsWith(" · 晴夜"));
        assertEquals(2, cityRows(mine).getChildCount());
    }

    @Test
    public void cityListSelectsAndDeletesButKeepsTheLastCity() {
        CityStore.INSTANCE.addCity(BEIJING);
        View mine = openMine();

        // rows: 北京 (selected), 杭州
        cityRows(mine).getChildAt(1).performClick();
        idle();
        // Selecting 杭州 rebuilds the rows with it first and badged, so row 1 is now 北京.
        assertEquals("杭州市", CityStore.INSTANCE.getSelectedCity().getName());
        assertEquals(View.VISIBLE, cityRows(mine).getChildAt(0).findViewById(R.id.mine_city_item_current_badge).getVisibility());
        assertEquals("杭州", text(cityRows(mine).getChildAt(0), R.id.mine_city_item_name));
        assertEquals("已切换至杭州", ShadowToast.getTextOfLatestToast());

        cityRows(mine).getChildAt(1).findViewById(R.id.mine_city_item_delete_button).performClick();
        // idle lets the rebuild after deletion run before the store and toast are checked.
        idle();
        assertEquals(List.of("杭州市"), storedCityNames());
        assertEquals("已删除北京", ShadowToast.getTextOfLatestToast());

        // Deleting the only city is refused at once, with no idle needed; the store keeps 杭州市 and
        // a toast says why.
        cityRows(mine).getChildAt(0).findViewById(R.id.mine_city_item_delete_button).performClick();
        assertEquals(List.of("杭州市"), storedCityNames());
        assertEquals("至少保留一个城市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draggingACityOntoAnotherReordersTheList() throws Exception {
        CityStore.INSTANCE.addCity(SHANGHAI);
        CityStore.INSTANCE.addCity(BEIJING);
        View mine = openMine();
        // Each added city goes to the front, ahead of the 杭州 already stored.
        assertEquals(List.of("北京市", "上海市", "杭州市"), storedCityNames());

        // Row 2 is 杭州's. The drag's local state is 北京's id, the only thing naming the moved city,
        // and the row must report interest when the drag starts.
        View target = cityRows(mine).getChildAt(2);
        assertTrue(target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, BEIJING.getId())));
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, BEIJING.getId()));
        idle();

        // Dropping 北京 on 杭州's row moves it to that row's index, the end, and shifts the others up.
        assertEquals(List.of("上海市", "杭州市", "北京市"), storedCityNames());
        assertEquals("北京", text(cityRows(mine).getChildAt(2), R.id.mine_city_item_name));
        assertEquals("城市顺序已调整", ShadowToast.getTextOfLatestToast());
    }

    /**
     * DragEvent.obtain is hidden, so it is called by reflection, and the parameter types must
     * match its signature on the SDK Robolectric runs. Only the action and local state matter;
     * coordinates are zero and the description, clip data, surface and permissions are null.
     */
    private static DragEvent dragEvent(int action, Object localState) throws Exception {
        return ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain",
                ClassParameter.from(int.class, action), ClassParameter.from(float.class, 0f),
                ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f),
                ClassParameter.from(float.class, 0f), ClassParameter.from(int.class, 0),
                ClassParameter.from(Object.class, localState),
                ClassParameter.from(ClipDescription.class, null),
                ClassParameter.from(ClipData.class, null),
                ClassParameter.from(SurfaceControl.class, null),
                ClassParameter.from(Class.forName("com.android.internal.view.IDragAndDropPermissions"), null),
                ClassParameter.from(boolean.class, false));
    }

    @Test
    public void noticeSwitchesAskForNotificationsThenTurnOnAndOff() {
        View mine = openMine();
        mine.findViewById(R.id.notice_rain_entry).performClick();
        // The first switch goes through the permission explanation; once granted, the later
        // switches toggle without a dialog.
        WeatherActivityTest.confirmAndAnswer(activity, "通知权限使用说明", true, Manifest.permission.POST_NOTIFICATIONS);

        // p_59_l_q9 is the image a switch shows when on and p_58_k_q9 when off, as the rest of the
        // test uses them.
        assertEquals(R.mipmap.p_59_l_q9, imageOf(mine, R.id.notice_rain_switch));
        assertEquals("已开启短时雨雪预警提醒", ShadowToast.getTextOfLatestToast());

        mine.findViewById(R.id.notice_sky_entry).performClick();
        mine.findViewById(R.id.notice_solar_entry).performClick();
        // With all three notices on, the master and local switches show on as well.
        assertEquals(R.mipmap.p_59_l_q9, imageOf(mine, R.id.notice_master_switch));
        assertEquals(R.mipmap.p_59_l_q9, imageOf(mine, R.id.local_notice_switch));
        assertEquals("3", text(mine, R.id.mine_notice_count_text));

        mine.findViewById(R.id.notice_master_switch).performClick();
        assertEquals(R.mipmap.p_58_k_q9, imageOf(mine, R.id.notice_solar_switch));
        assertEquals("0", text(mine, R.id.mine_notice_count_text));
        assertEquals("已关闭所有本地推送通知", ShadowToast.getTextOfLatestToast());

        // The local entry brings the notices back on, then rain is turned off. That leaves a count
        // of 2, with the master switch showing off.
        mine.findViewById(R.id.local_notice_entry).performClick();
        mine.findViewById(R.id.notice_rain_entry).performClick();
        assertEquals(R.mipmap.p_59_l_q9, imageOf(mine, R.id.notice_sky_switch));
        assertEquals(R.mipmap.p_58_k_q9, imageOf(mine, R.id.notice_rain_switch));
        assertEquals(R.mipmap.p_58_k_q9, imageOf(mine, R.id.notice_master_switch));
        assertEquals("2", text(mine, R.id.mine_notice_count_text));
        assertEquals("已关闭短时雨雪预警提醒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneRefusalCountsOnceHoweverOftenTheTabWasOpened() {
        // The tab is shown twice, switching away in between, before the permission is asked. A
        // refusal recorded once per showing would leave the state at 2 instead of 1.
        openMine();
        activity.findViewById(R.id.rb_first).performClick();
        idle();
        View mine = showMine();
        mine.findViewById(R.id.notice_sky_entry).performClick();

        WeatherActivityTest.confirmAndAnswer(activity, "通知权限使用说明", false, Manifest.permission.POST_NOTIFICATIONS);

        assertEquals(1, CityStore.INSTANCE.getPermissionState(Manifest.permission.POST_NOTIFICATIONS));
        assertEquals(R.mipmap.p_58_k_q9, imageOf(mine, R.id.notice_sky_switch));
    }

    @Test
    public void locationTurnsOnThroughThePermissionAndOff() {
        View mine = openMine();
        mine.findViewById(R.id.location_enable_entry).performClick();
        // Both fine and coarse location are granted through the location explanation.
        WeatherActivityTest.confirmAndAnswer(activity, "定位权限使用说明", true,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        assertTrue(CityStore.INSTANCE.isAutoLocation());
        assertEquals("系统定位已授权，在使用时识别当前城市", text(mine, R.id.location_permission_desc_text));
        assertEquals("已开启定位", text(mine, R.id.location_enable_text));

        // Closing turns auto location off while the permission stays granted, which the
        // description text reflects.
        mine.findViewById(R.id.location_close_entry).performClick();
        assertFalse(CityStore.INSTANCE.isAutoLocation());
        assertEquals("系统定位已授权，当前已关闭自动定位", text(mine, R.id.location_permission_desc_text));
        assertEquals("已关闭定位", text(mine, R.id.location_close_text));
    }

    @Test
    public void themesChangeTheTabBarAndThePages() {
        View mine = openMine();
        View tabBar = activity.findViewById(R.id.navigationView);
        // Records the starting theme's tab bar and page art to compare against after each switch.
        int morningTab = shadowOf(tabBar.getBackground()).getCreatedFromResId();
        int morningPage = imageOf(mine, R.id.mine_page_background);

        // Picking a theme changes the stored theme name and re-applies both backgrounds on the
        // spot, without reopening the tab.
        mine.findViewById(R.id.cloud_rose_theme_card).performClick();

        assertEquals("cloud_rose", ThemeBackgrounds.INSTANCE.getThemeName(activity));
        int cloudTab = shadowOf(tabBar.getBackground()).getCreatedFromResId();
        assertEquals(ThemeBackgrounds.INSTANCE.getTabBg(activity), cloudTab);
        assertTrue(cloudTab != morningTab);
        assertEquals(ThemeBackgrounds.INSTANCE.getMinePageBg(activity), imageOf(mine, R.id.mine_page_background));
        assertTrue(imageOf(mine, R.id.mine_page_background) != morningPage);
        assertEquals("✓ 使用中", text(mine, R.id.cloud_rose_state_text));
        assertEquals("点击切换", text(mine, R.id.morning_rose_state_text));

        mine.findViewById(R.id.morning_rose_theme_card).performClick();
        // Switching back restores the exact tab bar image recorded at the start.
        assertEquals(morningTab, shadowOf(tabBar.getBackground()).getCreatedFromResId());
        assertEquals("已切换晨曦玫瑰", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCache() throws Exception {
        View mine = openMine();
        // A 300,000-byte file in the cache dir gives clearing something to remove.
        File cached = new File(activity.getCacheDir(), "tiles.bin");
        Files.write(cached.toPath(), new byte[300_000]);

        mine.findViewById(R.id.cache_clear_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button only asks: the dialog is up and the file still exists until confirm is
        // clicked.
        assertTrue(dialog.isShowing() && cached.exists());
        dialog.findViewById(R.id.confirm_button).performClick();
        // idle lets the clearing and its text updates finish before the checks.
        idle();

        assertFalse(cached.exists());
        assertEquals("已清理", text(mine, R.id.cache_clear_text));
        assertEquals("0 MB", text(mine, R.id.cache_size_text));
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsOpenTheirPages() {
        NoteRepository notes = NoteRepository.INSTANCE;
        Note note = notes.createNote(null, "晴夜", "看星", "观星笔记", null, null);
        notes.saveToTop(note);
        View mine = openMine();

        // Pairs of button id and the page_code expected on the AlmanacHomePage intent it starts.
        int[][] pages = {{R.id.notes_button, 10}, {R.id.add_note_button, 8}, {R.id.guide_card, 7}, {R.id.city_add_card, 1}};
        for (int[] page : pages) {
            mine.findViewById(page[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only its
            // own click's launch. The final assertNull shows no click started a second activity.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AlmanacHomePage.class.getName(), next.getComponent().getClassName());
            assertEquals(page[1], next.getIntExtra("page_code", 0));
        }
        mine.findViewById(R.id.note_latest_card).performClick();
        // The latest-note card carries the id of the note saved above.
        assertEquals(note.getId(), shadowOf(activity).getNextStartedActivity().getStringExtra("note_id"));

        mine.findViewById(R.id.about_us_item).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.problem_feedback_item).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        mine.findViewById(R.id.privacy_policy_item).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://example.com/privacy", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        mine.findViewById(R.id.user_agreement_item).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/agreement", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
