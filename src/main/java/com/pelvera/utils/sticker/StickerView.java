/*
 * Builds a sticker from children stacked in a FrameLayout: the subclass's main view and the border
 * share a 12dp inset, and two 24dp controls sit in opposite corners. A drag on the frame moves it
 * by the finger's raw screen delta once past the touch slop. The scale handle resizes it and keeps
 * it square. Taps and resizes both go to one listener, which must be set before either happens.
 */
package com.pelvera.utils.sticker;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvera.R;

/**
 * A square sticker: the main view inside a border, a delete button at the top left and a scale
 * handle at the bottom right. A drag moves the sticker, a tap reports onClick.
 */
public abstract class StickerView extends FrameLayout {

    private View iv_border;
    private View iv_delete;
    private View iv_scale;
    private OnStickerClickListener onStickerClickListener;
    /**
     * The move and scale gestures share downX and downY, and each resets them on its own
     * ACTION_DOWN.
     */
    private float downX, downY, startX, startY;
    private int startSize;
    private boolean moved;

    public StickerView(Context context) {
        super(context);
        // At density 2.0 the 150dp side is 300px.
        setLayoutParams(new LayoutParams(dp(150), dp(150)));
        // getMainView runs before the subclass's constructor body, so it creates its view itself.
        addView(getMainView(), inner());
        iv_border = new View(context);
        iv_border.setBackgroundResource(R.drawable.sticker_border);
        addView(iv_border, inner());
        iv_delete = control(R.drawable.sticker_delete, Gravity.TOP | Gravity.LEFT);
        // Removes the whole sticker from its parent, which must be a ViewGroup.
        iv_delete.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        iv_scale = control(R.drawable.sticker_scale, Gravity.BOTTOM | Gravity.RIGHT);
        iv_scale.setOnTouchListener(this::onScaleTouch);
        // The click runs through onStickerClickListener, so the listener must be set before the
        // first tap.
        setOnClickListener(v -> onStickerClickListener.onClick(this));
    }

    protected abstract View getMainView();

    /**
     * Contrast around mid grey: 100 keeps the colours, 0 makes everything grey.
     */
    static ColorMatrixColorFilter contrastFilter(int value) {
        // Example: value 50 gives c = 0.5 and t = 64, so a channel of 200 becomes 164, 0 becomes
        // 64 and 128 stays 128. The last row keeps alpha as it is.
        float c = value / 100f;
        float t = 128 * (1 - c);
        return new ColorMatrixColorFilter(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0});
    }

    public void setOnStickerClickListener(OnStickerClickListener onStickerClickListener) {
        this.onStickerClickListener = onStickerClickListener;
    }

    public void setControlItemsHidden(boolean isHidden) {
        // With GONE the controls are hidden, but the main view keeps its 12dp inset.
        int visibility = isHidden ? View.GONE : View.VISIBLE;
        iv_border.setVisibility(visibility);
        iv_delete.setVisibility(visibility);
        iv_scale.setVisibility(visibility);
    }

    public boolean isVisble() {
        // Tells whether the controls are shown, not whether the sticker itself is visible.
        return iv_border.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates, because the view itself moves under the finger.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Because of |=, once the drag passes the density-scaled slop it stays a move for
                // the rest of the gesture, even if the finger comes back near the start.
                moved |= Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (moved) {
                    // The position is the start plus the whole drag, not a sum of small steps, so
                    // rounding errors don't build up.
                    setX(startX + dx);
                    setY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a release that never passed the slop counts as a tap. performClick then
                // runs the click listener set in the constructor.
                if (!moved) {
                    performClick();
                }
                break;
        }
        // Taking every event makes sure the later MOVE and UP events still arrive here.
        return true;
    }

    private boolean onScaleTouch(View v, MotionEvent event) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            startSize = params.width;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The sticker stays square; its side follows the handle's mean shift on both axes.
            int drag = (int) (event.getRawX() - downX + event.getRawY() - downY) / 2;
            // Example: start 300px, handle dragged 41 right and 20 down: (int) 61 / 2 = 30, so the
            // side becomes 330px. The side never goes below 48dp.
            params.width = params.height = Math.max(dp(48), startSize + drag);
            setLayoutParams(params);
            // Sends the new side in px on every move, so the listener must already be set.
            onStickerClickListener.scaleTextView(this, params.width);
        }
        return true;
    }

    private View control(int drawable, int gravity) {
        View view = new View(getContext());
        view.setBackgroundResource(drawable);
        // Controls are added after the main view and border, so they draw on top and get touches
        // first.
        addView(view, new LayoutParams(dp(24), dp(24), gravity));
        return view;
    }

    private LayoutParams inner() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With a 12dp inset, each 24dp corner control is centred on a corner of the border.
        params.setMargins(dp(12), dp(12), dp(12), dp(12));
        return params;
    }

    private int dp(int value) {
        // Truncates toward zero: 150dp at density 1.5 gives 225px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
