/*
 * Tests the settings screen against the test server. The update check offers a newer build and
 * starts its install. After the installed version code is raised, the same check finds nothing.
 * Changing the password is refused for empty fields or a wrong current password, then the new one
 * is checked by logging in. Logging out clears the saved token.
 */
package app.raltarel.tvpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {
    @Test
    public void anUpdateIsFoundAndInstalledElseTheAppIsUpToDate() throws Exception {
        startLoggedIn();
        click("Paramètres");
        // The installed version name with its version code in brackets.
        await("Version installée : 1.0 (1)");
        // The server offers the update only when the version sent is below the versionCode in its
        // data file.
        click("Rechercher une mise à jour");
        await("Nouvelle version 1.1 (2)");
        click("Installer");
        await("Installation…");
        // Robolectric records the started intent instead of launching an installer.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());

        // Raising the installed versionCode to 2 makes the next check report no update.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        click("Paramètres");
        click("Rechercher une mise à jour");
        await("Application à jour");
    }

    @Test
    public void passwordChangeNeedsBothFieldsAndTheCurrentPassword() throws Exception {
        startLoggedIn();
        click("Paramètres");
        // Clicked with both fields empty.
        click("Modifier");
        await("Remplissez tous les champs");
        type("Mot de passe actuel", "faux");
        type("Nouveau mot de passe", "neuf5678");
        click("Modifier");
        await("Mot de passe actuel incorrect");
        type("Mot de passe actuel", "demo1234");
        click("Modifier");
        await("Mot de passe modifié");
        assertEquals("", find("Nouveau mot de passe").getText().toString());
        // With the token cleared, call() sends no Authorization header. A token for the new
        // password proves the server changed it.
        token = null;
        assertNotNull(call("/api/login", new JSONObject().put("username", "demo").put("password", "neuf5678")).optString("token", null));
    }

    @Test
    public void logoutForgetsTheTokenAndShowsLogin() throws Exception {
        startLoggedIn();
        click("Paramètres");
        click("Se déconnecter");
        await("Se connecter");
        // Logging out must remove the token from the settings preferences.
        assertNull(activity.getSharedPreferences("settings", 0).getString("token", null));
    }
}
