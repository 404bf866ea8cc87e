/*
 * Focus listener that forwards every focus change, with the view and its new has-focus flag, to a
 * static MainActivity method. It also passes the activity, a long array, a boolean array and two
 * Runnables fixed at construction.
 */
package app.raltarel.tvpremium;

import android.view.View;

public final class ControlsFocus implements View.OnFocusChangeListener {
    public final /* synthetic */ MainActivity f$0;
    /**
     * The arrays are stored by reference, not copied. Values the static method writes into them
     * persist between focus changes and are shared with any other holder of the same arrays.
     */
    public final /* synthetic */ long[] f$1;
    public final /* synthetic */ boolean[] f$2;
    public final /* synthetic */ Runnable f$3;
    public final /* synthetic */ Runnable f$4;

    public ControlsFocus(MainActivity mainActivity, long[] jArr, boolean[] zArr, Runnable runnable, Runnable runnable2) {
        this.f$0 = mainActivity;
        this.f$1 = jArr;
        this.f$2 = zArr;
        this.f$3 = runnable;
        this.f$4 = runnable2;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        MainActivity.onControlsFocus(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view, hasFocus);
    }
}
