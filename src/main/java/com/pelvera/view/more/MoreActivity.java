/*
 * Screen that hosts a React Native view; the name returned selects the registered component.
 */
package com.pelvera.view.more;

import com.facebook.react.ReactActivity;

public class MoreActivity extends ReactActivity {
  @Override
  protected String getMainComponentName() {
    return "MyTattooTitleScreen";
  }
}
