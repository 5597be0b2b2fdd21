/*
 * Drives the launcher screen through to the home page under Robolectric. It then prints what the
 * home page shows: its screen name, city and area, every category title and every headline.
 */
package com.ralnonix.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralnonix.app.bean.Category;
import com.ralnonix.app.main.activity.GuideActivity;
import com.ralnonix.app.main.activity.HomePageActivity;

import java.time.Duration;

import org.junit.Test;

/**
 * The README's start command: the launcher screen, its 3 s splash, then what the home page shows.
 * Not part of the test run.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        start(GuideActivity.class, null);
        System.out.println("screen: GuideActivity (splash)");
        // Advancing the main looper's clock runs the splash's delayed work, after which the screen
        // it started can be read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric does not start the next screen itself, so the home page is built from the
        // Intent the splash started.
        HomePageActivity home = start(HomePageActivity.class, lastStarted());
        GridView grid = home.findViewById(R.id.layout4_column__gv);
        ViewFlipper headlines = home.findViewById(R.id.headlines_hf);
        // Categories and headlines arrive from the server separately, so both must be present
        // before printing.
        waitFor(() -> grid.getCount() > 0 && headlines.getChildCount() > 0);
        System.out.println("screen: " + home.getClass().getSimpleName());
        System.out.println("city: " + text(home, R.id.title_home_page_city_tv));
        System.out.println("area: " + text(home, R.id.title_home_page_area_tv));
        for (int i = 0; i < grid.getCount(); i++) {
            System.out.println("category: " + ((Category) grid.getItemAtPosition(i)).getTitle());
        }
        for (int i = 0; i < headlines.getChildCount(); i++) {
            System.out.println("headline: " + ((TextView) headlines.getChildAt(i)).getText());
        }
    }
}
