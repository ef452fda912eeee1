/*
 * Schedules, posts and cancels three kinds of daily reminder notifications (rain, sky and solar)
 * and keeps their on/off switches in the preference store named tq9_notice_state. setNoticeEnabled
 * and rescheduleAll turn each stored switch into a daily inexact AlarmManager broadcast to
 * ReminderReceiver, or cancel it. showReminder builds and posts the notification for a given kind,
 * after checking its switch and the notification permission. The master switch is written
 * alongside the three kinds but read back as their logical AND. Any unrecognised kind string falls
 * through to the rain icon, id, hour, title and text.
 */
package notice;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.template.example.R;

import kotlin.collections.CollectionsKt;

import java.util.Calendar;
import java.util.Locale;

import app.weather.home.WeatherActivity;

import app.reminder.ReminderReceiver;

import app.almanac.AlmanacAdvisor;

import app.weather3.WeatherRepository;

import prefs.PrefStore;

import weather.city.CityStore;

public final class NoticeReminders {

    /**
     * Channel id used both when the channel is created and by every notification; on Android 8 and
     * later a notification only shows if this id matches an existing channel.
     */
    private static final String CHANNEL_ID = "tq9_notice_channel";

    private static final String KIND_MASTER = "master_notice";
    private static final String KIND_RAIN = "rain_notice";
    private static final String KIND_SKY = "sky_notice";
    private static final String KIND_SOLAR = "solar_notice";

    /**
     * Request codes for PendingIntents. The rain, sky and solar values also serve as notification
     * ids, so each kind has one alarm and at most one visible notification.
     */
    private static final int REQUEST_CONTENT = 19000;
    private static final int REQUEST_RAIN = 19001;
    private static final int REQUEST_SKY = 19002;
    private static final int REQUEST_SOLAR = 19003;

    /**
     * Stateless singleton: all persistent state lives in PrefStore, so every method can be called
     * from any context.
     */
    public static final NoticeReminders instance = new NoticeReminders();

    private NoticeReminders() {}

    private Notification buildNotification(Context context, String kind) {
        var text = buildText(kind);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes(kind))
                .setContentTitle(buildTitle(kind))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(buildContentIntent(context))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    /**
     * Runs before every post. Re-creating a channel with an existing id does not change its sound
     * or importance, so changes to those settings here only reach fresh installs or cleared data.
     */
    private void createChannel(NotificationManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        var sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        var channel = new NotificationChannel(
                CHANNEL_ID,
                "星衡天气提醒",
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("雨雪、晨昏月相与节气提醒");
        channel.setSound(sound, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        manager.createNotificationChannel(channel);
    }

    private int immutableFlag() {
        return PendingIntent.FLAG_IMMUTABLE;
    }

    private long nextNoticeTime(String kind) {
        // The locale affects only calendar rules. The time of day follows the device's default
        // time zone.
        var calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Sky reminders fire at 20:00, solar-term reminders at 9:00, rain reminders at 8:00.
        calendar.set(Calendar.HOUR_OF_DAY, switch (kind) {
            case KIND_SKY -> 20;
            case KIND_SOLAR -> 9;
            default -> 8;
        });
        calendar.set(Calendar.MINUTE, 0);
        // If today's slot is now or already past, the next day is used. For example, a sky
        // reminder requested at 21:30 resolves to 20:00 tomorrow, while one requested at 19:00
        // resolves to 20:00 today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    private int iconRes(String kind) {
        return switch (kind) {
            case KIND_SKY -> R.mipmap.p_38_e_q9;
            case KIND_SOLAR -> R.mipmap.p_3f_l_q9;
            default -> R.mipmap.p_34_a_q9;
        };
    }

    private int notificationId(String kind) {
        return switch (kind) {
            case KIND_SKY -> REQUEST_SKY;
            case KIND_SOLAR -> REQUEST_SOLAR;
            default -> REQUEST_RAIN;
        };
    }

    private String buildText(String kind) {
        // With no current report, info stays null and the sky and rain texts fall back to fixed
        // generic strings. The solar text never uses the report and always shows the selected
        // city's name.
        var weather = WeatherRepository.currentReport();
        var info = weather != null ? AlmanacAdvisor.INSTANCE.buildDayForecast(weather) : null;
        return switch (kind) {
            case KIND_SOLAR -> "星衡节律气象，预判天气，适配星辰作息。当前城市：" + CityStore.INSTANCE.getSelectedCity().getName();
            case KIND_SKY -> info != null
                    ? "今日" + info.getMoon().getTitle() + "，" + info.getMoon().getSummary()
                    : "查看今日月相、晨昏与星衡节律。";
            default -> info != null
                    ? info.getRain().getHeadline() + "，" + info.getRain().getAdvice()
                    : "查看短时雨雪、风力和晾晒建议。";
        };
    }

    private String buildTitle(String kind) {
        return switch (kind) {
            case KIND_RAIN -> "短时雨雪预警提醒";
            case KIND_SOLAR -> "节气更替养生提醒";
            case KIND_SKY -> "晨昏月相节律提醒";
            default -> "短时雨雪预警提醒";
        };
    }

    private PendingIntent buildContentIntent(Context context) {
        var intent = new Intent(context, WeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All kinds share one request code here because every notification opens the same
        // activity. CLEAR_TOP reuses an existing instance instead of stacking another one.
        return PendingIntent.getActivity(
                context,
                REQUEST_CONTENT,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag()
        );
    }

    /**
     * PendingIntent matching ignores extras, so the per-kind request code is what keeps the three
     * alarms apart. cancelReminder depends on rebuilding this identical intent to find the alarm.
     */
    private PendingIntent buildReminderIntent(Context context, String kind) {
        var intent = new Intent(context, ReminderReceiver.class);
        intent.setAction("com.template.example.tq9.ACTION_REMINDER");
        intent.putExtra("tq9_reminder_kind", kind);
        return PendingIntent.getBroadcast(
                context,
                notificationId(kind),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag()
        );
    }

    public boolean canPostNotifications(Context context) {
        // Checked first because the user can block notifications on any version. From Android 13
        // onward, the runtime POST_NOTIFICATIONS permission must also be granted.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Removes both the pending daily alarm and any notification of this kind already on screen. A
     * missing system service skips that half silently.
     */
    public void cancelReminder(Context context, String kind) {
        var appContext = context.getApplicationContext();
        var alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) instanceof AlarmManager value ? value : null;
        if (alarmManager != null) {
            alarmManager.cancel(buildReminderIntent(appContext, kind));
        }
        var manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) instanceof NotificationManager value
                ? value
                : null;
        if (manager != null) {
            manager.cancel(notificationId(kind));
        }
    }

    public void showReminder(Context context, String kind) {
        // The stored switch is checked here, at fire time, so an alarm left over from before the
        // user turned the switch off posts nothing.
        if (!isNoticeEnabled(kind) || !canPostNotifications(context)) {
            return;
        }
        var manager = context.getSystemService(Context.NOTIFICATION_SERVICE) instanceof NotificationManager value
                ? value
                : null;
        if (manager == null) {
            return;
        }
        createChannel(manager);
        manager.notify(notificationId(kind), buildNotification(context, kind));
    }

    public boolean isNoticeEnabled(String kind) {
        // Missing keys read as false, so a fresh install has every reminder off.
        var prefs = PrefStore.getInstance("tq9_notice_state");
        if (KIND_MASTER.equals(kind)) {
            // The master switch counts as on only while every single reminder is on.
            return CollectionsKt.listOf(new String[]{KIND_RAIN, KIND_SKY, KIND_SOLAR}).stream()
                    .allMatch(item -> prefs.getBoolean(item, false));
        }
        return prefs.getBoolean(kind, false);
    }

    /**
     * Unlike isNoticeEnabled, this distinguishes "never stored" from "stored false": an absent key
     * returns the caller's fallback.
     */
    public boolean readNoticeState(String kind, boolean fallback) {
        var prefs = PrefStore.getInstance("tq9_notice_state");
        return prefs.getAll().containsKey(kind) ? prefs.getBoolean(kind, fallback) : fallback;
    }

    public void scheduleReminder(Context context, String kind) {
        var alarmManager = context.getApplicationContext().getSystemService(Context.ALARM_SERVICE) instanceof AlarmManager value
                ? value
                : null;
        if (alarmManager == null) {
            return;
        }
        // Scheduling does not consult the stored switch. Re-scheduling with the matching
        // PendingIntent replaces the earlier alarm instead of adding a second one. The system may
        // shift the inexact daily repeat away from the exact hour.
        alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                nextNoticeTime(kind),
                AlarmManager.INTERVAL_DAY,
                buildReminderIntent(context.getApplicationContext(), kind)
        );
    }

    public void saveNoticeState(String kind, boolean enabled) {
        // Writes only the raw key. No alarm is scheduled or cancelled and the master key is not
        // recomputed, unlike setNoticeEnabled.
        PrefStore.getInstance("tq9_notice_state").put(kind, enabled);
    }

    public void setNoticeEnabled(Context context, String kind, boolean enabled) {
        var prefs = PrefStore.getInstance("tq9_notice_state");
        if (KIND_MASTER.equals(kind)) {
            prefs.put(KIND_MASTER, enabled);
            // Toggling the master switch forces all three kinds to the same value and schedules or
            // cancels each one.
            for (var item : CollectionsKt.listOf(new String[]{KIND_RAIN, KIND_SKY, KIND_SOLAR})) {
                prefs.put(item, enabled);
                if (enabled) {
                    scheduleReminder(context, item);
                } else {
                    cancelReminder(context, item);
                }
            }
            return;
        }

        prefs.put(kind, enabled);
        // Keeps the stored master key consistent after a single change. For example, with rain and
        // sky on, turning solar off stores master false; turning it back on stores master true.
        var allEnabled = CollectionsKt.listOf(new String[]{KIND_RAIN, KIND_SKY, KIND_SOLAR}).stream()
                .allMatch(item -> prefs.getBoolean(item, false));
        prefs.put(KIND_MASTER, allEnabled);
        if (enabled) {
            scheduleReminder(context, kind);
        } else {
            cancelReminder(context, kind);
        }
    }

    /**
     * Brings the alarms back in line with the stored switches, for example after alarms were
     * cleared. Each enabled kind gets a fresh alarm and each disabled kind is cancelled.
     */
    public void rescheduleAll(Context context) {
        var appContext = context.getApplicationContext();
        for (var kind : CollectionsKt.listOf(new String[]{KIND_RAIN, KIND_SKY, KIND_SOLAR})) {
            if (isNoticeEnabled(kind)) {
                scheduleReminder(appContext, kind);
            } else {
                cancelReminder(appContext, kind);
            }
        }
    }
}
