package com.ralnonix.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.ralnonix.app.main.activity.GuideActivity;
import com.ralnonix.app.main.activity.HomePageActivity;
import com.ralnonix.app.wxapi.WXEntryActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void splashOpensHomePageAfterThreeSeconds() {
        GuideActivity guide = start(GuideActivity.class, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(lastStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomePageActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void weChatCallbackIsExportedAndCloses() throws Exception {
        ComponentName callback = new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(callback, 0).exported);
        assertTrue(start(WXEntryActivity.class, null).isFinishing());
    }
}
