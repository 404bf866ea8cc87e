/*
 * Click listener that calls a static MainActivity method with the activity, two EditTexts, a
 * TextView and a Button fixed at construction, then the clicked view.
 */
package app.raltarel.tvpremium;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class PasswordChangeClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ EditText f$1;
    public final /* synthetic */ TextView f$2;
    public final /* synthetic */ Button f$3;
    /**
     * The second EditText comes last, after the Button, so only position, not type, separates f$1
     * from f$4.
     */
    public final /* synthetic */ EditText f$4;

    public PasswordChangeClick(MainActivity mainActivity, EditText editText, TextView textView, Button button, EditText editText2) {
        this.f$0 = mainActivity;
        this.f$1 = editText;
        this.f$2 = textView;
        this.f$3 = button;
        this.f$4 = editText2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onPasswordChangeClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
