// Stand-in for AndroidEventBus's EventBus: registered objects' @Subscriber methods receive posted events whose tag
// matches and whose type fits the parameter (primitives boxed), delivered through a Handler on the main Looper.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        synchronized (mSubscribers) {
            mSubscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    public void post(final Object event, String tag) {
        List<Map.Entry<Object, List<Method>>> entries;
        synchronized (mSubscribers) {
            entries = new ArrayList<>(mSubscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : entries) {
            for (final Method m : entry.getValue()) {
                Class<?> type = MethodType.methodType(m.getParameterTypes()[0]).wrap().returnType();
                if (m.getAnnotation(Subscriber.class).tag().equals(tag) && type.isInstance(event)) {
                    final Object subscriber = entry.getKey();
                    // Every match is posted to the main Handler whatever the annotation's mode;
                    // the library also runs POST subscribers on the posting thread and ASYNC ones
                    // on a worker thread.
                    mMainHandler.post(() -> deliver(subscriber, m, event));
                }
            }
        }
    }

    private void deliver(Object subscriber, Method m, Object event) {
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(subscriber)) return;
        }
        try {
            m.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
