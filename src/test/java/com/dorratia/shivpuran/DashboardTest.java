/*
 * Robolectric checks on Dashboard as the launcher screen. The launch intent must resolve to
 * Dashboard, its main views must inflate, and back must show an exit dialog whose cancel keeps the
 * activity and whose exit finishes it. A second test registers only a browser for https links. It
 * then shows RateOwnAppListener dismissing the rate dialog and opening the store's web page.
 */
package com.dorratia.shivpuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.listener.RateOwnAppListener;

import com.dorratia.shivpuran.activity.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void launcherShowsDashboardAndBackOffersExit() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent for the package has to name Dashboard.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Dashboard.class.getName(), launch.getComponent().getClassName());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, launch).setup().get();
        for (int id : new int[] {R.id.backImage, R.id.snowfall, R.id.sunImg, R.id.templeImg, R.id.lotusImg}) {
            assertNotNull(dashboard.findViewById(id));
        }

        dashboard.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel dismisses the dialog and nothing more, so the activity stays.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(dashboard.isFinishing());

        // A second back builds a new dialog, and ShadowDialog returns the newest one.
        dashboard.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void rateOpensTheWebStorePageWithoutAStoreApp() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.dialog = new Dialog(dashboard); // the rate prompt of onCreate, behind the gate
        dashboard.dialog.show();
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // With checkActivities on, a started intent must resolve to a registered activity. Only
        // the https browser is registered, and the https store URL is what gets started.
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(dashboard.getApplication()).checkActivities(true);

        // A null view is enough here; the dashboard serves as both arguments.
        new RateOwnAppListener(dashboard, dashboard).onClick(null);
        assertFalse(dashboard.dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.dorratia.shivpuran",
                shadowOf(dashboard).getNextStartedActivity().getDataString());
    }
}
