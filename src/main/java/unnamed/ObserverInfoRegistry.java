/*
 * Classifies observer classes for callback delivery and caches the result per class in typeCache.
 * Type 2 means a constructor list in infoCache: either the constructor of a generated adapter
 * class whose name comes from adapterClassName, or the lists of the class's observer supertypes
 * joined together. Type 1 covers classes without a canonical name, classes with their own
 * LifecycleCallback methods, classes with no observer supertype, and classes where any observer
 * supertype is type 1. getCallbackType calls itself on supertypes, so their entries are cached
 * before a subclass reads them from infoCache.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps track of observer classes and how their callbacks are delivered.
 */
public abstract class ObserverInfoRegistry
{
    public static final HashMap typeCache = new HashMap();
    public static final HashMap infoCache = new HashMap();

    /**
     * Every reflective failure is wrapped in a RuntimeException.
     */
    public static void invokeConstructor(Constructor constructor, StateObserver observer)
    {
        try
        {
            constructor.newInstance(observer);
            // the created instance is never of the expected adapter type
            throw new ClassCastException();
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
        catch (InstantiationException e)
        {
            throw new RuntimeException(e);
        }
        catch (InvocationTargetException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns 1 or 2, cached per class. Each path that returns stores its result in typeCache
     * first, so a later call for the same class is a single map lookup.
     */
    public static int getCallbackType(Class observerClass)
    {
        Integer cached = (Integer)typeCache.get(observerClass);
        if (cached != null)
        {
            return cached.intValue();
        }
        String canonicalName = observerClass.getCanonicalName();
        int type = 1;
        // Local and anonymous classes have no canonical name and go straight to type 1.
        if (canonicalName != null)
        {
            List list = null;
            AccessibleObject declaredConstructor;
            try
            {
                Package p = observerClass.getPackage();
                String className = observerClass.getCanonicalName();
                String packageName;
                if (p != null)
                {
                    packageName = p.getName();
                } else
                {
                    packageName = "";
                }
                // The package prefix and its dot are stripped. For "com.a.Outer.Inner" in package
                // "com.a", this leaves "Outer.Inner", and the adapter is loaded as
                // "com.a.Outer_Inner_LifecycleAdapter".
                if (packageName.length() != 0)
                {
                    className = className.substring(packageName.length() + 1);
                }
                String adapterName = adapterClassName(className);
                // The adapter must declare a constructor taking the observer class. A missing
                // adapter class means there is no adapter, but a missing constructor is rethrown
                // as a RuntimeException.
                declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(observerClass);
                // Makes a non-public constructor callable through reflection.
                if (!declaredConstructor.isAccessible())
                {
                    declaredConstructor.setAccessible(true);
                }
            }
            catch (ClassNotFoundException e)
            {
                declaredConstructor = null;
            }
            catch (NoSuchMethodException e)
            {
                throw new RuntimeException(e);
            }
            if (declaredConstructor != null)
            {
                infoCache.put(observerClass, Checks.singletonList(declaredConstructor));
                type = 2;
            } else
            {
                CallbackInfoCache callbackCache = CallbackInfoCache.INSTANCE;
                HashMap annotatedMethods = callbackCache.hasAnnotatedMethods;
                Boolean known = (Boolean)annotatedMethods.get(observerClass);
                boolean hasCallbacks;
                if (known == null)
                {
                    Method[] declaredMethods;
                    try
                    {
                        // Resolving the declared methods can fail on classes that reference APIs
                        // the device lacks. That error is rethrown as IllegalArgumentException.
                        declaredMethods = observerClass.getDeclaredMethods();
                    }
                    catch (NoClassDefFoundError e)
                    {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    hasCallbacks = false;
                    for (Method method : declaredMethods)
                    {
                        if (method.getAnnotation(LifecycleCallback.class) != null)
                        {
                            callbackCache.createInfo(observerClass, declaredMethods);
                            hasCallbacks = true;
                            break;
                        }
                    }
                    // Only a negative result is stored in the shared map here.
                    if (!hasCallbacks)
                    {
                        annotatedMethods.put(observerClass, Boolean.FALSE);
                    }
                } else
                {
                    hasCallbacks = known.booleanValue();
                }
                // A class with its own annotated methods keeps type 1 and skips the supertype
                // merge below.
                if (!hasCallbacks)
                {
                    Class superclass = observerClass.getSuperclass();
                    if (superclass != null && StateObserver.class.isAssignableFrom(superclass))
                    {
                        if (getCallbackType(superclass) == 1)
                        {
                            typeCache.put(observerClass, Integer.valueOf(type));
                            return type;
                        }
                        // The superclass list is copied so that adding interface entries does not
                        // change the superclass's cached list.
                        list = new ArrayList((Collection)infoCache.get(superclass));
                    }
                    Class interfaces[] = observerClass.getInterfaces();
                    for (Class iface : interfaces)
                    {
                        if (iface != null && StateObserver.class.isAssignableFrom(iface))
                        {
                            // A single type-1 observer interface makes the whole class type 1,
                            // even if other supertypes have adapters.
                            if (getCallbackType(iface) == 1)
                            {
                                typeCache.put(observerClass, Integer.valueOf(type));
                                return type;
                            }
                            if (list == null)
                            {
                                list = new ArrayList();
                            }
                            list.addAll((Collection)infoCache.get(iface));
                        }
                    }
                    // A null list means no observer superclass or interface was found, so the type
                    // stays 1.
                    if (list != null)
                    {
                        infoCache.put(observerClass, list);
                        type = 2;
                    }
                }
            }
        }
        typeCache.put(observerClass, Integer.valueOf(type));
        return type;
    }

    /**
     * Replaces each dot with an underscore and appends "_LifecycleAdapter". For example,
     * "Outer.Inner" gives "Outer_Inner_LifecycleAdapter", and a name without dots such as "Foo"
     * gives "Foo_LifecycleAdapter".
     */
    public static final String adapterClassName(String s)
    {
        StringBuilder stringbuilder = new StringBuilder();
        int index = StringUtils.indexOf(s, ".", 0, false);
        if (index >= 0)
        {
            int length = s.length();
            if (length < 0)
            {
                throw new OutOfMemoryError();
            }
            StringBuilder replaced = new StringBuilder(length);
            int i = 0;
            // replace every '.' with '_'
            do
            {
                replaced = replaced.append(s, i, index).append("_");
                i = index + 1;
                if (index >= s.length())
                {
                    break;
                }
                index = StringUtils.indexOf(s, ".", i, false);
            } while (index > 0);
            // Appends the text after the last dot.
            s = replaced.append(s, i, s.length()).toString();
        }
        return stringbuilder.append(s).append("_LifecycleAdapter").toString();
    }
}
