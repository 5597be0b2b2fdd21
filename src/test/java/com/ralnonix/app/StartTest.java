package com.ralnonix.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.GridView;

import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.main.activity.GuideActivity;
import com.ralnonix.app.main.activity.HomePageActivity;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.widget.HeadlinesViewFlipper;
import com.ralnonix.manifest.ManifestActivity;

import java.time.Duration;
import java.util.Arrays;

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
    public void homePageLoadsFirstCityAndArea() throws Exception {
        HomePageActivity home = homePage();
        Intent permissions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ManifestActivity.class.getName(), permissions.getComponent().getClassName());
        assertTrue(Arrays.asList(permissions.getStringArrayExtra("permissions")).contains(Manifest.permission.CALL_PHONE));
        assertEquals("杭州市", text(home, R.id.title_home_page_city_tv));
        assertEquals("西湖区", text(home, R.id.title_home_page_area_tv));
        assertEquals(21, ((CityArea) stored("currentArea")).getId());
        GridView grid = home.findViewById(R.id.layout4_column__gv);
        assertEquals(3, grid.getCount());
        waitFor(() -> ((HeadlinesViewFlipper) home.findViewById(R.id.headlines_hf)).getChildCount() == 2);
        waitFor(() -> SharedPrefsUtil.getStringValue(home, "shareUrl", null) != null);
        assertEquals("http://www.example.com/share", SharedPrefsUtil.getStringValue(home, "shareUrl", null));
    }
}
