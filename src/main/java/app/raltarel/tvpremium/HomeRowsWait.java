/*
 * Runnable that, when run, hands values captured at construction to a static MainActivity method.
 * They are the activity, an int, five Futures, a boolean and a LinearLayout array.
 */
package app.raltarel.tvpremium;

import android.widget.LinearLayout;

import java.util.concurrent.Future;

public final class HomeRowsWait implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ Future f$2;
    /**
     * The Futures are stored as raw types and forwarded unread. This class itself neither waits on
     * them, checks whether they are done nor cancels them.
     */
    public final /* synthetic */ Future f$3;
    public final /* synthetic */ Future f$4;
    public final /* synthetic */ Future f$5;
    public final /* synthetic */ Future f$6;
    public final /* synthetic */ boolean f$7;
    public final /* synthetic */ LinearLayout[] f$8;

    public HomeRowsWait(MainActivity mainActivity, int i, Future future, Future future2, Future future3, Future future4, Future future5, boolean z, LinearLayout[] linearLayoutArr) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = future;
        this.f$3 = future2;
        this.f$4 = future3;
        this.f$5 = future4;
        this.f$6 = future5;
        this.f$7 = z;
        this.f$8 = linearLayoutArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.awaitHomeRows(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8);
    }
}
