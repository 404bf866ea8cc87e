/*
 * Click listener built with an int, a media3 Format, an ExoPlayer, a Tracks.Group, a second int
 * and a Dialog. On each click it passes them, with the clicked view, to a static MainActivity
 * method.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.view.View;

import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

public final class TrackClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    /**
     * These references are fixed when the listener is made. A later change of the player's tracks
     * does not replace the Format or Tracks.Group held here.
     */
    public final /* synthetic */ Format f$2;
    public final /* synthetic */ ExoPlayer f$3;
    public final /* synthetic */ Tracks.Group f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ Dialog f$6;

    public TrackClick(MainActivity mainActivity, int i, Format format, ExoPlayer exoPlayer, Tracks.Group group, int i2, Dialog dialog) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = format;
        this.f$3 = exoPlayer;
        this.f$4 = group;
        this.f$5 = i2;
        this.f$6 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onTrackClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
