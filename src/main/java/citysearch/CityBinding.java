/*
 * Binds the city page: bind looks up the eight required views under the root in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. inflate creates the
 * layout and optionally attaches it to parent before binding.
 */
package citysearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

/**
 * View binding for the city page: search box and results, the locate card, recent cities and the
 * preset-city cards.
 */
public final class CityBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to FrameLayout and getRoot hands back.
     */
    private final FrameLayout rootView;
    public final TextView cityAutoLocationCard;
    public final TextView cityCloseIcon;
    public final LinearLayout cityListContainer;
    public final LinearLayout cityRecentContainer;
    public final TextView citySearchButton;
    public final EditText citySearchInput;
    public final LinearLayout citySearchResultContainer;
    public final FrameLayout citySearchResultPanel;

    private CityBinding(FrameLayout rootView, TextView cityAutoLocationCard, TextView cityCloseIcon,
            LinearLayout cityListContainer, LinearLayout cityRecentContainer, TextView citySearchButton,
            EditText citySearchInput, LinearLayout citySearchResultContainer, FrameLayout citySearchResultPanel) {
        this.rootView = rootView;
        this.cityAutoLocationCard = cityAutoLocationCard;
        this.cityCloseIcon = cityCloseIcon;
        this.cityListContainer = cityListContainer;
        this.cityRecentContainer = cityRecentContainer;
        this.citySearchButton = citySearchButton;
        this.citySearchInput = citySearchInput;
        this.citySearchResultContainer = citySearchResultContainer;
        this.citySearchResultPanel = citySearchResultPanel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the inflated root rather than parent, while
        // parent still shapes its LayoutParams; attaching is done by hand below.
        View root = inflater.inflate(R.layout.city, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CityBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, which is what the error names after a
        // break.
        int id;
        // Each break exits this labeled block past the return, straight to the throw below.
        missingId: {
            id = R.id.city_auto_location_card;
            // findChildViewById searches the children of rootView and returns null if rootView is
            // not a ViewGroup.
            TextView cityAutoLocationCard = ViewBindings.findChildViewById(rootView, id);
            if (cityAutoLocationCard == null) break missingId;
            id = R.id.city_close_icon;
            TextView cityCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (cityCloseIcon == null) break missingId;
            id = R.id.city_list_container;
            LinearLayout cityListContainer = ViewBindings.findChildViewById(rootView, id);
            if (cityListContainer == null) break missingId;
            id = R.id.city_recent_container;
            LinearLayout cityRecentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cityRecentContainer == null) break missingId;
            id = R.id.city_search_button;
            TextView citySearchButton = ViewBindings.findChildViewById(rootView, id);
            if (citySearchButton == null) break missingId;
            id = R.id.city_search_input;
            EditText citySearchInput = ViewBindings.findChildViewById(rootView, id);
            if (citySearchInput == null) break missingId;
            id = R.id.city_search_result_container;
            LinearLayout citySearchResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (citySearchResultContainer == null) break missingId;
            id = R.id.city_search_result_panel;
            FrameLayout citySearchResultPanel = ViewBindings.findChildViewById(rootView, id);
            if (citySearchResultPanel == null) break missingId;
            // All eight views were found; a root that is not a FrameLayout throws
            // ClassCastException here.
            return new CityBinding((FrameLayout) rootView, cityAutoLocationCard, cityCloseIcon, cityListContainer,
                    cityRecentContainer, citySearchButton, citySearchInput, citySearchResultContainer,
                    citySearchResultPanel);
        }
        // Example: with city_search_button absent, id still holds R.id.city_search_button, so
        // getResourceName gives its full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
