/*
 * Runnable that forwards values captured at construction to a static MainActivity method when it
 * runs. They are the activity, an int, a JSONObject, a Dialog, two TextViews, a LinearLayout, a
 * HorizontalScrollView and a Button.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class SeriesDetails implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    /**
     * A plain int copied when the Runnable was made, so later changes to its source never reach
     * run. The object references are different: their current state is what the static method
     * sees.
     */
    public final /* synthetic */ int f$1;
    public final /* synthetic */ JSONObject f$2;
    public final /* synthetic */ Dialog f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ LinearLayout f$5;
    public final /* synthetic */ TextView f$6;
    public final /* synthetic */ HorizontalScrollView f$7;
    public final /* synthetic */ Button f$8;

    /**
     * f$4 and f$6 are both TextViews, so a swap between them here would build without complaint
     * and reach the wrong view.
     */
    public SeriesDetails(MainActivity mainActivity, int i, JSONObject jSONObject, Dialog dialog, TextView textView, LinearLayout linearLayout, TextView textView2, HorizontalScrollView horizontalScrollView, Button button) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = jSONObject;
        this.f$3 = dialog;
        this.f$4 = textView;
        this.f$5 = linearLayout;
        this.f$6 = textView2;
        this.f$7 = horizontalScrollView;
        this.f$8 = button;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.fillSeriesDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8);
    }
}
