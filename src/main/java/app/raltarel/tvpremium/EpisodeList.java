/*
 * Runnable that keeps the activity and ten values and on run passes them in field order to a
 * static MainActivity method. The values are an int, a Dialog, two TextViews, two JSONObjects, a
 * TreeMap, a JSONArray and two LinearLayouts.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EpisodeList implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ Dialog f$2;
    public final /* synthetic */ TextView f$3;
    public final /* synthetic */ JSONObject f$4;
    public final /* synthetic */ JSONObject f$5;
    public final /* synthetic */ TextView f$6;
    /**
     * The TreeMap, and the JSONArray after it, are held by reference, so their contents at run
     * time, not at construction, reach the static method.
     */
    public final /* synthetic */ TreeMap f$7;
    public final /* synthetic */ JSONArray f$8;
    public final /* synthetic */ LinearLayout f$9;
    public final /* synthetic */ LinearLayout f$10;

    /**
     * Same-type pairs sit apart in the list: f$3 and f$6, f$4 and f$5, f$9 and f$10. The field
     * order set here, matched in run, is the only thing telling each pair apart.
     */
    public EpisodeList(MainActivity mainActivity, int i, Dialog dialog, TextView textView, JSONObject jSONObject, JSONObject jSONObject2, TextView textView2, TreeMap treeMap, JSONArray jSONArray, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = dialog;
        this.f$3 = textView;
        this.f$4 = jSONObject;
        this.f$5 = jSONObject2;
        this.f$6 = textView2;
        this.f$7 = treeMap;
        this.f$8 = jSONArray;
        this.f$9 = linearLayout;
        this.f$10 = linearLayout2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.showEpisodes(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10);
    }
}
