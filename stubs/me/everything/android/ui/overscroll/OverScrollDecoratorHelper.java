// Stand-in for overscroll-decor's OverScrollDecoratorHelper, whose 1.1.1 takes only AndroidX views: bounce for the support RecyclerView.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static IOverScrollDecor setUpOverScroll(final RecyclerView recyclerView, final int orientation) {
        IOverScrollDecoratorAdapter adapter = new IOverScrollDecoratorAdapter() {
            @Override
            public View getView() {
                return recyclerView;
            }

            @Override
            public boolean isInAbsoluteStart() {
                return !canScroll(-1);
            }

            @Override
            public boolean isInAbsoluteEnd() {
                return !canScroll(1);
            }

            private boolean canScroll(int direction) {
                return orientation == ORIENTATION_HORIZONTAL
                        ? recyclerView.canScrollHorizontally(direction) : recyclerView.canScrollVertically(direction);
            }
        };
        // Any orientation other than horizontal gets the vertical decorator here, where the
        // library throws IllegalArgumentException for an unknown value.
        return orientation == ORIENTATION_HORIZONTAL
                ? new HorizontalOverScrollBounceEffectDecorator(adapter) : new VerticalOverScrollBounceEffectDecorator(adapter);
    }
}
