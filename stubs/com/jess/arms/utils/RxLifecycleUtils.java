// Stand-in for MVPArms' RxLifecycleUtils: ends a stream when the view's lifecycle reaches ON_DESTROY.
package com.jess.arms.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {}

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        // A view without a lifecycle is never unbound here; MVPArms throws
        // IllegalArgumentException.
        if (!(view instanceof LifecycleOwner)) return RxLifecycle.bind(Observable.never());
        final BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();
        ((LifecycleOwner) view).getLifecycle().addObserver((GenericLifecycleObserver) (owner, event) -> events.onNext(event));
        return RxLifecycle.bindUntilEvent(events, Lifecycle.Event.ON_DESTROY);
    }
}
