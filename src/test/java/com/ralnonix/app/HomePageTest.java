/*
 * Drives the home page against the server data. It covers the first load of city, area,
 * categories, headlines and share link; choosing a city, then an area, through the chooser screen;
 * and refusing an area before a city exists. It also covers opening pages from categories, banner
 * and headlines, a menu choice passed back through two finishing screens, the double back press,
 * and sharing to a package that must be installed. Robolectric never runs started screens on its
 * own, so tests start them from lastStarted and feed their results back with receiveResult.
 */
package com.ralnonix.app;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;

import com.ralnonix.app.bean.Category;
import com.ralnonix.app.bean.CityArea;
import com.ralnonix.app.main.activity.ChooseCityAreaActivity;
import com.ralnonix.app.main.activity.HomePageActivity;
import com.ralnonix.app.main.activity.NetContractActivity;
import com.ralnonix.app.main.activity.WebDetailsActivity;
import com.ralnonix.app.main.fragment.ConsultFragment;
import com.ralnonix.app.main.fragment.HomePageFragment;
import com.ralnonix.app.util.FragmentUtils;
import com.ralnonix.app.util.SharedPrefsUtil;
import com.ralnonix.app.widget.HeadlinesViewFlipper;
import com.ralnonix.banner.ConvenientBanner;
import com.ralnonix.manifest.ManifestActivity;

import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;

public class HomePageTest extends AppTest {

    @Test
    public void homePageLoadsFirstCityAndArea() throws Exception {
        HomePageActivity home = homePage();
        // The home page asks for its missing permissions, CALL_PHONE among them, by starting
        // ManifestActivity.
        Intent permissions = lastStarted();
        assertEquals(ManifestActivity.class.getName(), permissions.getComponent().getClassName());
        assertTrue(Arrays.asList(permissions.getStringArrayExtra("permissions")).contains(Manifest.permission.CALL_PHONE));
        assertEquals("杭州市", text(home, R.id.title_home_page_city_tv));
        assertEquals("西湖区", text(home, R.id.title_home_page_area_tv));
        // The first area loaded is also stored under currentArea.
        assertEquals(21, ((CityArea) stored("currentArea")).getId());
        assertEquals("网上签约", ((Category) grid(home).getItemAtPosition(1)).getTitle());
        waitFor(() -> headlines(home).getChildCount() == 2);
        // Headlines and the share link arrive separately from the categories that homePage waited
        // for.
        waitFor(() -> SharedPrefsUtil.getStringValue(home, "shareUrl", null) != null);
        assertEquals("http://www.example.com/share", SharedPrefsUtil.getStringValue(home, "shareUrl", null));
    }

    @Test
    public void chosenCityAndAreaReloadTheHomePage() throws Exception {
        HomePageActivity home = homePage();
        click(home, R.id.title_home_page_city_ll);
        Intent chooseCity = lastStarted();
        assertEquals(1, chooseCity.getIntExtra("type", 0));
        Intent city = choose(chooseCity, "杭州市", 1);
        assertEquals("宁波市", city.getStringExtra("name"));
        assertEquals(1, city.getIntExtra("type", 0));
        // Choosing a city reloads its areas, and the area title shows the first one once they
        // come.
        shadowOf(home).receiveResult(chooseCity, RESULT_OK, city);
        waitFor(() -> text(home, R.id.title_home_page_area_tv).equals("海曙区"));
        assertEquals("宁波市", text(home, R.id.title_home_page_city_tv));

        click(home, R.id.title_home_page_area_ll);
        Intent chooseArea = lastStarted();
        // The area chooser lists the areas of the city just chosen, passed as its pkid.
        assertEquals(3, chooseArea.getIntExtra("pkid", 0));
        Intent area = choose(chooseArea, "海曙区", 1);
        assertEquals(32, area.getIntExtra("id", 0));
        shadowOf(home).receiveResult(chooseArea, RESULT_OK, area);
        // The picked area, id 32, reloads the categories, which for it are a single entry, and
        // becomes the stored current area.
        waitFor(() -> grid(home).getCount() == 1);
        assertEquals("鄞州区", text(home, R.id.title_home_page_area_tv));
        assertEquals(32, ((CityArea) stored("currentArea")).getId());
    }

    /** The chooser's answer after it listed two entries under the stored current one and the one at position was picked. */
    private Intent choose(Intent intent, String current, int position) throws Exception {
        ChooseCityAreaActivity chooser = start(ChooseCityAreaActivity.class, intent);
        ListView list = chooser.findViewById(R.id.choose_city_area_lv);
        waitFor(() -> list.getCount() == 2);
        assertEquals(current, text(chooser, R.id.choose_city_area_current_tv));
        // The click goes to the row view the adapter builds, not through the list's item click.
        list.getAdapter().getView(position, null, list).performClick();
        // Picking finishes the chooser, leaving its result Intent to be read.
        assertTrue(chooser.isFinishing());
        return shadowOf(chooser).getResultIntent();
    }

    @Test
    public void areaBeforeAnyCityIsRefused() throws Exception {
        try (Socket hold = holdServer()) {
            // With the server held, no city has loaded when the area is clicked.
            HomePageActivity home = start(HomePageActivity.class, null);
            click(home, R.id.title_home_page_area_ll);
            assertEquals(home.getString(R.string.please_first_choose_city), toast());
            Intent started = lastStarted();
            // lastStarted may instead hold the permission screen, or nothing, so only the chooser
            // is ruled out.
            assertTrue(started == null || !started.getComponent().getClassName().equals(ChooseCityAreaActivity.class.getName()));
        }
    }

    @Test
    public void categoryOpensItsPageOrItsProjects() throws Exception {
        HomePageActivity home = homePage();
        // Position 0 is a category with a page URL and opens the web screen; position 1 opens the
        // project list with its pkid.
        grid(home).performItemClick(null, 0, 0);
        Intent web = lastStarted();
        assertEquals(WebDetailsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.example.com/news/21", web.getStringExtra("url"));
        grid(home).performItemClick(null, 1, 0);
        Intent projects = lastStarted();
        assertEquals(NetContractActivity.class.getName(), projects.getComponent().getClassName());
        assertEquals(102, projects.getIntExtra("pkid", 0));
    }

    @Test
    public void bannerAndHeadlineOpenTheirPages() throws Exception {
        HomePageActivity home = homePage();
        waitFor(() -> headlines(home).getChildCount() == 2);
        headlines(home).getChildAt(1).performClick();
        assertEquals("http://www.example.com/notice/2", lastStarted().getStringExtra("url"));
        // ConvenientBanner adds its ViewPager as its first child, so child 0 is the pager.
        ViewPager pages = (ViewPager) ((ConvenientBanner) home.findViewById(R.id.home_page_banner_cb)).getChildAt(0);
        // Pages exist only once the banner data has come and the adapter has built them.
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent banner = lastStarted();
        assertEquals("广告", banner.getStringExtra("title"));
        assertEquals("http://www.example.com/banner/1", banner.getStringExtra("url"));
    }

    @Test
    public void menuChoiceComesBackAndBackTwiceLeaves() throws Exception {
        HomePageActivity home = homePage();
        grid(home).performItemClick(null, 1, 0);
        Intent projectsIntent = lastStarted();
        NetContractActivity projects = start(NetContractActivity.class, projectsIntent);
        ListView list = projects.findViewById(R.id.net_contract_content_lv);
        waitFor(() -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
        Intent webIntent = lastStarted();
        WebDetailsActivity web = start(WebDetailsActivity.class, webIntent);
        // The consult menu item on the web screen finishes it with a result.
        click(web, R.id.base_menu_consult_tv);
        assertTrue(web.isFinishing());
        // The result is handed back one screen at a time. The project list finishes on it too, and
        // the home page then shows ConsultFragment and hides HomePageFragment.
        shadowOf(projects).receiveResult(webIntent, RESULT_OK, shadowOf(web).getResultIntent());
        assertTrue(projects.isFinishing());
        shadowOf(home).receiveResult(projectsIntent, RESULT_OK, shadowOf(projects).getResultIntent());
        assertTrue(FragmentUtils.findFragment(home.getSupportFragmentManager(), ConsultFragment.class).isVisible());
        assertTrue(FragmentUtils.findFragment(home.getSupportFragmentManager(), HomePageFragment.class).isHidden());

        // The first back press only shows the exit toast; the second finishes the activity.
        home.onBackPressed();
        assertEquals(home.getString(R.string.press_exit), toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareNeedsWeChatThenSendsTheShareUrl() throws Exception {
        HomePageActivity home = homePage();
        waitFor(() -> SharedPrefsUtil.getStringValue(home, "shareUrl", null) != null);
        // With the package not installed, sharing stops at a toast.
        click(home, R.id.title_home_page_share_iv);
        assertEquals(home.getString(R.string.not_install_wx), toast());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Installing a package under that name in the shadow package manager lets the second click
        // send the stored share URL to it.
        shadowOf(home.getPackageManager()).installPackage(weixin);
        click(home, R.id.title_home_page_share_iv);
        Intent sent = lastStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("http://www.example.com/share", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static GridView grid(HomePageActivity home) {
        return home.findViewById(R.id.layout4_column__gv);
    }

    private static HeadlinesViewFlipper headlines(HomePageActivity home) {
        return home.findViewById(R.id.headlines_hf);
    }
}
