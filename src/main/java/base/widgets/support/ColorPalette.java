/*
 * Holds seven shared color strings in #RRGGBB hex form.
 */
package base.widgets.support;

/**
 * 常用颜色配色
 *
 */
public class ColorPalette {
    public static String[] PALETTE = {"#B73838", "#FAC16B", "#A980E6", "#33CC33", "#33CCCC", "#AF3F98", "#D5D5D5"};
}
