/*
 * Robolectric tests that start MenuActivity before each test and then act as a user would: menu
 * presses a toolbar item, tap clicks the list row with a given title, and back sends a back press.
 * Each action runs the main looper afterward, so pending fragment transactions finish before the
 * screen is read. The checks collect the texts of the shown TextViews through a depth-first walk
 * from content_frame and compare them with the rows of the shipped app.json.
 */
package gr.calteto.radio975;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import gr.calteto.radio975.Pricelist.PricelistFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives the started app through its toolbar menu and list rows, with the shipped app.json.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private ActivityController<MenuActivity> controller;
    private MenuActivity activity;
    private Toolbar toolbar;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the news list is already
        // in place.
        controller = Robolectric.buildActivity(MenuActivity.class).setup();
        activity = controller.get();
        toolbar = activity.findViewById(R.id.toolbar);
    }

    @Test
    public void startShowsTheAppNameAndTheTopNewsFeeds() {
        assertEquals(Arrays.asList("Local news", "Sports", "Weather"), views(R.id.titleView));
        assertEquals("Radio 97.5", toolbar.getTitle());
    }

    @Test
    public void newsFeedsOpenTheirChildrenThenTheArticleAndBackReturns() {
        tap("Local news");
        assertEquals(Arrays.asList("Town hall", "Culture"), views(R.id.titleView));
        assertEquals("Local news", toolbar.getSubtitle());

        tap("Culture");
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://example.com/culture", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Arrays.asList("2026-12-04 18:45"), views(R.id.dateView));

        // The test expects the article to sit on the back stack, so back brings the child list
        // back.
        back();
        assertEquals(Arrays.asList("Town hall", "Culture"), views(R.id.titleView));
    }

    @Test
    public void pricelistCategoriesOpenOnlyTheLeafEntriesAndBackRestoresEachLevel() {
        menu(R.id.pricelist);
        assertEquals(Arrays.asList("Advertising", "Studio"), views(R.id.titleView));
        tap("Advertising");
        assertEquals(Arrays.asList("Radio spots", "Sponsorships"), views(R.id.titleView));

        tap("Radio spots");
        assertEquals(Arrays.asList("Spot 30s", "Spot 15s"), views(R.id.titleView));
        assertEquals(Arrays.asList("Prime time", "Any time"), views(R.id.subtitleView));
        assertEquals(Arrays.asList("50 €", "20 €"), views(R.id.priceView));

        // Two presses undo the two taps, returning to the top categories and the menu's subtitle.
        back();
        back();
        assertEquals(Arrays.asList("Advertising", "Studio"), views(R.id.titleView));
        assertEquals("Pricelist", toolbar.getSubtitle());
    }

    @Test
    public void aRecreatedLeafKeepsItsOwnCategoryAfterAnotherWasOpened() {
        menu(R.id.pricelist);
        tap("Advertising");
        tap("Radio spots");
        // A PricelistFragment for another category is built but never shown; the checks after
        // recreate expect it to leave the restored leaf and its subtitle unchanged.
        PricelistFragment.newInstance("20", "Studio");
        activity = controller.recreate().get();
        toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(Arrays.asList("Spot 30s", "Spot 15s"), views(R.id.titleView));
        assertEquals("Radio spots", toolbar.getSubtitle());
    }

    @Test
    public void aLeafWithoutEntriesShowsTheNoItemsCrouton() {
        menu(R.id.pricelist);
        tap("Advertising");
        tap("Sponsorships");
        // Id 0 takes every TextView under the decor view, which also covers views outside
        // content_frame such as the crouton.
        assertTrue(views(0, activity.getWindow().getDecorView()).contains(AppService.noitems));
    }

    @Test
    @Config(qualifiers = "el")
    public void aGreekDeviceShowsTheGreekCategories() {
        menu(R.id.pricelist);
        assertEquals(Arrays.asList("Διαφήμιση", "Στούντιο"), views(R.id.titleView));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int id) {
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Clicks the list row whose title is the given text, as a finger on that row would. */
    private void tap(String title) {
        // Walks up from the title TextView until it reaches either a ListView child, which gets
        // performItemClick with its list position so the list's item listener runs, or a clickable
        // view inside a ViewGroup, which gets performClick.
        for (View row = findTitle(title); ; row = (View) row.getParent()) {
            if (row.getParent() instanceof ListView) {
                ListView listView = (ListView) row.getParent();
                listView.performItemClick(row, listView.getPositionForView(row), 0);
                break;
            } else if (row.getParent() instanceof ViewGroup && row.isClickable()) {
                row.performClick();
                break;
            }
        }
        idle();
    }

    private View findTitle(String title) {
        for (View view : all(activity.findViewById(R.id.content_frame))) {
            if (view.getId() == R.id.titleView && title.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The texts of the shown TextViews with the given id. */
    private List<String> views(int id) {
        return views(id, activity.findViewById(R.id.content_frame));
    }

    private List<String> views(int id, View root) {
        // Running the looper first lets pending transactions replace the content before it is
        // read.
        idle();
        List<String> texts = new ArrayList<String>();
        for (View view : all(root)) {
            if (view instanceof TextView && (id == 0 || view.getId() == id)) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Depth-first preorder: a parent comes before its children and siblings keep layout order, so
     * the returned texts follow the list order.
     */
    private List<View> all(View view) {
        List<View> views = new ArrayList<View>(Arrays.asList(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
