package app.raltarel.tvpremium;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the server stand-in of stubs/ as a child process and drives MainActivity against it. */
abstract class ServerTest {
    Process process;
    String server;
    String token;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/TvServer.java", String.valueOf(port), "stubs/data.json")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) {
            fail("server did not start: " + line);
        }
        server = "http://127.0.0.1:" + port;
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @After
    public void stopServer() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        process.destroy();
    }

    /** Starts the app with no saved session: the login screen. */
    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Logs in as the demo user and saves the session as an earlier login would. */
    void login() throws Exception {
        token = call("/api/login", new JSONObject().put("username", "demo").put("password", "demo1234")).getString("token");
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("server", server).putString("token", token).commit();
    }

    /** Starts the app with a session saved by an earlier login: home. */
    MainActivity startLoggedIn() throws Exception {
        login();
        return start();
    }

    /** A request of the test's own to the stand-in, with the session's token. */
    JSONObject call(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String((connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Runs the main looper, letting time pass, until the condition holds. */
    void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    Dialog topDialog() {
        return Launcher.topDialog();
    }

    <T extends View> List<T> all(Class<T> type) {
        return Launcher.all(activity, type);
    }

    /** The last shown view whose text is the given text, else the last that starts with it, or null. */
    TextView find(String text) {
        return Launcher.find(activity, text);
    }

    /** Opens a card: its title's parent takes the click. */
    void open(String title) throws InterruptedException {
        ((View) await(title).getParent()).performClick();
    }

    TextView await(String text) throws InterruptedException {
        waitFor("\"" + text + "\"", () -> find(text) != null);
        return find(text);
    }

    void click(String text) throws InterruptedException {
        TextView view = await(text);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(String hint, String text) throws InterruptedException {
        ((EditText) await(hint)).setText(text);
    }
}
