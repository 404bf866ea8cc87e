/*
 * Runnable that captures the activity, a String, two ints, a LinearLayout, two Buttons and four
 * TextViews. When run it forwards them unchanged to a static MainActivity method.
 */
package app.raltarel.tvpremium;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UpdateStatus implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ LinearLayout f$3;
    public final /* synthetic */ Button f$4;
    public final /* synthetic */ TextView f$5;
    public final /* synthetic */ TextView f$6;
    public final /* synthetic */ TextView f$7;
    public final /* synthetic */ int f$8;
    public final /* synthetic */ Button f$9;
    public final /* synthetic */ TextView f$10;

    /**
     * The order here fixes which field each argument lands in. f$5, f$6, f$7 and f$10 are all
     * TextViews and f$4 and f$9 are both Buttons, so swapping arguments of one type would still
     * type-check while pointing the static method at the wrong views.
     */
    public UpdateStatus(MainActivity mainActivity, String str, int i, LinearLayout linearLayout, Button button, TextView textView, TextView textView2, TextView textView3, int i2, Button button2, TextView textView4) {
        this.f$0 = mainActivity;
        this.f$1 = str;
        this.f$2 = i;
        this.f$3 = linearLayout;
        this.f$4 = button;
        this.f$5 = textView;
        this.f$6 = textView2;
        this.f$7 = textView3;
        this.f$8 = i2;
        this.f$9 = button2;
        this.f$10 = textView4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.showUpdateStatus(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10);
    }
}
