/*
 * Typed holder for the views of the tq9_micro_daily_item layout. inflate builds the layout and
 * hands it to bind. bind finds the nine required children by id and wraps them together with the
 * FrameLayout root. If any child is missing, bind throws and names the missing id.
 */
package weather.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code tq9_micro_daily_item} layout.
 */
public final class DailyItemBinding implements ViewBinding {
  /**
   * The root view cast to FrameLayout, so bind fails with a ClassCastException for any other root
   * type.
   */
  private final FrameLayout root;

  public final TextView dayDate;

  public final ImageView dayIcon;

  public final TextView dayLabel;

  public final TextView dayRain;

  public final TextView daySummary;

  public final TextView dayTemp;

  public final TextView dayWeather;

  public final ImageView nightIcon;

  public final TextView nightWeather;

  private DailyItemBinding(FrameLayout root, TextView dayDate,
      ImageView dayIcon, TextView dayLabel, TextView dayRain,
      TextView daySummary, TextView dayTemp, TextView dayWeather,
      ImageView nightIcon, TextView nightWeather) {
    this.root = root;
    this.dayDate = dayDate;
    this.dayIcon = dayIcon;
    this.dayLabel = dayLabel;
    this.dayRain = dayRain;
    this.daySummary = daySummary;
    this.dayTemp = dayTemp;
    this.dayWeather = dayWeather;
    this.nightIcon = nightIcon;
    this.nightWeather = nightWeather;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DailyItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.tq9_micro_daily_item, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DailyItemBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the error path. Views are checked in this order, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.tq9_micro_day_date;
      TextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.tq9_micro_day_icon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.tq9_micro_day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.tq9_micro_day_rain;
      TextView dayRain = ViewBindings.findChildViewById(rootView, id);
      if (dayRain == null) {
        break missingId;
      }

      id = R.id.tq9_micro_day_summary;
      TextView daySummary = ViewBindings.findChildViewById(rootView, id);
      if (daySummary == null) {
        break missingId;
      }

      id = R.id.tq9_micro_day_temp;
      TextView dayTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayTemp == null) {
        break missingId;
      }

      id = R.id.tq9_micro_day_weather;
      TextView dayWeather = ViewBindings.findChildViewById(rootView, id);
      if (dayWeather == null) {
        break missingId;
      }

      id = R.id.tq9_micro_night_icon;
      ImageView nightIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightIcon == null) {
        break missingId;
      }

      id = R.id.tq9_micro_night_weather;
      TextView nightWeather = ViewBindings.findChildViewById(rootView, id);
      if (nightWeather == null) {
        break missingId;
      }

      return new DailyItemBinding((FrameLayout) rootView, dayDate, dayIcon, dayLabel, dayRain,
          daySummary, dayTemp, dayWeather, nightIcon, nightWeather);
    }
    // The full resource name of the missing id, in package:type/entry form, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here instead of yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
