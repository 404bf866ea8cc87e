/*
 * Runnable that passes the activity, two Buttons, a TextView and a File, set at construction, to a
 * static MainActivity method when run.
 */
package app.raltarel.tvpremium;

import android.widget.Button;
import android.widget.TextView;

import java.io.File;

public final class UpdateInstall implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ Button f$1;
    public final /* synthetic */ Button f$2;
    public final /* synthetic */ TextView f$3;
    /**
     * A File object is only a path. Nothing here checks that it exists, so its state is whatever
     * the file system holds when run executes.
     */
    public final /* synthetic */ File f$4;

    public UpdateInstall(MainActivity mainActivity, Button button, Button button2, TextView textView, File file) {
        this.f$0 = mainActivity;
        this.f$1 = button;
        this.f$2 = button2;
        this.f$3 = textView;
        this.f$4 = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.startUpdateInstall(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
