/*
 * Click listener that on every click passes three EditTexts, a TextView and a Button, stored at
 * construction, with the clicked view to a static MainActivity method.
 */
package app.raltarel.tvpremium;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class LoginClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    /**
     * The EditTexts are references, so the static method reads their text as it is at click time,
     * not as it was when the listener was attached.
     */
    public final /* synthetic */ EditText f$1;
    public final /* synthetic */ EditText f$2;
    public final /* synthetic */ EditText f$3;
    public final /* synthetic */ TextView f$4;
    public final /* synthetic */ Button f$5;

    public LoginClick(MainActivity mainActivity, EditText editText, EditText editText2, EditText editText3, TextView textView, Button button) {
        this.f$0 = mainActivity;
        this.f$1 = editText;
        this.f$2 = editText2;
        this.f$3 = editText3;
        this.f$4 = textView;
        this.f$5 = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onLoginClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
