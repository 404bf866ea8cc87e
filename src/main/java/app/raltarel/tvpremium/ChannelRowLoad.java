/*
 * Callable whose result is the return value of a static MainActivity method. That method is called
 * with the activity, two ints, a String and an array of LinearLayout fixed when the Callable was
 * created.
 */
package app.raltarel.tvpremium;

import android.widget.LinearLayout;

import java.util.concurrent.Callable;

public final class ChannelRowLoad implements Callable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ LinearLayout[] f$4;

    public ChannelRowLoad(MainActivity mainActivity, int i, int i2, String str, LinearLayout[] linearLayoutArr) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = str;
        this.f$4 = linearLayoutArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The result comes back as a raw Object, so a caller reading it from a Future must cast it
        // to the type the static method actually returns.
        return MainActivity.loadChannelRow(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
