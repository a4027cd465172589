// Stand-in for React Native's ReactActivity: the JS engine can't run on the JVM, so it shows a placeholder naming the JS screen.
package com.facebook.react;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.react.bridge.ReactContext;

public abstract class ReactActivity extends AppCompatActivity {

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView screen = new TextView(this);
        screen.setGravity(Gravity.CENTER);
        screen.setText(getMainComponentName());
        setContentView(screen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactContext().onHostResume(this);
    }

    @Override
    protected void onDestroy() {
        reactContext().onHostDestroy(this);
        super.onDestroy();
    }

    private ReactContext reactContext() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }
}
