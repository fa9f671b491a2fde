/*
 * Views receive their presenter here; AccountActivity uses getKey as the fragment tag.
 */
package com.drademex.app.presentation;

public interface BaseView<T> {

    void setPresenter(T presenter);

    String getKey();
}
