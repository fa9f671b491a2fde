/*
 * Reuses ItemHolder unchanged; ItemAdapter creates it for odd positions with the right layout.
 */
package com.drademex.app.presentation.guide.view.holder;

import android.view.View;

public class RightIemHolder extends ItemHolder {
    public RightIemHolder(View itemView) {
        super(itemView);
    }
}
