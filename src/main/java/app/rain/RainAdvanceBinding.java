/*
 * Connects the views of the rain_advance layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the layout and hands its root to bind. bind looks up twenty
 * required children one after another and constructs the binding only once all of them are found.
 * If any child is absent, the chain stops and bind throws a NullPointerException naming that
 * child's resource, so a partially filled binding is never returned. The root must be a
 * NestedScrollView, which getRoot returns as is.
 */
package app.rain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RainAdvanceBinding implements ViewBinding {
   /**
    * Root of the layout; it is exposed through getRoot so callers receive the concrete
    * NestedScrollView type.
    */
   private final NestedScrollView rootView;
   /**
    * Each public field holds the child whose id is the field name in snake case with a rain_
    * prefix, for example advanceSwitch from rain_advance_switch. backgroundImage is the one
    * exception and comes from rain_background.
    */
   public final ImageView advanceSwitch;
   public final ImageView afternoonDot;
   public final TextView afternoonStatusText;
   public final TextView afternoonTimeText;
   public final ImageView backIcon;
   public final ImageView backgroundImage;
   public final TextView currentStatusText;
   public final ImageView customCardBackground;
   public final TextView endTimeText;
   public final TextView forecastText;
   public final ImageView masterSwitch;
   public final TextView monitorText;
   public final ImageView nightDot;
   public final TextView nightStatusText;
   public final TextView nightTimeText;
   public final ImageView scheduleCardBackground;
   public final TextView scheduleTipText;
   public final TextView startTimeText;
   public final ImageView statusCardBackground;
   public final ImageView timeCardBackground;

   /**
    * Private, so instances come only from bind, which has already checked that every argument is
    * non-null. Parameters follow the same alphabetical-by-id order as the fields.
    */
   private RainAdvanceBinding(NestedScrollView rootView, ImageView advanceSwitch, ImageView afternoonDot, TextView afternoonStatusText, TextView afternoonTimeText, ImageView backIcon, ImageView backgroundImage, TextView currentStatusText, ImageView customCardBackground, TextView endTimeText, TextView forecastText, ImageView masterSwitch, TextView monitorText, ImageView nightDot, TextView nightStatusText, TextView nightTimeText, ImageView scheduleCardBackground, TextView scheduleTipText, TextView startTimeText, ImageView statusCardBackground, ImageView timeCardBackground) {
      this.rootView = rootView;
      this.advanceSwitch = advanceSwitch;
      this.afternoonDot = afternoonDot;
      this.afternoonStatusText = afternoonStatusText;
      this.afternoonTimeText = afternoonTimeText;
      this.backIcon = backIcon;
      this.backgroundImage = backgroundImage;
      this.currentStatusText = currentStatusText;
      this.customCardBackground = customCardBackground;
      this.endTimeText = endTimeText;
      this.forecastText = forecastText;
      this.masterSwitch = masterSwitch;
      this.monitorText = monitorText;
      this.nightDot = nightDot;
      this.nightStatusText = nightStatusText;
      this.nightTimeText = nightTimeText;
      this.scheduleCardBackground = scheduleCardBackground;
      this.scheduleTipText = scheduleTipText;
      this.startTimeText = startTimeText;
      this.statusCardBackground = statusCardBackground;
      this.timeCardBackground = timeCardBackground;
   }

   /**
    * Returns the same view that was passed to bind; the NestedScrollView return type lets callers
    * use scrolling methods without a cast.
    */
   @Override
   public NestedScrollView getRoot() {
      return this.rootView;
   }

   /**
    * Inflates against the parent so the root gets layout parameters from it, but always passes
    * false to the inflater and adds the view itself when attachToParent is true. Either way the
    * result goes through bind, so a layout missing any required id fails here.
    */
   public static RainAdvanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.rain_advance, parent, false);
      if (attachToParent) {
         // The view is added before bind runs, so if bind throws, the root is still attached to
         // parent.
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up each required child in field order and returns the binding from the innermost branch
    * only when all twenty are non-null.
    */
   public static RainAdvanceBinding bind(View rootView) {
      // id is reassigned before every lookup. When a lookup fails and control falls out of the
      // nesting, id still holds the id that was missing.
      int id = R.id.rain_advance_switch;
      ImageView advanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (advanceSwitch != null) {
         id = R.id.rain_afternoon_dot;
         ImageView afternoonDot = ViewBindings.findChildViewById(rootView, id);
         if (afternoonDot != null) {
            id = R.id.rain_afternoon_status_text;
            TextView afternoonStatusText = ViewBindings.findChildViewById(rootView, id);
            if (afternoonStatusText != null) {
               id = R.id.rain_afternoon_time_text;
               TextView afternoonTimeText = ViewBindings.findChildViewById(rootView, id);
               if (afternoonTimeText != null) {
                  id = R.id.rain_back_icon;
                  ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
                  if (backIcon != null) {
                     id = R.id.rain_background;
                     // Looks up rain_background, whose name does not match the field name.
                     ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
                     if (backgroundImage != null) {
                        id = R.id.rain_current_status_text;
                        TextView currentStatusText = ViewBindings.findChildViewById(rootView, id);
                        if (currentStatusText != null) {
                           id = R.id.rain_custom_card_background;
                           ImageView customCardBackground = ViewBindings.findChildViewById(rootView, id);
                           if (customCardBackground != null) {
                              id = R.id.rain_end_time_text;
                              TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
                              if (endTimeText != null) {
                                 id = R.id.rain_forecast_text;
                                 TextView forecastText = ViewBindings.findChildViewById(rootView, id);
                                 if (forecastText != null) {
                                    id = R.id.rain_master_switch;
                                    ImageView masterSwitch = ViewBindings.findChildViewById(rootView, id);
                                    if (masterSwitch != null) {
                                       id = R.id.rain_monitor_text;
                                       TextView monitorText = ViewBindings.findChildViewById(rootView, id);
                                       if (monitorText != null) {
                                          id = R.id.rain_night_dot;
                                          ImageView nightDot = ViewBindings.findChildViewById(rootView, id);
                                          if (nightDot != null) {
                                             id = R.id.rain_night_status_text;
                                             TextView nightStatusText = ViewBindings.findChildViewById(rootView, id);
                                             if (nightStatusText != null) {
                                                id = R.id.rain_night_time_text;
                                                TextView nightTimeText = ViewBindings.findChildViewById(rootView, id);
                                                if (nightTimeText != null) {
                                                   id = R.id.rain_schedule_card_background;
                                                   ImageView scheduleCardBackground = ViewBindings.findChildViewById(rootView, id);
                                                   if (scheduleCardBackground != null) {
                                                      id = R.id.rain_schedule_tip_text;
                                                      TextView scheduleTipText = ViewBindings.findChildViewById(rootView, id);
                                                      if (scheduleTipText != null) {
                                                         id = R.id.rain_start_time_text;
                                                         TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
                                                         if (startTimeText != null) {
                                                            id = R.id.rain_status_card_background;
                                                            ImageView statusCardBackground = ViewBindings.findChildViewById(rootView, id);
                                                            if (statusCardBackground != null) {
                                                               id = R.id.rain_time_card_background;
                                                               ImageView timeCardBackground = ViewBindings.findChildViewById(rootView, id);
                                                               if (timeCardBackground != null) {
                                                                  // The cast to NestedScrollView happens only after
                                                                  // all lookups succeed, so a root of the wrong type
                                                                  // that is also missing children reports the missing
                                                                  // id first; otherwise it throws ClassCastException
                                                                  // here.
                                                                  return new RainAdvanceBinding((NestedScrollView)rootView, advanceSwitch, afternoonDot, afternoonStatusText, afternoonTimeText, backIcon, backgroundImage, currentStatusText, customCardBackground, endTimeText, forecastText, masterSwitch, monitorText, nightDot, nightStatusText, nightTimeText, scheduleCardBackground, scheduleTipText, startTimeText, statusCardBackground, timeCardBackground);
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

      // Reached only when a lookup returned null. getResourceName turns the numeric id into its
      // package:type/name form, for example com.template.example:id/rain_night_dot.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means callers never hold a binding with absent views.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
