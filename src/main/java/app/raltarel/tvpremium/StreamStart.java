/*
 * Runnable that on run forwards values stored at construction to a static MainActivity method.
 * They are the activity, two boolean arrays, a String, a String array, a Map, an ExoPlayer and a
 * URI.
 */
package app.raltarel.tvpremium;

import androidx.media3.exoplayer.ExoPlayer;

import java.net.URI;
import java.util.Map;

public final class StreamStart implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    /**
     * Both boolean arrays and the String array are held by reference. Flags or text written into
     * them by other code before run executes are what the static method reads.
     */
    public final /* synthetic */ boolean[] f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String[] f$3;
    public final /* synthetic */ boolean[] f$4;
    public final /* synthetic */ Map f$5;
    public final /* synthetic */ ExoPlayer f$6;
    public final /* synthetic */ URI f$7;

    public StreamStart(MainActivity mainActivity, boolean[] zArr, String str, String[] strArr, boolean[] zArr2, Map map, ExoPlayer exoPlayer, URI uri) {
        this.f$0 = mainActivity;
        this.f$1 = zArr;
        this.f$2 = str;
        this.f$3 = strArr;
        this.f$4 = zArr2;
        this.f$5 = map;
        this.f$6 = exoPlayer;
        this.f$7 = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.startStream(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7);
    }
}
