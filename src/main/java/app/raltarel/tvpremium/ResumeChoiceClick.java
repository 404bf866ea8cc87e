/*
 * Click listener that on each click calls a static MainActivity method with the activity, a
 * JSONObject, a boolean and a double fixed at construction, plus the clicked view.
 */
package app.raltarel.tvpremium;

import android.view.View;

import org.json.JSONObject;

public final class ResumeChoiceClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ JSONObject f$1;
    public final /* synthetic */ boolean f$2;
    /**
     * The double is a copy, so every click delivers the same value.
     */
    public final /* synthetic */ double f$3;

    public ResumeChoiceClick(MainActivity mainActivity, JSONObject jSONObject, boolean z, double d) {
        this.f$0 = mainActivity;
        this.f$1 = jSONObject;
        this.f$2 = z;
        this.f$3 = d;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onResumeChoiceClick(this.f$0, this.f$1, this.f$2, this.f$3, view);
    }
}
