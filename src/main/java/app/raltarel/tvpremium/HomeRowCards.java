/*
 * Runnable that on run calls a static MainActivity method with the activity, an int, a String, a
 * JSONArray, a boolean and a LinearLayout, each fixed at construction.
 */
package app.raltarel.tvpremium;

import android.widget.LinearLayout;

import org.json.JSONArray;

public final class HomeRowCards implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ JSONArray f$3;
    /**
     * The boolean and the int are copies, but the JSONArray is a live reference whose current
     * entries reach the static method.
     */
    public final /* synthetic */ boolean f$4;
    public final /* synthetic */ LinearLayout f$5;

    public HomeRowCards(MainActivity mainActivity, int i, String str, JSONArray jSONArray, boolean z, LinearLayout linearLayout) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = str;
        this.f$3 = jSONArray;
        this.f$4 = z;
        this.f$5 = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.addHomeRowCards(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5);
    }
}
