/*
 * Drives the live TV screen against the test server. The first test narrows the channel list,
 * first by a category chip, then by a search. The second test checks the detail panel of a focused
 * row and toggles its favourite, checking the change through the API. It then zaps with the remote
 * in the player dialog and opens the programme guide.
 */
package app.raltarel.tvpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest extends ServerTest {
    @Test
    public void aCategoryThenASearchFillTheList() throws Exception {
        startLoggedIn();
        click("TV en direct");
        await("5 chaînes");
        // The chips come on their own request; until then "Sport" would find "Sport Plus".
        await("Cinéma");
        // Focus alone selects the chip; no click is needed.
        await("Sport").requestFocus();
        await("Sport  ·  2/3");
        await("2 chaînes");
        assertNotNull(find("Tennis TV"));
        assertNull(find("Info Continu"));
        // The search replaces the Sport category, which is why Tennis TV must then be gone.
        type("Rechercher une chaîne", "Monde");
        click("Rechercher");
        await("Recherche : Monde");
        await("1 chaînes");
        assertNotNull(find("Info Monde"));
        assertNull(find("Tennis TV"));
    }

    @Test
    public void aRowFillsThePanelZapsAndOpensTheGuide() throws Exception {
        startLoggedIn();
        click("TV en direct");
        await("Info Continu").requestFocus();
        await("EN COURS  Le Direct\nÀ SUIVRE  Débat");
        click("Ajouter aux favoris");
        await("Retirer des favoris");
        // The server's favorites=1 filter keeps only favourite channels, so the first one must be
        // the channel just added.
        assertEquals("Info Continu", call("/api/tv/channels?favorites=1", null).getJSONArray("channels").getJSONObject(0).getString("name"));

        click("Regarder");
        await("001  Info Continu");
        Dialog dialog = topDialog();
        // DPAD_DOWN moves to the next channel number. The wait below on the media URL checks that
        // the player switched streams too, not only the label.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        await("002  Info Monde");
        List<PlayerView> views = all(PlayerView.class);
        Player player = views.get(views.size() - 1).getPlayer();
        waitFor("next channel", () -> player.getCurrentMediaItem() != null && player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/channel/2.wav"));
        dialog.dismiss();
        // Waits until the activity has dropped its live dialog before opening the guide.
        waitFor("closed", () -> activity.liveTvDialog == null);

        click("Guide");
        await("Guide : Info Continu");
        // The server lays half-hour slots starting one slot before now, so the second programme is
        // the current one. Only the time format is checked, since the times depend on the clock.
        waitFor("current programme", () -> find("EN COURS  ").getText().toString().matches("EN COURS  \\d\\d:\\d\\d – \\d\\d:\\d\\d   Le Direct"));
    }
}
