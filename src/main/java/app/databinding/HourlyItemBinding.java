/*
 * Binds the three views of one hourly item into a single object: inflate creates the hierarchy and
 * hands its root to bind, which looks up the time, icon and temperature views by id and builds a
 * binding only when all three are found. A missing view ends the lookups at once and throws
 * NullPointerException naming that id, so no field of a binding is ever null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

/**
 * Holds the views of one hour in the home tab's hourly strip (layout tq9_home_hourly_item).
 */
public final class HourlyItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView timeText;

  public final ImageView iconView;

  public final TextView tempText;

  private HourlyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText,
      @NonNull ImageView iconView, @NonNull TextView tempText) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.iconView = iconView;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item's own root; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tq9_home_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the message names the
    // first missing one.
    missingId: {
      id = R.id.tq9_hour_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tq9_hour_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tq9_hour_temp;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new HourlyItemBinding((LinearLayout) rootView, timeText, iconView, tempText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
