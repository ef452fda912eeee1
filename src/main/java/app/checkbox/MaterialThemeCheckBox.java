/*
 * Draws a Material-styled checkbox on top of AppCompat's checkbox. The constructor reads Material
 * attributes from a context wrapped in a theme overlay. onAttachedToWindow can then apply a tint
 * built from theme colors, and onDraw can shift the box to the horizontal center when there is no
 * text. The theme tint list is computed once and cached in tintList, so later theme changes are
 * not picked up. useMaterialThemeColors is read on attach and in its setter, while
 * centerIfNoTextEnabled is read on every draw.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.internal.ViewUtils;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialThemeCheckBox extends AppCompatCheckBox {
   /**
    * Fallback style used both for the theme overlay and for attribute resolution when neither the
    * XML nor defStyleAttr supplies a value.
    */
   private static final int defStyle = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
   /**
    * Lazily built theme tint; once set it is reused, even after setUseMaterialThemeColors(false)
    * removes the applied tint.
    */
   private ColorStateList tintList;
   private boolean useMaterialThemeColors;
   private boolean centerIfNoTextEnabled;
   // enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked
   private static final int[][] stateList = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};

   /**
    * Inflation entry point; defaults resolve through the checkboxStyle theme attribute.
    */
   public MaterialThemeCheckBox(Context context, AttributeSet attrs) {
      this(context, attrs, R.attr.checkboxStyle);
   }

   public MaterialThemeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
      super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyle), attrs, defStyleAttr);
      // super received the overlay-wrapped context, so it is fetched back here and attributes are
      // read from it with the overlay values in effect.
      context = this.getContext();
      TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialCheckBox, defStyleAttr, defStyle);
      // A tint is applied only when buttonTint is set explicitly; onAttachedToWindow later skips
      // the theme tint whenever a tint like this one is present.
      if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
         CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, R.styleable.MaterialCheckBox_buttonTint));
      }

      // Theme colors default to off and centering defaults to on.
      this.useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
      this.centerIfNoTextEnabled = a.getBoolean(R.styleable.MaterialCheckBox_centerIfNoTextEnabled, true);
      a.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.tintList != null) {
         return this.tintList;
      } else {
         int[] colors = new int[stateList.length];
         int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
         int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
         // layer blends the second color over colorSurface at the given alpha, and each entry
         // matches the stateList row at the same index. Enabled and checked uses
         // colorControlActivated at full strength, enabled and unchecked uses colorOnSurface at
         // 54%, and both disabled rows use it at 38%.
         colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
         colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
         colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         this.tintList = new ColorStateList(stateList, colors);
         return this.tintList;
      }
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A tint that is already present, from buttonTint or an earlier call, wins over the theme
      // tint.
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Without text, the button drawable is drawn centered horizontally
      if (this.centerIfNoTextEnabled && TextUtils.isEmpty(this.getText())) {
         Drawable drawable = CompoundButtonCompat.getButtonDrawable(this);
         if (drawable != null) {
            int scale = ViewUtils.isLayoutRtl(this) ? -1 : 1;
            // Integer division happens before the sign is applied; for example, a width of 100 and
            // a 48 px drawable give 26, or -26 when the layout is right-to-left.
            int offset = (this.getWidth() - drawable.getIntrinsicWidth()) / 2 * scale;
            // save and restoreToCount confine the translation to super's drawing, so the canvas is
            // unshifted for anything drawn after it.
            int saveCount = canvas.save();
            canvas.translate(offset, 0.0F);
            super.onDraw(canvas);
            canvas.restoreToCount(saveCount);
            if (this.getBackground() != null) {
               // keep the ripple hotspot over the shifted drawable
               Rect bounds = drawable.getBounds();
               // Only the canvas moved and the drawable's bounds are unchanged, so the offset is
               // added to left and right here.
               DrawableCompat.setHotspotBounds(this.getBackground(), bounds.left + offset, bounds.top, bounds.right + offset, bounds.bottom);
            }
            // Returning prevents super.onDraw from running a second time.
            return;
         }
      }

      super.onDraw(canvas);
   }

   /**
    * Does not invalidate; the new value takes effect on the next draw.
    */
   public void setCenterIfNoTextEnabled(boolean centerIfNoTextEnabled) {
      this.centerIfNoTextEnabled = centerIfNoTextEnabled;
   }

   /**
    * Passing false sets the tint to null, which also drops a buttonTint from XML; passing true
    * applies the cached theme list.
    */
   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? this.getMaterialThemeColorsTintList() : null);
   }
}
