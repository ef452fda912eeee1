/*
 * Holds one static PickerStyle that getStyle returns to every caller, creating it if the field is
 * null, and exposes a static int default value.
 */
package app.picker;

/**
 * des: 管理样式设置以及缓存机制
 */

public final class PickerStyleHolder {
    private static int defaultValue;

    private static PickerStyle style = new PickerStyle();

    public static PickerStyle getStyle() {
        if (style == null) {
            style = new PickerStyle();
        }
        return style;
    }

    public static int getDefaultValue() {
        return defaultValue;
    }


}
