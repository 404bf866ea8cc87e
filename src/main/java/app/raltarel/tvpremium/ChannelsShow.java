/*
 * Runnable that captures the activity with eighteen values and on run forwards every one, in field
 * order, to a static MainActivity method. The values are two ints, two AtomicIntegers, an array of
 * JSONArray, a JSONArray, a JSONObject, a LinearLayout, a ScrollView, four TextViews, an
 * ImageView, three Buttons and a PlayerView.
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
import org.json.JSONObject;

public final class ChannelsShow implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    /**
     * The two ints are copies fixed at construction. The AtomicIntegers f$3 and f$11 are shared
     * objects whose current values, not the ones at construction, are what the static method can
     * read.
     */
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ AtomicInteger f$3;
    /**
     * The JSONArray[] holder and the plain JSONArray f$5 differ. The first is a container whose
     * slots other code may fill or replace after construction; the second is one fixed list
     * reference, though its contents may still change.
     */
    public final /* synthetic */ JSONArray[] f$4;
    public final /* synthetic */ JSONArray f$5;
    public final /* synthetic */ LinearLayout f$6;
    public final /* synthetic */ ScrollView f$7;
    public final /* synthetic */ TextView f$8;
    public final /* synthetic */ JSONObject f$9;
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
     * With four TextViews, three Buttons and two AtomicIntegers among the arguments, a misordered
     * call still builds. Each position here must match the position the static method expects.
     */
    public ChannelsShow(MainActivity mainActivity, int i, int i2, AtomicInteger atomicInteger, JSONArray[] jSONArrayArr, JSONArray jSONArray, LinearLayout linearLayout, ScrollView scrollView, TextView textView, JSONObject jSONObject, TextView textView2, AtomicInteger atomicInteger2, TextView textView3, ImageView imageView, TextView textView4, Button button, Button button2, Button button3, PlayerView playerView) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = atomicInteger;
        this.f$4 = jSONArrayArr;
        this.f$5 = jSONArray;
        this.f$6 = linearLayout;
        this.f$7 = scrollView;
        this.f$8 = textView;
        this.f$9 = jSONObject;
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
        MainActivity.showChannels(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18);
    }
}
