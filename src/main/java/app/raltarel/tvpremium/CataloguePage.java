/*
 * Runnable that freezes ten values at construction: three ints, an int array, a LinearLayout, a
 * TextView, a boolean and two JSONArrays. On run it forwards them in field order to a static
 * MainActivity method.
 */
package app.raltarel.tvpremium;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;

public final class CataloguePage implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    /**
     * Only the int array and the two JSONArrays are mutable holders. The plain ints and the
     * boolean are copies taken when the Runnable was created, so later changes to their sources
     * never reach run.
     */
    public final /* synthetic */ int[] f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ LinearLayout f$4;
    public final /* synthetic */ TextView f$5;
    public final /* synthetic */ boolean f$6;
    public final /* synthetic */ int f$7;
    public final /* synthetic */ JSONArray f$8;
    public final /* synthetic */ JSONArray f$9;

    public CataloguePage(MainActivity mainActivity, int i, int[] iArr, int i2, LinearLayout linearLayout, TextView textView, boolean z, int i3, JSONArray jSONArray, JSONArray jSONArray2) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = iArr;
        this.f$3 = i2;
        this.f$4 = linearLayout;
        this.f$5 = textView;
        this.f$6 = z;
        this.f$7 = i3;
        this.f$8 = jSONArray;
        this.f$9 = jSONArray2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.appendCataloguePage(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9);
    }
}
