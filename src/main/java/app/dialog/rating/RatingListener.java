package app.dialog.rating;

/** What the user does inside the rate dialog. */
public interface RatingListener {
    void onRatingChanged(int rating);

    void onFeedbackSent(String feedback);

    void onRatingDismissed();
}
