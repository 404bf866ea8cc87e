/*
 * Runnable that on run passes values set at construction to a static MainActivity method. They are
 * the activity, a String, a JSONObject, a boolean array, an int array, an int and an ImageView.
 */
package app.raltarel.tvpremium;

import android.widget.ImageView;

import org.json.JSONObject;

public final class PosterFetch implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ JSONObject f$2;
    /**
     * The boolean and int arrays are kept by reference, so the static method can write into them
     * and those writes outlast this call.
     */
    public final /* synthetic */ boolean[] f$3;
    public final /* synthetic */ int[] f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ ImageView f$6;

    public PosterFetch(MainActivity mainActivity, String str, JSONObject jSONObject, boolean[] zArr, int[] iArr, int i, ImageView imageView) {
        this.f$0 = mainActivity;
        this.f$1 = str;
        this.f$2 = jSONObject;
        this.f$3 = zArr;
        this.f$4 = iArr;
        this.f$5 = i;
        this.f$6 = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.fetchPoster(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6);
    }
}
