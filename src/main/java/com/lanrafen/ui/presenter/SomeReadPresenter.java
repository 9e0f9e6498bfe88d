/*
 * Holds one shared presenter, created by the first getInstance call and returned by every later
 * call.
 */
package com.lanrafen.ui.presenter;

/**
 * 点读课本页的 presenter
 */
public class SomeReadPresenter {

    private static SomeReadPresenter instance;

    public static SomeReadPresenter getInstance() {
        if (instance == null) {
            instance = new SomeReadPresenter();
        }
        return instance;
    }
}
