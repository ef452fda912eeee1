/*
 * A serializable set of seven fixed picker colors, each read through its own getter; with no
 * setters, every instance carries the defaults below.
 */
package app.picker;

import java.io.Serializable;

/**
 * des: 控件样式配置
 */

public class PickerStyle implements Serializable {

    /**
     * Colors are packed as 0xAARRGGBB ints, so the leading ff makes each one fully opaque; for
     * example, 0xffffffff is opaque white.
     */
    private int backgroundColor = 0xffffffff;

    private int dividerColor = 0xfff4f4f4;

    private int lineColor = 0xffdddddd;

    private int textColor = 0xff333333;

    private int subTextColor = 0xff666666;

    private int selectedColor = 0xff0081ff;

    private int titleTextColor = 0xff333333;

    public int getDividerColor() {
        return dividerColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getSubTextColor() {
        return subTextColor;
    }

    public int getLineColor() {
        return lineColor;
    }
}
