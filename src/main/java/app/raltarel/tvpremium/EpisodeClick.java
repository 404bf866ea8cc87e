/*
 * Click listener that keeps the activity, a Dialog, an int, a JSONObject and a boolean. Each time
 * it is clicked it passes them, with the clicked view, to a static MainActivity method.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

public final class EpisodeClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ Dialog f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ JSONObject f$3;
    public final /* synthetic */ boolean f$4;

    public EpisodeClick(MainActivity mainActivity, Dialog dialog, int i, JSONObject jSONObject, boolean z) {
        this.f$0 = mainActivity;
        this.f$1 = dialog;
        this.f$2 = i;
        // The JSONObject is stored by reference, so edits made to it after construction are seen
        // by later clicks.
        this.f$3 = jSONObject;
        this.f$4 = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onEpisodeClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
