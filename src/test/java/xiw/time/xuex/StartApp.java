/*
 * Runs the launch from end to end. It polls until LauncherActivity starts another activity and
 * prints the AppConfig values the launch produced. It then builds MainActivity from the captured
 * intent and prints its tab labels. The config is printed before the failure check, so a stalled
 * launch still shows what it read.
 */
package xiw.time.xuex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xiw.time.xuex.activty.LauncherActivity;
import xiw.time.xuex.ad.AppConfig;

/**
 * The start command (start.sh): runs the app from its launcher activity against the config server
 * named by -Dxuex.baseUrl and prints what it reaches. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        // There are at most 100 rounds of a 100 ms real sleep plus 200 ms of looper time. That is
        // about 10 s real and 20 s virtual, which covers the network answer and the launcher's
        // delay.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        System.out.println("config: adClosed=" + AppConfig.adClosed + " vacation=" + AppConfig.vacation
                + " thresholds=" + AppConfig.firstThreshold + "/" + AppConfig.secondThreshold + " appName=" + AppConfig.appName);
        if (next == null) {
            throw new AssertionError("the launch did not go on to the main screen");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(' ').append(tabs.getTab(i).getText());
        }
        System.out.println("reached " + next.getComponent().getShortClassName() + ", tabs:" + names);
    }
}
