/*
 * Single-method hook that BaseActivity runs once after a permission grant.
 */
package com.drademex.app.presentation.comm;

public interface PermissionCallback {
    void onCallback();
}
