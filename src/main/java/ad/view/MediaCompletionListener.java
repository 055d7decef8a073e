/*
 * When playback completes, it shows the card's replay overlay and close image and sends onShowAd
 * only on the first completion, then marks the card completed.
 */
package ad.view;

import android.media.MediaPlayer;

public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AdCardLayout cardView;

    public MediaCompletionListener(AdCardLayout cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        cardView.showReplayButtons();
        if (cardView.listener != null && !cardView.completed) {
            cardView.listener.onShowAd(cardView.adItem);
        }
        cardView.completed = true;
    }
}
