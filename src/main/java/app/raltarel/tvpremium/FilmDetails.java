/*
 * Runnable that passes values captured when it was built to a static MainActivity method on run.
 * They are the activity, a JSONObject, an int, a Dialog, two TextViews and two LinearLayouts.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class FilmDetails implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ JSONObject f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ Dialog f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ TextView f$5;
    public final /* synthetic */ LinearLayout f$6;
    public final /* synthetic */ LinearLayout f$7;

    /**
     * f$4 and f$5 are both TextViews, and f$6 and f$7 both LinearLayouts. Their order here,
     * mirrored in run, decides which view the static method gets in each position, and swapping
     * two of one type would still build.
     */
    public FilmDetails(MainActivity mainActivity, JSONObject jSONObject, int i, Dialog dialog, TextView textView, TextView textView2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.f$0 = mainActivity;
        this.f$1 = jSONObject;
        this.f$2 = i;
        this.f$3 = dialog;
        this.f$4 = textView;
        this.f$5 = textView2;
        this.f$6 = linearLayout;
        this.f$7 = linearLayout2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.fillFilmDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7);
    }
}
