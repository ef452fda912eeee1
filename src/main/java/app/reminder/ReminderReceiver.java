/*
 * Listens for clock, time zone, boot and package-replaced broadcasts and hands each one to
 * NoticeReminders.instance.rescheduleAll. The custom reminder action instead passes its kind extra
 * to showReminder. A null context, a null intent, a null action or any other action leads to no
 * call.
 */
package app.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import notice.NoticeReminders;

public final class ReminderReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      // Both calls below need the context, so a null context ends handling at once.
      if (context == null) {
         return;
      }

      String action;
      if (intent != null) {
         action = intent.getAction();
      } else {
         action = null;
      }

      if (action != null) {
         // Clock, time zone, boot and update events reschedule all reminders
         switch (action) {
         case Intent.ACTION_TIMEZONE_CHANGED:
            NoticeReminders.instance.rescheduleAll(context);
            break;
         case Intent.ACTION_TIME_CHANGED:
            NoticeReminders.instance.rescheduleAll(context);
            break;
         case Intent.ACTION_BOOT_COMPLETED:
            NoticeReminders.instance.rescheduleAll(context);
            break;
         case "com.template.example.tq9.ACTION_REMINDER": {
            // intent is non-null here because action is set from it only when it is non-null.
            String kind = intent.getStringExtra("tq9_reminder_kind");
            // A missing kind extra becomes an empty string, so showReminder is always given a
            // non-null kind.
            if (kind == null) {
               kind = "";
            }

            NoticeReminders.instance.showReminder(context, kind);
            break;
         }
         case Intent.ACTION_MY_PACKAGE_REPLACED:
            NoticeReminders.instance.rescheduleAll(context);
            break;
         default:
            break;
         }
      }

   }
}
