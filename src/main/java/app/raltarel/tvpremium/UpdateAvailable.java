/*
 * Runnable that captures the activity and twelve more values: two ints, two Strings, a JSONObject,
 * a LinearLayout, two Buttons and four TextViews. On run it hands them unchanged, in field order
 * f$0 to f$12, to one static MainActivity method, with no logic of its own.
 */
package app.raltarel.tvpremium;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class UpdateAvailable implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ LinearLayout f$2;
    public final /* synthetic */ Button f$3;
    public final /* synthetic */ JSONObject f$4;
    public final /* synthetic */ TextView f$5;
    public final /* synthetic */ TextView f$6;
    public final /* synthetic */ TextView f$7;
    public final /* synthetic */ String f$8;
    public final /* synthetic */ int f$9;
    public final /* synthetic */ Button f$10;
    public final /* synthetic */ String f$11;
    public final /* synthetic */ TextView f$12;

    /**
     * This constructor's parameter order decides which field gets each argument, and run passes
     * the fields back in the same order. Reordering either side would silently swap values of one
     * type, such as the four TextViews f$5, f$6, f$7 and f$12, and the code would still build.
     */
    public UpdateAvailable(MainActivity mainActivity, int i, LinearLayout linearLayout, Button button, JSONObject jSONObject, TextView textView, TextView textView2, TextView textView3, String str, int i2, Button button2, String str2, TextView textView4) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = linearLayout;
        this.f$3 = button;
        this.f$4 = jSONObject;
        this.f$5 = textView;
        this.f$6 = textView2;
        this.f$7 = textView3;
        this.f$8 = str;
        this.f$9 = i2;
        this.f$10 = button2;
        this.f$11 = str2;
        this.f$12 = textView4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.showUpdateAvailable(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12);
    }
}
