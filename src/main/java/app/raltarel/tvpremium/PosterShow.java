/*
 * Runnable that passes an int, a String, an ImageView, an untyped Object and a Bitmap, all
 * captured when it was built, to a static MainActivity method on run.
 */
package app.raltarel.tvpremium;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class PosterShow implements Runnable {
    public final /* synthetic */ MainActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ ImageView f$3;
    /**
     * Declared as Object, so a value of any type can arrive here; nothing in this class checks or
     * casts it.
     */
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ Bitmap f$5;

    public PosterShow(MainActivity mainActivity, int i, String str, ImageView imageView, Object obj, Bitmap bitmap) {
        this.f$0 = mainActivity;
        this.f$1 = i;
        this.f$2 = str;
        this.f$3 = imageView;
        this.f$4 = obj;
        this.f$5 = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.showPoster(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5);
    }
}
