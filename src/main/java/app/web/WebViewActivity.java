/*
 * Shows a web page in an in-app WebView. Callers go through Companion.start or
 * startWithFullScreen, which reject an empty URL and pass the url, title and is_full_screen extras
 * in an Intent. onCreate inflates the binding and sets the content view before loadPage reads
 * those extras. loadPage sets up the bars, title, back button and WebView settings, then loads the
 * URL. A WebViewClient shows the loading view while each page loads and hides it when the page
 * finishes.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.template.example.R;

import app.theme.ThemeBackgrounds;
import app.ui.font.TypefaceUtil;
import webui.WebViewBinding;
import util.ToastUtils;

public final class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Static entry point for callers; it builds the Intent that loadPage reads.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set in onCreate and read by loadPage and the WebViewClient callbacks, so it must be set
     * before they run.
     */
    public WebViewBinding binding;

    public final WebViewBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(WebViewBinding binding) {
        this.binding = binding;
    }

    private final WebViewBinding inflateBinding() {
        return WebViewBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void loadPage() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = R.color.tq9_page_background;
        immersionBar.statusBarColor(color).statusBarDarkFont(true).navigationBarColor(color).init();
        // Without a url extra the method returns right after the bar setup, leaving the title,
        // back button and WebView untouched.
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            return;
        }
        String title = getIntent().getStringExtra("title");
        // Defaults to false, so the title bar shows unless a caller asks otherwise.
        boolean isFullScreen = getIntent().getBooleanExtra("is_full_screen", false);
        getBinding().pageBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMinePageBg(this));
        // Full-screen mode hides the title bar.
        getBinding().myTitle.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        // The WebView, title and back button are found by id rather than through the binding.
        WebView webView = findViewById(R.id.webView);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((ImageView) findViewById(R.id.back_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view1) {
                WebViewActivity.onBackClick(WebViewActivity.this, view1);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Toggles the loading view for every page, including links followed inside the WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebViewActivity.this.getBinding().loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewActivity.this.getBinding().loading.setVisibility(View.GONE);
            }
        });
        // Shown before loadUrl so the indicator is visible before onPageStarted first fires.
        getBinding().loading.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private static final void onBackClick(WebViewActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(inflateBinding());
        setContentView(getBinding().getRoot());
        TypefaceUtil.applyMediumTypeface(getBinding().getRoot());
        loadPage();
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String url, String title) {
            startWithFullScreen(context, url, title, false);
        }

        /**
         * A null or empty url shows a toast and starts nothing. The title may be null; it is then
         * shown as an empty title.
         */
        public final void startWithFullScreen(Context context, String url, String title, boolean isFullScreen) {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("url 不能为空");
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("is_full_screen", isFullScreen);
            context.startActivity(intent);
        }
    }
}
