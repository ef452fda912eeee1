/*
 * Checks that ConfirmDialog closes on either button and runs its action only on confirm, counting
 * calls through an AtomicInteger.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.template.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    /**
     * Shows a ConfirmDialog on a freshly set-up Activity. The action is a Kotlin () -> Unit, so
     * from Java it must return Unit.INSTANCE; it bumps runs so each test can count calls.
     */
    private ConfirmDialog showDialog(AtomicInteger runs) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity, () -> {
            runs.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmDismissesAndRunsAction() {
        AtomicInteger runs = new AtomicInteger();
        ConfirmDialog dialog = showDialog(runs);

        dialog.findViewById(R.id.confirm_button).performClick();

        assertFalse(dialog.isShowing());
        // Exactly one run: a single click must not invoke the action twice.
        assertEquals(1, runs.get());
    }

    @Test
    public void cancelDismissesWithoutAction() {
        AtomicInteger runs = new AtomicInteger();
        ConfirmDialog dialog = showDialog(runs);

        dialog.findViewById(R.id.cancel_button).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(0, runs.get());
    }
}
