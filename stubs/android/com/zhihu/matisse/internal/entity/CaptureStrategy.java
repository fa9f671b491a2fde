/*
 * Stand-in for Matisse's (com.zhihu.matisse) CaptureStrategy: where a camera shot is stored and
 * which FileProvider authority hands its Uri to the camera. Written from the app's callers.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /** true: the shot goes to the shared Pictures folder; false: to the app's own Pictures folder. */
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
