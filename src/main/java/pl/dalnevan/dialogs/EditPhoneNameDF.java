/*
 * A dialog that renames one number of the account. It is given the msisdn and the current name,
 * and it fills the field with the name the first time it is created. Save sends the trimmed name
 * through the injected REST API. On success, two events go on the default EventBus: one with the
 * number and its new name, and one asking for this dialog to be dismissed, so closing is left to
 * whoever handles that event. On failure, the Retrofit error is shown and the dialog stays open;
 * cancel closes it at once.
 */
package pl.dalnevan.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.ApiMsgDisplayer;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.NumbersMngEvents;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.views.HintLabelEditText;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

/**
 * Renames a number of the account: the new name is sent for the number, the numbers list takes it
 * (NumberAliasChanged) and the dialog closes on DismissEditPhoneNameDf.
 */
public class EditPhoneNameDF extends DialogFragment implements View.OnClickListener {

    /**
     * Public tag for code that shows or looks up this dialog.
     */
    public static final String TAG = "EditPhoneNameDF";
    private static final String ARG_MSISDN = "arg_msisdn";
    private static final String ARG_NAME = "arg_name";

    /**
     * Filled in onCreate; saveName needs it.
     */
    @Inject
    ApiClient.DalneVanRestApi restApi;

    HintLabelEditText nameField;

    /**
     * Both values go into the arguments, so they survive the fragment being recreated.
     */
    public static EditPhoneNameDF newInstance(String msisdn, String name) {
        EditPhoneNameDF fragment = new EditPhoneNameDF();
        Bundle args = new Bundle();
        args.putString(ARG_MSISDN, msisdn);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_GustoDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_edit_phone_name, container, false);
        nameField = (HintLabelEditText) rootView.findViewById(R.id.edit_phone_name_et);
        // Only on first creation, so a recreated dialog does not set the original name over the
        // field again.
        if (savedInstanceState == null) {
            nameField.setText(getArguments().getString(ARG_NAME));
        }
        rootView.findViewById(R.id.edit_phone_name_cancel_tv).setOnClickListener(this);
        rootView.findViewById(R.id.edit_phone_name_save_tv).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Any click other than save, i.e. cancel, closes the dialog without a request.
        if (v.getId() == R.id.edit_phone_name_save_tv) {
            saveName();
        } else {
            dismiss();
        }
    }

    private void saveName() {
        // Both values are captured as finals before the call, so the callback reports the msisdn
        // and name that were sent, not what the field holds later.
        final String msisdn = getArguments().getString(ARG_MSISDN);
        final String name = nameField.getTextString().trim();
        // The name goes out as a TypedString body, i.e. as raw text rather than an encoded object.
        // No emptiness check is made here, so an empty name is sent as it is.
        restApi.putNumberName(msisdn, new TypedString(name), new Callback<SuccessDTO>() {
            @Override
            public void success(SuccessDTO successDTO, Response response) {
                // Posted before the dismiss event, so the new alias is announced before the dialog
                // is asked to close.
                EventBus.getDefault().post(new NumbersMngEvents.NumberAliasChanged(msisdn, name));
                EventBus.getDefault().post(new ShowHideDialogsUiEvents.DismissEditPhoneNameDf());
            }

            @Override
            public void failure(RetrofitError error) {
                // Nothing is dismissed on failure, so the typed name stays in the field for
                // another try.
                ApiMsgDisplayer.showRetrofitError(error);
            }
        });
    }
}
