/*
 * Lets the user order a replacement SIM. The save action asks the host activity for confirmation,
 * and the replacement request is sent only when a ConfirmedSimCardChange event arrives afterwards.
 * The request carries the block-SIM choice and the SIM size, and goes through the default
 * callback.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.eventcallback.EventCallback;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.SimReplacementDTO;
import pl.dalnevan.dto.SimSize;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.views.CheckableLinearLayout;
import pl.dalnevan.views.HintLabelEditText;

public class ReplaceSimFragment extends FragmentWithNumberSelectEventWithoutPresenter {

    HintLabelEditText simTypeEt;
    CheckableLinearLayout blockCurrentSimLayout;

    @Inject ApiClient.DalneVanRestApi restApi;
    private SimSize simSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_replace_sim, container, false);
        ButterKnife.inject(this, rootView);
        Injector.inject(this);
        // The size is reset to DUAL_NORMAL_MICRO on every view creation; nothing in this class
        // changes it afterwards.
        simSize = SimSize.DUAL_NORMAL_MICRO;
        return rootView;
    }

    // The request itself is sent once the change is confirmed (see ConfirmedSimCardChange).
    void requestSim() {
        hostActivity.showSimCardChangeConfirmation();
    }

    private void sendSimReplacement() {
        // The checkbox is read at send time, so its state when the confirmation arrives is what
        // gets sent.
        boolean blockSim = blockCurrentSimLayout.isChecked();
        SimReplacementDTO replacement = new SimReplacementDTO(blockSim, simSize);
        EventCallback callback = VMEventCallback.createDefault().build();

        restApi.postSimReplacement(replacement, callback);
    }

    @Override
    public String getTitle() {
        return getString(R.string.replace_sim_title);
    }

    //**********************Events received *************************/
    public void onEventMainThread(ShowHideDialogsUiEvents.ConfirmedSimCardChange e){
        // The sticky event is removed before sending, so a later registration does not receive it
        // again and send a second request.
        EventBus.getDefault().removeStickyEvent(e);
        sendSimReplacement();
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }
}
