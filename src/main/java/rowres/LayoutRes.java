package rowres;

import com.template.example.R;

/** The layout that TextRowBinding inflates. */
public final class LayoutRes {
    public static final int text_row = R.layout.text_row;

    private LayoutRes() {}
}
