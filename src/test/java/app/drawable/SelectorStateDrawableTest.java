/*
 * Checks that SelectorStateDrawable hands back the drawables set for the pressed and disabled
 * states and picks between them from the state set. The choice is confirmed both through
 * getCurrent and through real pixels in a bitmap.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Canvas drawing write actual pixels into the Bitmap, which the
 * getPixel checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectorStateDrawableTest {

    @Test
    public void givesAndDrawsTheStatesDrawable() {
        ColorDrawable red = new ColorDrawable(Color.RED);
        ColorDrawable gray = new ColorDrawable(Color.GRAY);
        SelectorStateDrawable drawable = new SelectorStateDrawable();
        drawable.setPressedDrawable(red);
        drawable.setDisabledDrawable(gray);
        assertSame(red, drawable.getPressedDrawable());
        assertSame(gray, drawable.getDisabledDrawable());

        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Drawing covers only the bounds, so they span the whole 10×10 bitmap to put the probed
        // pixel (5, 5) inside.
        drawable.setBounds(0, 0, 10, 10);
        drawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
        assertSame(red, drawable.getCurrent());
        drawable.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(5, 5));

        // no enabled state: the disabled entry
        drawable.setState(new int[0]);
        assertSame(gray, drawable.getCurrent());
        drawable.draw(new Canvas(bitmap));
        assertEquals(Color.GRAY, bitmap.getPixel(5, 5));
    }
}
