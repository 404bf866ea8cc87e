/*
 * Runnable that forwards values stored at construction to a static MainActivity method when run.
 * They are the activity, a String, a JSONObject, two boolean arrays, a String array, an ExoPlayer,
 * a TextView and a Runnable.
 */
package app.raltarel.tvpremium;

import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import org.json.JSONObject;

public final class StreamResolve implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ JSONObject f$2;
    /**
     * f$3 and f$5 are both boolean arrays held by reference, so writes by the static method
     * persist. Since the two share a type, their positions are the only thing telling them apart.
     */
    public final /* synthetic */ boolean[] f$3;
    public final /* synthetic */ String[] f$4;
    public final /* synthetic */ boolean[] f$5;
    public final /* synthetic */ ExoPlayer f$6;
    public final /* synthetic */ TextView f$7;
    /**
     * The Runnable is only passed along; this class never runs it itself.
     */
    public final /* synthetic */ Runnable f$8;

    public StreamResolve(MainActivity mainActivity, String str, JSONObject jSONObject, boolean[] zArr, String[] strArr, boolean[] zArr2, ExoPlayer exoPlayer, TextView textView, Runnable runnable) {
        this.f$0 = mainActivity;
        this.f$1 = str;
        this.f$2 = jSONObject;
        this.f$3 = zArr;
        this.f$4 = strArr;
        this.f$5 = zArr2;
        this.f$6 = exoPlayer;
        this.f$7 = textView;
        this.f$8 = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.resolveStream(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8);
    }
}
