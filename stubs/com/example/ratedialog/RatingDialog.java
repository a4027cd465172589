// Stand-in for the rate-dialog library's RatingDialog: a five-star dialog made of framework views.
package com.example.ratedialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RatingDialog {

    private final Activity activity;
    private RatingDialogInterFace listener;

    public RatingDialog(Activity activity) {
        this.activity = activity;
    }

    public void setRatingDialogListener(RatingDialogInterFace listener) {
        this.listener = listener;
    }

    public void showDialog() {
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(rating));
        // Wrapped so the bar keeps its own width, which is what limits it to five stars.
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER);
        content.addView(ratingBar);
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setView(content)
                .setPositiveButton("Submit", (dialog, which) -> listener.onSubmit(ratingBar.getRating()))
                .setOnDismissListener(dialog -> listener.onDismiss())
                .show();
    }

    public interface RatingDialogInterFace {
        void onRatingChanged(float rating);

        void onDismiss();

        void onSubmit(float rating);
    }
}
