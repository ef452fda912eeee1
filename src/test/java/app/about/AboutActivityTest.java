/*
 * Starts the about screen under Robolectric, checks the version label reads V1.0, then clicks the
 * back image and expects the activity to be finishing.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.template.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionNameAndBackCloses() {
        // setup() drives the activity through create, start and resume, so its views exist before
        // they are looked up.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.versioncode)).getText().toString());
        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
