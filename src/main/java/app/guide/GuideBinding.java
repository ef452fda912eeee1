/*
 * Holds direct references to the views of one inflated layout so that callers can reach them
 * without repeated lookups. inflate creates the layout and passes its root to bind. bind finds
 * each required child by ID and throws a NullPointerException naming the first ID it cannot find;
 * otherwise it hands all of them to the private constructor. Every view field is final and set
 * once, and getRoot returns the FrameLayout root that bind was given.
 */
package app.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

/**
 * Instances come only from bind or inflate because the constructor is private; getRoot is the
 * ViewBinding method implemented here.
 */
public final class GuideBinding implements ViewBinding {
   /**
    * LinearLayout bound to R.id.tq9_guide_calendar_steps; this field and the other steps and tip
    * card fields drop the tq9_guide_ prefix, so searching the layout for the field name will not
    * find the ID.
    */
   @NonNull
   public final LinearLayout calendarSteps;
   /**
    * FrameLayout bound to R.id.tq9_guide_calendar_tip_card.
    */
   @NonNull
   public final FrameLayout calendarTipCard;
   /**
    * FrameLayout bound to R.id.guide_back; bind looks it up first, so its ID is reported whenever
    * it is missing, whatever else is absent.
    */
   @NonNull
   public final FrameLayout guideBack;
   /**
    * FrameLayout bound to R.id.guide_calendar_section; each section field has an ImageView partner
    * whose ID adds _background.
    */
   @NonNull
   public final FrameLayout guideCalendarSection;
   /**
    * ImageView bound to R.id.guide_calendar_section_background.
    */
   @NonNull
   public final ImageView guideCalendarSectionBackground;
   /**
    * FrameLayout bound to R.id.guide_life_section.
    */
   @NonNull
   public final FrameLayout guideLifeSection;
   /**
    * ImageView bound to R.id.guide_life_section_background.
    */
   @NonNull
   public final ImageView guideLifeSectionBackground;
   /**
    * FrameLayout bound to R.id.guide_mine_section.
    */
   @NonNull
   public final FrameLayout guideMineSection;
   /**
    * ImageView bound to R.id.guide_mine_section_background.
    */
   @NonNull
   public final ImageView guideMineSectionBackground;
   /**
    * ImageView bound to R.id.guide_page_background; unlike the section and tab backgrounds it has
    * no FrameLayout partner.
    */
   @NonNull
   public final ImageView guidePageBackground;
   /**
    * NestedScrollView bound to R.id.guide_scroll, the only field of that type.
    */
   @NonNull
   public final NestedScrollView guideScroll;
   /**
    * FrameLayout bound to R.id.guide_star_section.
    */
   @NonNull
   public final FrameLayout guideStarSection;
   /**
    * ImageView bound to R.id.guide_star_section_background.
    */
   @NonNull
   public final ImageView guideStarSectionBackground;
   /**
    * FrameLayout bound to R.id.guide_tab_calendar; the five tab fields use the same five names as
    * the sections: calendar, life, mine, star and weather.
    */
   @NonNull
   public final FrameLayout guideTabCalendar;
   /**
    * ImageView bound to R.id.guide_tab_calendar_background.
    */
   @NonNull
   public final ImageView guideTabCalendarBackground;
   /**
    * FrameLayout bound to R.id.guide_tab_life.
    */
   @NonNull
   public final FrameLayout guideTabLife;
   /**
    * ImageView bound to R.id.guide_tab_life_background.
    */
   @NonNull
   public final ImageView guideTabLifeBackground;
   /**
    * FrameLayout bound to R.id.guide_tab_mine.
    */
   @NonNull
   public final FrameLayout guideTabMine;
   /**
    * ImageView bound to R.id.guide_tab_mine_background.
    */
   @NonNull
   public final ImageView guideTabMineBackground;
   /**
    * HorizontalScrollView bound to R.id.guide_tab_scroll, the only horizontal scroll container
    * exposed.
    */
   @NonNull
   public final HorizontalScrollView guideTabScroll;
   /**
    * FrameLayout bound to R.id.guide_tab_star.
    */
   @NonNull
   public final FrameLayout guideTabStar;
   /**
    * ImageView bound to R.id.guide_tab_star_background.
    */
   @NonNull
   public final ImageView guideTabStarBackground;
   /**
    * FrameLayout bound to R.id.guide_tab_weather.
    */
   @NonNull
   public final FrameLayout guideTabWeather;
   /**
    * ImageView bound to R.id.guide_tab_weather_background.
    */
   @NonNull
   public final ImageView guideTabWeatherBackground;
   /**
    * FrameLayout bound to R.id.guide_weather_section.
    */
   @NonNull
   public final FrameLayout guideWeatherSection;
   /**
    * ImageView bound to R.id.guide_weather_section_background.
    */
   @NonNull
   public final ImageView guideWeatherSectionBackground;
   /**
    * LinearLayout bound to R.id.tq9_guide_life_steps.
    */
   @NonNull
   public final LinearLayout lifeSteps;
   /**
    * FrameLayout bound to R.id.tq9_guide_life_tip_card.
    */
   @NonNull
   public final FrameLayout lifeTipCard;
   /**
    * LinearLayout bound to R.id.tq9_guide_mine_steps.
    */
   @NonNull
   public final LinearLayout mineSteps;
   /**
    * FrameLayout bound to R.id.tq9_guide_mine_tip_card.
    */
   @NonNull
   public final FrameLayout mineTipCard;
   /**
    * LinearLayout bound to R.id.tq9_guide_star_steps.
    */
   @NonNull
   public final LinearLayout starSteps;
   /**
    * FrameLayout bound to R.id.tq9_guide_star_tip_card.
    */
   @NonNull
   public final FrameLayout starTipCard;
   /**
    * The view passed to bind, cast to FrameLayout; it is private and reachable only through
    * getRoot.
    */
   @NonNull
   private final FrameLayout root;
   /**
    * LinearLayout bound to R.id.tq9_guide_weather_steps.
    */
   @NonNull
   public final LinearLayout weatherSteps;
   /**
    * FrameLayout bound to R.id.tq9_guide_weather_tip_card.
    */
   @NonNull
   public final FrameLayout weatherTipCard;

   /**
    * Parameters are positional and many share a type, so two FrameLayout or ImageView arguments
    * swapped in the call from bind would still compile and bind the wrong views. The parameter
    * order follows the lookup order in bind, not the order of the field declarations.
    */
   private GuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout guideBack, @NonNull FrameLayout guideCalendarSection, @NonNull ImageView guideCalendarSectionBackground, @NonNull FrameLayout guideLifeSection, @NonNull ImageView guideLifeSectionBackground, @NonNull FrameLayout guideMineSection, @NonNull ImageView guideMineSectionBackground, @NonNull ImageView guidePageBackground, @NonNull NestedScrollView guideScroll, @NonNull FrameLayout guideStarSection, @NonNull ImageView guideStarSectionBackground, @NonNull FrameLayout guideTabCalendar, @NonNull ImageView guideTabCalendarBackground, @NonNull FrameLayout guideTabLife, @NonNull ImageView guideTabLifeBackground, @NonNull FrameLayout guideTabMine, @NonNull ImageView guideTabMineBackground, @NonNull HorizontalScrollView guideTabScroll, @NonNull FrameLayout guideTabStar, @NonNull ImageView guideTabStarBackground, @NonNull FrameLayout guideTabWeather, @NonNull ImageView guideTabWeatherBackground, @NonNull FrameLayout guideWeatherSection, @NonNull ImageView guideWeatherSectionBackground, @NonNull LinearLayout calendarSteps, @NonNull FrameLayout calendarTipCard, @NonNull LinearLayout lifeSteps, @NonNull FrameLayout lifeTipCard, @NonNull LinearLayout mineSteps, @NonNull FrameLayout mineTipCard, @NonNull LinearLayout starSteps, @NonNull FrameLayout starTipCard, @NonNull LinearLayout weatherSteps, @NonNull FrameLayout weatherTipCard) {
      // Plain assignments only: no view is checked or changed here, because bind has already
      // confirmed that each one is non-null.
      this.root = rootView;
      this.guideBack = guideBack;
      this.guideCalendarSection = guideCalendarSection;
      this.guideCalendarSectionBackground = guideCalendarSectionBackground;
      this.guideLifeSection = guideLifeSection;
      this.guideLifeSectionBackground = guideLifeSectionBackground;
      this.guideMineSection = guideMineSection;
      this.guideMineSectionBackground = guideMineSectionBackground;
      this.guidePageBackground = guidePageBackground;
      this.guideScroll = guideScroll;
      this.guideStarSection = guideStarSection;
      this.guideStarSectionBackground = guideStarSectionBackground;
      this.guideTabCalendar = guideTabCalendar;
      this.guideTabCalendarBackground = guideTabCalendarBackground;
      this.guideTabLife = guideTabLife;
      this.guideTabLifeBackground = guideTabLifeBackground;
      this.guideTabMine = guideTabMine;
      this.guideTabMineBackground = guideTabMineBackground;
      this.guideTabScroll = guideTabScroll;
      this.guideTabStar = guideTabStar;
      this.guideTabStarBackground = guideTabStarBackground;
      this.guideTabWeather = guideTabWeather;
      this.guideTabWeatherBackground = guideTabWeatherBackground;
      this.guideWeatherSection = guideWeatherSection;
      this.guideWeatherSectionBackground = guideWeatherSectionBackground;
      this.calendarSteps = calendarSteps;
      this.calendarTipCard = calendarTipCard;
      this.lifeSteps = lifeSteps;
      this.lifeTipCard = lifeTipCard;
      this.mineSteps = mineSteps;
      this.mineTipCard = mineTipCard;
      this.starSteps = starSteps;
      this.starTipCard = starTipCard;
      this.weatherSteps = weatherSteps;
      this.weatherTipCard = weatherTipCard;
   }

   /**
    * Requires rootView to be a FrameLayout holding, below it, a view for each of the 34 IDs; the
    * result wraps those exact view instances. A found view of the wrong type throws
    * ClassCastException at its assignment instead of the missing-view error.
    */
   @NonNull
   public static GuideBinding bind(@NonNull View rootView) {
      // id always holds the ID of the lookup in progress; it is reassigned before each search so
      // that, when a search returns null and control falls out of the nesting, the error below
      // names exactly that ID.
      int id = R.id.guide_back;
      // findChildViewById searches the views below rootView, so the root itself never matches an
      // ID.
      FrameLayout guideBack = ViewBindings.findChildViewById(rootView, id);
      // Each lookup is nested inside the success of the previous one, so the first null stops the
      // search and every later ID is skipped.
      if (guideBack != null) {
         id = R.id.guide_calendar_section;
         FrameLayout guideCalendarSection = ViewBindings.findChildViewById(rootView, id);
         if (guideCalendarSection != null) {
            id = R.id.guide_calendar_section_background;
            ImageView guideCalendarSectionBackground = ViewBindings.findChildViewById(rootView, id);
            if (guideCalendarSectionBackground != null) {
               id = R.id.guide_life_section;
               FrameLayout guideLifeSection = ViewBindings.findChildViewById(rootView, id);
               if (guideLifeSection != null) {
                  id = R.id.guide_life_section_background;
                  ImageView guideLifeSectionBackground = ViewBindings.findChildViewById(rootView, id);
                  if (guideLifeSectionBackground != null) {
                     id = R.id.guide_mine_section;
                     FrameLayout guideMineSection = ViewBindings.findChildViewById(rootView, id);
                     if (guideMineSection != null) {
                        id = R.id.guide_mine_section_background;
                        ImageView guideMineSectionBackground = ViewBindings.findChildViewById(rootView, id);
                        if (guideMineSectionBackground != null) {
                           id = R.id.guide_page_background;
                           ImageView guidePageBackground = ViewBindings.findChildViewById(rootView, id);
                           if (guidePageBackground != null) {
                              id = R.id.guide_scroll;
                              NestedScrollView guideScroll = ViewBindings.findChildViewById(rootView, id);
                              if (guideScroll != null) {
                                 id = R.id.guide_star_section;
                                 FrameLayout guideStarSection = ViewBindings.findChildViewById(rootView, id);
                                 if (guideStarSection != null) {
                                    id = R.id.guide_star_section_background;
                                    ImageView guideStarSectionBackground = ViewBindings.findChildViewById(rootView, id);
                                    if (guideStarSectionBackground != null) {
                                       id = R.id.guide_tab_calendar;
                                       FrameLayout guideTabCalendar = ViewBindings.findChildViewById(rootView, id);
                                       if (guideTabCalendar != null) {
                                          id = R.id.guide_tab_calendar_background;
                                          ImageView guideTabCalendarBackground = ViewBindings.findChildViewById(rootView, id);
                                          if (guideTabCalendarBackground != null) {
                                             id = R.id.guide_tab_life;
                                             FrameLayout guideTabLife = ViewBindings.findChildViewById(rootView, id);
                                             if (guideTabLife != null) {
                                                id = R.id.guide_tab_life_background;
                                                ImageView guideTabLifeBackground = ViewBindings.findChildViewById(rootView, id);
                                                if (guideTabLifeBackground != null) {
                                                   id = R.id.guide_tab_mine;
                                                   FrameLayout guideTabMine = ViewBindings.findChildViewById(rootView, id);
                                                   if (guideTabMine != null) {
                                                      id = R.id.guide_tab_mine_background;
                                                      ImageView guideTabMineBackground = ViewBindings.findChildViewById(rootView, id);
                                                      if (guideTabMineBackground != null) {
                                                         id = R.id.guide_tab_scroll;
                                                         HorizontalScrollView guideTabScroll = ViewBindings.findChildViewById(rootView, id);
                                                         if (guideTabScroll != null) {
                                                            id = R.id.guide_tab_star;
                                                            FrameLayout guideTabStar = ViewBindings.findChildViewById(rootView, id);
                                                            if (guideTabStar != null) {
                                                               id = R.id.guide_tab_star_background;
                                                               ImageView guideTabStarBackground = ViewBindings.findChildViewById(rootView, id);
                                                               if (guideTabStarBackground != null) {
                                                                  id = R.id.guide_tab_weather;
                                                                  FrameLayout guideTabWeather = ViewBindings.findChildViewById(rootView, id);
                                                                  if (guideTabWeather != null) {
                                                                     id = R.id.guide_tab_weather_background;
                                                                     ImageView guideTabWeatherBackground = ViewBindings.findChildViewById(rootView, id);
                                                                     if (guideTabWeatherBackground != null) {
                                                                        id = R.id.guide_weather_section;
                                                                        FrameLayout guideWeatherSection = ViewBindings.findChildViewById(rootView, id);
                                                                        if (guideWeatherSection != null) {
                                                                           id = R.id.guide_weather_section_background;
                                                                           ImageView guideWeatherSectionBackground = ViewBindings.findChildViewById(rootView, id);
                                                                           if (guideWeatherSectionBackground != null) {
                                                                              // From here on the IDs carry the tq9_guide_ prefix;
                                                                              // all lookups run in alphabetical order of ID name,
                                                                              // which is also the order of the constructor
                                                                              // parameters.
                                                                              id = R.id.tq9_guide_calendar_steps;
                                                                              LinearLayout calendarSteps = ViewBindings.findChildViewById(rootView, id);
                                                                              if (calendarSteps != null) {
                                                                                 id = R.id.tq9_guide_calendar_tip_card;
                                                                                 FrameLayout calendarTipCard = ViewBindings.findChildViewById(rootView, id);
                                                                                 if (calendarTipCard != null) {
                                                                                    id = R.id.tq9_guide_life_steps;
                                                                                    LinearLayout lifeSteps = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lifeSteps != null) {
                                                                                       id = R.id.tq9_guide_life_tip_card;
                                                                                       FrameLayout lifeTipCard = ViewBindings.findChildViewById(rootView, id);
                                                                                       if (lifeTipCard != null) {
                                                                                          id = R.id.tq9_guide_mine_steps;
                                                                                          LinearLayout mineSteps = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (mineSteps != null) {
                                                                                             id = R.id.tq9_guide_mine_tip_card;
                                                                                             FrameLayout mineTipCard = ViewBindings.findChildViewById(rootView, id);
                                                                                             if (mineTipCard != null) {
                                                                                                id = R.id.tq9_guide_star_steps;
                                                                                                LinearLayout starSteps = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (starSteps != null) {
                                                                                                   id = R.id.tq9_guide_star_tip_card;
                                                                                                   FrameLayout starTipCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (starTipCard != null) {
                                                                                                      id = R.id.tq9_guide_weather_steps;
                                                                                                      LinearLayout weatherSteps = ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (weatherSteps != null) {
                                                                                                         id = R.id.tq9_guide_weather_tip_card;
                                                                                                         FrameLayout weatherTipCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (weatherTipCard != null) {
                                                                                                            // Reached only when all 34 lookups succeeded; the
                                                                                                            // root's type is checked only here, and the cast
                                                                                                            // throws ClassCastException if it is not a
                                                                                                            // FrameLayout.
                                                                                                            return new GuideBinding((FrameLayout)rootView, guideBack, guideCalendarSection, guideCalendarSectionBackground, guideLifeSection, guideLifeSectionBackground, guideMineSection, guideMineSectionBackground, guidePageBackground, guideScroll, guideStarSection, guideStarSectionBackground, guideTabCalendar, guideTabCalendarBackground, guideTabLife, guideTabLifeBackground, guideTabMine, guideTabMineBackground, guideTabScroll, guideTabStar, guideTabStarBackground, guideTabWeather, guideTabWeatherBackground, guideWeatherSection, guideWeatherSectionBackground, calendarSteps, calendarTipCard, lifeSteps, lifeTipCard, mineSteps, mineTipCard, starSteps, starTipCard, weatherSteps, weatherTipCard);
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into package:type/entry form, for example a name
      // ending in id/guide_scroll when the NestedScrollView is the first view missing.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the fixed prefix followed by that name, so it reports only the first
      // missing ID in lookup order, even when later IDs are missing too.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates R.layout.p_m0t_q9 and binds it; parent may be null only when attachToParent is
    * false, because addView is called on it otherwise.
    */
   @NonNull
   public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build layout params from parent
      // without adding the view, which leaves the attach step to the branch below.
      View root = inflater.inflate(R.layout.p_m0t_q9, parent, false);
      // The view is added before bind runs, so if bind throws, the root is already a child of
      // parent.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      // Returns the same FrameLayout instance that bind received, the view to place in a window or
      // parent.
      return this.root;
   }
}
