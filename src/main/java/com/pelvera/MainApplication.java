package com.pelvera;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.pelvera.callback.CallbackPackage;

import java.util.Collections;
import java.util.List;

/**
 * The application: hosts React Native with CallbackPackage, gives the ad unit ids, and keeps the
 * editor's last image URI.
 */
public class MainApplication extends Application implements ReactApplication {

    private static MainApplication context;
    /**
     * The image shown in the editor's crop view, kept until another replaces it.
     */
    public static Uri uri;

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.<ReactPackage>singletonList(new CallbackPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    public String getIdBanner() {
        return getString(R.string.id_banner);
    }

    public String getIdFull() {
        return getString(R.string.id_full);
    }
}
