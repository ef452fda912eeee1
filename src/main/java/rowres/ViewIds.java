package rowres;

import com.template.example.R;

/** The view ids that TextRowBinding looks up in its layout. */
public final class ViewIds {
    public static final int first_text = R.id.first_text;
    public static final int second_text = R.id.second_text;
    public static final int third_text = R.id.third_text;
    public static final int fourth_text = R.id.fourth_text;
    public static final int fifth_text = R.id.fifth_text;
    public static final int sixth_text = R.id.sixth_text;
    public static final int seventh_text = R.id.seventh_text;

    private ViewIds() {}
}
