/*
 * Checks the ten-minute rule of BundlePostpaidOneOffActivationChecker for a one-off postpaid
 * bundle on a selected number. Setup selects the number by posting a NumberFetchedEvent and
 * registers the test on the default EventBus to collect confirmations. One test marks a fresh
 * activation and expects the confirmation dialog, whose positive button must post the same bundle.
 * The other writes an 11-minute-old mark into Realm and expects the purchase dialog at once, with
 * the mark removed. A recording DialogDisplayer plays the screen and fails on any other path.
 */
package pl.dalnevan.utils.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.dalnevan.R;
import pl.dalnevan.dialogs.ConfirmBuyPostpaidBundleOnTimestampDialog;
import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.dto.MsisdnDetailDTO;
import pl.dalnevan.dto.TimestampDataModel;
import pl.dalnevan.events.ConfirmBuyBundleDuringTimestampEvent;
import pl.dalnevan.fragments.NumberFetchedEvent;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.utils.DbUtils;

/**
 * Rule: buying a bundle that the selected number bought within the last 10 minutes first asks to
 * confirm; "yes" goes on with the purchase. An older purchase is forgotten and the purchase goes
 * on at once.
 */
@RunWith(RobolectricTestRunner.class)
public class RepeatPurchaseConfirmationTest {

    /**
     * The number under test, used in the selection event and in the Realm mark.
     */
    private static final String MSISDN = "48600200300";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * What the displayer was asked to show, in order: either a dialog fragment or a bundle model.
     */
    private final List<Object> steps = new ArrayList<>();
    /**
     * Bundles carried by the posted ConfirmBuyBundleDuringTimestampEvent.
     */
    private final List<Bundle> confirmed = new ArrayList<>();

    @Before
    public void selectNumber() {
        // the marker's injection builds the NumbersManager, which then takes the fetched number
        new BundleActivationMarker(app);
        MsisdnDetailDTO details = new MsisdnDetailDTO();
        details.setMsisdn(MSISDN);
        // The number is selected before any checker runs; the second test stores its mark under
        // this same number.
        EventBus.getDefault().post(new NumberFetchedEvent(details));
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default bus is shared by every test, so unregistering stops a finished test's
        // instance from collecting later events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this method by its name. An event posted from the main thread reaches it
     * before post returns, so confirmed can be read right after the click.
     */
    public void onEventMainThread(ConfirmBuyBundleDuringTimestampEvent event) {
        confirmed.add(event.getBundle());
    }

    @Test
    public void recentPurchaseAsksToConfirmAndYesGoesOnWithThePurchase() {
        // Bundle id 501 is the one marked just below, so the checker sees a purchase made moments
        // ago.
        BundleModel bundle = new BundleModel(BundleType.POSTPAID_ONE_OFF_DATA, 0, 501, 1, "Internet 5 GB", 10f);
        new BundleActivationMarker(app).markActivation(501);

        new BundlePostpaidOneOffActivationChecker(app, recordingDisplayer()).checkActivation(bundle);

        // Exactly one step is expected: the confirmation dialog passed to showDialog, with no
        // purchase started yet.
        assertEquals(1, steps.size());
        ConfirmBuyPostpaidBundleOnTimestampDialog dialog = (ConfirmBuyPostpaidBundleOnTimestampDialog) steps.get(0);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The dialog needs a host activity to make its view, and idling the main looper runs the
        // fragment transaction so getView() is not null.
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.dialog_positive_button_tv).performClick();

        assertEquals(1, confirmed.size());
        // The posted bundle must be the same instance, not just an equal bundle.
        assertSame(bundle, confirmed.get(0));
    }

    @Test
    public void purchaseOlderThanTenMinutesGoesOnAtOnceAndIsForgotten() {
        BundleModel bundle = new BundleModel(BundleType.POSTPAID_ONE_OFF_DATA, 0, 502, 1, "Internet 10 GB", 20f);
        Realm realm = DbUtils.getRealm(app);
        // Realm writes need an open transaction; the object is created and filled in inside it.
        realm.beginTransaction();
        TimestampDataModel mark = realm.createObject(TimestampDataModel.class);
        mark.setId(502);
        mark.setNumberMsisdn(MSISDN);
        // 11 × 60 × 1000 = 660000 ms, which is past the 600000 ms of the ten-minute window.
        mark.setTimestamp(System.currentTimeMillis() - 11 * 60 * 1000);
        realm.commitTransaction();
        realm.close();

        new BundlePostpaidOneOffActivationChecker(app, recordingDisplayer()).checkActivation(bundle);

        assertEquals(1, steps.size());
        // The bundle itself goes straight to showBuyOneOffBundleDialog.
        assertSame(bundle, steps.get(0));
        Realm check = DbUtils.getRealm(app);
        // After the check, no mark with id 502 may be left for the number.
        for (TimestampDataModel left : check.where(TimestampDataModel.class).equalTo("numberMsisdn", MSISDN).findAll()) {
            assertTrue(left.getId() != 502);
        }
        check.close();
    }

    /**
     * The screen's side of the checker: records the dialog it shows or the purchase it starts.
     */
    private DialogDisplayer recordingDisplayer() {
        // Each method not expected on the postpaid one-off path throws an AssertionError that
        // names that path, so a wrong branch fails the test at once.
        return new DialogDisplayer() {
            @Override
            public void showConfirmBuyOnTimestampDialog(long timestamp, Bundle bundle) {
                throw new AssertionError("prepaid dialog");
            }

            @Override
            public void showDialog(DialogFragment dialogFragment) {
                steps.add(dialogFragment);
            }

            @Override
            public void showBuyBundleDialog(Bundle bundle) {
                throw new AssertionError("prepaid purchase");
            }

            @Override
            public void showBuyFreemiumBundleDialog(Bundle bundle, boolean canActivate) {
                throw new AssertionError("freemium purchase");
            }

            @Override
            public void showBuyComplexBundleDialog(Bundle bundle, boolean fromFreemium) {
                throw new AssertionError("complex purchase");
            }

            @Override
            public void showBuyPostpaidBundleDialog(BundleModel bundleModel, boolean extendOnly) {
                throw new AssertionError("cyclic purchase");
            }

            @Override
            public void showBuyOneOffBundleDialog(BundleModel bundleModel) {
                steps.add(bundleModel);
            }

            @Override
            public void showRestrictedDialog() {
                throw new AssertionError("restricted");
            }
        };
    }
}
