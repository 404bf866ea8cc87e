/*
 * Walks through the login form against the test server: a missing password, a wrong one, then the
 * right one, which leads to home and saves the server address.
 */
package app.raltarel.tvpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {
    @Test
    public void emptyWrongThenGoodLogin() throws Exception {
        start();
        type("Adresse du serveur", server);
        type("Nom d'utilisateur", "demo");
        click("Se connecter");
        await("Remplissez tous les champs");

        type("Mot de passe", "faux");
        click("Se connecter");
        await("Identifiants incorrects");
        // After a refused login the button must be usable again.
        assertTrue(find("Se connecter").isEnabled());

        type("Mot de passe", "demo1234");
        click("Se connecter");
        await("Films récents");
        // The typed address is stored under "server" in the settings preferences.
        assertEquals(server, RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getString("server", null));
    }
}
