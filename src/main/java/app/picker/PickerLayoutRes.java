/*
 * Exposes the bottom-dialog picker layout resource id as a public constant.
 */
package app.picker;

import com.template.example.R;

public final class PickerLayoutRes {

    public static final int pickerLayoutId = R.layout.bottom_dialog_layout_picker;
}
