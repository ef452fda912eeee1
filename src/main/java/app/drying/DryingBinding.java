/*
 * Holds typed references to the views of a drying screen layout whose root is a NestedScrollView.
 * inflate inflates the layout without attaching it, optionally adds it to parent, then calls bind.
 * bind looks up each required child by ID in a fixed order and either returns the populated
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package app.drying;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DryingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and set only by the private constructor, which bind reaches
   * only after all its lookups succeed, so none of them is null.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout hero;

  @NonNull
  public final ImageView heroBackground;

  @NonNull
  public final ImageView periodCardBackground;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final ImageView riskCardBackground;

  @NonNull
  public final TextView riskText;

  @NonNull
  public final FrameLayout scorePill;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView stateDesc;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final ImageView suggestCardBackground;

  @NonNull
  public final TextView suggestText;

  @NonNull
  public final ImageView weatherIcon;

  private DryingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backIcon,
      @NonNull ImageView background, @NonNull FrameLayout hero, @NonNull ImageView heroBackground,
      @NonNull ImageView periodCardBackground, @NonNull TextView periodText,
      @NonNull ImageView riskCardBackground, @NonNull TextView riskText,
      @NonNull FrameLayout scorePill, @NonNull TextView scoreText, @NonNull TextView stateDesc,
      @NonNull TextView stateTitle, @NonNull ImageView suggestCardBackground,
      @NonNull TextView suggestText, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.background = background;
    this.hero = hero;
    this.heroBackground = heroBackground;
    this.periodCardBackground = periodCardBackground;
    this.periodText = periodText;
    this.riskCardBackground = riskCardBackground;
    this.riskText = riskText;
    this.scorePill = scorePill;
    this.scoreText = scoreText;
    this.stateDesc = stateDesc;
    this.stateTitle = stateTitle;
    this.suggestCardBackground = suggestCardBackground;
    this.suggestText = suggestText;
    this.weatherIcon = weatherIcon;
  }

  /**
   * Narrows ViewBinding.getRoot to NestedScrollView, returning the same view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DryingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, but makes inflate return the
    // layout's own root rather than parent, which is what bind needs; the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.h_4c2_q9, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null even though it is marked nullable, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DryingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error lines after it. Lookups run in a fixed order, so when several views are
    // missing only the first one in this order is reported.
    missingId: {
      id = R.id.drying_back_icon;
      // findChildViewById searches the root's descendants but not the root view itself, returning
      // null when no view carries the ID.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.drying_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.drying_hero;
      FrameLayout hero = ViewBindings.findChildViewById(rootView, id);
      if (hero == null) {
        break missingId;
      }

      id = R.id.drying_hero_background;
      ImageView heroBackground = ViewBindings.findChildViewById(rootView, id);
      if (heroBackground == null) {
        break missingId;
      }

      id = R.id.drying_period_card_background;
      ImageView periodCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (periodCardBackground == null) {
        break missingId;
      }

      id = R.id.drying_period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.drying_risk_card_background;
      ImageView riskCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (riskCardBackground == null) {
        break missingId;
      }

      id = R.id.drying_risk_text;
      TextView riskText = ViewBindings.findChildViewById(rootView, id);
      if (riskText == null) {
        break missingId;
      }

      id = R.id.drying_score_pill;
      FrameLayout scorePill = ViewBindings.findChildViewById(rootView, id);
      if (scorePill == null) {
        break missingId;
      }

      id = R.id.drying_score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.drying_state_desc;
      TextView stateDesc = ViewBindings.findChildViewById(rootView, id);
      if (stateDesc == null) {
        break missingId;
      }

      id = R.id.drying_state_title;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.drying_suggest_card_background;
      ImageView suggestCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (suggestCardBackground == null) {
        break missingId;
      }

      id = R.id.drying_suggest_text;
      TextView suggestText = ViewBindings.findChildViewById(rootView, id);
      if (suggestText == null) {
        break missingId;
      }

      id = R.id.drying_weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type fails here with
      // ClassCastException, but only after every child lookup has passed.
      return new DryingBinding((NestedScrollView) rootView, backIcon, background, hero,
          heroBackground, periodCardBackground, periodText, riskCardBackground, riskText, scorePill,
          scoreText, stateDesc, stateTitle, suggestCardBackground, suggestText, weatherIcon);
    }
    // getResourceName yields the fully qualified package:type/entry form, so the message names
    // both the missing view and the package it was declared in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
