/*
 * Click listener that calls a static MainActivity method with the activity, two LinearLayouts, a
 * Button, a TreeMap and an Integer set at construction, followed by the clicked view.
 */
package app.raltarel.tvpremium;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.TreeMap;

public final class SeasonClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ LinearLayout f$1;
    public final /* synthetic */ Button f$2;
    public final /* synthetic */ LinearLayout f$3;
    /**
     * The TreeMap is shared by reference, so entries put into it after this listener was made are
     * present at click time.
     */
    public final /* synthetic */ TreeMap f$4;
    /**
     * A boxed Integer, so this field can hold null, which an int could not.
     */
    public final /* synthetic */ Integer f$5;

    public SeasonClick(MainActivity mainActivity, LinearLayout linearLayout, Button button, LinearLayout linearLayout2, TreeMap treeMap, Integer num) {
        this.f$0 = mainActivity;
        this.f$1 = linearLayout;
        this.f$2 = button;
        this.f$3 = linearLayout2;
        this.f$4 = treeMap;
        this.f$5 = num;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onSeasonClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
