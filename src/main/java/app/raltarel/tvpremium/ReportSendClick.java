/*
 * Click listener that hands the clicked view to a static MainActivity method on each click. With
 * it go the activity, an EditText, a TextView, two String arrays, a JSONObject, a boolean array, a
 * Dialog and a Button, all fixed at construction.
 */
package app.raltarel.tvpremium;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

public final class ReportSendClick implements View.OnClickListener {
    public final /* synthetic */ MainActivity f$0;
    /**
     * The EditText is referenced, not its text, so the static method sees whatever has been typed
     * at the moment of the click.
     */
    public final /* synthetic */ EditText f$1;
    public final /* synthetic */ TextView f$2;
    /**
     * The String and boolean arrays are shared by reference; values the static method stores in
     * them survive to the next click.
     */
    public final /* synthetic */ String[] f$3;
    public final /* synthetic */ String[] f$4;
    public final /* synthetic */ JSONObject f$5;
    public final /* synthetic */ boolean[] f$6;
    public final /* synthetic */ Dialog f$7;
    public final /* synthetic */ Button f$8;

    public ReportSendClick(MainActivity mainActivity, EditText editText, TextView textView, String[] strArr, String[] strArr2, JSONObject jSONObject, boolean[] zArr, Dialog dialog, Button button) {
        this.f$0 = mainActivity;
        this.f$1 = editText;
        this.f$2 = textView;
        this.f$3 = strArr;
        this.f$4 = strArr2;
        this.f$5 = jSONObject;
        this.f$6 = zArr;
        this.f$7 = dialog;
        this.f$8 = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity.onReportSendClick(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, view);
    }
}
