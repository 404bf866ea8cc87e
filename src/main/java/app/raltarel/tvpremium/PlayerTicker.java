/*
 * Runnable that carries twenty values into one static MainActivity call. They are the activity,
 * two Strings, an AtomicBoolean, a long, an int, a Dialog, an ExoPlayer, a boolean, a
 * LinearLayout, a TextView, a Runnable, and several arrays of String, double, long and boolean. It
 * only forwards them in field order when run.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerTicker implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ String f$1;
    /**
     * The AtomicBoolean is shared by reference, and its updates are visible across threads. A
     * thread that sets it before this Runnable executes changes what the static method reads.
     */
    public final /* synthetic */ AtomicBoolean f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ long f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ Dialog f$6;
    /**
     * The String, double, long and boolean arrays are stored by reference, so the static method
     * can write results into them. Those writes are seen by every other holder of the same arrays.
     */
    public final /* synthetic */ String[] f$7;
    public final /* synthetic */ double[] f$8;
    public final /* synthetic */ long[] f$9;
    public final /* synthetic */ long[] f$10;
    public final /* synthetic */ ExoPlayer f$11;
    public final /* synthetic */ boolean f$12;
    public final /* synthetic */ String[] f$13;
    public final /* synthetic */ boolean[] f$14;
    public final /* synthetic */ boolean[] f$15;
    public final /* synthetic */ boolean[] f$16;
    public final /* synthetic */ LinearLayout f$17;
    public final /* synthetic */ TextView f$18;
    public final /* synthetic */ Runnable f$19;

    /**
     * Same-type values sit side by side: two String arrays (f$7, f$13), two long arrays (f$9,
     * f$10) and three boolean arrays (f$14 to f$16). A change to the argument order here or in run
     * would still compile while swapping their meaning.
     */
    public PlayerTicker(MainActivity mainActivity, String str, AtomicBoolean atomicBoolean, String str2, long j, int i, Dialog dialog, String[] strArr, double[] dArr, long[] jArr, long[] jArr2, ExoPlayer exoPlayer, boolean z, String[] strArr2, boolean[] zArr, boolean[] zArr2, boolean[] zArr3, LinearLayout linearLayout, TextView textView, Runnable runnable) {
        this.f$0 = mainActivity;
        this.f$1 = str;
        this.f$2 = atomicBoolean;
        this.f$3 = str2;
        this.f$4 = j;
        this.f$5 = i;
        this.f$6 = dialog;
        this.f$7 = strArr;
        this.f$8 = dArr;
        this.f$9 = jArr;
        this.f$10 = jArr2;
        this.f$11 = exoPlayer;
        this.f$12 = z;
        this.f$13 = strArr2;
        this.f$14 = zArr;
        this.f$15 = zArr2;
        this.f$16 = zArr3;
        this.f$17 = linearLayout;
        this.f$18 = textView;
        this.f$19 = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.tickPlayer(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19);
    }
}
