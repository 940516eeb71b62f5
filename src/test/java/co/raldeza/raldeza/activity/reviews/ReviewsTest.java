package co.raldeza.raldeza.activity.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.Screens;
import co.raldeza.raldeza.activity.WebViewActivity;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import io.swagger.client.api.MobileApi;
import io.swagger.client.model.CustomCarReviewsData;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reviews and news, the web pages of the menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    private BackendStub backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aReviewShowsItsTextImagesAndVideo() {
        Utility.setAPP_LANGr("En");
        NewsDetailsActivity news = openNews("review-patrol");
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
        assertEquals("pAtrolDunes", ((YouTubePlayerView) ((FullscreenActivity) video).playerView).getText().toString());

        assertEquals(View.GONE, openNews("review-camry").findViewById(R.id.YoutubeFrame).getVisibility());
    }

    @Test
    public void menuPagesOpenInTheChosenLanguage() {
        assertEquals("file:///android_asset/AboutUs_Ar.html", page(R.id.AboutLyt));
        Utility.getInstance().setDataBykeyValue(app, "AppLang", "En");
        assertEquals("file:///android_asset/Terms_En.html", page(R.id.TermsLyt));
        assertEquals("http://media.app.example/faq/faqen.html", page(R.id.faqLyt));
    }

    /** Opens a review as the reviews list does: the review, as the backend gives it, in the "news" extra. */
    private NewsDetailsActivity openNews(String id) {
        AtomicReference<List<CustomCarReviewsData>> reviews = new AtomicReference<>();
        new MobileApi().carReviewsGetAllCarReviews(new HashMap<>(), 0, 100, "", "", reviews::set, error -> { throw new AssertionError(error); });
        Screens.waitFor(() -> reviews.get() != null);
        CustomCarReviewsData review = reviews.get().stream().filter(r -> r.getId().equals(id)).findFirst().get();
        Intent intent = new Intent(app, NewsDetailsActivity.class).putExtra("news", new Gson().toJson(review));
        return Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
    }

    /** The address that the web view loads for an item of MainActivity's menu. */
    private String page(int item) {
        Activity main = Screens.startApp(null);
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
