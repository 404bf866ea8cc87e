/*
 * Key listener for a dialog that passes each key event to a static MainActivity method. With it go
 * a long array, two Runnables, two Buttons and a LinearLayout, all captured at construction.
 */
package app.raltarel.tvpremium;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

public final class PlayerKeys implements DialogInterface.OnKeyListener {
    public final /* synthetic */ MainActivity f$0;
    /**
     * The array reference is stored as given, so values the static method writes into it are kept
     * from one key event to the next.
     */
    public final /* synthetic */ long[] f$1;
    public final /* synthetic */ Runnable f$2;
    public final /* synthetic */ Runnable f$3;
    public final /* synthetic */ Button f$4;
    public final /* synthetic */ LinearLayout f$5;
    public final /* synthetic */ Button f$6;

    public PlayerKeys(MainActivity mainActivity, long[] jArr, Runnable runnable, Runnable runnable2, Button button, LinearLayout linearLayout, Button button2) {
        this.f$0 = mainActivity;
        this.f$1 = jArr;
        this.f$2 = runnable;
        this.f$3 = runnable2;
        this.f$4 = button;
        this.f$5 = linearLayout;
        this.f$6 = button2;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The static method's boolean is returned to the dialog unchanged. Under the
        // DialogInterface.OnKeyListener contract, true marks the key as consumed and false lets
        // the dialog handle it normally.
        return MainActivity.onPlayerKey(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, dialog, keyCode, event);
    }
}
