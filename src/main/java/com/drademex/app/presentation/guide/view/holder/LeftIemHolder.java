/*
 * Reuses ItemHolder unchanged; ItemAdapter creates it for even positions with the left layout.
 */
package com.drademex.app.presentation.guide.view.holder;

import android.view.View;

public class LeftIemHolder extends ItemHolder {
    public LeftIemHolder(View itemView) {
        super(itemView);
    }
}
