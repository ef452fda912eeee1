/*
 * Checks FeedbackActivity in four parts. The typed-length counter is tested first. The submit flow
 * shows a loading view, then after a delay, covered here by advancing the main looper 600 ms,
 * hides it, toasts and clears the form. Two more cases check the two-second guard that ignores a
 * repeat submit and that the problem-type radio buttons exclude each other.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.template.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void countsTypedCharactersAndSubmits() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.feedback_content_edit);
        EditText contact = activity.findViewById(R.id.contact);
        View loading = activity.findViewById(R.id.feedback_loading_dialog);

        content.setText("雨天定位不准");
        contact.setText("a@example.com");
        // Six characters typed give "6/160"; the contact text is not counted, since its thirteen
        // characters would change the figure.
        assertEquals("6/160", ((TextView) activity.findViewById(R.id.edit_text_length)).getText().toString());

        activity.findViewById(R.id.submit).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The loading view is still visible right after the click, so the finish is posted rather
        // than run inline, and 600 ms of looper time is enough for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0/160", ((TextView) activity.findViewById(R.id.edit_text_length)).getText().toString());
    }

    @Test
    public void secondSubmitWithinTwoSecondsIsIgnored() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View loading = activity.findViewById(R.id.feedback_loading_dialog);
        View submit = activity.findViewById(R.id.submit);

        // This first submit goes through with both fields empty; the second, 600 ms later, falls
        // inside the two-second window.
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowToast.reset();
        submit.performClick();

        // A repeat inside the window must not show the loading view, and even after another 600 ms
        // no toast appears, so nothing was queued for it.
        assertEquals(View.GONE, loading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void problemTypesAreExclusive() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RadioButton first = activity.findViewById(R.id.radio1);
        RadioButton seventh = activity.findViewById(R.id.radio7);

        first.performClick();
        seventh.performClick();

        assertFalse(first.isChecked());
        assertTrue(seventh.isChecked());
    }
}
