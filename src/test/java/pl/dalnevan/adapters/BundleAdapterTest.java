/*
 * Binds ComplexBundles through a real BundleAdapter and reads the view holder stored as each row's
 * tag. It checks which rows show for various data sizes and on-net minute counts.
 */
package pl.dalnevan.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.dalnevan.model.ComplexBundle;

/** An all-in-one bundle row shows its data amount and its minutes inside the network. */
@RunWith(RobolectricTestRunner.class)
public class BundleAdapterTest {

    /**
     * Every argument except the data size and on-net minutes is fixed, so each assertion depends
     * only on those two.
     */
    private static ComplexBundle complex(String dataSize, int voiceOnNet) {
        return new ComplexBundle(1, 1, "code", "Pakiet", "", dataSize, null, 100, 50, voiceOnNet, "",
                10f, 10f, true, false, false, "", "");
    }

    private static BundleViewHolder bind(ComplexBundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        BundleAdapter adapter = new BundleAdapter(app, null);
        adapter.add(bundle);
        // Given null, getView builds a new row, and the adapter's holder is read back from the
        // row's tag.
        return (BundleViewHolder) adapter.getView(0, null, new FrameLayout(app)).getTag();
    }

    @Test
    public void rowFollowsDataSizeAndOnNetMinutes() {
        // With -1 on-net minutes, the minutes row stays visible and shows the app string with the
        // id checked below. A count of 0 hides the row, and 30 shows it.
        BundleViewHolder unlimitedOnNet = bind(complex("5 GB", -1));
        assertEquals("5 GB", unlimitedOnNet.dataTv.getText().toString());
        assertEquals(View.VISIBLE, unlimitedOnNet.internetRow.getVisibility());
        assertEquals(View.VISIBLE, unlimitedOnNet.minutesInsideRow.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(2131820757),
                unlimitedOnNet.minutesInsideVirginTv.getText().toString());

        assertEquals(View.GONE, bind(complex("5 GB", 0)).minutesInsideRow.getVisibility());
        assertEquals(View.VISIBLE, bind(complex("5 GB", 30)).minutesInsideRow.getVisibility());
        // A null data size hides the internet row.
        assertEquals(View.GONE, bind(complex(null, 30)).internetRow.getVisibility());
    }
}
