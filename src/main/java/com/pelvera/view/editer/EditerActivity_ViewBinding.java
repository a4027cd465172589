/*
 * Binds the editor activity's widgets from a root view into the activity's fields and attaches
 * click listeners that forward to the activity's handler methods. The two-argument constructor
 * does all the lookups and keeps each clickable view in a private field. unbind later uses those
 * fields to detach the listeners, then clears the activity's fields. unbind may run once per
 * binding; a second call throws.
 */
package com.pelvera.view.editer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.R;

public class EditerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared, which unbind
   * checks.
   */
  private EditerActivity target;

  /**
   * Each of these views has a listener attached; they are kept only so unbind can detach it.
   */
  private View lnChoieTatooView;
  private View imgOppaView;
  private View sharpenView;
  private View blurView;
  private View contrastView;
  private View exposureView;
  private View okView;
  private View cancelView;
  private View tvSaveView;
  private View imgBackView;

  @UiThread
  public EditerActivity_ViewBinding(EditerActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditerActivity_ViewBinding(final EditerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the description string, when the id is absent from
    // source or the view has a different type.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.lnMore = Utils.findRequiredViewAsType(source, R.id.lnMore, "field 'lnMore'", LinearLayout.class);
    target.lnTool = Utils.findRequiredViewAsType(source, R.id.lnTool, "field 'lnTool'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.lnChoieTatoo, "field 'lnChoieTatoo' and method 'onViewChoieTatoo'");
    target.lnChoieTatoo = Utils.castView(view, R.id.lnChoieTatoo, "field 'lnChoieTatoo'", LinearLayout.class);
    lnChoieTatooView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewChoieTatoo();
      }
    });
    target.lnEdit = Utils.findRequiredViewAsType(source, R.id.lnEdit, "field 'lnEdit'", LinearLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.StickerLayout = Utils.findRequiredViewAsType(source, R.id.StickerLayout, "field 'StickerLayout'", FrameLayout.class);
    target.TextLayout = Utils.findRequiredViewAsType(source, R.id.TextLayout, "field 'TextLayout'", FrameLayout.class);
    target.FMain = Utils.findRequiredViewAsType(source, R.id.FMain, "field 'FMain'", LinearLayout.class);
    target.imgChoice = Utils.findRequiredViewAsType(source, R.id.imgChoice, "field 'imgChoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgOppa, "field 'imgOppa' and method 'onViewClicked'");
    target.imgOppa = Utils.castView(view, R.id.imgOppa, "field 'imgOppa'", ImageView.class);
    imgOppaView = view;
    // imgOppa calls the no-argument onViewClicked, unlike the four tool buttons below, which pass
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Sharpen, Blur, Contrast and Exposure all go to onViewClicked(View), which must tell them
    // apart by the view passed in; they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.Sharpen, "method 'onViewClicked'");
    sharpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Blur, "method 'onViewClicked'");
    blurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Contrast, "method 'onViewClicked'");
    contrastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Exposure, "method 'onViewClicked'");
    exposureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ok and cancel share onViewCancleOk and are told apart by the passed view.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewCancleOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCancleOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewCancleOk'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCancleOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewSave'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditerActivity target = this.target;
    // Calling unbind twice throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer points at views after teardown.
    target.seekBar = null;
    target.lnMore = null;
    target.lnTool = null;
    target.lnChoieTatoo = null;
    target.lnEdit = null;
    target.rlAds = null;
    target.StickerLayout = null;
    target.TextLayout = null;
    target.FMain = null;
    target.imgChoice = null;
    target.imgOppa = null;

    // Each anonymous listener captures target, so removing it drops that reference. None of these
    // views can be null here, because the constructor would have thrown on a missing one.
    lnChoieTatooView.setOnClickListener(null);
    lnChoieTatooView = null;
    imgOppaView.setOnClickListener(null);
    imgOppaView = null;
    sharpenView.setOnClickListener(null);
    sharpenView = null;
    blurView.setOnClickListener(null);
    blurView = null;
    contrastView.setOnClickListener(null);
    contrastView = null;
    exposureView.setOnClickListener(null);
    exposureView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
