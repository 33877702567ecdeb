/*
 * Stores a TimestampDataModel in Realm recording that a bundle id was activated for the selected
 * number's msisdn at the current time. BundleActivationChecker reads these records to ask for
 * confirmation when the same bundle is picked again within ten minutes.
 */
package pl.dalnevan.utils.bundles;

import android.content.Context;

import com.byoutline.secretsauce.utils.LogUtils;

import io.realm.Realm;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.TimestampDataModel;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.utils.DbUtils;

public class BundleActivationMarker {

    @Inject
    NumbersManager numbersManager;

    private Context context;

    public BundleActivationMarker(Context context) {
        this.context = context;
        Injector.inject(this);
    }

    /**
     * Any Exception is only logged, so callers get no signal of whether the mark was stored.
     */
    public void markActivation(int bundleId) {
        try {
            Realm r = DbUtils.getRealm(context);
          r.beginTransaction();
            TimestampDataModel trueModel = r.createObject(TimestampDataModel.class);
            trueModel.setId(bundleId);
            trueModel.setNumberMsisdn(numbersManager.getSelectedNumber().getMsisdn());
            trueModel.setTimestamp(System.currentTimeMillis());
          r.commitTransaction();
          r.close();
        } catch (Exception e) {
            LogUtils.debug("Realm model exception", e.getMessage());
        }
    }
}
