/*
 * Detects the runtime once, at class load, and exposes it through get(). Android is chosen when
 * android.os.Build loads and reports a non-zero SDK_INT. Otherwise Java8 is chosen when
 * java.util.Optional exists, and failing both, the plain base. The chosen platform supplies the
 * default callback executor and retrofit2 call adapter factory, and decides whether an interface
 * method is a default method and how to invoke it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;

public class Platform {
    public static final Platform PLATFORM = findPlatform();

    public static Platform get() {
        return PLATFORM;
    }

    public static Platform findPlatform() {
        try {
            Class.forName("android.os.Build");
            // A loadable Build class whose SDK_INT reads 0 is not treated as Android, so detection
            // falls through to the Java 8 check.
            if (Build.VERSION.SDK_INT != 0) {
                return new Android();
            }
        } catch (ClassNotFoundException ignored) {
        }
        try {
            Class.forName("java.util.Optional");
            return new Java8();
        } catch (ClassNotFoundException ignored) {
        }
        return new Platform();
    }

    public Executor defaultCallbackExecutor() {
        return null;
    }

    public CallAdapter.Factory defaultCallAdapterFactory(Executor callbackExecutor) {
        // A null executor falls back to the shared DefaultCallAdapterFactory instance.
        if (callbackExecutor != null) {
            return new ExecutorCallAdapterFactory(callbackExecutor);
        }
        return DefaultCallAdapterFactory.INSTANCE;
    }

    /**
     * The base platform never recognises default methods and its invokeDefaultMethod always throws
     * UnsupportedOperationException, so callers must check isDefaultMethod first.
     */
    public boolean isDefaultMethod(Method method) {
        return false;
    }

    public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object,
                                      Object... args) throws Throwable {
        throw new UnsupportedOperationException();
    }

    static class Android extends Platform {
        public Android() {
        }

        @Override
        public Executor defaultCallbackExecutor() {
            return new MainThreadExecutor();
        }

        @Override
        public CallAdapter.Factory defaultCallAdapterFactory(Executor callbackExecutor) {
            // Unlike the base class, Android does not fall back to the default factory: a null
            // executor raises AssertionError.
            if (callbackExecutor == null) throw new AssertionError();
            return new ExecutorCallAdapterFactory(callbackExecutor);
        }

        static class MainThreadExecutor implements Executor {
            /**
             * A Handler on the main looper makes every posted Runnable run on the UI thread.
             */
            public final Handler handler = new Handler(Looper.getMainLooper());

            public MainThreadExecutor() {
            }

            @Override
            public void execute(Runnable r) {
                handler.post(r);
            }
        }
    }

    static class Java8 extends Platform {
        public Java8() {
        }

        @Override
        public boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }

        @Override
        public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object,
                                          Object... args) throws Throwable {
            // Private Lookup constructor gives a lookup allowed to call the default method directly
            Constructor<MethodHandles.Lookup> constructor = MethodHandles.Lookup.class
                    .getDeclaredConstructor(Class.class, int.class);
            // The private Lookup(Class, int) constructor is opened so that, with the mode -1
            // setting every access bit, unreflectSpecial can call the interface's own default body
            // bound to object.
            constructor.setAccessible(true);
            return constructor.newInstance(declaringClass, -1)
                    .unreflectSpecial(method, declaringClass)
                    .bindTo(object)
                    .invokeWithArguments(args);
        }
    }
}
