package com.lanrafen.data;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that only needs onNext, so it can be written as a lambda; errors are printed and
 * otherwise ignored unless onError is overridden.
 */
public interface SimpleObserver2<T> extends Observer<T> {
    /**
     * Every method but onNext has a default, so one abstract method remains and a lambda can be
     * cast to this type.
     */
    @Override
    default void onSubscribe(Disposable d) {
    }

    @Override
    default void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    default void onComplete() {
    }
}
