/*
 * Runnable that stores the activity and eighteen values and passes them all, in field order, to a
 * static MainActivity method when run. The values are two ints, two Strings, an array of
 * JSONArray, two AtomicIntegers, a LinearLayout, a ScrollView, four TextViews, an ImageView, three
 * Buttons and a PlayerView.
 */
package app.raltarel.tvpremium;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public final class ChannelsLoad implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    /**
     * AtomicInteger held by reference. Any value the static method reads from it is the current
     * one at run time, not the one at construction, so increments made in between are seen.
     */
    public final /* synthetic */ AtomicInteger f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;
    /**
     * The JSONArray[] container is stored by reference, so the static method sees whatever
     * elements it holds when run executes. Slots filled or replaced by other code after
     * construction reach it too.
     */
    public final /* synthetic */ JSONArray[] f$6;
    public final /* synthetic */ LinearLayout f$7;
    public final /* synthetic */ ScrollView f$8;
    public final /* synthetic */ TextView f$9;
    public final /* synthetic */ TextView f$10;
    public final /* synthetic */ AtomicInteger f$11;
    public final /* synthetic */ TextView f$12;
    public final /* synthetic */ ImageView f$13;
    public final /* synthetic */ TextView f$14;
    public final /* synthetic */ Button f$15;
    public final /* synthetic */ Button f$16;
    public final /* synthetic */ Button f$17;
    public final /* synthetic */ PlayerView f$18;

    /**
     * Three Buttons (f$15 to f$17), four TextViews (f$9, f$10, f$12, f$14) and two AtomicIntegers
     * (f$3, f$11) share types. A swap among them still type-checks, so this order must stay
     * matched with run's call.
     */
    public ChannelsLoad(MainActivity mainActivity, int i, int i2, AtomicInteger atomicInteger, String str, String str2, JSONArray[] jSONArrayArr, LinearLayout linearLayout, ScrollView scrollView, TextView textView, TextView textView2, AtomicInteger atomicInteger2, TextView textView3, ImageView imageView, TextView textView4, Button button, Button button2, Button button3, PlayerView playerView) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = atomicInteger;
        this.f$4 = str;
        this.f$5 = str2;
        this.f$6 = jSONArrayArr;
        this.f$7 = linearLayout;
        this.f$8 = scrollView;
        this.f$9 = textView;
        this.f$10 = textView2;
        this.f$11 = atomicInteger2;
        this.f$12 = textView3;
        this.f$13 = imageView;
        this.f$14 = textView4;
        this.f$15 = button;
        this.f$16 = button2;
        this.f$17 = button3;
        this.f$18 = playerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.loadChannels(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18);
    }
}
