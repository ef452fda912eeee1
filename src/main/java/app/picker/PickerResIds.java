/*
 * Exposes the ids of the first, second and third picker views as public int constants.
 */
package app.picker;

import com.template.example.R;

public final class PickerResIds {

    public static final int pickerIdFirst = R.id.picker_first;

    public static final int pickerIdSecond = R.id.picker_second;

    public static final int pickerIdThird = R.id.picker_third;

}
