/*
 * Runnable that holds the activity, an int, a SharedPreferences, a TextView, a LinearLayout, a
 * String and a Button. When run it forwards exactly these seven values to a static MainActivity
 * method.
 */
package app.raltarel.tvpremium;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LoginResult implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    /**
     * The SharedPreferences object is kept, not a snapshot of its entries. Reads made during run
     * return whatever is stored at that moment, including edits applied after this Runnable was
     * created.
     */
    public final /* synthetic */ SharedPreferences f$2;
    public final /* synthetic */ TextView f$3;
    public final /* synthetic */ LinearLayout f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ Button f$6;

    public LoginResult(MainActivity mainActivity, int i, SharedPreferences sharedPreferences, TextView textView, LinearLayout linearLayout, String str, Button button) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = sharedPreferences;
        this.f$3 = textView;
        this.f$4 = linearLayout;
        this.f$5 = str;
        this.f$6 = button;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.showLoginResult(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6);
    }
}
