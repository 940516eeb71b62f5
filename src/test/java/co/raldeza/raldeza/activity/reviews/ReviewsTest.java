/*
 * Checks the reviews tab, a review's details and the menu's web pages under Robolectric.
 * openReviews selects a bottom tab of MainActivity and waits until the ReviewsFragment and its
 * adapter exist. tap then clicks rows in either the make filter or the review list, and shown
 * reads the ids the adapter holds at that moment. Because the fragment keeps its chosen make in a
 * companion value, setUp resets it before each test so no filter carries over.
 */
package co.raldeza.raldeza.activity.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.Screens;
import co.raldeza.raldeza.activity.WebViewActivity;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.adapter.ReviewsRecycleAdapter;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

import io.swagger.client.model.CustomCarReviewsData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reviews and news, the web pages of the menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    private BackendStub backend;
    private Application app;

    @Before
    public void setUp() {
        // Screens.backend supplies this test's backend, and tearDown stops it.
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        ReviewsFragment.Companion.setPositionMake(-1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void reviewsFromTheBackendAreFilteredByMake() {
        ReviewsFragment reviews = openReviews();
        // All three items show in backend order while no make is chosen.
        assertEquals(Arrays.asList("review-camry", "review-patrol", "news-sportage"), shown(reviews));
        // One make a review is about, in the order they first come
        RecyclerView makes = reviews.recycleResultMake;
        assertEquals(3, makes.getAdapter().getItemCount());

        // Tapping the second make keeps only its review and marks the make selected. Tapping it
        // again clears the filter and brings all three back.
        tap(makes, 1);
        assertEquals(Arrays.asList("review-patrol"), shown(reviews));
        assertTrue(makes.findViewHolderForAdapterPosition(1).itemView.isSelected());
        tap(makes, 1);
        assertEquals(3, shown(reviews).size());
    }

    @Test
    public void aReviewShowsItsTextImagesAndVideo() {
        Utility.getInstance().setDataBykeyValue(app, "AppLang", "En");
        ReviewsFragment reviews = openReviews();
        // Row 1 is the review that carries a video.
        tap(reviews.recyclerView, 1);
        Activity news = Screens.follow(reviews.getActivity());
        assertTrue(news instanceof NewsDetailsActivity);
        assertEquals("Patrol LE on the dunes", text(news, R.id.title));
        assertEquals("2024-04-15", text(news, R.id.date));
        assertEquals("The V8 Patrol is at home off the road and calm on the highway.", text(news, R.id.description));
        // The main image, then the image media; the video is shown apart
        assertEquals(2, ((ViewPager) news.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) news.findViewById(R.id.layout_dots)).getChildCount());
        assertEquals(View.VISIBLE, news.findViewById(R.id.YoutubeFrame).getVisibility());

        news.findViewById(R.id.imageYoutube).performClick();
        Activity video = Screens.follow(news);
        assertTrue(video instanceof FullscreenActivity);
        // The player view shows the video id it was given.
        assertEquals("pAtrolDunes", ((FullscreenActivity) video).playerView.getText().toString());

        tap(reviews.recyclerView, 0);
        // Row 0 has no video, so its details hide the video frame.
        assertEquals(View.GONE, Screens.follow(reviews.getActivity()).findViewById(R.id.YoutubeFrame).getVisibility());
    }

    @Test
    public void menuPagesOpenInTheChosenLanguage() {
        // No language is stored yet in this test, and the About page loads the Arabic asset.
        assertEquals("file:///android_asset/AboutUs_Ar.html", page(R.id.AboutLyt));
        Utility.getInstance().setDataBykeyValue(app, "AppLang", "En");
        assertEquals("file:///android_asset/Terms_En.html", page(R.id.TermsLyt));
        // The FAQ loads from the web rather than from an asset, so page skips the asset check for
        // it.
        assertEquals("https://media.app.example/faq/faqen.html", page(R.id.faqLyt));
    }

    /** MainActivity's Reviews tab, once the backend's reviews have come. */
    private ReviewsFragment openReviews() {
        MainActivity main = (MainActivity) Screens.startApp(null);
        // Tab index 5 is the reviews tab.
        main.bottomTabs.getTabAt(5).select();
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReviewsFragment);
        ReviewsFragment reviews = (ReviewsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        Screens.waitFor(() -> reviews.recyclerView.getAdapter() != null);
        return reviews;
    }

    private static List<String> shown(ReviewsFragment reviews) {
        List<String> ids = new ArrayList<>();
        // The adapter's data is what the list currently shows, after any make filter.
        for (CustomCarReviewsData review : ((ReviewsRecycleAdapter) reviews.recyclerView.getAdapter()).getData()) ids.add(review.getId());
        return ids;
    }

    /** A finger's tap on a row of a list. */
    static void tap(RecyclerView list, int position) {
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // A second early tap near the last one would be a double tap, which opens nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A wait that is always true just drains pending main-thread work, so the tap's effects
        // have landed before the caller checks them.
        Screens.waitFor(() -> true);
    }

    /** The address that the web view loads for an item of MainActivity's menu. */
    private String page(int item) {
        Activity main = Screens.startApp(null);
        // The more button opens the menu whose item is clicked next.
        main.findViewById(R.id.more).performClick();
        main.findViewById(item).performClick();
        Activity web = Screens.follow(main);
        assertTrue(web instanceof WebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        if (url.startsWith("file:")) {
            try {
                app.getAssets().open(url.substring(url.lastIndexOf('/') + 1)).close();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return url;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
