/*
 * Checks the home screen against the test server. Each test first logs in and records, through the
 * server's API, one episode's watch position and one favourite channel. It then starts the
 * activity and waits for the row titles, card texts and a poster image. The second test opens each
 * kind of card to see which dialog it shows.
 */
package app.raltarel.tvpremium;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {
    /**
     * Must run before start(): login() saves the session in the settings preferences, so the app
     * opens on home.
     */
    void seed() throws Exception {
        login();
        call("/api/progress", new JSONObject().put("kind", "episode").put("id", 101).put("position", 90).put("duration", 300));
        call("/api/tv/favorite", new JSONObject().put("id", 3).put("value", true));
    }

    @Test
    public void rowsShowTheirCardsAndHideEmptyOnes() throws Exception {
        seed();
        start();
        await("Reprendre (1)");
        await("Films récents (20)");
        await("Séries récentes (2)");
        await("Chaînes favorites (1)");
        // Only a channel was made a favourite, and /api/favorites looks only at movies and series,
        // so this row must be left out.
        assertNull(find("Mes favoris"));
        await("S01E01 Le Port");
        View card = (View) await("Nuit Rouge").getParent();
        ImageView poster = (ImageView) ((LinearLayout) card).getChildAt(0);
        waitFor("poster", () -> poster.getDrawable() != null);
    }

    @Test
    public void cardsOpenWhatTheyAre() throws Exception {
        seed();
        start();
        open("Sport Plus");
        await("001  Sport Plus");
        assertSame(activity.liveTvDialog, topDialog());
        topDialog().dismiss();

        open("S01E01 Le Port");
        // The 90 posted in seed() is read as seconds and shown as 1:30.
        await("Reprendre à 1:30 ?");
        topDialog().dismiss();

        open("Brigade Sud");
        await("Saison 2");
        topDialog().dismiss();

        open("Nuit Rouge");
        await("Lecture");
        assertNotNull(find("Ajouter aux favoris"));
    }
}
