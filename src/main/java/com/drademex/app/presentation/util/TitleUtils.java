/*
 * Sets up a shared custom toolbar for each screen: its left button, title text, title image, right
 * button and divider line. resetTitle is the base step: it sets the left icon, clears the title's
 * compound drawables, sets the text and hides the title image. Other methods call it and then
 * change parts of the result, so the order of calls decides which icon or listener remains.
 */
package com.drademex.app.presentation.util;

import android.content.Context;
import android.view.View;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;

public class TitleUtils {

    public static void resetTitle(Toolbar mToorbar, String title) {
        mToorbar.left.setImageResource(R.drawable.fanhui);
        mToorbar.title.setCompoundDrawables(null, null, null, null);
        mToorbar.title.setText(title);
        mToorbar.titleImage.setVisibility(View.GONE);
    }

    /**
     * Hides the left button instead of setting its icon; resetTitle does not make it visible
     * again.
     */
    public static void newResetTitle(Toolbar mToorbar, String title) {
         mToorbar.left.setVisibility(View.GONE);
        mToorbar.title.setCompoundDrawables(null, null, null, null);
        mToorbar.title.setText(title);
        mToorbar.titleImage.setVisibility(View.GONE);
    }

    /**
     * resetTitle runs first, so the backbtn icon set afterwards replaces the fanhui icon.
     */
    public static void resetBackAndTitle(Toolbar mToorbar, String title) {
        resetTitle(mToorbar, title);
        mToorbar.left.setImageResource(R.drawable.backbtn);
    }

    /**
     * resetTitle runs last and sets the same left icon again, so the icon set above is repeated.
     */
    public static void resetBackAndTitle(Toolbar mToorbar, String title,
                                         View.OnClickListener vl, View.OnClickListener information) {
        mToorbar.left.setImageResource(R.drawable.fanhui);
        // A null listener keeps the one already set. Back goes on the left button, information on
        // the right one.
        if (vl != null) {
            mToorbar.left.setOnClickListener(vl);
        }
        if (information != null) {
            mToorbar.right.setOnClickListener(information);
        }
        resetTitle(mToorbar, title);
    }

    /**
     * Clears only the right image; its click listener stays attached.
     */
    public static void setEmpayMenu(Toolbar mToorbar) {
        mToorbar.right.setImageBitmap(null);
    }

    /**
     * Makes the title white and clears both button images, but the listeners on both buttons stay.
     */
    public static void setEmpayMenus(Context context, Toolbar mToorbar) {
        mToorbar.title.setTextColor(context.getResources().getColor(R.color.white));
        mToorbar.right.setImageBitmap(null);
        mToorbar.left.setImageBitmap(null);
    }

    /**
     * The context is not used; the title takes FontUtils.fsFontFace, which must already be
     * assigned.
     */
    public static void setTitleType(Context context, Toolbar mToorbar) {
        mToorbar.title.setTypeface(FontUtils.fsFontFace);
    }

    /**
     * Replaces any earlier right-button listener; a null listener removes it.
     */
    public static void setMenu(Toolbar mToorbar, int menuResource, View.OnClickListener vl) {
        mToorbar.right.setImageResource(menuResource);
        mToorbar.right.setOnClickListener(vl);
    }

    public static void showLine(Toolbar mToorbar, boolean isShow) {
        if (isShow) {
            mToorbar.line.setVisibility(View.VISIBLE);
        } else {
            mToorbar.line.setVisibility(View.GONE);
        }

    }

}
