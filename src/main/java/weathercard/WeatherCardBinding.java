/*
 * Holds a city card's six child views after inflating or binding tq9_city_manage_item. inflate
 * creates the root without attaching it, adds it to parent only when asked, then calls bind. bind
 * looks the children up by id in a fixed order and throws on the first absent one, so every field
 * of a returned binding is non-null.
 */
package weathercard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

/**
 * View binding for a preset-city card on the city page: name, current badge and the city's
 * weather now (temperature, text and icon).
 */
public final class WeatherCardBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView cardBackground;
    public final TextView cityName;
    public final TextView currentBadge;
    public final TextView temperatureText;
    public final ImageView weatherIcon;
    public final TextView weatherText;

    private WeatherCardBinding(FrameLayout rootView, ImageView cardBackground, TextView cityName,
            TextView currentBadge, TextView temperatureText, ImageView weatherIcon, TextView weatherText) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.cityName = cityName;
        this.currentBadge = currentBadge;
        this.temperatureText = temperatureText;
        this.weatherIcon = weatherIcon;
        this.weatherText = weatherText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WeatherCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false so the root still gets layout params built by parent.
        // Attachment happens only through the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tq9_city_manage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeatherCardBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves the block with id still naming the
        // view that was not found.
        missingId: {
            id = R.id.tq9_city_card_background;
            ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) break missingId;
            id = R.id.tq9_city_name;
            TextView cityName = ViewBindings.findChildViewById(rootView, id);
            if (cityName == null) break missingId;
            id = R.id.tq9_city_current_badge;
            TextView currentBadge = ViewBindings.findChildViewById(rootView, id);
            if (currentBadge == null) break missingId;
            id = R.id.tq9_city_temp;
            TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
            if (temperatureText == null) break missingId;
            id = R.id.tq9_city_weather_icon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) break missingId;
            id = R.id.tq9_city_weather_text;
            TextView weatherText = ViewBindings.findChildViewById(rootView, id);
            if (weatherText == null) break missingId;
            // The root is cast to FrameLayout, so any other root type throws ClassCastException
            // here.
            return new WeatherCardBinding((FrameLayout) rootView, cardBackground, cityName, currentBadge,
                    temperatureText, weatherIcon, weatherText);
        }
        // getResourceName returns the package:type/entry form. For example, a missing temperature
        // view produces a message ending in id/tq9_city_temp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
