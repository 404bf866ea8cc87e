/*
 * Three Robolectric tests drive the catalogue screens through helpers inherited from ServerTest.
 * Each starts logged in, clicks views by their visible French labels and waits for expected text
 * before asserting. Server-side state is then read back through call with an API path and an
 * optional JSON body, and two tests end by waiting until a PlayerView exists.
 */
package app.raltarel.tvpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.media3.ui.PlayerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends ServerTest {
    @Test
    public void focusingTheLastCardLoadsTheNextPage() throws Exception {
        startLoggedIn();
        click("Films");
        // The counter shows 20 of 22 films, so the first page stops short and "Brume" is not yet
        // listed.
        await("Films : 20 / 22");
        assertEquals(null, find("Brume"));
        ((View) find("La Cité d'Or").getParent()).requestFocus();
        // Focused, the last card's title turns dark on white like every other card's.
        assertEquals(0xFF101318, find("La Cité d'Or").getCurrentTextColor());
        // Focusing the last card must raise the counter to 22 of 22, which brings "Brume" into
        // view.
        await("Films : 22 / 22");
        assertNotNull(find("Brume"));
    }

    @Test
    public void filmDialogPlaysFavoritesAndReports() throws Exception {
        startLoggedIn();
        click("Films");
        open("Nuit Rouge");
        await("2019  ·  Thriller  ·  9 min  ·  ★ 6.8");
        click("Ajouter aux favoris");
        await("Ajouté aux favoris");
        await("Retirer des favoris");
        assertTrue(call("/api/favorites", null).getJSONArray("items").getJSONObject(0).getString("title").equals("Nuit Rouge"));

        click("Signaler");
        click("Envoyer");
        // Sending with no reason selected first prompts for one.
        await("Choisissez une raison");
        click("Pas de son");
        click("Envoyer");
        await("Signalement envoyé, merci");
        click("Envoyer");
        // The direct call files another report for movie 1, and the reply's count must reach 2.
        assertEquals(2, call("/api/report", new JSONObject().put("kind", "movie").put("id", 1).put("reason", "Autre")).getInt("reports"));
        topDialog().dismiss();

        click("Lecture");
        waitFor("player", () -> !all(PlayerView.class).isEmpty());
    }

    @Test
    public void seriesDialogSwitchesSeasonsAndPlaysAnEpisode() throws Exception {
        startLoggedIn();
        click("Séries");
        open("Brigade Sud");
        await("Saison 1 · 2 épisodes");
        await("E01  Le Port  (5 min)");
        click("Saison 2");
        await("Saison 2 · 2 épisodes");
        await("E02  Mistral  (6 min)");
        click("Saison 1");
        // Cached: shown at once, without a new request.
        assertNotNull(find("E02  La Calanque"));
        assertNotNull(find("Saison 1 · 2 épisodes"));
        // After switching back, no Season 2 heading may remain, so the view was replaced rather
        // than appended.
        assertNull(find("Saison 2 ·"));
        click("E02  La Calanque");
        waitFor("player", () -> !all(PlayerView.class).isEmpty());
    }
}
