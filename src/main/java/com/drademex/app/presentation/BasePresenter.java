/*
 * Presenter lifecycle: start begins its work, and destroy ends it.
 */
package com.drademex.app.presentation;

public interface BasePresenter {

    void start();

    void destroy();
}
