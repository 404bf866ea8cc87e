/*
 * Runnable that passes values captured at construction to a static MainActivity method when it
 * runs. They are the activity, a Dialog, an int, an ArrayList, a TextView, a long and a
 * LinearLayout.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class TvGuideList implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ Dialog f$1;
    public final /* synthetic */ int f$2;
    /**
     * Raw ArrayList type, so no element type is checked here. The list is held by reference, so
     * items added before run are included.
     */
    public final /* synthetic */ ArrayList f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ long f$5;
    public final /* synthetic */ LinearLayout f$6;

    public TvGuideList(MainActivity mainActivity, Dialog dialog, int i, ArrayList arrayList, TextView textView, long j, LinearLayout linearLayout) {
        this.f$0 = mainActivity;
        this.f$1 = dialog;
        this.f$2 = i;
        this.f$3 = arrayList;
        this.f$4 = textView;
        this.f$5 = j;
        this.f$6 = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.showTvGuide(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6);
    }
}
