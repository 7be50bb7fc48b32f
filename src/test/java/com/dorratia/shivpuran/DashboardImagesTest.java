/*
 * Robolectric test for Dashboard's image-tap listeners. The views, animations and player are set
 * by hand because onCreate skips them. Each row of the taps table is one tap, which must end the
 * previous player and clear the previous image's animation. It must then play its own asset, start
 * its own animation and set the orbit image and the snowfall as the row says. The test then lets
 * sounds finish, steps ShivaartiSlideListener through its frames and checks BackToStartListener.
 * fakeSounds and asset are shared with the other test classes so data sources can be compared by
 * asset.
 */
package com.dorratia.shivpuran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.listener.*;

import com.dorratia.shivpuran.activity.Dashboard;
import com.dorratia.shivpuran.activity.StartActivity;
import com.dorratia.shivpuran.util.PositionCalculator;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Job 6: Dashboard's image taps, from behind its package check. */
@RunWith(RobolectricTestRunner.class)
public class DashboardImagesTest {
    /** Robolectric's player plays any source for 1 s; assets are told apart by offset. */
    static void fakeSounds() {
        // Every source reports a 1000 ms length, so completion listeners fire once the looper is
        // idled past one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Assets share one file descriptor, so each data source is named by its start offset to
        // tell them apart.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
    }

    static DataSource asset(String name) throws IOException {
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(name)) {
            // This builds the same DataSource the player gets for the asset, so assertEquals can
            // compare it with getDataSource.
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }

    @Test
    public void imageTapsStopTheOthersAndStartTheirOwn() throws IOException {
        fakeSounds();
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        // What onCreate does behind the gate.
        d.lotusImage = d.findViewById(R.id.lotusImg);
        d.sunImage = d.findViewById(R.id.sunImg);
        d.starImage = d.findViewById(R.id.starImg);
        d.snowfallView = d.findViewById(R.id.snowfall);
        d.flowerImage = d.findViewById(R.id.flowerImg);
        d.treeImage = d.findViewById(R.id.treeImg);
        d.bellImage = d.findViewById(R.id.bellImg);
        d.cloudImage = d.findViewById(R.id.cloudImg);
        d.animatedImage = d.findViewById(R.id.templeImgVe);
        d.templeImage = d.findViewById(R.id.templeImg);
        d.backgroundImage = d.findViewById(R.id.backImage);
        d.rotateAnimation = AnimationUtils.loadAnimation(d, R.anim.rotate);
        d.slideAnimation = AnimationUtils.loadAnimation(d, R.anim.slideintwo);
        d.bounceAnimation = AnimationUtils.loadAnimation(d, R.anim.bounce);
        // The starting player, for the first listener to end.
        d.musicPlayer = new MediaPlayer();
        // Both views start hidden, so the rows decide when they show.
        d.animatedImage.setVisibility(View.INVISIBLE);
        d.snowfallView.setVisibility(View.INVISIBLE);

        // listener, its sound, image and animation, orbit shown, snowfall running
        Object[][] taps = {
            {new ContinueGhantiListener(d), "contghanti.mp3", d.cloudImage, d.slideAnimation, true, true},
            {new HkPlayListener(d), "hk.mp3", d.bellImage, d.slideAnimation, true, false},
            {new ShankPlayListener(d), "shank.mp3", d.treeImage, d.slideAnimation, false, false},
            {new GhantiPlayListener(d), "ghanti.mp3", d.templeImage, d.rotateAnimation, false, false},
            {new BellClickListener(d), "ghanti.mp3", d.lotusImage, d.bounceAnimation, false, false},
            {new FluteClickListener(d), "flute.mp3", d.flowerImage, d.slideAnimation, false, true}};
        for (int i = 0; i < taps.length; i++) {
            // The old player is kept so the test can check the listener ended it instead of
            // reusing it.
            MediaPlayer before = d.musicPlayer;
            View image = (View) taps[i][2];
            ((View.OnClickListener) taps[i][0]).onClick(image);
            if (i > 0) {
                // State.END means release() was called on the previous player.
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
                assertNull(((View) taps[i - 1][2]).getAnimation());
            }
            assertEquals(asset((String) taps[i][1]), shadowOf(d.musicPlayer).getDataSource());
            assertTrue(d.musicPlayer.isPlaying());
            // Only the first sound, contghanti.mp3, loops.
            assertEquals(i == 0, d.musicPlayer.isLooping());
            assertSame(taps[i][3], image.getAnimation());
            boolean orbit = (Boolean) taps[i][4];
            assertEquals(orbit, d.animatedImage.getVisibility() == View.VISIBLE);
            if (orbit) {
                // The orbit image's x is screen width / 2 * 3 / 4; for a 1080 px width that is 540
                // * 3 / 4 = 405.
                assertEquals(PositionCalculator.calculate(d.getScreenSize().x, 2, 3, 4), d.animatedImage.getX(), 0);
                assertTrue(d.animatedImage.getAnimation() instanceof OrbitAnimation);
            }
            assertEquals(taps[i][5], snowing(d));
        }
        assertEquals(View.VISIBLE, d.snowfallView.getVisibility());

        // flute.mp3 ends: the snowfall stops; hk.mp3 ends: the orbit hides.
        idle();
        assertFalse(snowing(d));
        new HkPlayListener(d).onClick(d.bellImage);
        idle();
        assertEquals(View.INVISIBLE, d.animatedImage.getVisibility());

        ShivaartiSlideListener star = new ShivaartiSlideListener(d);
        // The first tap sets frameCount to shivaarti2 and 13 more reach shivaarti15. The tap after
        // that puts shivaarti1 on the background and starts an animation.
        star.onClick(d.starImage);
        assertEquals(R.drawable.shivaarti2, d.frameCount);
        for (int step = 3; step <= 15; step++) {
            star.onClick(d.starImage);
        }
        assertEquals(R.drawable.shivaarti15, d.frameCount);
        star.onClick(d.starImage);
        assertEquals(R.drawable.shivaarti1, shadowOf(d.backgroundImage.getBackground()).getCreatedFromResId());
        assertNotNull(d.backgroundImage.getAnimation());

        new BackToStartListener(d).onClick(d.sunImage);
        assertSame(d.slideAnimation, d.sunImage.getAnimation());
        assertEquals(StartActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean snowing(Dashboard d) {
        // This reads the snowfall view's private running field by reflection.
        return ReflectionHelpers.getField(d.snowfallView, "running");
    }
}
