/*
 * Tests the player against the test server. The first test saves a movie position and resumes it,
 * then checks the stream, the position and the audio track choice. It then checks that Back closes
 * the player in two presses and that closing saves the new position. The second test plays an
 * unknown item to get an error, then destroys the activity and checks that the player was
 * released.
 */
package app.raltarel.tvpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends ServerTest {
    @Test
    public void resumesPlaysSavesProgressAndClosesOnSecondBack() throws Exception {
        startLoggedIn();
        // A position of 4 seconds is posted for movie 1 before opening it, hence "Reprendre à 0:04
        // ?".
        call("/api/progress", new JSONObject().put("kind", "movie").put("id", 1).put("position", 4).put("duration", 600));
        click("Films");
        open("Le Dernier Phare");
        click("Lecture");
        await("Reprendre à 0:04 ?");
        await("Reprendre").performClick();
        Player player = all(PlayerView.class).get(0).getPlayer();
        // A one-element array lets the listener write a result. It holds -1 until the player first
        // reaches STATE_READY and keeps the position seen at that moment.
        long[] ready = {-1};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                ready[0] = state == Player.STATE_READY && ready[0] < 0 ? player.getCurrentPosition() : ready[0];
            }
        });
        // Playing needs the stream's URL and its key header: the stand-in refuses media without it.
        waitFor("stream", () -> ready[0] >= 0);
        // 4 seconds is 4000 ms, so playback must have started at the saved position or later.
        assertTrue(ready[0] >= 4000);
        assertTrue(player.getPlayWhenReady());
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/movie/1.wav"));
        assertEquals(null, find("Chargement…"));
        // Playing past 5000 ms makes the position saved on close exceed the 5 checked at the end.
        waitFor("playback", () -> player.getCurrentPosition() > 5000);
        click("Audio / Sous-titres");
        click("Audio : Piste 1");
        assertEquals("Piste choisie : Piste 1", ShadowToast.getTextOfLatestToast());

        Dialog dialog = topDialog();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first Back keeps the dialog open with no Pause control shown; only the second one
        // closes it.
        dialog.dispatchKeyEvent(back);
        assertTrue(dialog.isShowing());
        assertEquals(null, find("Pause"));
        dialog.dispatchKeyEvent(back);
        assertFalse(dialog.isShowing());
        // Closing saved the position reached.
        waitFor("saved progress", () -> saved() > 5);
    }

    @Test
    public void aStreamThatFailsShowsItAndClosingTheAppReleasesThePlayer() throws Exception {
        startLoggedIn();
        // An item that the server no longer has: its media answer with an error.
        activity.play(new JSONObject().put("id", 99).put("kind", "movie").put("title", "Disparu"), false);
        await("Lecture impossible");
        ExoPlayer player = (ExoPlayer) all(PlayerView.class).get(0).getPlayer();
        // Destroying the activity must release the player. Setting controller to null keeps
        // stopServer from destroying the activity a second time.
        controller.pause().stop().destroy();
        controller = null;
        // Runs the work posted by the destroy before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isReleased());
    }

    /**
     * Reads movie 1's saved position through /api/movie, which merges in the demo user's progress.
     * Checked exceptions become an AssertionError because waitFor's BooleanSupplier cannot throw
     * them.
     */
    double saved() {
        try {
            return call("/api/movie?id=1", null).getDouble("position");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
