/*
 * Checks ShadowDrawer pixel by pixel under native graphics. The drawer is built from a base
 * colour, and its fill paint uses that colour at alpha 0x44. drawEdge paints a shadow across the
 * given rectangle, shifted up by the shadow size, from clear at the top to the dark colour at the
 * bottom. drawCorner is only run.
 */
package graphics.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowDrawerTest {

    @Test
    public void drawsEdgeAndCornerShadowsFromTheBaseColor() {
        ShadowDrawer drawer = new ShadowDrawer(Color.RED);
        // Color.RED with its alpha replaced by 0x44 gives 0x44FF0000, so the fill keeps the base
        // RGB.
        assertEquals(0x44FF0000, drawer.getFillPaint().getColor());

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // the edge shadow fades from clear at its top to the dark colour at its bottom
        drawer.drawEdge(canvas, new Matrix(), new RectF(0, 50, 100, 60), 10);
        // At y 40, near the top of the shifted shadow, alpha stays below 8, which is effectively
        // clear.
        assertTrue(Color.alpha(bitmap.getPixel(50, 40)) < 8);
        int bottom = bitmap.getPixel(50, 59);
        // Near the bottom the pixel is mostly opaque red with no green, so the gradient ends at
        // the base colour rather than black.
        assertTrue(Color.alpha(bottom) > 0x30 && Color.red(bottom) > 0xF0 && Color.green(bottom) == 0);
        // the edge is moved up by the shadow size, so nothing lands below 60
        assertEquals(0, bitmap.getPixel(50, 65));

        // The corner call has no pixel checks, so it must at least draw without throwing for these
        // arguments.
        drawer.drawCorner(canvas, new Matrix(), new RectF(10, 10, 30, 30), 5, 180, 90);
    }
}
