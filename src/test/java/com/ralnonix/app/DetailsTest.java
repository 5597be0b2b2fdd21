/*
 * Tests the project list screen: its keyword search by button and by the keyboard's search action,
 * and the opening of a project's page. Then tests the web page screen: its title, loaded URL,
 * script hook, full-size picture popup and the back key.
 */
package com.ralnonix.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralnonix.app.bean.NetContract;
import com.ralnonix.app.main.activity.NetContractActivity;
import com.ralnonix.app.main.activity.WebDetailsActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DetailsTest extends AppTest {

    @Test
    public void projectsAreListedSearchedAndOpened() throws Exception {
        NetContractActivity projects = start(NetContractActivity.class, new Intent().putExtra("pkid", 102).putExtra("title", "网上签约"));
        ListView list = projects.findViewById(R.id.net_contract_content_lv);
        // Before any search, the screen shows ten projects for pkid 102.
        waitFor(() -> list.getCount() == 10);
        EditText key = projects.findViewById(R.id.net_contract_key_et);
        key.setText("公寓");
        click(projects, R.id.net_contract_search_tv);
        waitFor(() -> list.getCount() == 3);
        assertEquals("文三公寓", ((NetContract) list.getItemAtPosition(0)).getTitle());
        key.setText("花园");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on the first title rather than the count, since the count need not change between
        // the two searches.
        waitFor(() -> ((NetContract) list.getItemAtPosition(0)).getTitle().equals("翠苑花园三期"));
        assertEquals("三墩雅苑", ((NetContract) list.getItemAtPosition(2)).getTitle());
        // Position 1 opens a page whose title comes from the screen's own title extra and whose
        // URL comes from that project.
        list.performItemClick(null, 1, 0);
        Intent page = lastStarted();
        assertEquals(WebDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("网上签约", page.getStringExtra("title"));
        assertEquals("http://www.example.com/project/3", page.getStringExtra("url"));
    }

    @Test
    public void pageShowsAndItsPictureOpensFullSizeUntilBack() throws Exception {
        String url = "http://www.example.com/notice/1";
        WebDetailsActivity web = start(WebDetailsActivity.class, new Intent().putExtra("title", "公告").putExtra("url", url));
        WebView page = web.findViewById(R.id.web_details_wv);
        assertEquals("公告", text(web, R.id.title_public_title_tv));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The activity itself is the script interface registered under this name.
        assertSame(web, shadowOf(page).getJavascriptInterface("imageListener"));
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        // Finishing the page makes the screen load a javascript: URL into it.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));

        web.openImage(File.createTempFile("picture", ".png").getPath());
        // The looper runs before the popup is looked up.
        shadowOf(getMainLooper()).idle();
        PopupWindow picture = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picture.isShowing());
        // The first back press only closes the picture; the second leaves the screen.
        web.onBackPressed();
        assertFalse(picture.isShowing());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
