/*
 * Generic hook for handing a fresh value of type T to a receiver.
 */
package com.drademex.app.presentation.comm;

public interface RefreshData<T> {
    void refresh(T data);
}
