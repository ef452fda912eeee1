package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

/**
 * Shows a URL in a WebView under an optional title bar. Companion fills the "url", "title" and
 * "is_full_screen" extras read here.
 */
public final class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final Companion Companion = new Companion();

    public webui.WebViewBinding binding;

    public final webui.WebViewBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(webui.WebViewBinding binding) {
        this.binding = binding;
    }

    private final webui.WebViewBinding inflateBinding() {
        webui.WebViewBinding inflate = webui.WebViewBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void loadPage() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        int color = R.color.tq9_page_background;
        immersionBar.statusBarColor(color).statusBarDarkFont(true).navigationBarColor(color).init();
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra == null) {
            // Without a url the method returns before any WebView setup, so the screen stays as
            // inflated.
            return;
        }
        String stringExtra2 = getIntent().getStringExtra("title");
        boolean booleanExtra = getIntent().getBooleanExtra("is_full_screen", false);
        getBinding().pageBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMinePageBg(this));
        View view = getBinding().myTitle;
        // 8 is View.GONE and 0 is View.VISIBLE, so full-screen mode hides the title bar.
        view.setVisibility(booleanExtra ? 8 : 0);
        WebView webView = (WebView) findViewById(R.id.webView);
        ((TextView) findViewById(R.id.title)).setText(stringExtra2);
        ((ImageView) findViewById(R.id.back_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view1) {
                WebViewActivity.onBackClick(WebViewActivity.this, view1);
            }
        });
        // JavaScript, DOM storage, content access and file access are turned on. LOAD_NO_CACHE
        // means pages are not loaded from the cache.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A transparent WebView lets the themed page background show behind the content.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String str, Bitmap bitmap) {
                // The loading view is shown when each page starts and hidden when it finishes.
                WebViewActivity.this.getBinding().loading.setVisibility(0);
            }

            @Override
            public void onPageFinished(WebView view, String str) {
                WebViewActivity.this.getBinding().loading.setVisibility(8);
            }
        });
        // The loading view is shown before loadUrl so it is already visible before the first
        // onPageStarted callback.
        getBinding().loading.setVisibility(0);
        webView.loadUrl(stringExtra);
    }

    private static final void onBackClick(WebViewActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before loadPage, which reads it through getBinding().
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
         * A null or empty url shows a toast and starts nothing. The title is passed through as
         * given and may be null.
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
