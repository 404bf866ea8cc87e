/*
 * Click listener that on each click passes the clicked view to a static MainActivity method. With
 * it go the activity, a JSONObject, two Strings, two Buttons and a TextView, all fixed when it was
 * created.
 */
package app.raltarel.tvpremium;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;

public final class FavoriteClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ JSONObject f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ Button f$4;
    public final /* synthetic */ Button f$5;
    public final /* synthetic */ TextView f$6;

    /**
     * The two Strings and the two Buttons are same-type pairs, so their relative order here,
     * mirrored in onClick, keeps them apart. The JSONObject is a live reference whose edits show
     * up on later clicks.
     */
    public FavoriteClick(MainActivity mainActivity, JSONObject jSONObject, String str, String str2, Button button, Button button2, TextView textView) {
        this.f$0 = mainActivity;
        this.f$1 = jSONObject;
        this.f$2 = str;
        this.f$3 = str2;
        this.f$4 = button;
        this.f$5 = button2;
        this.f$6 = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onFavoriteClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
