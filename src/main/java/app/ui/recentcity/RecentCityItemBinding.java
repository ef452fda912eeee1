/*
 * Binds the tq9_recent_city_item layout: its FrameLayout root, a delete ImageView and an
 * AutoSizeTextView for the city. inflate inflates without attaching, adds the view to the parent
 * on request, and then bind looks up the two children, throwing a NullPointerException that names
 * the first one missing.
 */
package app.ui.recentcity;

import app.widget.AutoSizeTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentCityItemBinding implements ViewBinding {
    private final FrameLayout rootLayout;
    public final ImageView cityDeleteButton;
    public final AutoSizeTextView cityText;

    private RecentCityItemBinding(FrameLayout frameLayout, ImageView cityDeleteButton, AutoSizeTextView cityText) {
        this.rootLayout = frameLayout;
        this.cityDeleteButton = cityDeleteButton;
        this.cityText = cityText;
    }

    public static RecentCityItemBinding bind(View view) {
        // viewId keeps the last id tried, so the exception names the text id only when the delete
        // button was found.
        int viewId = R.id.tq9_recent_city_delete;
        ImageView cityDeleteButton = ViewBindings.findChildViewById(view, viewId);
        if (cityDeleteButton != null) {
            viewId = R.id.tq9_recent_city_text;
            AutoSizeTextView cityText = ViewBindings.findChildViewById(view, viewId);
            if (cityText != null) {
                // The root cast is unchecked; a root other than a FrameLayout throws
                // ClassCastException here.
                return new RecentCityItemBinding((FrameLayout) view, cityDeleteButton, cityText);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RecentCityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        View view = inflater.inflate(R.layout.tq9_recent_city_item, parent, false);
        // If bind then throws, the view has already been added to parent.
        if (addToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
