/*
 * Runnable that forwards the activity, three ints, an array of LinearLayout and a String, stored
 * when it was built, to a static MainActivity method on run.
 */
package app.raltarel.tvpremium;

import android.widget.LinearLayout;

public final class HomeRowHeader implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    /**
     * The LinearLayout array is shared by reference, so slots filled by other code before run are
     * visible to the static method.
     */
    public final /* synthetic */ LinearLayout[] f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ String f$5;

    public HomeRowHeader(MainActivity mainActivity, int i, int i2, LinearLayout[] linearLayoutArr, int i3, String str) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = linearLayoutArr;
        this.f$4 = i3;
        this.f$5 = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.showHomeRowHeader(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5);
    }
}
