/*
 * Stand-in for Matisse's (com.zhihu.matisse) MimeType: the kinds of media the picker offers.
 * Written from the app's callers (PicturesActivity).
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    final String pattern;

    MimeType(String pattern) {
        this.pattern = pattern;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
