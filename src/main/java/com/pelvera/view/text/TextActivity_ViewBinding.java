/*
 * Wires TextActivity to its layout. It fills the three view fields, sends taps on both bottom
 * buttons to actionClickBottomView and passes text changes in the input field to onTextChanged.
 * unbind undoes all of this and may be called only once.
 */
package com.pelvera.view.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.R;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  private View imgCanceView;

  private View imgOKView;

  private View edtInputView;

  private TextWatcher edtInputTextWatcher;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target) {
    // Searches from the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextActivity_ViewBinding(final TextActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type.
    target.ryFont = Utils.findRequiredViewAsType(source, R.id.ryFont, "field 'ryFont'", RecyclerView.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edtText, "field 'edtText'", TextView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgCance, "method 'actionClickBottomView'");
    imgCanceView = view;
    // The debouncing listener drops repeat taps that come in quick succession, which keeps a fast
    // double tap on OK from sending the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClickBottomView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOK, "method 'actionClickBottomView'");
    imgOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClickBottomView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtInput, "method 'onTextChanged'");
    edtInputView = view;
    // Only onTextChanged forwards; the other two callbacks are left empty.
    edtInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtInputTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivity target = this.target;
    // Clearing target first means a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryFont = null;
    target.edtText = null;
    target.rlAds = null;

    // Removing the listeners keeps the views from calling into the activity after unbind.
    imgCanceView.setOnClickListener(null);
    imgCanceView = null;
    imgOKView.setOnClickListener(null);
    imgOKView = null;
    ((TextView) edtInputView).removeTextChangedListener(edtInputTextWatcher);
    edtInputTextWatcher = null;
    edtInputView = null;
  }
}
