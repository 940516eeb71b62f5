/*
 * Robolectric tests that walk the car media screens against a fresh DetailsBackend per test, built
 * in start() and stopped in stop(). Each screen is reached the way the app reaches it: a click is
 * made, the Intent the screen started is taken from its shadow, and the next activity is built
 * from that Intent. car() fetches a car's details through MobileApi and runs the main looper until
 * the answer arrives, so the gallery gets the same JSON the app would pass it.
 */
package co.raldeza.raldeza.activity.newCarsList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.activity.main.ActivityDisplayImage;
import co.raldeza.raldeza.tools.Utility;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;

import io.swagger.client.api.MobileApi;
import io.swagger.client.model.CustomNewCarData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The car's gallery, its 360 views and editorial video, and a full-screen image. */
@RunWith(RobolectricTestRunner.class)
public class CarMediaTest {

    /**
     * Replaced before every test so each test has its own proxy selector and its own record of
     * fetched addresses.
     */
    private DetailsBackend backend;

    @Before
    public void start() {
        backend = new DetailsBackend();
        // Static flag, set before any screen is built so the screens take the non-Arabic path
        // these assertions expect.
        Utility.setIsAr(false);
    }

    @After
    public void stop() {
        // Restores the previous proxy selector; without this the next test's DetailsBackend would
        // capture this test's selector as its "previous".
        backend.stop();
    }

    /**
     * Fails the test with an AssertionError if the API reports an error; the one-element array
     * lets the callback lambda store the result, since a lambda cannot assign a local variable.
     */
    static CustomNewCarData car(String id) {
        CustomNewCarData[] car = new CustomNewCarData[1];
        new MobileApi().carGetNewCarDetails(id, data -> car[0] = data, error -> {
            throw new AssertionError(error);
        });
        DetailsBackend.until(() -> car[0] != null);
        return car[0];
    }

    @Test
    public void galleryOpensThe360ViewsAndTheEditorialVideo() {
        // As the car's action sheet opens it: the car as JSON under "cars".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("cars", new Gson().toJson(car("camry-gl")));
        // setup() runs the activity through create, start and resume, so the gallery's views are
        // bound before they are clicked.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // The media server has the editorial video, so its place stays.
        assertEquals(View.VISIBLE, gallery.lytVideoPlay.getVisibility());

        gallery.imageInterior.performClick();
        // Robolectric records the started activity without launching it, which is why the 360
        // screen is built by hand from this Intent on the next line.
        Intent interior = shadowOf(gallery).getNextStartedActivity();
        assertEquals("Interior", interior.getStringExtra("value"));
        View360Activity view360 = Robolectric.buildActivity(View360Activity.class, interior).setup().get();
        // The 360 page is loaded with loadDataWithBaseURL; the page text is the assertion message,
        // so a failure prints the whole page.
        String page = shadowOf(view360.mWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains(gallery.getString(R.string.mediaUrl)
                + "/interior/MY2024/tr-camry-gl//tr-camry-gl_in1024_config.xml"));
        view360.close.performClick();
        assertTrue(view360.isFinishing());

        gallery.imageVideo.performClick();
        Intent video = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(gallery.getString(R.string.mediaUrl) + "/editorial/MY2024/tr-camry-gl_editorial_0640.mp4",
                video.getStringExtra("videoURL"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, video).setup().get();
        // A player attached after setup() shows the video URL from the Intent was taken up.
        assertNotNull(player.mPlayerView.getPlayer());
    }

    @Test
    public void theVideoIsReadyAgainWhereItWasAfterTheScreenComesBack() {
        // As the gallery opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("videoURL", RuntimeEnvironment.getApplication().getString(R.string.mediaUrl)
                        + "/editorial/MY2024/tr-camry-gl_editorial_0640.mp4")
                .putExtra("evox", "tr-camry-gl").putExtra("carID", "camry-gl").putExtra("dID", "dealer-toyota");
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // Seeks to 12000 ms, the position the restored player must report after the lifecycle
        // round trip.
        screen.get().mPlayerView.getPlayer().seekTo(12000);
        // The user leaves the app (the player is released) and comes back.
        screen.pause().stop().restart().resume();
        // The player is read again from the view, because the screen releases its player on
        // leaving and the one attached after resume is the one that matters.
        SimpleExoPlayer player = screen.get().mPlayerView.getPlayer();
        // ExoPlayer's STATE_READY
        assertEquals(3, player.getPlaybackState());
        assertEquals(12000, player.getCurrentPosition());
    }

    @Test
    public void anAdvertImageOpensFullScreen() {
        // As an advert of type IMAGE opens it: the image's name under "imageUrl".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDisplayImage.class)
                .putExtra("imageUrl", "adv-camry.png");
        ActivityDisplayImage screen = Robolectric.buildActivity(ActivityDisplayImage.class, intent).setup().get();
        // Builds the address the same way the screen does, so the wait below matches the exact URI
        // the proxy selector records.
        String address = Utility.getInstance().getImage(screen, "adv-camry.png");
        DetailsBackend.until(() -> backend.fetched.contains(address));
        assertNotNull(((PhotoView) screen.findViewById(R.id.imageAllScreen)).getDrawable());
        // The Up button is sent as a menu item click with android.R.id.home, and the screen must
        // finish in response.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
