/*
 * Drives ReminderReceiver under Robolectric in two ways: through alarms that NoticeReminders
 * schedules when a kind is switched on, and through explicit broadcasts. It checks what gets
 * posted through the shadow NotificationManager. Each reminder kind has its own notification id
 * here: rain_notice 19001, sky_notice 19002, solar_notice 19003. Notification text depends on
 * whether WeatherRepository holds a saved report, so setUp clears it and the first test saves one.
 * The last test sends system broadcasts and reads back the scheduled alarms to see which kinds are
 * rescheduled.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.template.example.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import app.almanac.AlmanacAdvisor;
import app.weather.home.WeatherActivity;
import app.weather3.WeatherRepository;
import notice.NoticeReminders;
import weather.city.CityStore;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NoticeReminders reminders = NoticeReminders.instance;
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final ShadowAlarmManager alarms = shadowOf(alarmManager);
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Before
    public void setUp() {
        // Without this permission nothing is posted, as the third test shows, so it is granted
        // before every test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Clearing the saved report makes the fallback texts apply by default; a test that wants
        // report-based text saves a report itself.
        WeatherRepository.saveWeatherReport(null);
    }

    /**
     * Switching the kind on schedules its alarm, and firing the first scheduled alarm delivers its
     * PendingIntent. Idling the main looper lets the receiver run before the caller inspects
     * notifications. Taking index 0 relies on this kind being the only one switched on.
     */
    private void fireAlarmOf(String kind) {
        reminders.setNoticeEnabled(app, kind, true);
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends the reminder action straight to the receiver without AlarmManager, so a test can reach
     * the receiver whether or not an alarm exists.
     */
    private void sendReminder(String kind) {
        app.sendBroadcast(new Intent(app, ReminderReceiver.class)
                .setAction("com.template.example.tq9.ACTION_REMINDER")
                .putExtra("tq9_reminder_kind", kind));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderAlarmPostsKindNotificationWithAlmanacTextThatOpensWeatherActivity() {
        var report = WeatherRepository.instance.getWeatherReport(CityStore.INSTANCE.getSelectedCity());
        WeatherRepository.saveWeatherReport(report);
        var rain = AlmanacAdvisor.INSTANCE.buildDayForecast(report).getRain();

        fireAlarmOf("rain_notice");

        Notification notification = notifications.getNotification(19001);
        assertEquals("短时雨雪预警提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        // The body joins the rain headline and advice with a full-width comma, both taken from the
        // almanac forecast built from the saved report.
        assertEquals(rain.getHeadline() + "，" + rain.getAdvice(),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.p_34_a_q9, notification.getSmallIcon().getResId());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // The tap intent is read back from the notification's PendingIntent and must target
        // WeatherActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WeatherActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void reminderWithoutReportUsesFallbackTextAndSolarNamesSelectedCity() {
        // With no saved report, the sky reminder falls back to a fixed text.
        fireAlarmOf("sky_notice");
        Notification sky = notifications.getNotification(19002);
        assertEquals("晨昏月相节律提醒", sky.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("查看今日月相、晨昏与星衡节律。", sky.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // solar_notice is switched on before sending, since a kind that is off posts nothing.
        reminders.setNoticeEnabled(app, "solar_notice", true);
        sendReminder("solar_notice");
        String solar = notifications.getNotification(19003).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(solar.endsWith("当前城市：" + CityStore.INSTANCE.getSelectedCity().getName()));
    }

    @Test
    public void reminderPostsNothingForKindOffOrWhenNotificationsAreNotAllowed() {
        // sky_notice is still off here, so the receiver posts nothing.
        sendReminder("sky_notice");
        assertEquals(0, notifications.size());

        reminders.setNoticeEnabled(app, "sky_notice", true);
        // Each of the next two sends meets one block: first the missing runtime permission, then
        // notifications switched off for the app. The count stays 0 across both.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        sendReminder("sky_notice");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications.setNotificationsEnabled(false);
        sendReminder("sky_notice");
        assertEquals(0, notifications.size());
    }

    @Test
    public void systemBroadcastsRescheduleExactlyTheKindsThatAreOn() {
        // Only rain_notice and solar_notice are marked on; sky_notice stays off.
        reminders.saveNoticeState("rain_notice", true);
        reminders.saveNoticeState("solar_notice", true);
        for (String action : List.of(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED,
                Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // Every alarm is cancelled first, so the set below counts only what this broadcast
            // leaves scheduled.
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                alarmManager.cancel(alarm.operation);
            }
            // A sky_notice alarm is planted even though that kind is off. It must not be among the
            // alarms afterwards, so what ends up scheduled follows the saved on/off flags.
            reminders.scheduleReminder(app, "sky_notice");

            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();

            // A set hides duplicate alarms for one kind. The action string is passed as the
            // assertion message, so a failure names the broadcast that caused it.
            Set<String> kinds = new HashSet<>();
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                kinds.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("tq9_reminder_kind"));
            }
            assertEquals(action, Set.of("rain_notice", "solar_notice"), kinds);
        }
    }
}
