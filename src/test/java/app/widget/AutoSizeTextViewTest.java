/*
 * Checks AutoSizeTextView as inflated from the recent-city item layout. The view is expected to
 * range between the sp8 and sp14 dimensions. Each measure with an exact width picks the largest
 * size at which the text fits on one line, and widening lets it grow back to the maximum. Setting
 * a size from outside replaces the maximum. Native graphics mode makes measureText return real
 * glyph widths, which the fitting checks depend on.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.recentcity.RecentCityItemBinding;

import com.template.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
public class AutoSizeTextViewTest {
    private static final int WIDTH = 200;
    private static final String LONG = "Ulaanbaatar and the northern plains";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AutoSizeTextView view =
            RecentCityItemBinding.inflate(LayoutInflater.from(activity), null, false).cityText;
    /**
     * These two dimensions are the bounds the tests expect the view to fit between, so changing
     * the layout's range means changing them too.
     */
    private final float max = activity.getResources().getDimension(R.dimen.sp14);
    private final float min = activity.getResources().getDimension(R.dimen.sp8);

    private void measure(int widthSpec) {
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    private static int exactly(int width) {
        return View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void longTextShrinksToFitAndShortTextStaysAtMaximum() {
        view.setText(LONG);
        measure(exactly(WIDTH));
        float size = view.getTextSize();
        // The size must shrink strictly below the maximum yet stay at or above the minimum. The
        // message prints the actual size and range if it does not.
        assertTrue(size + " within " + min + ".." + max, size >= min && size < max);
        // The fitted text is measured with the view's own paint at the chosen size, and its width
        // must not exceed 200 px.
        assertTrue(view.getPaint().measureText(LONG) <= WIDTH);

        view.setText("Rome");
        measure(exactly(WIDTH));
        // A short text after a long one returns to the maximum, showing that each measure fits
        // afresh instead of keeping the last shrunk size.
        assertEquals(max, view.getTextSize(), 0f);
    }

    @Test
    public void widerRoomLaysShrunkTextOutAgainAtMaximum() {
        view.setText(LONG);
        measure(exactly(WIDTH));
        measure(exactly(3 * WIDTH));
        assertEquals(max, view.getTextSize(), 0f);
        // The layout is rebuilt at that size, not kept from a size probed while fitting.
        assertEquals(view.getPaint().measureText(LONG), view.getLayout().getLineWidth(0), 0.5f);
    }

    @Test
    public void sizeSetFromOutsideIsTheNewMaximum() {
        view.setText(LONG);
        measure(exactly(WIDTH));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f);
        // With an unspecified width there is no limit to fit, so the new 30 px size is kept as
        // set.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(30f, view.getTextSize(), 0f);
        measure(exactly(WIDTH));
        // At 200 px the long text shrinks below 30, so the outside size acts as the new upper
        // bound.
        assertTrue(view.getTextSize() < 30f);
    }
}
