package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/** Per observer class: whether it has annotated lifecycle methods, and which they are. */
public final class CallbackInfoCache {
    public static final CallbackInfoCache INSTANCE = new CallbackInfoCache();

    public final HashMap callbackMap = new HashMap();
    public final HashMap hasAnnotatedMethods = new HashMap();

    /** Collects the methods of observerClass that carry LifecycleCallback and caches the result. */
    public ArrayList createInfo(Class observerClass, Method[] methods) {
        ArrayList callbacks = new ArrayList();
        for (Method method : methods) {
            if (method.getAnnotation(LifecycleCallback.class) != null) {
                callbacks.add(method);
            }
        }
        callbackMap.put(observerClass, callbacks);
        hasAnnotatedMethods.put(observerClass, !callbacks.isEmpty());
        return callbacks;
    }
}
