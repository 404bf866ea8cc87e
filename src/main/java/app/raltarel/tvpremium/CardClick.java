/*
 * Click listener that passes two booleans, a JSONObject, a String and a JSONArray, all fixed when
 * it was built, plus the clicked view, to a static MainActivity method.
 */
package app.raltarel.tvpremium;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    /**
     * Both booleans are copied at construction and never change, so each click sees the same flags
     * even if their sources change later.
     */
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ JSONObject f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ JSONArray f$5;

    public CardClick(MainActivity mainActivity, boolean z, boolean z2, JSONObject jSONObject, String str, JSONArray jSONArray) {
        this.f$0 = mainActivity;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = jSONObject;
        this.f$4 = str;
        this.f$5 = jSONArray;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onCardClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
