/*
 * Shrinks its text size so a single-line measurement of the whole text fits the available width,
 * without going below a fixed floor. onMeasure works out a width limit, resizeText binary-searches
 * a size with a copied paint and applies it before the normal measure. onTextChanged requests
 * layout, so each text change runs the fit again. The resizing flag tells setTextSize apart from
 * calls made from outside, so only those outside calls move the upper bound.
 */
package app.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.template.example.R;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

/** TextView that auto-fits text into a constrained width by shrinking the text size. */
public final class AutoSizeTextView extends AppCompatTextView {
    /**
     * Lower bound of the search, taken from the sp8 dimension. The search never goes below it,
     * even if the text still does not fit.
     */
    private final float minTextSize;
    /**
     * Upper bound: the size last set from outside. It starts at the inflated text size.
     */
    private float maxTextSize;
    /**
     * True only while setTextSizePxTq9 applies a fitted size, so that setTextSize keeps
     * maxTextSize unchanged.
     */
    private boolean resizing;

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.minTextSize = getResources().getDimension(R.dimen.sp8);
        this.maxTextSize = getTextSize();
    }

    /**
     * Gives the width the text must fit. For EXACTLY or AT_MOST
     * it is the spec size, capped by maxWidth if one is set. For UNSPECIFIED it is maxWidth, or 0
     * when none is set, and 0 makes resizeText restore the full size.
     */
    private final int measureWidthLimit(int widthMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        Integer maxWidth = Integer.valueOf(getMaxWidth());
        Integer valid = maxWidth.intValue() > 0 && maxWidth.intValue() < Integer.MAX_VALUE ? maxWidth : null;
        if (widthMode != View.MeasureSpec.EXACTLY && widthMode != View.MeasureSpec.AT_MOST) {
            return valid != null ? valid.intValue() : 0;
        }
        if (valid == null) {
            return widthSize;
        }
        return Math.min(widthSize, valid.intValue());
    }

    private final void setTextSizePxTq9(float px) {
        // Skips changes under half a pixel so that a tiny adjustment does not call setTextSize and
        // start another layout pass.
        if (Math.abs(getTextSize() - px) < 0.5f) {
            return;
        }
        resizing = true;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        resizing = false;
    }

    private final void resizeText(int widthConstraint) {
        CharSequence text = getText();
        String content;
        if (text == null) {
            content = null;
        } else {
            content = text.toString();
        }
        if (content == null) {
            content = "";
        }
        if (widthConstraint <= 0 || StringsKt.isBlank(content)) {
            setTextSizePxTq9(maxTextSize);
            return;
        }

        // The width left for text after the horizontal padding, floored at 0.
        int availableWidth = RangesKt.coerceAtLeast(widthConstraint - getPaddingLeft() - getPaddingRight(), 0);
        if (availableWidth <= 0) {
            // If the padding uses up the whole width, the current size is kept.
            return;
        }

        float low = minTextSize;
        float high = maxTextSize;
        // Works on a copy so probe sizes never touch the paint the view draws with.
        TextPaint probe = new TextPaint(getPaint());
        probe.setTextSize(high);
        float measured = probe.measureText(content);
        // Text that fits at full size keeps the full size, with no search.
        if (measured <= availableWidth) {
            setTextSizePxTq9(high);
            return;
        }

        // Binary search between the minimum and the current text size.
        for (int i = 0; i < 8; i++) {
            float mid = (low + high) / 2f;
            probe.setTextSize(mid);
            measured = probe.measureText(content);
            if (measured <= availableWidth) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // low only ever holds sizes that fit, or the minimum if none fit, so the result never
        // overflows unless even the minimum does.
        setTextSizePxTq9(low);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthLimit = measureWidthLimit(widthMeasureSpec);
        // Runs before super.onMeasure so that the measured size uses the fitted text size.
        resizeText(widthLimit);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Forces a new measure pass so that new text is fitted again.
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Calls from outside reset the upper bound; the fitted sizes applied internally do not.
        if (!resizing) {
            maxTextSize = getTextSize();
        }
    }
}
