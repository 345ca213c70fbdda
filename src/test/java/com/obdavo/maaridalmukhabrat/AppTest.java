/*
 * Robolectric tests that drive MainActivity through its bottom navigation, lists, detail screen,
 * about cards, favorites and ads, against a local StoryServer. Before each test a new server is
 * started on a free port and its address is written into Config.BASE_URL, the static interstitial
 * counter is reset, and a fully set-up MainActivity is built; the server is stopped after the
 * test. Replies from the backend come from other threads and are posted to the main looper, so
 * every check first idles that looper through waitFor. Some tests point Config.BASE_URL at a wrong
 * path or clear the active network to reach the error views, then restore them and retry.
 * Methods.getApi reads Config.BASE_URL on each call, so such a change affects only requests built
 * after it.
 */
package com.obdavo.maaridalmukhabrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.StoryServer;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obdavo.maaridalmukhabrat.activities.ActivityDetail;
import com.obdavo.maaridalmukhabrat.activities.MainActivity;
import com.obdavo.maaridalmukhabrat.fragments.AboutFragment;
import com.obdavo.maaridalmukhabrat.fragments.CategoryFragment;
import com.obdavo.maaridalmukhabrat.fragments.FavoriteFragment;
import com.obdavo.maaridalmukhabrat.fragments.HomeFragment;
import com.obdavo.maaridalmukhabrat.fragments.StoryFragment;
import com.obdavo.maaridalmukhabrat.models.Story;
import com.obdavo.maaridalmukhabrat.utils.AdsManager;
import com.obdavo.maaridalmukhabrat.utils.Config;
import com.obdavo.maaridalmukhabrat.utils.Methods;
import com.obdavo.maaridalmukhabrat.utils.Prefs;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's screens and ads, from MainActivity as it joins the parts, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A new server per test reads the data file again, so view counts changed by postView do not
     * carry into the next test.
     */
    private StoryServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = StoryServer.start(0);
        // This is set before the activity is built so that every Api built from then on reaches
        // this server; Retrofit requires the trailing slash on a base URL.
        Config.BASE_URL = "http://localhost:" + server.port() + "/";
        // The counter is static and outlives each test's activity, so it is reset here to make the
        // counts in these tests start from 0.
        AdsManager.inter_i = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; the backend answers from other threads. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Advances the paused main looper's clock by 20 ms and runs what is due, so a post
            // delayed by 1000 ms runs after about fifty rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that becomes true at
            // the last round still passes; after 10 s of real time the test fails with "timed
            // out".
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private Fragment screen() {
        // One idle round lets pending fragment transactions commit before the container is looked
        // up.
        waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Waits for the list to show this many rows. */
    private RecyclerView list(int id, int rows) {
        RecyclerView list = main.findViewById(id);
        // isShown is false while the view or any ancestor is hidden, so this also waits for error
        // or empty views to give way to the list.
        waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static String rowTitle(RecyclerView list, int position) {
        // Only rows already laid out have a view holder; other positions would give null here.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.story_title)).getText().toString();
    }

    /** Taps the row and returns the activity it started, if any. */
    private Intent tap(RecyclerView list, int position) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity, and null means none was started.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsHomeAndBannerAdAndTheBottomButtonsSwapScreens() {
        assertTrue(screen() instanceof HomeFragment);
        // The banner is expected as the first child of banner_layout.
        View banner = ((android.view.ViewGroup) main.findViewById(R.id.banner_layout)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.isShown());
        // AdView measures to its AdSize in dp times the display density, so a positive height
        // shows that a size was set before layout.
        assertTrue(banner.getHeight() > 0);

        click(R.id.nav_category);
        assertTrue(screen() instanceof CategoryFragment);
        click(R.id.nav_favorite);
        assertTrue(screen() instanceof FavoriteFragment);
        click(R.id.nav_about);
        assertTrue(screen() instanceof AboutFragment);
        click(R.id.nav_home);
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void homeShowsBannersLatestCategoriesAndStoriesAndOpensThem() {
        assertEquals(3, list(R.id.bannerRecyclerView, 3).getAdapter().getItemCount());
        list(R.id.categoryRecyclerView, 3);
        // With a limit, StoryServer.newest sorts stories by id, highest first, so row 0 is the
        // newest story; its id, 6, is what the detail intent carries.
        RecyclerView latest = list(R.id.storyRecyclerView, Config.LATEST_STORY_LIMIT);
        assertEquals("Letters from the Coast", rowTitle(latest, 0));

        Intent detail = tap(latest, 0);
        assertEquals(ActivityDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("id", 0));

        // The third category row is expected to open a StoryFragment whose "title" argument is the
        // category name.
        tap(main.findViewById(R.id.categoryRecyclerView), 2);
        assertEquals("Legends", ((StoryFragment) screen()).getArguments().getString("title"));
        // StoryServer.select keeps the data file's order, so the category's two stories come in
        // stored order.
        assertEquals("Salt and Silver", rowTitle(list(R.id.recyclerView, 2), 1));

        main.getOnBackPressedDispatcher().onBackPressed();
        click(R.id.moreBtn);
        // The "more" screen gets no arguments, unlike a category's.
        assertNull(screen().getArguments());
        // Row 0 here differs from the latest list's first row, which matches StoryServer.newest
        // returning rows in stored order when no limit is sent.
        assertEquals("The Lantern Maker", rowTitle(list(R.id.recyclerView, 6), 0));
    }

    @Test
    public void categoryTapCountsTowardsTheInterstitialAndListsItsStories() {
        click(R.id.nav_category);
        tap(list(R.id.recyclerView, 3), 1);

        // One category tap moves the counter from 0 to 1, below the third call that shows an ad.
        assertEquals(1, AdsManager.inter_i);
        assertEquals("Travels", main.getSupportActionBar().getTitle());
        RecyclerView stories = list(R.id.recyclerView, 2);
        assertEquals("The Night Courier", rowTitle(stories, 0));
        assertEquals(3, tap(stories, 0).getIntExtra("id", 0));
    }

    @Test
    public void categoryLoadErrorsSayWhyAndRetryReloads() {
        // The current network info is kept so it can be restored after the offline case.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, Methods.isNetworkAvailable returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String backend = Config.BASE_URL;
        // "/missing/api.php" matches neither of StoryServer's contexts, so the HTTP server answers
        // it with a 404 instead of data.
        Config.BASE_URL = backend + "missing/";
        click(R.id.nav_category);
        waitFor(() -> main.findViewById(R.id.no_internet).isShown());
        // While offline the error text is check_internet.
        assertEquals(main.getString(R.string.check_internet), text(R.id.txtErorMsg));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(R.id.Retrybtn);
        // Online but with the wrong path, the text becomes try_again and the error view stays.
        waitFor(() -> main.getString(R.string.try_again).equals(text(R.id.txtErorMsg)));
        assertTrue(main.findViewById(R.id.no_internet).isShown());

        Config.BASE_URL = backend;
        click(R.id.Retrybtn);
        // Restoring the URL and retrying loads the three categories and hides the error view.
        list(R.id.recyclerView, 3);
        assertFalse(main.findViewById(R.id.no_internet).isShown());
    }

    @Test
    public void detailShowsTheStoryAndPostsItsView() throws Exception {
        // Robolectric records started activities without launching them, so the detail activity is
        // built here from the captured intent.
        Intent intent = tap(list(R.id.storyRecyclerView, Config.LATEST_STORY_LIMIT), 2);
        ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();

        assertEquals("The Last Caravan", ((TextView) detail.findViewById(R.id.story_title)).getText().toString());
        // The story is shown with 7 views.
        assertEquals(detail.getString(R.string.views, 7), ((TextView) detail.findViewById(R.id.story_views)).getText().toString());
        assertNotNull(((android.widget.ImageView) detail.findViewById(R.id.story_img)).getDrawable());
        waitFor(() -> {
            try {
                // StoryServer's postView stores the posted count in memory, so reading story 4
                // back shows 8 once the detail screen has posted 7 + 1.
                List<Story> stories = Methods.getApi().getFavItems("story", "4", "filzakika").execute().body();
                return stories.get(0).getViews() == 8;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aboutShowsTheVersionAndItsCardsDialAndWrite() {
        click(R.id.nav_about);
        // The version text is built from "1.0".
        assertEquals(main.getString(R.string.version, "1.0"), text(R.id.textView_about_version));

        click(R.id.call_card);
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        click(R.id.email_card);
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
    }

    @Test
    public void interstitialShowsOnEveryThirdCallAndIsDroppedOnDestroy() {
        // InterstitialAd.load delivers its ad through a post to the main looper, so the ad is
        // stored only after the looper runs.
        waitFor(() -> AdsManager.googleFullscreen != null);
        InterstitialAd loaded = AdsManager.googleFullscreen;

        // The first two calls only count (1, then 2) and leave the same ad in place.
        AdsManager.showInterAd(main);
        AdsManager.showInterAd(main);
        assertSame(loaded, AdsManager.googleFullscreen);
        AdsManager.showInterAd(main);
        // The third call shows the ad and resets the counter to 0.
        assertEquals(0, AdsManager.inter_i);
        // A new ad is loaded in place of the shown one; its load is posted at once, while the
        // shown ad's dismissal waits 1000 ms.
        waitFor(() -> AdsManager.googleFullscreen != loaded);
        InterstitialAd reloaded = AdsManager.googleFullscreen;
        assertNotNull(reloaded);
        // The shown ad is dismissed after the reload has arrived; the reloaded one stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(reloaded, AdsManager.googleFullscreen);

        controller.destroy();
        // Destroying the activity clears the static ad.
        assertNull(AdsManager.googleFullscreen);
    }

    @Test
    public void purchaseCodeCheckIsRefused() throws Exception {
        // StoryServer's "/api" context answers every request with 403, so the call is not
        // successful.
        assertFalse(Methods.getApi().VP("verify", Config.ITEM_PURCHASE_CODE).execute().isSuccessful());
    }

    private ActivityDetail openDetail(Intent intent) {
        return Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
    }

    private static String toggleFavorite(ActivityDetail detail) {
        Button favorite = detail.findViewById(R.id.favBtn);
        favorite.performClick();
        waitFor(() -> true);
        // The button's text after the toggle names the next action: remove_favorite once marked,
        // add_favorite once unmarked.
        return favorite.getText().toString();
    }

    @Test
    public void markedStoryIsListedInFavoritesAndUnmarkingLeavesTheEmptyView() {
        click(R.id.nav_favorite);
        // No favorite is stored at the start, so the empty view shows.
        assertTrue(main.findViewById(R.id.emptyList).isShown());
        ((SearchView) main.findViewById(R.id.action_search)).setQuery("night", false);

        click(R.id.nav_home);
        ActivityDetail detail = openDetail(tap(list(R.id.storyRecyclerView, Config.LATEST_STORY_LIMIT), 0));
        assertEquals(main.getString(R.string.remove_favorite), toggleFavorite(detail));

        click(R.id.nav_favorite);
        RecyclerView favorites = list(R.id.recyclerView, 1);
        // The one favorite's title does not contain "night", so the query set before leaving the
        // screen is expected not to filter the list shown on return.
        assertEquals("Letters from the Coast", rowTitle(favorites, 0));
        assertFalse(main.findViewById(R.id.emptyList).isShown());

        detail = openDetail(tap(favorites, 0));
        assertEquals(main.getString(R.string.add_favorite), toggleFavorite(detail));
        // Pausing and resuming is expected to reload favorites, which now holds no ids.
        controller.pause().resume();
        waitFor(() -> main.findViewById(R.id.emptyList).isShown());
        assertFalse(favorites.isShown());
    }

    @Test
    public void searchFiltersTheShownFavoritesByTitle() {
        // Favorites are kept as comma-separated ids; StoryServer's "byid" splits them on commas
        // and returns stories 1, 3 and 5.
        Prefs.setPreference(main, FavoriteFragment.PREFERENCES, FavoriteFragment.TITLE, "1,3,5");
        click(R.id.nav_favorite);
        list(R.id.recyclerView, 3);

        ((SearchView) main.findViewById(R.id.action_search)).setQuery("NIGHT", false);
        // The query is in capitals but still matches "The Night Courier", so the filter ignores
        // case; one of the three rows remains.
        assertEquals("The Night Courier", rowTitle(list(R.id.recyclerView, 1), 0));
    }

    @Test
    public void favoritesRetryAfterAServerErrorReloadsThem() {
        Prefs.setPreference(main, FavoriteFragment.PREFERENCES, FavoriteFragment.TITLE, "2");
        String backend = Config.BASE_URL;
        // With the wrong path the favorites request fails, and the error view with its retry
        // button shows.
        Config.BASE_URL = backend + "missing/";
        click(R.id.nav_favorite);
        waitFor(() -> main.findViewById(R.id.no_internet).isShown());

        Config.BASE_URL = backend;
        click(R.id.Retrybtn);
        assertEquals("Salt and Silver", rowTitle(list(R.id.recyclerView, 1), 0));
    }
}
