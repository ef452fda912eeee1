/*
 * Paints soft shadows onto an Android Canvas using dark, medium and fully transparent tints of one
 * base color. drawCorner fills a corner wedge with a radial gradient and drawEdge fills a straight
 * band with a linear gradient. Each applies the caller's matrix between save and restore, so the
 * canvas state is the same afterwards. drawEdge, and drawCorner with a non-negative sweep, change
 * the RectF passed in.
 */
package graphics.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * Assists with drawing to a canvas some nice shadows.
 */
public class ShadowDrawer {
    private final Path arcPath = new Path();
    private final Paint fillPaint = new Paint();
    private Paint clipPaint = new Paint();
    private final Paint radialPaint;
    private final Paint linearPaint;
    private static final float[] radialPositions = new float[]{0, 0, 0.5f, 1};
    private static final float[] linearPositions = new float[]{0, 0.5f, 1};
    private int darkColor;
    private int mediumColor;
    private int lightColor;
    private static final int[] radialColors = new int[4];
    private static final int[] linearColors = new int[3];

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    /**
     * Creates a shadow drawer whose shadow colors are derived from the given color.
     *
     * @param baseColor The color to base shadows off of
     */
    public ShadowDrawer(int baseColor) {
        // Runs before radialPaint and linearPaint are assigned, which works because setBaseColor
        // only touches fillPaint and the color fields.
        setBaseColor(baseColor);
        clipPaint.setColor(Color.TRANSPARENT);
        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(radialPaint);
    }

    /**
     * Draws a corner shadow.
     *
     * @param canvas     The canvas to draw the shadow onto
     * @param parentCtm  Additional transformation matrix on current canvas' transformation matrix
     * @param rect       Rectangle that holds the window shape
     * @param shadowSize The size of the shadow. Controls how far away from the canvas the shadow is drawn
     * @param start      The angle, in degrees, where the arc drawn should start.
     * @param sweep      The angle, in degrees, relative to {@code start} where the arc should end.
     */
    public void drawCorner(Canvas canvas, Matrix parentCtm, RectF rect, int shadowSize, float start, float sweep) {
        // A negative sweep selects the unclipped mode: the path and rect are left as given, and
        // the colors run darkest at the rim instead of darkest at the inner stop.
        boolean drawInsteadOfClip = sweep < 0;
        Path shadowPath = arcPath;
        if (drawInsteadOfClip) {
            radialColors[0] = 0;
            radialColors[1] = lightColor;
            radialColors[2] = mediumColor;
            radialColors[3] = darkColor;
        } else {
            shadowPath.rewind();
            shadowPath.moveTo(rect.centerX(), rect.centerY());
            shadowPath.arcTo(rect, start, sweep);
            shadowPath.close();

            // Grows the caller's rect by shadowSize on every side, so the gradient reaches
            // shadowSize past the original arc.
            rect.inset(-shadowSize, -shadowSize);
            radialColors[0] = 0;
            radialColors[1] = darkColor;
            radialColors[2] = mediumColor;
            radialColors[3] = lightColor;
        }

        float radius = rect.width() / 2f;
        if (radius <= 0) {
            return;
        }
        // Places the start of the shadow band at the original arc. For example, a 40 wide rect
        // with shadowSize 10 becomes 60 wide, giving radius 30, stop 1 - 10/30 ≈ 0.667 and a
        // medium stop at 0.833.
        float stop = 1 - shadowSize / radius;
        radialPositions[1] = stop;
        radialPositions[2] = stop + ((1 - stop) / 2);
        RadialGradient gradient = new RadialGradient(rect.centerX(), rect.centerY(), radius, radialColors,
                radialPositions, Shader.TileMode.CLAMP);
        radialPaint.setShader(gradient);
        canvas.save();
        canvas.concat(parentCtm);
        // The radius comes from the width alone; scaling y by height/width stretches the circular
        // gradient to the rect's proportions.
        canvas.scale(1, rect.height() / rect.width());

        if (!drawInsteadOfClip) {
            // Cuts the original wedge out of the clip so only the ring around it receives shadow.
            canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(shadowPath, clipPaint);
        }
        canvas.drawArc(rect, start, sweep, true, radialPaint);
        canvas.restore();
    }

    /**
     * Draws an edge shadow.
     *
     * @param canvas     The canvas to draw the shadow onto
     * @param parentCtm  Additional transformation matrix on current canvas' transformation matrix
     * @param rect       Rectangle that holds the window shape
     * @param shadowSize The size of the shadow. Controls how far away from the canvas the shadow is drawn
     */
    public void drawEdge(Canvas canvas, Matrix parentCtm, RectF rect, int shadowSize) {
        // Together with the next line, this moves the top of the caller's rect up by shadowSize
        // and leaves the bottom unchanged: top 100, bottom 100 and shadowSize 8 give top 92,
        // bottom 100.
        rect.bottom += shadowSize;
        rect.offset(0, -shadowSize);
        linearColors[0] = lightColor;
        linearColors[1] = mediumColor;
        linearColors[2] = darkColor;
        // Vertical gradient from transparent at the new top, through medium, to dark at the
        // bottom, at stops 0, 0.5 and 1.
        LinearGradient gradient = new LinearGradient(rect.left, rect.top, rect.left,
                rect.bottom, linearColors, linearPositions, Shader.TileMode.CLAMP);
        linearPaint.setShader(gradient);
        canvas.save();
        canvas.concat(parentCtm);
        canvas.drawRect(rect, linearPaint);
        canvas.restore();
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public void setBaseColor(int baseColor) {
        // Keeps the base RGB and replaces its alpha: 0x44 for dark, 0x14 for medium and 0 for
        // light, so light is fully transparent.
        darkColor = ColorUtils.setAlphaComponent(baseColor, 0x44);
        mediumColor = ColorUtils.setAlphaComponent(baseColor, 0x14);
        lightColor = ColorUtils.setAlphaComponent(baseColor, 0);
        fillPaint.setColor(darkColor);
    }
}
