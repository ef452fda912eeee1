/*
 * Checks PermissionExplainDialog: it shows the title and description passed to its constructor and
 * holds a request callback. Confirm closes the dialog, notifies its dismiss listener and then runs
 * the callback exactly once. Cancel closes it without running the callback. The Kotlin callback is
 * written as a Java lambda returning Unit.INSTANCE.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.template.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionExplainDialogTest {

    @Test
    public void showsTextsAndConfirmRunsRequestAfterDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        // A one-element array lets the dismiss lambda record the call, since a captured local must
        // stay effectively final.
        boolean[] dismissed = {false};
        PermissionExplainDialog dialog = new PermissionExplainDialog(activity, "定位权限使用说明", "需要定位权限", () -> {
            runs.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.setOnDismissListener(d -> dismissed[0] = true);
        dialog.show();

        assertEquals("定位权限使用说明", ((TextView) dialog.findViewById(R.id.permission_title_text)).getText().toString());
        assertEquals("需要定位权限", ((TextView) dialog.findViewById(R.id.permission_desc_text)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
        // Idling the main looper runs work posted by the click, including the dismiss
        // notification, before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0]);
        // The request runs once per confirm, so a double call would show up as 2.
        assertEquals(1, runs.get());
    }

    @Test
    public void cancelDoesNotRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        PermissionExplainDialog dialog = new PermissionExplainDialog(activity, "通知权限使用说明", "需要通知权限", () -> {
            runs.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.show();

        dialog.findViewById(R.id.cancel_button).performClick();

        assertFalse(dialog.isShowing());
        // Cancel must close the dialog with the callback count still at 0.
        assertEquals(0, runs.get());
    }
}
