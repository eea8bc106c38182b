/*
 * Tests how LauncherActivity fetches its remote configuration, writes it into the static AppConfig
 * fields and then moves on to MainActivity. Each test writes a JSON body to a temporary file
 * served by a ConfigServer on a local port and points RxHttp's base URL at that server. It then
 * primes AppConfig, builds the activity and pumps the main looper until the activity finishes.
 * AppConfig and UMConfigure.initialized are static and outlive a test, so reset() runs before and
 * after each one to keep the cases independent of their order.
 */
package xiw.time.xuex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.umeng.commonsdk.UMConfigure;

import configserver.ConfigServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rxhttp.wrapper.param.RxHttp;

import xiw.time.xuex.activty.LauncherActivity;
import xiw.time.xuex.ad.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private ConfigServer server;
    private Path data;

    @Before
    public void setUp() throws IOException {
        reset();
        data = Files.createTempFile("config", ".json");
        // Port 0 is passed and the real port is read back through port(), so the base URL below
        // names the running server.
        server = ConfigServer.start(0, data);
        RxHttp.setBaseUrl("http://127.0.0.1:" + server.port() + "/m/");
    }

    @After
    public void tearDown() throws IOException {
        server.stop();
        Files.deleteIfExists(data);
        reset();
    }

    /**
     * These are the defaults every test starts from. configKey time_xuex matches the key most
     * entries use, and 10/8 are the thresholds the rules test expects for vacation 0.
     */
    private static void reset() {
        AppConfig.configKey = "time_xuex";
        AppConfig.splashCodeId = "xuex-splash";
        AppConfig.adClosed = false;
        AppConfig.vacation = 0;
        AppConfig.firstThreshold = 10;
        AppConfig.secondThreshold = 8;
        AppConfig.appName = AppConfig.huawei = AppConfig.vivo = null;
        AppConfig.xiaomi = AppConfig.oppo = AppConfig.three = null;
        UMConfigure.initialized = false;
    }

    private void write(String json) throws IOException {
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds one config entry. For example, entry("time_xuex", "1", "1.0", 0, 1, "", "") gives
     * {"time_xuex":{"obj":{"status":"1","huawei":"1.0","meizu":"","baidu":""},"closeAd":0,"vacation":1}}.
     * Values are inserted without escaping, so they must not contain quotes.
     */
    private static String entry(String key, String status, String huawei, int closeAd, int vacation,
                                String meizu, String baidu) {
        return "{\"" + key + "\":{\"obj\":{\"status\":\"" + status + "\",\"huawei\":\"" + huawei
                + "\",\"meizu\":\"" + meizu + "\",\"baidu\":\"" + baidu + "\"},\"closeAd\":" + closeAd
                + ",\"vacation\":" + vacation + "}}";
    }

    /**
     * Polls for up to five seconds of wall time, running due main-looper tasks and sleeping 5 ms
     * so the HTTP answer from another thread can arrive. The condition is checked once more after
     * the loop, so it fails only if still false at the deadline.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for the answer and the 1 s delay; the launch must end in MainActivity. */
    private static LauncherActivity launch() throws InterruptedException {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> {
            // Each poll also moves the looper clock on by 500 ms, so the delay queued after the
            // answer runs within a few polls.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            return a.isFinishing();
        });
        assertOpenedMain(a);
        return a;
    }

    private static void assertOpenedMain(LauncherActivity a) {
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** One launch against {@code json}; the fields are primed with values the rules must overwrite. */
    private void check(String json, boolean closed, int vacation, int first, int second) throws Exception {
        // Each field is primed to a value no rule should produce: adClosed opposite to the
        // expectation, and vacation 42. A passing assertion therefore shows that the launch wrote
        // that field, and the unknown-key case relies on this by expecting 42 and -1 back.
        write(json);
        AppConfig.adClosed = !closed;
        AppConfig.vacation = 42;
        AppConfig.firstThreshold = AppConfig.secondThreshold = -1;
        launch();
        assertEquals(json, closed, AppConfig.adClosed);
        assertEquals(json, vacation, AppConfig.vacation);
        assertEquals(json, first, AppConfig.firstThreshold);
        assertEquals(json, second, AppConfig.secondThreshold);
    }

    @Test
    public void adsOnLaunchGoesThroughTheAdSdkToMainAfterOneSecond() throws Exception {
        write(entry("time_xuex", "1", "1.0", 0, 1, "", ""));
        AppConfig.adClosed = true;
        AppConfig.vacation = 0;
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The vacation change marks the processed answer, and virtual time then stands at that
        // point. The two idleFor calls below bracket the 1 s delay: not finished at 990 ms,
        // finished by 1010 ms.
        await(() -> AppConfig.vacation == 1);
        assertFalse(AppConfig.adClosed);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(990));
        assertFalse(a.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        shadowOf(getMainLooper()).idle();
        assertTrue("analytics start only on the ads path", UMConfigure.initialized);
        assertOpenedMain(a);
    }

    @Test
    public void adConfigRulesSetAdsAndThresholds() throws Exception {
        // status "0" with channel entry "1.1" closes ads despite closeAd 0, and forces 10/8
        check(entry("time_xuex", "0", "1.1", 0, 1, "", ""), true, 0, 10, 8);
        // status "0" otherwise: closeAd -1 lets the entry "1.0" decide (on); still 10/8
        check(entry("time_xuex", "0", "1.0", -1, 2, "", ""), false, 0, 10, 8);
        // closeAd -1: entry "1.1" closes ads; vacation 0 -> 10/8
        check(entry("time_xuex", "1", "1.1", -1, 0, "", ""), true, 0, 10, 8);
        // huawei build follows closeAd: 1 -> off whatever the entry; vacation 2 -> 1/1
        check(entry("time_xuex", "1", "1.0", 1, 2, "", ""), true, 2, 1, 1);
        // closeAd 0 -> on even with entry "1.1"; vacation 1 -> 3/3
        check(entry("time_xuex", "1", "1.1", 0, 1, "", ""), false, 1, 3, 3);
        // numeric meizu overrides, non-numeric baidu keeps the vacation value
        check(entry("time_xuex", "1", "1.0", 0, 2, "5", "x"), false, 2, 5, 1);
        // This is the mirror case: meizu x leaves first at 10 from vacation 0, while baidu 6
        // replaces second.
        check(entry("time_xuex", "1", "1.0", 0, 0, "x", "6"), false, 0, 10, 6);
        // unknown key (code 0): only closeAd (absent = 0) decides, the rest is untouched
        check(entry("other", "1", "1.1", 1, 1, "", ""), false, 42, -1, -1);
    }

    @Test
    public void appConfigStoresEntriesAndUsesItsOwnThresholds() throws Exception {
        write("{\"xiw.time.xuex\":{\"obj\":{\"status\":\"1\",\"appName\":\"App\",\"huawei\":\"h\","
                + "\"vivo\":\"v\",\"xiaomi\":\"x\",\"oppo\":\"o\",\"three\":\"t\"},"
                + "\"closeAd\":0,\"vacation\":1}}");
        // With configKey "1", the entry under the package name xiw.time.xuex is read instead of
        // time_xuex.
        AppConfig.configKey = "1";
        AppConfig.adClosed = true;
        launch();
        assertEquals("App", AppConfig.appName);
        assertEquals("h", AppConfig.huawei);
        assertEquals("v", AppConfig.vivo);
        assertEquals("x", AppConfig.xiaomi);
        assertEquals("o", AppConfig.oppo);
        assertEquals("t", AppConfig.three);
        assertFalse(AppConfig.adClosed);
        // Vacation 1 yields 4/3 here, whereas the time_xuex entry gives 3/3 for vacation 1 in the
        // rules test.
        assertEquals(4, AppConfig.firstThreshold);
        assertEquals(3, AppConfig.secondThreshold);

        // an empty splash code id also reads the app entry, and forces ads off
        reset();
        AppConfig.splashCodeId = "";
        launch();
        assertEquals("App", AppConfig.appName);
        assertEquals(4, AppConfig.firstThreshold);
        assertTrue(AppConfig.adClosed);
        assertFalse(UMConfigure.initialized);
    }

    @Test
    public void threeFailedRequestsStillOpenMain() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // A loopback socket that accepts and at once closes every connection, so each HTTP request
        // fails; hits counts the attempts. The daemon thread ends when accept throws after
        // try-with-resources closes the socket.
        try (ServerSocket broken = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        Socket s = broken.accept();
                        hits.incrementAndGet();
                        s.close(); // no answer: the request fails
                    }
                } catch (IOException closed) {
                    // socket closed at the end of the test
                }
            });
            t.setDaemon(true);
            t.start();
            RxHttp.setBaseUrl("http://127.0.0.1:" + broken.getLocalPort() + "/m/");
            AppConfig.adClosed = true;
            AppConfig.firstThreshold = 7;
            launch();
            assertEquals("one request and two retries", 3, hits.get());
            // The failed fetches leave the primed threshold as it was, yet launch() still saw
            // MainActivity started.
            assertEquals(7, AppConfig.firstThreshold);
        }
    }
}
