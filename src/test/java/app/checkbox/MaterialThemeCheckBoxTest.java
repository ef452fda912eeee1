/*
 * Checks that MaterialThemeCheckBox applies a theme-derived button tint only when
 * useMaterialThemeColors is true. It also checks that the box centres its button drawable
 * horizontally only while it has no text. inflate() builds the box from an attribute set and hosts
 * it in a 200 px wide frame set as the activity's content. firstShift() lays the box out, draws it
 * onto a bitmap canvas and reports the first horizontal translate, which the centring test
 * compares with (200 - drawable width) / 2.
 */
package app.checkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialThemeCheckBoxTest {
    /**
     * In a queried state set, a negated id matches no spec entry for that state, so it reads as
     * that state being off.
     */
    private static final int ENABLED = android.R.attr.state_enabled;
    private static final int CHECKED = android.R.attr.state_checked;

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private MaterialThemeCheckBox inflate(String useThemeColors) {
        MaterialThemeCheckBox box = new MaterialThemeCheckBox(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, useThemeColors).build());
        FrameLayout root = new FrameLayout(activity);
        root.addView(box, new FrameLayout.LayoutParams(200, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        return box;
    }

    @Test
    public void themeColoursTintEachState() {
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(inflate("true"));
        // AppTheme: colorAccent (so colorControlActivated) #D4A93C over a white surface; black on-surface.
        assertEquals(0xFFD4A93C, tint.getColorForState(new int[] {ENABLED, CHECKED}, 0));
        // Unchecked-enabled has its own grey, while disabled gets one colour whether checked or
        // not.
        assertEquals(0xFF757575, tint.getColorForState(new int[] {ENABLED, -CHECKED}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[] {-ENABLED, CHECKED}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[] {-ENABLED, -CHECKED}, 0));
        // With the flag false, no tint list is set at all.
        assertNull(CompoundButtonCompat.getButtonTintList(inflate("false")));
    }

    @Test
    public void buttonIsCentredOnlyWithoutText() {
        MaterialThemeCheckBox box = inflate("false");
        // Integer division floors the offset; for example, a 35 px drawable would give 82.
        int centred = (200 - CompoundButtonCompat.getButtonDrawable(box).getIntrinsicWidth()) / 2;
        assertEquals(centred, firstShift(box), 0f);
        box.setText("Rain");
        // Once the box has text, the drawable is no longer drawn at the centre.
        assertNotEquals(centred, firstShift(box), 0f);
    }

    /** Lays the box out 200 px wide, draws it and gives the first horizontal translation of the canvas. */
    private static float firstShift(View box) {
        // The width is exactly 200 and the height unspecified, so the box takes its natural
        // height.
        box.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        box.layout(0, 0, 200, box.getMeasuredHeight());
        List<Float> shifts = new ArrayList<>();
        // The height is at least 1 because Bitmap.createBitmap rejects a zero height.
        box.draw(new Canvas(Bitmap.createBitmap(200, Math.max(1, box.getMeasuredHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                shifts.add(dx);
                // Passing the call on keeps the drawing itself unchanged.
                super.translate(dx, dy);
            }
        });
        // If the canvas was never translated, the shift counts as 0.
        return shifts.isEmpty() ? 0 : shifts.get(0);
    }
}
