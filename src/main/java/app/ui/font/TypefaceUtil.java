/*
 * Applies the system sans-serif-medium typeface to every TextView in a view tree.
 * applyMediumTypeface walks the tree depth-first from the given root. The typeface is created
 * once, on first use, by a lazy holder backed by MediumTypefaceFactory.
 */
package app.ui.font;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared helpers for applying medium typeface to view trees.
 */
public final class TypefaceUtil {
    public static final TypefaceUtil INSTANCE = new TypefaceUtil();

    private TypefaceUtil() {}

    private final Typeface getMediumTypeface() {
        return (android.graphics.Typeface) mediumTypeface.getValue();
    }

    /**
     * Built on first access and reused for every later walk, so repeated calls share one Typeface
     * instance.
     */
    private static final Lazy mediumTypeface = LazyKt.lazy(MediumTypefaceFactory.INSTANCE);

    public static final void applyMediumTypeface(View root) {
        // A null root, or a null child reached during recursion, ends that branch without error.
        if (root == null) return;
        if (root instanceof TextView) {
            ((TextView) root).setTypeface(INSTANCE.getMediumTypeface());
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Recursing into each child covers nested layouts at any depth.
            for (int i = 0, n = g.getChildCount(); i < n; i++) {
                applyMediumTypeface(g.getChildAt(i));
            }
        }
    }

    static final class MediumTypefaceFactory extends Lambda<android.graphics.Typeface> implements Function0<android.graphics.Typeface> {
        public static final MediumTypefaceFactory INSTANCE = new MediumTypefaceFactory();

        MediumTypefaceFactory() { super(0); }

        @Override
        public final android.graphics.Typeface invoke() {
            return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
    }
}
