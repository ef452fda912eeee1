/*
 * Binds one hourly row: bind finds the time, temperature, icon, wind, humidity and advice views
 * under the row root and keeps them as fields, and inflate creates the row and can attach it to a
 * parent first.
 */
package hourlyitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code tq9_micro_hourly_item} layout.
 */
public final class ItemMicroHourlyBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView hourTime;

  public final TextView hourTemp;

  public final ImageView hourIcon;

  public final TextView hourWind;

  public final TextView hourHumidity;

  public final TextView hourAdvice;

  private ItemMicroHourlyBinding(LinearLayout root, TextView hourTime, TextView hourTemp,
      ImageView hourIcon, TextView hourWind, TextView hourHumidity, TextView hourAdvice) {
    this.root = root;
    this.hourTime = hourTime;
    this.hourTemp = hourTemp;
    this.hourIcon = hourIcon;
    this.hourWind = hourWind;
    this.hourHumidity = hourHumidity;
    this.hourAdvice = hourAdvice;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemMicroHourlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the row root itself, not the parent, so bind receives
    // the right view while the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.tq9_micro_hourly_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMicroHourlyBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view that was absent.
    int id;
    // A break leaves the block, skipping the return, and lands on the throw.
    missingId: {
      id = R.id.tq9_micro_hour_time;
      TextView hourTime = ViewBindings.findChildViewById(rootView, id);
      if (hourTime == null) {
        break missingId;
      }

      id = R.id.tq9_micro_hour_temp;
      TextView hourTemp = ViewBindings.findChildViewById(rootView, id);
      if (hourTemp == null) {
        break missingId;
      }

      id = R.id.tq9_micro_hour_icon;
      ImageView hourIcon = ViewBindings.findChildViewById(rootView, id);
      if (hourIcon == null) {
        break missingId;
      }

      id = R.id.tq9_micro_hour_wind;
      TextView hourWind = ViewBindings.findChildViewById(rootView, id);
      if (hourWind == null) {
        break missingId;
      }

      id = R.id.tq9_micro_hour_humidity;
      TextView hourHumidity = ViewBindings.findChildViewById(rootView, id);
      if (hourHumidity == null) {
        break missingId;
      }

      id = R.id.tq9_micro_hour_advice;
      TextView hourAdvice = ViewBindings.findChildViewById(rootView, id);
      if (hourAdvice == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a LinearLayout or the cast throws.
      return new ItemMicroHourlyBinding((LinearLayout) rootView, hourTime, hourTemp, hourIcon,
          hourWind, hourHumidity, hourAdvice);
    }
    // Lookups run in order, so only the first absent view is reported; with both temp and wind
    // missing, the message names tq9_micro_hour_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
