/*
 * Robolectric tests for the content database helper and the screens that read it: StartActivity's
 * topic grid, QuescatActivity's lists, StoryActivity's reader, MyReceiver's daily notification and
 * NotifyActivity. behindTheGate runs before every test. It makes background tasks run inline,
 * fakes the sounds and puts a fresh AssetDatabaseHelper in UILApplication.appHelper, whose
 * categories supply the katha, kavach and aarti names. Small helpers launch an activity and drain
 * the main looper, fetch grid rows, pop the next started intent and read a drawable's resource id.
 * The tests then assert against rows the helper itself returns rather than against fixed text.
 */
package com.dorratia.shivpuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TopicAdapter;
import app.database.AssetDatabaseHelper;
import app.model.ContentItem;

import com.dorratia.shivpuran.activity.Dashboard;
import com.dorratia.shivpuran.activity.MyReceiver;
import com.dorratia.shivpuran.activity.NotifyActivity;
import com.dorratia.shivpuran.activity.QuescatActivity;
import com.dorratia.shivpuran.activity.StartActivity;
import com.dorratia.shivpuran.activity.StoryActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The content database and the screens that read it, begun behind Dashboard's package check: as
 * Dashboard would, each test first stores the helper in UILApplication.appHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    UILApplication app;
    /**
     * These hold the category names at positions 0, 3 and 6 of the helper's list, so the tests
     * follow the database rather than hard-coded strings.
     */
    String katha, kavach, aarti;

    @Before
    public void behindTheGate() {
        // Each AsyncTask's background work runs at once on the calling thread. Its result is still
        // posted to the main looper, which idle() drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DashboardImagesTest.fakeSounds();
        app = (UILApplication) RuntimeEnvironment.getApplication();
        // Creating the helper leaves shiv.db in the app's databases folder, where the database
        // tests reopen it directly.
        app.appHelper = new AssetDatabaseHelper(app, true);
        List<ContentItem> categories = app.appHelper.getCategories();
        katha = categories.get(0).category;
        kavach = categories.get(3).category;
        aarti = categories.get(6).category;
    }

    static void idle() {
        // This runs the main-looper tasks due within one second, which covers posted list updates
        // and the one-second fake sounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the looper is idled.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static TopicAdapter.ItemViewHolder row(RecyclerView list, int position) {
        // This gives null for a position that has no bound row, so the tests only ask for rows
        // near the top.
        return (TopicAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static Intent started(Activity activity, Class<?> expected) {
        // Each call pops one intent, so successive calls see successive launches in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int resourceOf(Drawable drawable) {
        // Robolectric records the resource id a drawable was loaded from, so backgrounds can be
        // compared by id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    List<ContentItem> puran() {
        // Every puran entry across all categories. Tests use it to check that a randomly picked
        // entry is a real one.
        List<ContentItem> entries = new ArrayList<>();
        for (ContentItem category : app.appHelper.getCategories()) {
            entries.addAll(app.appHelper.getPuranByTopic(category.category));
        }
        return entries;
    }

    @Test
    public void databaseIsCopiedOnceThenOpenedByLaterHelpers() {
        File copy = app.getDatabasePath("shiv.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Category 7 is removed from the copy and 6 categories are then read. That shows a new
        // helper opens the existing copy instead of copying the asset again.
        db.execSQL("DELETE FROM tblcategory WHERE Id = ?", new Object[] {7});
        db.close();
        assertEquals(6, new AssetDatabaseHelper(app, true).getCategories().size());
        // MyReceiver's helper opens the copy without the existence check.
        assertEquals(6, new AssetDatabaseHelper(app, false).getCategories().size());
    }

    @Test
    public void unversionedDatabaseIsReplacedByTheAsset() {
        File copy = app.getDatabasePath("shiv.db");
        assertTrue(copy.delete());
        // An empty file at the copy's path has schema version 0. The helper replaces it with the
        // asset, so all 7 categories come back.
        SQLiteDatabase.openOrCreateDatabase(copy, null).close();
        assertEquals(7, new AssetDatabaseHelper(app, false).getCategories().size());
    }

    @Test
    public void topicGridOpensStoryForNamedCategoriesAndListForOthers() {
        StartActivity start = launch(StartActivity.class, null);
        // The grid has one cell per category, which is 7 in the shipped database.
        assertEquals(7, start.recyclerView.getAdapter().getItemCount());
        assertEquals(kavach, row(start.recyclerView, 3).title.getText().toString());

        // Tapping category 3 (kavach) opens the reader directly, with its thumbnail id passed as a
        // string. Category 0 (katha) instead opens the list screen with pagename "subcategory".
        row(start.recyclerView, 3).container.performClick();
        Intent story = started(start, StoryActivity.class);
        assertEquals(kavach, story.getStringExtra("topic"));
        assertEquals(String.valueOf(R.drawable.thumb_kavach), story.getStringExtra("thumb"));

        row(start.recyclerView, 0).container.performClick();
        Intent list = started(start, QuescatActivity.class);
        assertEquals(katha, list.getStringExtra("categoryname"));
        assertEquals("subcategory", list.getStringExtra("pagename"));
    }

    @Test
    public void listsAreRefilledOnlyOnTheUiThread() {
        List<Runnable> background = new ArrayList<>();
        // Background work is queued rather than run, so the test decides when it happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        QuescatActivity list = Robolectric.buildActivity(QuescatActivity.class,
                new Intent().putExtra("categoryname", aarti).putExtra("pagename", "subcategory")).setup().get();
        // After the background work has run, both lists stay empty until the looper delivers the
        // posted results.
        background.forEach(Runnable::run);
        assertTrue(start.contentItems.isEmpty());
        assertTrue(list.contentItems.isEmpty());
        idle();
        assertEquals(7, start.contentItems.size());
        assertEquals(app.appHelper.getHtmlByTopic(aarti).size(), list.contentItems.size());
    }

    @Test
    public void categoryListShowsItsTableAndOpensTheEntry() {
        Intent intent = new Intent().putExtra("categoryname", katha).putExtra("pagename", "subcategory");
        QuescatActivity stories = launch(QuescatActivity.class, intent);
        assertEquals(katha, stories.titleTextView.getText().toString());
        // katha's rows come from getPuranByTopic, while aarti's rows below come from
        // getHtmlByTopic. The same screen picks the table by category.
        assertEquals(app.appHelper.getPuranByTopic(katha).size(), stories.adapter.getItemCount());

        // putExtra replaces categoryname on the same intent, so pagename stays "subcategory".
        QuescatActivity aartis = launch(QuescatActivity.class, intent.putExtra("categoryname", aarti));
        List<ContentItem> entries = app.appHelper.getHtmlByTopic(aarti);
        assertEquals(entries.size(), aartis.adapter.getItemCount());
        // Tapping row 1 hands that entry's category, description, mantra and position 1 to the
        // reader.
        row(aartis.recyclerView, 1).container.performClick();
        Intent story = started(aartis, StoryActivity.class);
        assertEquals(aarti, story.getStringExtra("topic"));
        assertEquals(entries.get(1).category, story.getStringExtra("categoryname"));
        assertEquals(entries.get(1).description, story.getStringExtra("description"));
        assertEquals(entries.get(1).mantra, story.getStringExtra("mantradescription"));
        assertEquals(1, story.getIntExtra("position", -1));

        // Both the back icon and the system back finish the list screen.
        aartis.backImageView.performClick();
        assertTrue(aartis.isFinishing());
        stories.onBackPressed();
        assertTrue(stories.isFinishing());
    }

    @Test
    public void readingScreenPagesSwitchesTabsResizesSharesAndCloses() {
        List<ContentItem> entries = app.appHelper.getHtmlByTopic(aarti);
        ContentItem second = entries.get(1);
        StoryActivity story = launch(StoryActivity.class, new Intent().putExtra("topic", aarti)
                .putExtra("categoryname", second.category).putExtra("description", second.description)
                .putExtra("mantradescription", second.mantra).putExtra("position", 1)
                .putExtra("thumb", String.valueOf(R.drawable.thumb_aarti)));
        assertEquals(second.description, story.headingView.getText().toString());
        assertEquals(R.drawable.thumb_aarti, resourceOf(story.thumbImageView.getBackground()));

        // The reader starts at entry 1. The first next moves to entry 2, and the second next
        // leaves entry 2 shown, so next stops at the last entry.
        for (int expected : new int[] {2, 2}) {
            story.nextTextView.performClick();
            assertEquals(entries.get(expected).description, story.headingView.getText().toString());
            assertEquals(entries.get(expected).category, story.titleTextView.getText().toString());
        }
        // Previous walks back to 1 and then 0, and then stays on 0 because a position below zero
        // is reset to 0 without redrawing.
        for (int expected : new int[] {1, 0, 0}) {
            story.previousTextView.performClick();
            assertEquals(entries.get(expected).description, story.headingView.getText().toString());
            assertEquals(entries.get(expected).category, story.titleTextView.getText().toString());
        }

        // The action tab shows the entry's mantra and the topic tab brings its description back.
        // Each switch swaps the backgrounds of both tabs.
        story.actionTextView.performClick();
        assertEquals(entries.get(0).mantra, story.headingView.getText().toString());
        assertEquals(2131165271, resourceOf(story.topicTextView.getBackground()));
        assertEquals(2131165273, resourceOf(story.actionTextView.getBackground()));
        story.topicTextView.performClick();
        assertEquals(entries.get(0).description, story.headingView.getText().toString());
        assertEquals(2131165270, resourceOf(story.topicTextView.getBackground()));
        assertEquals(2131165274, resourceOf(story.actionTextView.getBackground()));

        float size = story.headingView.getTextSize();
        // shareTextView enlarges the text by 2 px and favoriteTextView shrinks it by the same
        // step.
        story.shareTextView.performClick();
        assertEquals(size + 2, story.headingView.getTextSize(), 0.01);
        story.favoriteTextView.performClick();
        assertEquals(size, story.headingView.getTextSize(), 0.01);

        // favoriteImageView shares the shown description through a chooser, so the real share
        // intent sits inside EXTRA_INTENT.
        story.favoriteImageView.performClick();
        Intent chooser = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(entries.get(0).description, share.getStringExtra(Intent.EXTRA_TEXT));

        story.backImageView.performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    public void readingScreenRendersHtmlTopicsWithoutPaging() {
        // With no description or position extras, the kavach topic shows its first HTML entry.
        StoryActivity story = launch(StoryActivity.class, new Intent().putExtra("topic", kavach)
                .putExtra("categoryname", kavach).putExtra("thumb", String.valueOf(R.drawable.thumb_kavach)));
        String html = app.appHelper.getHtmlByTopic(kavach).get(0).description;
        assertTrue(html.contains("<b>"));
        // The markup is rendered with Html.fromHtml in compact mode, so the text on screen has the
        // tags removed.
        assertEquals(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString(), story.headingView.getText().toString());
        // The paging buttons are hidden for this kind of topic.
        assertEquals(View.GONE, story.nextTextView.getVisibility());
        assertEquals(View.GONE, story.previousTextView.getVisibility());
    }

    @Test
    public void dailyNotificationShowsRandomEntryAndOpensNotifyScreen() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel is created by the test for the notification to post into. The receiver then
        // posts under id 200.
        manager.createNotificationChannel(new NotificationChannel("notifyme", "Reminder channel", NotificationManager.IMPORTANCE_DEFAULT));
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        idle();
        Notification notification = shadowOf(manager).getNotification(200);
        assertEquals("notifyme", notification.getChannelId());
        assertEquals("आज की कथा", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(2131165378, notification.getSmallIcon().getResId());
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The text is a random entry's category, so the test only checks that it matches some
        // puran entry.
        assertTrue(puran().stream().anyMatch(entry -> entry.category.equals(text)));
        // The notification's tap intent opens NotifyActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotifyActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void notifyScreenShowsRandomEntryAndBackOpensDashboard() {
        NotifyActivity notify = launch(NotifyActivity.class, null);
        String category = notify.messageText.getText().toString();
        // This finds the entry whose category is shown and checks that its description fills
        // titleText. get() fails if the shown category is not in the table.
        ContentItem shown = puran().stream().filter(entry -> entry.category.equals(category)).findFirst().get();
        assertEquals(shown.description, notify.titleText.getText().toString());

        // Close starts Dashboard and finishes this screen.
        notify.closeButton.performClick();
        started(notify, Dashboard.class);
        assertTrue(notify.isFinishing());
    }

    @Test
    public void notifyScreenWithNoEntryClosesItsDialog() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("shiv.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // With tblpuran emptied there is nothing to pick. The screen's dialog ends up dismissed
        // and messageText stays empty.
        db.execSQL("DELETE FROM tblpuran");
        db.close();
        NotifyActivity notify = launch(NotifyActivity.class, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", notify.messageText.getText().toString());
    }
}
