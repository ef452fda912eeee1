/*
 * Wraps the web page layout's root and three of its views. bind performs no presence check, so a
 * field is null when the layout lacks that id. The root must be a FrameLayout or the cast throws.
 */
package webui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_webview_lib} layout. The WebView, title and back views are
 * found by id in WebViewActivity.
 */
public final class WebViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView pageBackground;
    public final View myTitle;
    public final View loading;

    private WebViewBinding(FrameLayout rootView, ImageView pageBackground, View myTitle, View loading) {
        this.rootView = rootView;
        this.pageBackground = pageBackground;
        this.myTitle = myTitle;
        this.loading = loading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so no parent builds layout params from the root's own
        // layout attributes, and the caller must attach the root itself.
        return bind(inflater.inflate(R.layout.activity_webview_lib, null, false));
    }

    public static WebViewBinding bind(View rootView) {
        return new WebViewBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.web_page_background),
                ViewBindings.findChildViewById(rootView, R.id.my_title),
                ViewBindings.findChildViewById(rootView, R.id.loadingProgress));
    }
}
