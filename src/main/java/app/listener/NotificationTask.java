/*
 * Loads a random set of content entries off the main thread, then posts one notification built
 * from the first entry's category. doInBackground refills the caller's list through the asset
 * database helper; onPostExecute, which the framework runs on the main thread after it, reads that
 * list, prepares a scaled large icon and a tap intent to NotifyActivity, and configures a
 * Notification.Builder step by step for the running API level. The finished notification is posted
 * under a fixed id, so each run replaces the one before.
 */
package app.listener;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.R;

import com.dorratia.shivpuran.activity.MyReceiver;
import com.dorratia.shivpuran.activity.NotifyActivity;
import app.model.ContentItem;
import app.database.AssetDatabaseHelper;
import com.dorratia.shivpuran.compat.NotificationAction;
import com.dorratia.shivpuran.compat.NotificationActionCompat;
import com.dorratia.shivpuran.compat.NotificationPerson;
import com.dorratia.shivpuran.compat.NotificationPeople;

import java.util.ArrayList;
import java.util.List;

public class NotificationTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final AssetDatabaseHelper source;
    /**
     * Shared with the caller and refilled on each run; entries are read back as ContentItem.
     */
    public final ArrayList items;

    /**
     * The receiver argument is not stored; only the list, helper and context are kept.
     */
    public NotificationTask(MyReceiver receiver, ArrayList items, AssetDatabaseHelper source, Context context) {
        this.items = items;
        this.source = source;
        this.context = context;
    }


    @Override
    public Void doInBackground(Void... voids) {
        // Clearing before adding makes the list hold only this run's entries instead of growing
        // across runs.
        items.clear();
        items.addAll(source.getRandomPuran());
        return null;
    }

    @Override
    public void onPostExecute(Void v) {

        super.onPostExecute(v);
        NotificationManager mNotificationManager;
        Context mContext = context;
        List<NotificationAction> mActions = new ArrayList<NotificationAction>();
        ArrayList<NotificationPerson> mPeople = new ArrayList<NotificationPerson>();
        List<NotificationAction> mInvisibleActions = new ArrayList<NotificationAction>();
        // A blank Notification serves as a holder of default field values that are copied into the
        // builder below.
        Notification n = new Notification();
        n.when = System.currentTimeMillis();
        // -1 is the framework's value for the default audio stream.
        n.audioStreamType = -1;

        List<String> mLegacyPeople = new ArrayList<String>();

        n.icon = com.dorratia.shivpuran.R.drawable.notify_small;
        Bitmap vLargeIcon = null;
        vLargeIcon = BitmapFactory.decodeResource(context.getResources(), com.dorratia.shivpuran.R.drawable.notify_large);
        // Scale the large icon down to the maximum size allowed for notifications
        if (vLargeIcon != null && Build.VERSION.SDK_INT < 27) {
            // Runs only below API 27 and only when the resource decoded; the limits come from the
            // androidx core dimension resources.
            final Resources res = mContext.getResources();
            int maxWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (vLargeIcon.getWidth() > maxWidth || vLargeIcon.getHeight() > maxHeight) {
                // The smaller of the two ratios keeps the aspect ratio and meets both limits: a
                // 200x100 icon with 100x100 limits gives ratios 0.5 and 1.0, so scale 0.5 and a
                // 100x50 result; Math.max(1, …) keeps a zero side from dividing by zero.
                double vScaleFactor = Math.min((double) maxWidth / Math.max(1, vLargeIcon.getWidth()),
                        (double) maxHeight / Math.max(1, vLargeIcon.getHeight()));
                vLargeIcon = Bitmap.createScaledBitmap(vLargeIcon,
                        (int) Math.ceil(vScaleFactor * vLargeIcon.getWidth()),
                        (int) Math.ceil(vScaleFactor * vLargeIcon.getHeight()),
                        true);
            }
        }
        // Needs at least one loaded entry; its category becomes the notification body text.
        String category = ((ContentItem) items.get(0)).category;
        CharSequence vStr = category;
        // A category longer than 5120 characters is cut to its first 5120; a null one passes
        // through unchanged.
        if (vStr != null && category.length() > 5120) {
            vStr = category.subSequence(0, 5120);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it on
        // each post; apps targeting API 31+ must state mutability, here immutable.
        PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context.getApplicationContext(), NotifyActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once it is tapped; the builder also sets it
        // directly below.
        n.flags = n.flags | Notification.FLAG_AUTO_CANCEL;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        ArrayList<Bundle> mActionExtrasList = new ArrayList<>();

        Bundle vCarExtres = null;
        Notification.Builder builder;
        Bundle extras = new Bundle();
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the builder is bound to the "notifyme" channel, and the system shows the
            // notification only if a channel with that id exists.
            builder = new Notification.Builder(mContext, "notifyme");
        } else {
            builder = new Notification.Builder(mContext);
        }
        // Most values come from the blank Notification's defaults; the title is fixed text and the
        // content intent opens NotifyActivity.
        builder.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText, null)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel(true)
                .setDefaults(n.defaults)
                .setContentTitle("आज की कथा")
                .setContentText(vStr)
                .setContentInfo(null)
                .setContentIntent(pi)
                .setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(null, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(vLargeIcon)
                .setNumber(0)
                .setProgress(0, 0, false);
        // Below API 21 sound is set with a stream type; from 21 it is set with audio attributes in
        // the block further down.
        if (Build.VERSION.SDK_INT < 21) {
            builder.setSound(n.sound, n.audioStreamType);
        }
        builder.setSubText(null)
                .setUsesChronometer(false)
                .setPriority(0);

        // On API 20+ each action becomes a Notification.Action, with generated replies and
        // semantic action recorded through the setters the running level has and in extras under
        // the support-library keys; below 20 the action is added by icon, title and intent and its
        // extras are collected for the sparse array attached at build time.
        for (NotificationAction action : mActions) {
            if (Build.VERSION.SDK_INT >= 20) {
                Notification.Action.Builder actionBuilder;
                if (Build.VERSION.SDK_INT >= 23) {
                    actionBuilder = new Notification.Action.Builder(null, null, null);
                } else {
                    actionBuilder = new Notification.Action.Builder(0, null, null);
                }
                Bundle actionExtras = new Bundle();
                actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
                if (Build.VERSION.SDK_INT >= 24) {
                    actionBuilder.setAllowGeneratedReplies(false);
                }
                actionExtras.putInt("android.support.action.semanticAction", 0);

                if (Build.VERSION.SDK_INT >= 28) {
                    actionBuilder.setSemanticAction(0);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    actionBuilder.setContextual(false);
                }
                if (Build.VERSION.SDK_INT >= 31) {
                    actionBuilder.setAuthenticationRequired(false);
                }
                actionExtras.putBoolean("android.support.action.showsUserInterface", false);
                actionBuilder.addExtras(actionExtras);
                builder.addAction(actionBuilder.build());
            } else {
                Object action1 = NotificationActionCompat.placeholder;

                builder.addAction(0,
                        null,
                        null);
                Bundle actionExtras = new Bundle((Bundle) null);
                actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
                mActionExtrasList.add(actionExtras);
            }
        }
        builder.setShowWhen(true);
        if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 the people are merged into one string list and stored in extras under
            // the key the framework reads for people.
            List<String> legacyPeople
                    = NotificationPeople.mergePeople(NotificationPeople.toPeople(mPeople), mLegacyPeople);
            if (legacyPeople != null && !legacyPeople.isEmpty()) {
                extras.putStringArray("android.people",
                        (String[]) legacyPeople.toArray(new String[legacyPeople.size()]));
            }
        }

        if (Build.VERSION.SDK_INT >= 20) {
            // Local-only, group and sort-key settings exist from API 20.
            builder.setLocalOnly(false)
                    .setGroup(null)
                    .setGroupSummary(false)
                    .setSortKey(null);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Private visibility lets the lock screen conceal the content according to the user's
            // settings.
            builder.setCategory(null)
                    .setColor(0)
                    .setVisibility(Notification.VISIBILITY_PRIVATE)
                    .setPublicVersion(null)
                    .setSound(n.sound, n.audioAttributes);
            List<String> legacyPeople = mLegacyPeople;
            // Before API 28 people are passed as strings, merging the person objects' converted
            // forms with the legacy list; from 28 Person objects are added in a later block
            // instead.
            if (Build.VERSION.SDK_INT < 28) {
                List<String> allPeople = NotificationPeople.toPeople(mPeople);
                legacyPeople = NotificationPeople.mergePeople(allPeople, mLegacyPeople);
            }
            if (legacyPeople != null && !legacyPeople.isEmpty()) {
                for (String c : legacyPeople) {
                    builder.addPerson(c);
                }
            }
            // Invisible actions are stored in the car extender bundle
            if (mInvisibleActions.size() > 0) {
                // Invisible actions are stored as numbered bundles ("0", "1", …) under
                // "invisible_actions", each holding icon, title, intent, extras, remote inputs, UI
                // flag and semantic action; vBundle ends up in vCarExtres for API 24+, while the
                // copy vBundle2 goes into extras, which levels 20 to 23 attach at build time.
                Bundle vBundle = new Bundle();
                Bundle vBundle1 = vBundle.getBundle("android.car.EXTENSIONS");
                if (vBundle1 == null) {
                    vBundle1 = new Bundle();
                }
                Bundle vBundle2 = new Bundle(vBundle1);
                Bundle vBundle3 = new Bundle();
                for (int i = 0; i < mInvisibleActions.size(); i++) {
                    String vVal1 = Integer.toString(i);
                    NotificationAction action = mInvisibleActions.get(i);
                    Object invAction = NotificationActionCompat.placeholder;
                    Bundle bundle = new Bundle();
                    bundle.putInt("icon", 0);
                    bundle.putCharSequence("title", null);
                    bundle.putParcelable("actionIntent", null);
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("android.support.allowGeneratedReplies", false);
                    bundle.putBundle("extras", bundle1);
                    bundle.putParcelableArray("remoteInputs",
                            NotificationActionCompat.toRemoteInputs(null));
                    bundle.putBoolean("showsUserInterface", false);
                    bundle.putInt("semanticAction", 0);
                    vBundle3.putBundle(vVal1, bundle);
                }
                vBundle1.putBundle("invisible_actions", vBundle3);
                vBundle2.putBundle("invisible_actions", vBundle3);
                vBundle.putBundle("android.car.EXTENSIONS", vBundle1);
                vCarExtres = vBundle;
                extras.putBundle("android.car.EXTENSIONS", vBundle2);
            }
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the extras attached are the car-extension bundle, which stays null when
            // there are no invisible actions; the extras bundle built above is used only by the
            // lower branches at build time.
            builder.setExtras(vCarExtres)
                    .setRemoteInputHistory((CharSequence[]) null);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setBadgeIconType(0)
                    .setSettingsText(null)
                    .setShortcutId(null)
                    .setTimeoutAfter(0)
                    .setGroupAlertBehavior(0);
            if (!TextUtils.isEmpty("notifyme")) {
                // Sound, defaults, lights and vibration are cleared on the builder because from
                // API 26 these come from the channel's settings.
                builder.setSound(null)
                        .setDefaults(0)
                        .setLights(0, 0, 0)
                        .setVibrate(null);
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 people are attached as Person objects.
            for (NotificationPerson person : mPeople) {
                builder.addPerson(NotificationPerson.PersonCompat.toPerson(person));
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }

        Notification vNotification = null;
        // API 24+ builds directly with extras already set; 20 to 23 attach the extras bundle
        // first; below 20 the action extras are also stored as a sparse array under the support
        // key.
        if (Build.VERSION.SDK_INT >= 26) {
            vNotification = builder.build();
        } else if (Build.VERSION.SDK_INT >= 24) {
            vNotification = builder.build();
        } else if (Build.VERSION.SDK_INT >= 21) {
            builder.setExtras(extras);
            vNotification = builder.build();
        } else if (Build.VERSION.SDK_INT >= 20) {
            builder.setExtras(extras);
            vNotification = builder.build();
        } else {
            SparseArray<Bundle> actionExtrasMap = NotificationActionCompat.toSparseArray(mActionExtrasList);
            if (actionExtrasMap != null) {
                extras.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
            }
            builder.setExtras(extras);
            vNotification = builder.build();
        }
        // The fixed id 200 means each post replaces any earlier notification with that id from
        // this app.
        mNotificationManager.notify(200, vNotification);
    }
}
