/*
 * Gives the about page typed access to its views: inflate builds the layout without a parent and
 * passes the root to bind, which finds the back image, page background, app icon and version text
 * by id and keeps them in final fields.
 */
package aboutui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_about_us_lib} layout.
 */
public final class AboutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView backImg;
    public final ImageView pageBackground;
    public final ImageView appIcon;
    public final TextView versionText;

    private AboutBinding(FrameLayout rootView, ImageView backImg, ImageView pageBackground, ImageView appIcon, TextView versionText) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.pageBackground = pageBackground;
        this.appIcon = appIcon;
        this.versionText = versionText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from its XML layout_ attributes until
        // something adds it to a container.
        return bind(inflater.inflate(R.layout.activity_about_us_lib, null, false));
    }

    public static AboutBinding bind(View rootView) {
        // The lookups are not checked here, so a missing id leaves that field null; a root that is
        // not a FrameLayout throws ClassCastException.
        return new AboutBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.back_img),
                ViewBindings.findChildViewById(rootView, R.id.about_page_background),
                ViewBindings.findChildViewById(rootView, R.id.logoImgView),
                ViewBindings.findChildViewById(rootView, R.id.versioncode));
    }
}
