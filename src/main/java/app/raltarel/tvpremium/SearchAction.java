/*
 * Editor-action listener that forwards each IME action to a static MainActivity method. It passes
 * the TextView, the action id and a KeyEvent that is null when no key triggered the action. With
 * them go an EditText, a Runnable, a Consumer, a String array and a Button captured at
 * construction.
 */
package app.raltarel.tvpremium;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.Consumer;

public final class SearchAction implements TextView.OnEditorActionListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ EditText f$1;
    public final /* synthetic */ Runnable f$2;
    public final /* synthetic */ Consumer f$3;
    public final /* synthetic */ String[] f$4;
    public final /* synthetic */ Button f$5;

    public SearchAction(MainActivity mainActivity, EditText editText, Runnable runnable, Consumer consumer, String[] strArr, Button button) {
        this.f$0 = mainActivity;
        this.f$1 = editText;
        this.f$2 = runnable;
        this.f$3 = consumer;
        this.f$4 = strArr;
        this.f$5 = button;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The static method's boolean goes straight back to the TextView; under this listener's
        // contract, true means the action was handled.
        return MainActivity.onSearchAction(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view, actionId, event);
    }
}
