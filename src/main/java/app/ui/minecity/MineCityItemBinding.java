/*
 * Binds one list item layout to typed view fields. inflate builds the layout and passes its root
 * to bind, which looks up each required view by id. bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.minecity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

public final class MineCityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout currentBadge;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final TextView name;

  private MineCityItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout currentBadge, @NonNull ImageView deleteButton,
      @NonNull ImageView dragIcon, @NonNull TextView name) {
    this.rootView = rootView;
    this.background = background;
    this.currentBadge = currentBadge;
    this.deleteButton = deleteButton;
    this.dragIcon = dragIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters only. The root is
    // then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tq9_mine_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCityItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of the labeled block leaves id holding
    // the first missing view, checked in field order.
    missingId: {
      id = R.id.mine_city_item_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.mine_city_item_current_badge;
      FrameLayout currentBadge = ViewBindings.findChildViewById(rootView, id);
      if (currentBadge == null) {
        break missingId;
      }

      id = R.id.mine_city_item_delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.mine_city_item_drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.mine_city_item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new MineCityItemBinding((FrameLayout) rootView, background, currentBadge,
          deleteButton, dragIcon, name);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
