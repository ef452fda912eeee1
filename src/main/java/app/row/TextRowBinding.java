/*
 * Binds the text_row layout, a FrameLayout holding seven TextViews, to typed fields. inflate
 * creates the view and passes the root to bind. bind finds each child by id and constructs the
 * binding only when every one exists; otherwise it throws an exception naming the first id that
 * was missing.
 */
package app.row;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding implements ViewBinding {
   private final FrameLayout rootView;
   /**
    * Fields, constructor parameters and lookups follow the alphabetical order of the ids (fifth,
    * then fourth, then second), not the numeric order in the names. Any added TextView has to fit
    * that single order in all three places.
    */
   public final TextView firstText;
   public final TextView fifthText;
   public final TextView fourthText;
   public final TextView secondText;
   public final TextView seventhText;
   public final TextView sixthText;
   public final TextView thirdText;

   private TextRowBinding(FrameLayout rootView, TextView firstText, TextView fifthText, TextView fourthText, TextView secondText, TextView seventhText, TextView sixthText, TextView thirdText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.fifthText = fifthText;
      this.fourthText = fourthText;
      this.secondText = secondText;
      this.seventhText = seventhText;
      this.sixthText = sixthText;
      this.thirdText = thirdText;
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Passes a null parent and false, so no parent supplies layout parameters and the caller must
    * add the root itself.
    */
   public static TextRowBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, root is added to parent before bind runs, so it stays attached
    * even if bind throws.
    */
   public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.text_row, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static TextRowBinding bind(View rootView) {
      // id tracks the current lookup, so the failure path after the nesting names exactly which
      // child was absent, for example third_text if only that view is missing.
      int id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
         id = R.id.fifth_text;
         TextView fifthText = ViewBindings.findChildViewById(rootView, id);
         if (fifthText != null) {
            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText != null) {
               id = R.id.second_text;
               TextView secondText = ViewBindings.findChildViewById(rootView, id);
               if (secondText != null) {
                  id = R.id.seventh_text;
                  TextView seventhText = ViewBindings.findChildViewById(rootView, id);
                  if (seventhText != null) {
                     id = R.id.sixth_text;
                     TextView sixthText = ViewBindings.findChildViewById(rootView, id);
                     if (sixthText != null) {
                        id = R.id.third_text;
                        TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                        if (thirdText != null) {
                           // The cast requires the layout root to be a FrameLayout and throws
                           // ClassCastException otherwise.
                           return new TextRowBinding((FrameLayout)rootView, firstText, fifthText, fourthText, secondText, seventhText, sixthText, thirdText);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a null lookup; the resource name makes the exception message identify
      // the missing view rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
