// Stand-in for React Native's DeviceEventManagerModule: emitted events are kept for the JS side to read.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

import java.util.ArrayList;
import java.util.List;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }

    public static class EventLog implements RCTDeviceEventEmitter {
        public final List<String> names = new ArrayList<>();
        public final List<Object> params = new ArrayList<>();

        @Override
        public void emit(String eventName, Object data) {
            names.add(eventName);
            params.add(data);
        }
    }
}
