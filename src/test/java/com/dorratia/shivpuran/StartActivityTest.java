/*
 * Robolectric tests for StartActivity: the music toggle, music on resume, the menu dialog's share,
 * rate, feedback and privacy icons, the launch-counted rate prompt and back. They also cover
 * PrivacyActivity. musicOn runs before and after each test because MusicSettings.musicEnabled is
 * static and would otherwise carry over between tests. It also installs the fake sounds, so data
 * sources can be compared by asset.
 */
package com.dorratia.shivpuran;

import static com.dorratia.shivpuran.DashboardImagesTest.asset;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorratia.shivpuran.activity.PrivacyActivity;
import com.dorratia.shivpuran.activity.StartActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import prefs.MusicSettings;

/** Jobs 9 to 12, 21 and 24: StartActivity, the privacy screen it opens, BaseActivity's music. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    @After
    public void musicOn() {
        // false is the music-on state in this code.
        MusicSettings.musicEnabled = false;
        DashboardImagesTest.fakeSounds();
    }

    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void musicToggleSwitchesMusicAndIcon() {
        StartActivity a = start();
        // The player is kept so the test can check that the first toggle ends it.
        MediaPlayer music = a.backgroundMusic;
        a.secondMenuImage.performClick();
        assertTrue(MusicSettings.musicEnabled);
        assertEquals(R.drawable.music_off, shadowOf(a.secondMenuImage.getBackground()).getCreatedFromResId());
        assertEquals(State.END, shadowOf(music).getState());
        a.secondMenuImage.performClick();
        assertFalse(MusicSettings.musicEnabled);
        assertEquals(R.drawable.music_on, shadowOf(a.secondMenuImage.getBackground()).getCreatedFromResId());
        assertTrue(a.backgroundMusic.isPlaying());
    }

    @Test
    public void backgroundMusicPlaysOnResumeUnlessSwitchedOff() throws IOException {
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class).setup();
        MediaPlayer music = c.get().backgroundMusic;
        assertEquals(asset("backmusic.mp3"), shadowOf(music).getDataSource());
        assertTrue(music.isPlaying());
        // Pausing releases the player. With the flag set, resume makes no new player, so
        // backgroundMusic still refers to the released one.
        c.pause();
        assertEquals(State.END, shadowOf(music).getState());
        MusicSettings.musicEnabled = true;
        c.resume();
        assertSame(music, c.get().backgroundMusic);
    }

    @Test
    public void menuSharesRatesSendsFeedbackAndOpensPrivacy() {
        StartActivity a = start();
        a.firstMenuImage.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.imgIcon1, R.id.imgIcon2, R.id.imgIcon3, R.id.imgIcon4}) {
            ViewGroup.LayoutParams size = menu.findViewById(id).getLayoutParams();
            // Each menu icon is square, a ninth of the display width: 120 px on a 1080 px wide
            // display.
            assertEquals(a.getDisplaySize().x / 9, size.width);
            assertEquals(size.width, size.height);
        }
        menu.findViewById(R.id.imgIcon1).performClick();
        // Share is wrapped in a chooser, so the actual intent sits in EXTRA_INTENT.
        Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/details?id=com.dorratia.shivpuran"));
        menu.findViewById(R.id.imgIcon2).performClick();
        assertEquals("market://details?id=com.dorratia.shivpuran", next(a).getDataString());
        menu.findViewById(R.id.imgIcon4).performClick();
        assertEquals(PrivacyActivity.class.getName(), next(a).getComponent().getClassName());

        menu.findViewById(R.id.imgIcon3).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        EditText subject = feedback.findViewById(R.id.edt_mailid);
        EditText comment = feedback.findViewById(R.id.edt_message);
        View send = feedback.findViewById(R.id.btn_send);
        // Send sets an error on the subject and then on the comment while they are empty. No
        // intent starts until both are filled.
        send.performClick();
        assertEquals("Subject cannot be Empty", subject.getError().toString());
        subject.setText("Hello");
        send.performClick();
        assertEquals("Comment cannot be Empty", comment.getError().toString());
        assertNull(next(a));
        comment.setText("Nice app");
        send.performClick();
        Intent mail = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Nice app"));
        // Sending the mail also finishes StartActivity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void ratePromptFromSeventhLaunchAfterThreeDays() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // Each start() counts one launch from 5. Launches 6 and 7 give no prompt because the first
        // launch is not yet three days old.
        prefs.edit().putLong("launch_count", 5).commit();
        assertNull(start().rateDialog);
        assertNull(start().rateDialog); // 7th launch, but not 3 days after the first
        // This moves the first-launch time back 3 × 86,400,000 ms, exactly three days, so the next
        // launch (the 8th) shows the prompt.
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - 3 * 86400000L).commit();
        StartActivity a = start();
        a.rateDialog.findViewById(R.id.rateDialogBtnRate).performClick();
        assertFalse(a.rateDialog.isShowing());
        assertEquals("market://details?id=net.sqlcipher", next(a).getDataString());
        a = start();
        assertTrue(a.rateDialog.isShowing());
        // Cancel only closes the dialog, so the next launch prompts again.
        a.rateDialog.findViewById(R.id.rateDialogBtnCancel).performClick();
        assertFalse(a.rateDialog.isShowing());
        a = start();
        // No ends the prompt for good. The next start shows no dialog and is not counted, which
        // leaves launch_count at 10 after launches 6 to 10.
        a.rateDialog.findViewById(R.id.rateDialogBtnNo).performClick();
        assertFalse(a.rateDialog.isShowing());
        assertNull(start().rateDialog);
        assertEquals(10, prefs.getLong("launch_count", 0));
    }

    @Test
    public void backFinishesWithClickSound() throws IOException {
        StartActivity a = start();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Back plays click.mp3 on soundEffect while finishing.
        assertEquals(asset("click.mp3"), shadowOf(a.soundEffect).getDataSource());
        assertTrue(a.soundEffect.isPlaying());
    }

    @Test
    public void privacyShowsPolicyAndClosesOnBackAndHome() {
        PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("Privacy Policy", p.getSupportActionBar().getTitle().toString().trim());
        assertTrue(((TextView) p.findViewById(R.id.heading1)).getText().toString().startsWith("We are the sole owners"));
        p.onBackPressed();
        assertTrue(p.isFinishing());
        p = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The action bar's home item is handled and finishes the screen, just as back does.
        assertTrue(shadowOf(p).clickMenuItem(android.R.id.home));
        assertTrue(p.isFinishing());
    }
}
