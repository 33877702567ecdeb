/*
 * Walks a postpaid user from the services hub to the blockades list. Each step is a tap through
 * click(), which first waits for the view to exist, because each view belongs to a screen that
 * appears only after the previous tap. The last check reads the category of the opened
 * SupplementaryServiceFragment's presenter to prove that the blockades category was chosen.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dto.SupplementaryCategory;

/**
 * Job: the services hub, for a postpaid number: "Limits" opens the limits menu, whose blockades row
 * opens the blockades list.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitsAndBlockadesJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void postpaidLimitsOpenLimitsMenu() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        click(main, R.id.menu_additional_services);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof AdditionalServicesFragment);

        click(main, R.id.limitsItem);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof LimitsAndBlockadesFragment);
        click(main, R.id.antybillshockItem);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SupplementaryServiceFragment);
        // The presenter field is read directly, so the category shows which list the blockades row
        // asked for.
        assertEquals(SupplementaryCategory.CATEGORY_LIMITY_I_BLOKADY, ((SupplementaryServiceFragment) JobTests.screen(main)).presenter.getCategory());
    }

    /**
     * A view from the screen just opened may not be in the hierarchy yet. Waiting until the id
     * resolves avoids clicking a null view.
     */
    private static void click(DalneVanActivity main, int id) throws Exception {
        JobTests.waitFor(() -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
    }
}
