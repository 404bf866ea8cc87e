/*
 * Click listener that on each click calls a static MainActivity method with the clicked view. It
 * also passes the activity, a boolean array, two Runnables, an ExoPlayer and a Button fixed when
 * the listener was made.
 */
package app.raltarel.tvpremium;

import android.view.View;
import android.widget.Button;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayPauseClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    /**
     * Shared by reference: a flag the static method flips here stays flipped for the next click
     * and for any other code holding the same array.
     */
    public final /* synthetic */ boolean[] f$1;
    public final /* synthetic */ Runnable f$2;
    public final /* synthetic */ ExoPlayer f$3;
    public final /* synthetic */ Button f$4;
    public final /* synthetic */ Runnable f$5;

    public PlayPauseClick(MainActivity mainActivity, boolean[] zArr, Runnable runnable, ExoPlayer exoPlayer, Button button, Runnable runnable2) {
        this.f$0 = mainActivity;
        this.f$1 = zArr;
        this.f$2 = runnable;
        this.f$3 = exoPlayer;
        this.f$4 = button;
        this.f$5 = runnable2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onPlayPauseClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
