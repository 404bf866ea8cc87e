/*
 * Click handler that keeps a MainActivity, a Dialog, an int, a JSONObject and a boolean from
 * construction. On each click it hands all five, plus the clicked view, to one static MainActivity
 * method. It holds no other state.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

public final class FilmPlayClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ Dialog f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ JSONObject f$3;
    public final /* synthetic */ boolean f$4;

    public FilmPlayClick(MainActivity mainActivity, Dialog dialog, int i, JSONObject jSONObject, boolean z) {
        this.f$0 = mainActivity;
        this.f$1 = dialog;
        this.f$2 = i;
        this.f$3 = jSONObject;
        this.f$4 = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Arguments go out in field order f$0 to f$4, with the clicked view last.
        MainActivity.onFilmPlayClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
