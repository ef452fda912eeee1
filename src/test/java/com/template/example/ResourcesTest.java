/*
 * Checks that compiled resource ids resolve to the expected dimension, colour and mipmap values at
 * run time.
 */
package com.template.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R.java's ids resolve through the linked resource table to the values in res/. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void dimensionColourAndMipmapResolveToResValues() {
        float density = resources.getDisplayMetrics().density;
        // getDimensionPixelSize scales 12 by the density and rounds: 12 at density 1, 18 at
        // density 1.5.
        assertEquals(Math.round(12 * density), resources.getDimensionPixelSize(R.dimen.dp12));
        // The colour is compared as a full ARGB int, so its alpha must be opaque as well as its
        // RGB matching.
        assertEquals(0xFF1F2430, resources.getColor(R.color.tq9_text_dark, null));
        assertEquals("mipmap", resources.getResourceTypeName(R.mipmap.a_l8p_71));
        assertEquals("a_l8p_71", resources.getResourceEntryName(R.mipmap.a_l8p_71));
        // The entry must also load as a drawable, not just resolve by name.
        assertNotNull(resources.getDrawable(R.mipmap.a_l8p_71, null));
    }
}
