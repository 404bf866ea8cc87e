/*
 * Runnable that stores a MainActivity, two ints, a String, a PlayerView, a TextView, a Map and a
 * URI. On run it passes all eight unchanged to one static MainActivity method, on whichever thread
 * executes it.
 */
package app.raltarel.tvpremium;

import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import java.net.URI;
import java.util.Map;

public final class InlineTvStart implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ PlayerView f$4;
    public final /* synthetic */ TextView f$5;
    /**
     * The Map is kept by reference, not copied. Entries added or removed elsewhere before run are
     * what the static method receives.
     */
    public final /* synthetic */ Map f$6;
    public final /* synthetic */ URI f$7;

    public InlineTvStart(MainActivity mainActivity, int i, int i2, String str, PlayerView playerView, TextView textView, Map map, URI uri) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = str;
        this.f$4 = playerView;
        this.f$5 = textView;
        this.f$6 = map;
        this.f$7 = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.startInlinePreview(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7);
    }
}
