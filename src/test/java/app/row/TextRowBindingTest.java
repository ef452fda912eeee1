/*
 * Checks TextRowBinding: inflate builds the row with all seven text views bound, and bind on a
 * view that lacks required ids throws a NullPointerException naming one missing id.
 */
package app.row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.template.example.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextRowBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesAllSevenTextsAndNamesTheFirstMissingView() {
        TextRowBinding row = TextRowBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.seventh_text, row.seventhText.getId());

        FrameLayout partial = new FrameLayout(context);
        TextView first = new TextView(context);
        first.setId(R.id.first_text);
        partial.addView(first);
        NullPointerException missing = assertThrows(NullPointerException.class, () -> TextRowBinding.bind(partial));
        // Only first_text exists, yet the message names fifth_text instead of second_text. So bind
        // looks ids up in an order other than first to seventh and reports the first one it fails
        // to find.
        assertEquals("Missing required view with ID: com.template.example:id/fifth_text", missing.getMessage());
    }
}
