/*
 * Wraps one inflated moon-cycle item and exposes its icon, phase and date views as fields. inflate
 * creates the root unattached, adds it to parent only on request, then hands it to bind. bind
 * resolves each child by id and throws on the first absent one, so a returned binding always has
 * all three views set.
 */
package itembinding;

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
 * Binding for the {@code tq9_moon_cycle_item} layout, one dp70-wide entry of the moon-cycle strip.
 */
public final class MoonCycleItemBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView moonIcon;

  public final TextView phaseText;

  public final TextView dateText;

  private MoonCycleItemBinding(LinearLayout root, ImageView moonIcon, TextView phaseText,
      TextView dateText) {
    this.root = root;
    this.moonIcon = moonIcon;
    this.phaseText = phaseText;
    this.dateText = dateText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static MoonCycleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build the root's layout params from
    // parent, while the addView below decides attachment; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tq9_moon_cycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoonCycleItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view and
    // the throw below reports it by resource name.
    missingId: {
      id = R.id.tq9_cycle_icon;
      ImageView moonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      id = R.id.tq9_cycle_name;
      TextView phaseText = ViewBindings.findChildViewById(rootView, id);
      if (phaseText == null) {
        break missingId;
      }

      id = R.id.tq9_cycle_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new MoonCycleItemBinding((LinearLayout) rootView, moonIcon, phaseText, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
