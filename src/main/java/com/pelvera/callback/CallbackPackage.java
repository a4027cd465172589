/*
 * Gives the React Native host one native module, a CallbackModule built on the context the host
 * passes in.
 */
package com.pelvera.callback;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers CallbackModule with the React Native host.
 */
public class CallbackPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The host calls this with its context, so each module is built for that context.
        return Collections.<NativeModule>singletonList(new CallbackModule(reactContext));
    }
}
