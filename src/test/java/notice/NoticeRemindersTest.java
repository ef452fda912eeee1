/*
 * Tests the NoticeReminders singleton. Enabling a kind stores its state in the tq9_notice_state
 * PrefStore and schedules a daily RTC_WAKEUP alarm on the hour: rain at 8, solar at 9, sky at 20.
 * Disabling stores false, cancels that alarm and removes any shown notification. master_notice
 * switches all three at once and reads on only while all three are on. The alarm shadow is fetched
 * fresh before each test, and the notification permission is granted so enabling is not blocked.
 */
package notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class NoticeRemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NoticeReminders reminders = NoticeReminders.instance;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Kind of each scheduled reminder alarm, by the hour of day it first fires. */
    private Map<String, Integer> alarmHours() {
        Map<String, Integer> hours = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
            // The first trigger must be the next occurrence within a day; at 10:00 the rain alarm
            // fires at 8:00 the next day, 22 hours ahead.
            assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
            Calendar at = Calendar.getInstance(Locale.CHINA);
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(0, at.get(Calendar.MINUTE));
            // The saved intent is the one wrapped by the alarm's PendingIntent, which is how the
            // broadcast's action and kind are checked.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals("com.template.example.tq9.ACTION_REMINDER", intent.getAction());
            hours.put(intent.getStringExtra("tq9_reminder_kind"), at.get(Calendar.HOUR_OF_DAY));
        }
        return hours;
    }

    @Test
    public void switchOnStoresAndSetsDailyAlarmAtItsHourAndOffCancelsAlarmAndNotification() {
        reminders.setNoticeEnabled(app, "rain_notice", true);
        reminders.setNoticeEnabled(app, "sky_notice", true);
        reminders.setNoticeEnabled(app, "solar_notice", true);
        assertTrue(PrefStore.getInstance("tq9_notice_state").getBoolean("sky_notice", false));
        // Map equality means exactly these three alarms exist, with no extra or duplicate kinds.
        assertEquals(Map.of("rain_notice", 8, "solar_notice", 9, "sky_notice", 20), alarmHours());

        reminders.showReminder(app, "sky_notice");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());

        reminders.setNoticeEnabled(app, "sky_notice", false);
        // A default of true would mask a missing value, so reading false proves false was stored
        // explicitly.
        assertFalse(reminders.readNoticeState("sky_notice", true));
        assertEquals(Map.of("rain_notice", 8, "solar_notice", 9), alarmHours());
        // Turning sky off also clears the notification it showed, not just its alarm.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void masterSwitchDrivesAllThreeAndReadsOnOnlyWhileAllAre() {
        reminders.setNoticeEnabled(app, "master_notice", true);
        assertTrue(reminders.isNoticeEnabled("master_notice"));
        assertEquals(3, alarmHours().size());

        reminders.setNoticeEnabled(app, "rain_notice", false);
        // The master state is derived from the three kinds: one of them off reads as off both live
        // and in stored state, and turning it back on restores master.
        assertFalse(reminders.isNoticeEnabled("master_notice"));
        assertFalse(reminders.readNoticeState("master_notice", true));
        reminders.setNoticeEnabled(app, "rain_notice", true);
        assertTrue(reminders.isNoticeEnabled("master_notice"));

        reminders.setNoticeEnabled(app, "master_notice", false);
        assertFalse(reminders.isNoticeEnabled("sky_notice"));
        // Master off disables every kind and leaves no alarm scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
