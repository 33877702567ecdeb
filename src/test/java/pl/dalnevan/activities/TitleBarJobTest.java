/*
 * Logs in, opens settings through the main activity and checks the toolbar title and the up flag.
 * It then clicks the navigation button and steps the looper frame by frame until the drawer opens.
 * Next it opens change-password from a settings row, checks that title, and clicks navigation
 * again. That click must return to settings with its title and leave the drawer closed. Between
 * steps the drawer is closed without animation, so each check starts from a settled layout.
 */
package pl.dalnevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.fragments.ChangePasswordFragment;
import pl.dalnevan.fragments.SettingsFragment;

/**
 * Job: the main screen's title bar shows the open screen's title, with the drawer button on menu
 * screens and the up arrow on screens opened with Back.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called before the application is made, so the application reads the replacement server's
        // address.
        TestServer.fresh();
    }

    @Test
    public void menuScreenHasDrawerButtonAndScreenTitles() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        main.openScreen(R.id.settings_ll);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SettingsFragment);
        // Closed without animation, so no slide is left pending before the title checks.
        drawer.closeDrawer(GravityCompat.START, false);
        JobTests.idle();
        Toolbar bar = (Toolbar) main.findViewById(R.id.action_bar);
        assertEquals("Ustawienia", String.valueOf(bar.getTitle()));
        // The mask tests the single DISPLAY_HOME_AS_UP bit; other display options may be set as
        // well.
        assertTrue((main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        navigationButton(bar).performClick();
        // Up to 50 frames of 20 ms each, one simulated second, for the slide to finish.
        for (int frame = 0; frame < 50 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            // the drawer slides on frames, which only drawing would run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // computeScroll advances the drawer's scroller as a drawn frame would.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        drawer.closeDrawer(GravityCompat.START, false);
        JobTests.idle();

        main.findViewById(R.id.settings_change_password_row).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ChangePasswordFragment);
        assertEquals(main.getString(R.string.change_password_title), String.valueOf(bar.getTitle()));
        navigationButton(bar).performClick();
        // Waits on both the screen and the title, since the title may change after the fragment
        // swap.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SettingsFragment
                && "Ustawienia".contentEquals(bar.getTitle()));
        // On a screen opened with Back, the button goes back rather than opening the drawer.
        assertTrue(!drawer.isDrawerOpen(GravityCompat.START));
    }

    private static View navigationButton(ViewGroup bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The first visible ImageButton child counts as the navigation button; hidden ones are
            // passed over.
            if (bar.getChildAt(i) instanceof ImageButton && bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                return bar.getChildAt(i);
            }
        }
        // Reached when the toolbar has no visible ImageButton child, failing the test.
        throw new AssertionError("no navigation button in the title bar");
    }
}
