/*
 * Holds typed references to every required view of the notes page layout. These are the add and
 * back frames, three cards each with seven text fields, an empty-state text, four filters with
 * their backgrounds, several background images and a NestedScrollView. inflate creates the layout
 * and passes its root to bind, which looks up each view by id in a fixed order. Only when every
 * view is found does bind call the private constructor, so a partial binding is never built. A
 * missing view stops binding with a NullPointerException that names its resource.
 */
package app.ui.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

/**
 * Every field is final and set only by the constructor, so a binding never changes the views it
 * points to once bind returns.
 */
public final class NotesBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout add;

  @NonNull
  public final FrameLayout back;

  /**
   * card1, card2 and card3 each pair a FrameLayout with seven TextViews. The text views are found
   * by searching the whole page, so the binding doesn't check that they sit inside their card.
   */
  @NonNull
  public final FrameLayout card1;

  @NonNull
  public final TextView card1Category;

  @NonNull
  public final TextView card1City;

  @NonNull
  public final TextView card1Content;

  @NonNull
  public final TextView card1Date;

  @NonNull
  public final TextView card1Moon;

  @NonNull
  public final TextView card1Rain;

  @NonNull
  public final TextView card1Score;

  @NonNull
  public final FrameLayout card2;

  @NonNull
  public final TextView card2Category;

  @NonNull
  public final TextView card2City;

  @NonNull
  public final TextView card2Content;

  @NonNull
  public final TextView card2Date;

  @NonNull
  public final TextView card2Moon;

  @NonNull
  public final TextView card2Rain;

  @NonNull
  public final TextView card2Score;

  @NonNull
  public final FrameLayout card3;

  @NonNull
  public final TextView card3Category;

  @NonNull
  public final TextView card3City;

  @NonNull
  public final TextView card3Content;

  @NonNull
  public final TextView card3Date;

  @NonNull
  public final TextView card3Moon;

  @NonNull
  public final TextView card3Rain;

  @NonNull
  public final TextView card3Score;

  @NonNull
  public final TextView emptyText;

  /**
   * Each filter is a FrameLayout with its own ImageView background, and the two are looked up as
   * independent views.
   */
  @NonNull
  public final FrameLayout filterAll;

  @NonNull
  public final ImageView filterAllBackground;

  @NonNull
  public final FrameLayout filterHome;

  @NonNull
  public final ImageView filterHomeBackground;

  @NonNull
  public final FrameLayout filterStargaze;

  @NonNull
  public final ImageView filterStargazeBackground;

  @NonNull
  public final FrameLayout filterTravel;

  @NonNull
  public final ImageView filterTravelBackground;

  /**
   * The home, stargaze and travel card backgrounds are bound separately from the card FrameLayouts
   * and from the filter backgrounds, each by its own id.
   */
  @NonNull
  public final ImageView homeCardBackground;

  @NonNull
  public final ImageView pageBackground;

  /**
   * Typed as NestedScrollView. If the view with notes_scroll is of another class, the assignment
   * in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView stargazeCardBackground;

  @NonNull
  public final ImageView travelCardBackground;

  /**
   * Only bind calls this constructor. Neighbouring parameters often share a type, such as the
   * seven TextViews of a card, so the compiler wouldn't catch two arguments swapped in that call.
   */
  private NotesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout add,
      @NonNull FrameLayout back, @NonNull FrameLayout card1, @NonNull TextView card1Category,
      @NonNull TextView card1City, @NonNull TextView card1Content, @NonNull TextView card1Date,
      @NonNull TextView card1Moon, @NonNull TextView card1Rain, @NonNull TextView card1Score,
      @NonNull FrameLayout card2, @NonNull TextView card2Category, @NonNull TextView card2City,
      @NonNull TextView card2Content, @NonNull TextView card2Date, @NonNull TextView card2Moon,
      @NonNull TextView card2Rain, @NonNull TextView card2Score, @NonNull FrameLayout card3,
      @NonNull TextView card3Category, @NonNull TextView card3City, @NonNull TextView card3Content,
      @NonNull TextView card3Date, @NonNull TextView card3Moon, @NonNull TextView card3Rain,
      @NonNull TextView card3Score, @NonNull TextView emptyText, @NonNull FrameLayout filterAll,
      @NonNull ImageView filterAllBackground, @NonNull FrameLayout filterHome,
      @NonNull ImageView filterHomeBackground, @NonNull FrameLayout filterStargaze,
      @NonNull ImageView filterStargazeBackground, @NonNull FrameLayout filterTravel,
      @NonNull ImageView filterTravelBackground, @NonNull ImageView homeCardBackground,
      @NonNull ImageView pageBackground, @NonNull NestedScrollView scroll,
      @NonNull ImageView stargazeCardBackground, @NonNull ImageView travelCardBackground) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.card1 = card1;
    this.card1Category = card1Category;
    this.card1City = card1City;
    this.card1Content = card1Content;
    this.card1Date = card1Date;
    this.card1Moon = card1Moon;
    this.card1Rain = card1Rain;
    this.card1Score = card1Score;
    this.card2 = card2;
    this.card2Category = card2Category;
    this.card2City = card2City;
    this.card2Content = card2Content;
    this.card2Date = card2Date;
    this.card2Moon = card2Moon;
    this.card2Rain = card2Rain;
    this.card2Score = card2Score;
    this.card3 = card3;
    this.card3Category = card3Category;
    this.card3City = card3City;
    this.card3Content = card3Content;
    this.card3Date = card3Date;
    this.card3Moon = card3Moon;
    this.card3Rain = card3Rain;
    this.card3Score = card3Score;
    this.emptyText = emptyText;
    this.filterAll = filterAll;
    this.filterAllBackground = filterAllBackground;
    this.filterHome = filterHome;
    this.filterHomeBackground = filterHomeBackground;
    this.filterStargaze = filterStargaze;
    this.filterStargazeBackground = filterStargazeBackground;
    this.filterTravel = filterTravel;
    this.filterTravelBackground = filterTravelBackground;
    this.homeCardBackground = homeCardBackground;
    this.pageBackground = pageBackground;
    this.scroll = scroll;
    this.stargazeCardBackground = stargazeCardBackground;
    this.travelCardBackground = travelCardBackground;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only provides layout parameters. The root is added below
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.p_k8r_q9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflate fails in the same way as bind on a layout that lacks a
    // view.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a FrameLayout root holding every
   * required id.
   */
  @NonNull
  public static NotesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a failed lookup it still names that view for the error
    // message.
    int id;
    // Any failed lookup breaks out of this block to the error code. The return inside the block
    // runs only when every lookup succeeds.
    missingId: {
      id = R.id.notes_add;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match in child order. It returns null when rootView is not a ViewGroup.
      FrameLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.notes_back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The card containers are checked in sequence with their text views, so a missing card1 is
      // reported before any card1 text view is checked.
      id = R.id.notes_card1;
      FrameLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.notes_card1_category;
      TextView card1Category = ViewBindings.findChildViewById(rootView, id);
      if (card1Category == null) {
        break missingId;
      }

      id = R.id.notes_card1_city;
      TextView card1City = ViewBindings.findChildViewById(rootView, id);
      if (card1City == null) {
        break missingId;
      }

      id = R.id.notes_card1_content;
      TextView card1Content = ViewBindings.findChildViewById(rootView, id);
      if (card1Content == null) {
        break missingId;
      }

      id = R.id.notes_card1_date;
      TextView card1Date = ViewBindings.findChildViewById(rootView, id);
      if (card1Date == null) {
        break missingId;
      }

      id = R.id.notes_card1_moon;
      TextView card1Moon = ViewBindings.findChildViewById(rootView, id);
      if (card1Moon == null) {
        break missingId;
      }

      id = R.id.notes_card1_rain;
      TextView card1Rain = ViewBindings.findChildViewById(rootView, id);
      if (card1Rain == null) {
        break missingId;
      }

      id = R.id.notes_card1_score;
      TextView card1Score = ViewBindings.findChildViewById(rootView, id);
      if (card1Score == null) {
        break missingId;
      }

      id = R.id.notes_card2;
      FrameLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.notes_card2_category;
      TextView card2Category = ViewBindings.findChildViewById(rootView, id);
      if (card2Category == null) {
        break missingId;
      }

      id = R.id.notes_card2_city;
      TextView card2City = ViewBindings.findChildViewById(rootView, id);
      if (card2City == null) {
        break missingId;
      }

      id = R.id.notes_card2_content;
      TextView card2Content = ViewBindings.findChildViewById(rootView, id);
      if (card2Content == null) {
        break missingId;
      }

      id = R.id.notes_card2_date;
      TextView card2Date = ViewBindings.findChildViewById(rootView, id);
      if (card2Date == null) {
        break missingId;
      }

      id = R.id.notes_card2_moon;
      TextView card2Moon = ViewBindings.findChildViewById(rootView, id);
      if (card2Moon == null) {
        break missingId;
      }

      id = R.id.notes_card2_rain;
      TextView card2Rain = ViewBindings.findChildViewById(rootView, id);
      if (card2Rain == null) {
        break missingId;
      }

      id = R.id.notes_card2_score;
      TextView card2Score = ViewBindings.findChildViewById(rootView, id);
      if (card2Score == null) {
        break missingId;
      }

      id = R.id.notes_card3;
      FrameLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.notes_card3_category;
      TextView card3Category = ViewBindings.findChildViewById(rootView, id);
      if (card3Category == null) {
        break missingId;
      }

      id = R.id.notes_card3_city;
      TextView card3City = ViewBindings.findChildViewById(rootView, id);
      if (card3City == null) {
        break missingId;
      }

      id = R.id.notes_card3_content;
      TextView card3Content = ViewBindings.findChildViewById(rootView, id);
      if (card3Content == null) {
        break missingId;
      }

      id = R.id.notes_card3_date;
      TextView card3Date = ViewBindings.findChildViewById(rootView, id);
      if (card3Date == null) {
        break missingId;
      }

      id = R.id.notes_card3_moon;
      TextView card3Moon = ViewBindings.findChildViewById(rootView, id);
      if (card3Moon == null) {
        break missingId;
      }

      id = R.id.notes_card3_rain;
      TextView card3Rain = ViewBindings.findChildViewById(rootView, id);
      if (card3Rain == null) {
        break missingId;
      }

      id = R.id.notes_card3_score;
      TextView card3Score = ViewBindings.findChildViewById(rootView, id);
      if (card3Score == null) {
        break missingId;
      }

      // bind has no optional views: emptyText and all the card views must be present together.
      id = R.id.notes_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.notes_filter_all;
      FrameLayout filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.notes_filter_all_bg;
      ImageView filterAllBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterAllBackground == null) {
        break missingId;
      }

      id = R.id.notes_filter_home;
      FrameLayout filterHome = ViewBindings.findChildViewById(rootView, id);
      if (filterHome == null) {
        break missingId;
      }

      id = R.id.notes_filter_home_bg;
      ImageView filterHomeBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterHomeBackground == null) {
        break missingId;
      }

      id = R.id.notes_filter_stargaze;
      FrameLayout filterStargaze = ViewBindings.findChildViewById(rootView, id);
      if (filterStargaze == null) {
        break missingId;
      }

      id = R.id.notes_filter_stargaze_bg;
      ImageView filterStargazeBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterStargazeBackground == null) {
        break missingId;
      }

      id = R.id.notes_filter_travel;
      FrameLayout filterTravel = ViewBindings.findChildViewById(rootView, id);
      if (filterTravel == null) {
        break missingId;
      }

      id = R.id.notes_filter_travel_bg;
      ImageView filterTravelBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterTravelBackground == null) {
        break missingId;
      }

      id = R.id.notes_home_card_background;
      ImageView homeCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeCardBackground == null) {
        break missingId;
      }

      id = R.id.notes_page_background;
      ImageView pageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.notes_scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.notes_stargaze_card_background;
      ImageView stargazeCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (stargazeCardBackground == null) {
        break missingId;
      }

      // This is the last lookup. The order here decides which id the error names when several
      // views are missing; for example, notes_card2 is reported ahead of notes_scroll.
      id = R.id.notes_travel_card_background;
      ImageView travelCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (travelCardBackground == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout. Any other root type makes this cast throw
      // ClassCastException, even after all the lookups have passed.
      return new NotesBinding((FrameLayout) rootView, add, back, card1, card1Category, card1City,
          card1Content, card1Date, card1Moon, card1Rain, card1Score, card2, card2Category,
          card2City, card2Content, card2Date, card2Moon, card2Rain, card2Score, card3,
          card3Category, card3City, card3Content, card3Date, card3Moon, card3Rain, card3Score,
          emptyText, filterAll, filterAllBackground, filterHome, filterHomeBackground,
          filterStargaze, filterStargazeBackground, filterTravel, filterTravelBackground,
          homeCardBackground, pageBackground, scroll, stargazeCardBackground,
          travelCardBackground);
    }
    // Converts the numeric id into its full package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view, and no binding object is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
