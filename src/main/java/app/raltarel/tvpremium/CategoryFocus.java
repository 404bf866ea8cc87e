/*
 * Focus listener that calls a static MainActivity method on every focus gain or loss. It passes
 * the activity, a TextView, three Strings, a JSONArray, a HorizontalScrollView and a LinearLayout
 * stored at construction, then the view and its has-focus flag.
 */
package app.raltarel.tvpremium;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;

public final class CategoryFocus implements View.OnFocusChangeListener {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ TextView f$1;
    public final /* synthetic */ String f$2;
    /**
     * The JSONArray is held by reference, so edits made to it after construction are seen on the
     * next focus change.
     */
    public final /* synthetic */ JSONArray f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ HorizontalScrollView f$6;
    public final /* synthetic */ LinearLayout f$7;

    public CategoryFocus(MainActivity mainActivity, TextView textView, String str, JSONArray jSONArray, String str2, String str3, HorizontalScrollView horizontalScrollView, LinearLayout linearLayout) {
        this.f$0 = mainActivity;
        this.f$1 = textView;
        this.f$2 = str;
        this.f$3 = jSONArray;
        this.f$4 = str2;
        this.f$5 = str3;
        this.f$6 = horizontalScrollView;
        this.f$7 = linearLayout;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // The flag is not filtered here: losing focus reaches the static method just as gaining it
        // does.
        MainActivity.onCategoryFocus(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view, hasFocus);
    }
}
