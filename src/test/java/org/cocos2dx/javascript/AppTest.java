package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs each test on Constants as the app ships them: the app keeps its state in statics, which
 * outlive a test in Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Holds a value for every public field of Constants, taken before each test.
     */
    private final Map<Field, Object> settings = new HashMap<>();

    @Before
    public void keepSettings() throws Exception {
        // field.get(null) works because every public field of Constants is static.
        for (Field field : Constants.class.getFields()) {
            settings.put(field, field.get(null));
        }
    }

    @After
    public void restoreSettings() throws Exception {
        for (Map.Entry<Field, Object> setting : settings.entrySet()) {
            // Each field must stay non-final, or set throws and the next test starts with this
            // test's settings.
            setting.getKey().set(null, setting.getValue());
        }
    }

    static void idleFor(long seconds) {
        // Runs the main looper tasks that fall due within this many simulated seconds, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** How often the engine bridge was handed this script. */
    static long scriptRuns(String script) {
        // Counts only the scripts the bridge logged under this tag in the current test.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().filter(log -> log.msg.equals(script)).count();
    }
}
