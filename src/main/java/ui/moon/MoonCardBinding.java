/*
 * Holds direct references to the widgets of one moon-card layout whose root is a NestedScrollView,
 * so callers reach each child without repeated lookups. inflate creates the layout, optionally
 * attaches it to a parent, then hands it to bind. bind looks up each required child by resource ID
 * in a fixed order. It either builds the binding through the private constructor or throws, naming
 * the first ID it could not find. All fields are final and set once, so a binding keeps pointing
 * at the view tree it was created from.
 */
package ui.moon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoonCardBinding implements ViewBinding {

    /**
     * The exact view passed to bind, cast to NestedScrollView; getRoot returns it.
     */
    private final NestedScrollView rootView;
    /**
     * Each public field is final and set only from a lookup that bind has already checked for
     * null, so a constructed binding never holds null here.
     */
    public final ImageView moonBackIcon;
    public final ImageView moonBackground;
    public final ImageView moonCycleCardBackground;
    /**
     * The moonCycleDate, moonCycleIcon and moonCycleName groups each end in First, Full, Last and
     * New, filled from IDs with matching suffixes. Adding a member to a set needs a field, a
     * lookup in bind, a constructor parameter and a matching argument, all in the same position.
     */
    public final TextView moonCycleDateFirst;
    public final TextView moonCycleDateFull;
    public final TextView moonCycleDateLast;
    public final TextView moonCycleDateNew;
    public final ImageView moonCycleIconFirst;
    public final ImageView moonCycleIconFull;
    public final ImageView moonCycleIconLast;
    public final ImageView moonCycleIconNew;
    public final TextView moonCycleMonth;
    public final TextView moonCycleNameFirst;
    public final TextView moonCycleNameFull;
    public final TextView moonCycleNameLast;
    public final TextView moonCycleNameNew;
    public final TextView moonCycleScienceText;
    /**
     * The moon_detail IDs are required like every other ID; if one is missing from the layout,
     * bind fails before any binding exists.
     */
    public final ImageView moonDetailIcon;
    public final TextView moonDetailInfo;
    public final TextView moonDetailName;
    public final TextView moonDetailRiseSet;
    /**
     * moonPreviewCard and moonPreviewSwitch are the only FrameLayout fields; the layout must
     * declare those IDs on a FrameLayout or a subclass of it.
     */
    public final FrameLayout moonPreviewCard;
    public final TextView moonPreviewDate;
    public final ImageView moonPreviewIcon;
    public final TextView moonPreviewName;
    public final FrameLayout moonPreviewSwitch;
    public final TextView moonPreviewTitle;
    public final ImageView moonReadingCardBackground;
    public final TextView moonReadingDate;
    public final TextView moonReadingText;
    public final TextView moonTipText;

    /**
     * Parameters arrive in the order bind looks them up and are matched only by position. Many
     * share a type (19 TextViews, 10 ImageViews, 2 FrameLayouts), so swapping two of the same type
     * still compiles but binds the wrong widget to a field.
     */
    private MoonCardBinding(NestedScrollView nestedScrollView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, ImageView imageView8, TextView textView11, TextView textView12, TextView textView13, FrameLayout frameLayout, TextView textView14, ImageView imageView9, TextView textView15, FrameLayout frameLayout2, TextView textView16, ImageView imageView10, TextView textView17, TextView textView18, TextView textView19) {
        this.rootView = nestedScrollView;
        this.moonBackIcon = imageView;
        this.moonBackground = imageView2;
        this.moonCycleCardBackground = imageView3;
        this.moonCycleDateFirst = textView;
        this.moonCycleDateFull = textView2;
        this.moonCycleDateLast = textView3;
        this.moonCycleDateNew = textView4;
        this.moonCycleIconFirst = imageView4;
        this.moonCycleIconFull = imageView5;
        this.moonCycleIconLast = imageView6;
        this.moonCycleIconNew = imageView7;
        this.moonCycleMonth = textView5;
        this.moonCycleNameFirst = textView6;
        this.moonCycleNameFull = textView7;
        this.moonCycleNameLast = textView8;
        this.moonCycleNameNew = textView9;
        this.moonCycleScienceText = textView10;
        this.moonDetailIcon = imageView8;
        this.moonDetailInfo = textView11;
        this.moonDetailName = textView12;
        this.moonDetailRiseSet = textView13;
        this.moonPreviewCard = frameLayout;
        this.moonPreviewDate = textView14;
        this.moonPreviewIcon = imageView9;
        this.moonPreviewName = textView15;
        this.moonPreviewSwitch = frameLayout2;
        this.moonPreviewTitle = textView16;
        this.moonReadingCardBackground = imageView10;
        this.moonReadingDate = textView17;
        this.moonReadingText = textView18;
        this.moonTipText = textView19;
    }

    /**
     * Walks the 31 required IDs one at a time, and each non-null result opens the next lookup.
     * Example: if moon_cycle_month is absent, the 11 lookups before it succeed, i holds
     * R.id.moon_cycle_month, every later check is skipped, and the exception message ends with
     * that ID's resource name.
     */
    public static MoonCardBinding bind(View view) {
        // i is reassigned before every lookup so that, on any failure, it still names the ID being
        // searched when control reaches the throw.
        int i = R.id.moon_back_icon;
        // Each lookup assumes the layout gives that ID a matching widget type. A different type
        // fails here with ClassCastException, not with the missing-view error below.
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        // A null result means the ID was not found beneath view. Control skips all later lookups
        // and falls through to the throw with i unchanged.
        if (imageView != null) {
            i = R.id.moon_background;
            ImageView imageView2 = ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.moon_cycle_card_background;
                ImageView imageView3 = ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    // The four cycle date lookups run in First, Full, Last, New order, the same
                    // order as the matching constructor parameters.
                    i = R.id.moon_cycle_date_first;
                    TextView textView = ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.moon_cycle_date_full;
                        TextView textView2 = ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.moon_cycle_date_last;
                            TextView textView3 = ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.moon_cycle_date_new;
                                TextView textView4 = ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.moon_cycle_icon_first;
                                    ImageView imageView4 = ViewBindings.findChildViewById(view, i);
                                    if (imageView4 != null) {
                                        i = R.id.moon_cycle_icon_full;
                                        ImageView imageView5 = ViewBindings.findChildViewById(view, i);
                                        if (imageView5 != null) {
                                            i = R.id.moon_cycle_icon_last;
                                            ImageView imageView6 = ViewBindings.findChildViewById(view, i);
                                            if (imageView6 != null) {
                                                i = R.id.moon_cycle_icon_new;
                                                ImageView imageView7 = ViewBindings.findChildViewById(view, i);
                                                if (imageView7 != null) {
                                                    i = R.id.moon_cycle_month;
                                                    TextView textView5 = ViewBindings.findChildViewById(view, i);
                                                    if (textView5 != null) {
                                                        i = R.id.moon_cycle_name_first;
                                                        TextView textView6 = ViewBindings.findChildViewById(view, i);
                                                        if (textView6 != null) {
                                                            i = R.id.moon_cycle_name_full;
                                                            TextView textView7 = ViewBindings.findChildViewById(view, i);
                                                            if (textView7 != null) {
                                                                i = R.id.moon_cycle_name_last;
                                                                TextView textView8 = ViewBindings.findChildViewById(view, i);
                                                                if (textView8 != null) {
                                                                    i = R.id.moon_cycle_name_new;
                                                                    TextView textView9 = ViewBindings.findChildViewById(view, i);
                                                                    if (textView9 != null) {
                                                                        i = R.id.moon_cycle_science_text;
                                                                        TextView textView10 = ViewBindings.findChildViewById(view, i);
                                                                        if (textView10 != null) {
                                                                            // The detail lookups follow the cycle group. One
                                                                            // missing detail ID stops the walk even though every
                                                                            // cycle view was already found.
                                                                            i = R.id.moon_detail_icon;
                                                                            ImageView imageView8 = ViewBindings.findChildViewById(view, i);
                                                                            if (imageView8 != null) {
                                                                                i = R.id.moon_detail_info;
                                                                                TextView textView11 = ViewBindings.findChildViewById(view, i);
                                                                                if (textView11 != null) {
                                                                                    i = R.id.moon_detail_name;
                                                                                    TextView textView12 = ViewBindings.findChildViewById(view, i);
                                                                                    if (textView12 != null) {
                                                                                        i = R.id.moon_detail_rise_set;
                                                                                        TextView textView13 = ViewBindings.findChildViewById(view, i);
                                                                                        if (textView13 != null) {
                                                                                            i = R.id.moon_preview_card;
                                                                                            // Fetched as a FrameLayout; the existing
                                                                                            // type-mismatch rule applies to this and
                                                                                            // moon_preview_switch as well.
                                                                                            FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                                                                                            if (frameLayout != null) {
                                                                                                i = R.id.moon_preview_date;
                                                                                                TextView textView14 = ViewBindings.findChildViewById(view, i);
                                                                                                if (textView14 != null) {
                                                                                                    i = R.id.moon_preview_icon;
                                                                                                    ImageView imageView9 = ViewBindings.findChildViewById(view, i);
                                                                                                    if (imageView9 != null) {
                                                                                                        i = R.id.moon_preview_name;
                                                                                                        TextView textView15 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView15 != null) {
                                                                                                            i = R.id.moon_preview_switch;
                                                                                                            FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (frameLayout2 != null) {
                                                                                                                i = R.id.moon_preview_title;
                                                                                                                TextView textView16 = ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView16 != null) {
                                                                                                                    i = R.id.moon_reading_card_background;
                                                                                                                    ImageView imageView10 = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (imageView10 != null) {
                                                                                                                        i = R.id.moon_reading_date;
                                                                                                                        TextView textView17 = ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView17 != null) {
                                                                                                                            i = R.id.moon_reading_text;
                                                                                                                            TextView textView18 = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView18 != null) {
                                                                                                                                i = R.id.moon_tip_text;
                                                                                                                                TextView textView19 = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView19 != null) {
                                                                                                                                    // Reached only when all 31 lookups returned
                                                                                                                                    // non-null. The cast needs the bound view itself to
                                                                                                                                    // be a NestedScrollView; any other root type throws
                                                                                                                                    // ClassCastException here, after all children were
                                                                                                                                    // found.
                                                                                                                                    return new MoonCardBinding((NestedScrollView) view, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, imageView4, imageView5, imageView6, imageView7, textView5, textView6, textView7, textView8, textView9, textView10, imageView8, textView11, textView12, textView13, frameLayout, textView14, imageView9, textView15, frameLayout2, textView16, imageView10, textView17, textView18, textView19);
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
        // Reached after any failed lookup, and only then, because the success path returns above.
        // getResourceName turns i into its package:type/name form and throws
        // Resources.NotFoundException if view's resources do not know that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false, so the inflater returns the layout root itself, which bind
     * must cast to NestedScrollView. Attaching is then done by hand when z is true. viewGroup may
     * be null only when z is false; with z true a null parent throws NullPointerException at
     * addView.
     */
    public static MoonCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // R.layout.m_4x8_q9 must contain every ID bind requires.
        View viewInflate = layoutInflater.inflate(R.layout.m_4x8_q9, viewGroup, false);
        if (z) {
            // The view is added before bind runs, so if bind throws, the partly usable view stays
            // attached to viewGroup.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the same view that was given to bind, typed as NestedScrollView rather than View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
