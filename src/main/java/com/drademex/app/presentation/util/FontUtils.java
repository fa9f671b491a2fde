/*
 * Sets text on views and applies one of two shared typefaces kept in static fields. The
 * pavilion-id overloads map a numeric id to a fixed label and pass it to the string overloads,
 * which set the text and then the typeface. The typeface fields start null and nothing here
 * assigns them, so callers must set them before these methods for a custom face to show.
 */
package com.drademex.app.presentation.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

public class FontUtils {

    /**
     * Static, so one typeface is shared by every caller in the process; the plain setText
     * overloads apply it.
     */
    public static Typeface fontFace;
    /**
     * Second shared face, applied only by setFsText here and by TitleUtils.setTitleType.
     */
    public static Typeface fsFontFace;

    /**
     * Covers ids 1, 3, 6 and 8 to 14; any other id, such as 2, matches no case and leaves the view
     * unchanged. The context is passed on, but the string overload does not use it.
     */
    public static void setText(Context context, TextView tv, int pavilionId) {
        switch (pavilionId) {
            case 1:
                setText(context, tv, "古代青铜馆");
                break;
            case 3:
                setText(context, tv, "明清家具馆");
                break;
            case 6:
                setText(context, tv, "古代雕塑馆");
                break;
            case 8:
                setText(context, tv, "历代书法馆");
                break;
            case 9:
                setText(context, tv, "历代绘画馆");
                break;
            case 10:
                setText(context, tv, "古代陶瓷馆");
                break;
            case 11:
                setText(context, tv, "历代印章馆");
                break;
            case 12:
                setText(context, tv, "少数名族工艺馆");
                break;
            case 13:
                setText(context, tv, "历代货币馆");
                break;
            case 14:
                setText(context, tv, "古代玉器馆");
                break;
        }
    }

    /**
     * Only ids 1, 3 and 6 are mapped here; an id such as 8 leaves the view untouched, unlike the
     * context overload.
     */
    public static void setText(TextView tv, int pavilionId) {
        switch (pavilionId) {
            case 1:
                setText(tv, "古代青铜馆");
                break;
            case 3:
                setText(tv, "明清家具馆");
                break;
            case 6:
                setText(tv, "古代雕塑馆");
                break;
        }
    }

    public static void setText(Context context, TextView tv, String text) {
        tv.setText(text);
        tv.setTypeface(fontFace);
    }

    public static void setText(TextView tv, String text) {
        tv.setText(text);
        tv.setTypeface(fontFace);
    }

    /**
     * 设置文字并使用 fsFontFace 字体
     */
    public static void setFsText(TextView tv, String text) {
        tv.setText(text);
        tv.setTypeface(fsFontFace);
    }

    /**
     * Sets the text alone; the field's typeface is left as it was.
     */
    public static void setText(EditText et, String text) {
        et.setText(text);
    }
}
