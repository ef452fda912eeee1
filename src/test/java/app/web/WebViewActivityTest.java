/*
 * Checks the WebViewActivity launcher and page. With a URL, start() queues an intent for
 * WebViewActivity. Building the activity from that intent shows the title, loads the URL into the
 * WebView and shows the title bar, and the back image finishes it. With an empty URL, start()
 * shows a toast and queues nothing.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.template.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void startOpensPageWithTitleAndUrlAndBackCloses() {
        // Robolectric records started intents instead of launching them, so the test builds the
        // page itself from the recorded intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = host.getString(R.string.common_privacy_url);

        WebViewActivity.Companion.start(host, url, "隐私政策");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        // The page is built from the recorded intent, so the title and URL must travel as its
        // extras for the next checks to pass.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getBinding().myTitle.getVisibility());

        page.findViewById(R.id.back_img).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyUrlShowsToastAndOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        WebViewActivity.Companion.start(host, "", "用户协议");

        assertEquals("url 不能为空", ShadowToast.getTextOfLatestToast());
        // A null next intent means start() returned before launching anything.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
