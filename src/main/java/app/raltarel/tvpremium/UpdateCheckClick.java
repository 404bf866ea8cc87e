/*
 * Click listener that forwards values captured at construction, with the clicked view, to a static
 * MainActivity method on every click. They are the activity, two Buttons, four TextViews, two ints
 * and a LinearLayout.
 */
package app.raltarel.tvpremium;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UpdateCheckClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ Button f$1;
    public final /* synthetic */ Button f$2;
    public final /* synthetic */ TextView f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ TextView f$5;
    /**
     * f$6 and f$9 are ints copied at construction, so each click delivers the same two numbers
     * even if their sources have since changed.
     */
    public final /* synthetic */ int f$6;
    public final /* synthetic */ LinearLayout f$7;
    public final /* synthetic */ TextView f$8;
    public final /* synthetic */ int f$9;

    /**
     * Four TextViews (f$3, f$4, f$5, f$8) and two Buttons share types, so the argument order here
     * must stay matched with the call in onClick.
     */
    public UpdateCheckClick(MainActivity mainActivity, Button button, Button button2, TextView textView, TextView textView2, TextView textView3, int i, LinearLayout linearLayout, TextView textView4, int i2) {
        this.f$0 = mainActivity;
        this.f$1 = button;
        this.f$2 = button2;
        this.f$3 = textView;
        this.f$4 = textView2;
        this.f$5 = textView3;
        this.f$6 = i;
        this.f$7 = linearLayout;
        this.f$8 = textView4;
        this.f$9 = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onUpdateCheckClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, view);
    }
}
