/*
 * Binds the share screen's three widgets into its fields and sends taps on the four buttons to
 * actionClick with the clicked view, so that one method picks the action by id. The constructor
 * stores each clicked view so unbind can detach its listener. unbind also clears the fields and
 * throws if it is called a second time.
 */
package com.pelvera.view.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View shareView;
  private View delView;
  private View btnSetWallpaperView;
  private View imgBackView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Looks views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.imgPIc = Utils.findRequiredViewAsType(source, R.id.imgPIc, "field 'imgPIc'", ImageView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    View view;
    // All four buttons go to the same actionClick, which depends on receiving the clicked view p0.
    view = Utils.findRequiredView(source, R.id.share, "method 'actionClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "method 'actionClick'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_wallpaper, "method 'actionClick'");
    btnSetWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'actionClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.imgPIc = null;
    target.rlAds = null;

    // The anonymous listeners capture target, so detaching them releases the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    delView.setOnClickListener(null);
    delView = null;
    btnSetWallpaperView.setOnClickListener(null);
    btnSetWallpaperView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
