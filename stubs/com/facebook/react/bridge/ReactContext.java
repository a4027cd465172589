// Stand-in for React Native's ReactContext: keeps the current activity, the registered native modules and the JS event emitter.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {

    private final Map<Class<?>, NativeModule> nativeModules = new HashMap<>();
    private final DeviceEventManagerModule.EventLog eventEmitter = new DeviceEventManagerModule.EventLog();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void addNativeModules(List<NativeModule> modules) {
        for (NativeModule module : modules) {
            nativeModules.put(module.getClass(), module);
        }
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public void onHostDestroy(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        return moduleClass.cast(nativeModules.get(moduleClass));
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleClass) {
        // Any class gets the same event log; in React Native each JS module interface gets its own
        // proxy into JS.
        return moduleClass.cast(eventEmitter);
    }
}
