/*
 * Callable whose call returns whatever a static MainActivity method returns. That method gets the
 * activity, two ints, a String and a LinearLayout array captured at construction.
 */
package app.raltarel.tvpremium;

import android.widget.LinearLayout;

import java.util.concurrent.Callable;

public final class MediaRowLoad implements Callable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ LinearLayout[] f$4;

    public MediaRowLoad(MainActivity mainActivity, int i, int i2, String str, LinearLayout[] linearLayoutArr) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = str;
        this.f$4 = linearLayoutArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // This override declares no checked exceptions, so only unchecked ones from the static
        // method can escape. Run through an ExecutorService, they would surface as an
        // ExecutionException from Future.get.
        return MainActivity.loadMediaRow(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
