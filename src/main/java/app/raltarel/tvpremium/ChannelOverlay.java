/*
 * Runnable that on run calls a static MainActivity method with the activity, a JSONObject, a
 * Dialog, an int, a TextView and a LinearLayout, every one fixed at construction.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class ChannelOverlay implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ JSONObject f$1;
    public final /* synthetic */ Dialog f$2;
    /**
     * The int is a copy taken at construction. The JSONObject, Dialog and views are references, so
     * their current state, not a snapshot, is what the static method works with.
     */
    public final /* synthetic */ int f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ LinearLayout f$5;

    public ChannelOverlay(MainActivity mainActivity, JSONObject jSONObject, Dialog dialog, int i, TextView textView, LinearLayout linearLayout) {
        this.f$0 = mainActivity;
        this.f$1 = jSONObject;
        this.f$2 = dialog;
        this.f$3 = i;
        this.f$4 = textView;
        this.f$5 = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.showChannelOverlay(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5);
    }
}
