/*
 * Base activity that inflates the layout id given by its subclass, binds views with ButterKnife,
 * and can demand two back presses to close the app. When backPressToExit() is true, a second press
 * within 2000 ms of the previous one finishes every activity in the task; otherwise back works as
 * normal.
 */
package com.pelvera.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.annotations.NonNull;

public abstract class AIBActivity extends RxAppCompatActivity {

    /**
     * Static, so the last press time is shared by every subclass instance. A press in one activity
     * counts toward the window in another.
     */
    private static long back_pressed;

    boolean isBack =false;

    String backpressExitMessage = "Nhấn 1 lần nữa để thoát!";

    public void setExitMessage(String msg){
        backpressExitMessage = msg;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before ButterKnife.bind, because the bound views must already
        // exist.
        setContentView(setLocalContentView());
        ButterKnife.bind(this);
    }

    @NonNull
    protected abstract int setLocalContentView();

    @NonNull
    protected abstract boolean backPressToExit();
    @Override
    public void onBackPressed() {
        if (backPressToExit()) {
            // Example: a first press at t=0 stores the time and sets isBack. A second press at
            // t=1500 is inside the 2000 ms window and closes the task. A press at t=2500 only
            // refreshes the stored time.
            if (back_pressed + 2000 > System.currentTimeMillis()) {
                if (isBack) {
                    ActivityCompat.finishAffinity(this);}
            }
            else {
                isBack =true;
            }
            back_pressed = System.currentTimeMillis();

        } else {
            super.onBackPressed();
        }

    }
}
