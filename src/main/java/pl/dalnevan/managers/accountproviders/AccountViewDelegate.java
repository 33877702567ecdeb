/*
 * Fronts an account-details form: the constructor picks a personal or company view provider from
 * the Type, and every view call is forwarded to that provider. The delegate also acts as the
 * provider's UserDataValidator, so a submitted form comes back here and is sent to the API.
 */
package pl.dalnevan.managers.accountproviders;

import android.content.Context;
import android.view.View;

import com.byoutline.eventcallback.EventCallback;

import java.util.Map;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.dto.UserDataChangeDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.events.UserUpdatedEvent;
import pl.dalnevan.views.HintLabelEditText;

public class AccountViewDelegate implements AccountViewProvider.UserDataValidator{

    private Context context;
    private Type type;
    @Inject
    ApiClient.DalneVanRestApi api;
    private UserDetailDTO userDetail;

    private AccountViewProvider viewProvider;

    /**
     * Success posts UserUpdatedEvent quietly, and server errors post RestErrorWithMsgEvent. The
     * api field must already be injected.
     */
    @Override
    public void saveUserData(UserDataChangeDTO user) {
        EventCallback cb = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEventsQuiet(new UserUpdatedEvent())
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .build();
        api.putUpdateUserData(user, cb);
    }


    public enum Type {
        INDIVIDUAL,
        BUSINESS
    }

    public AccountViewDelegate(Context context, Type type, UserDetailDTO userDetail) {
        this.context = context;
        this.type = type;
        this.userDetail = userDetail;

        // The provider is created before inject() runs, so it holds this delegate while api is
        // still null and must not save during its own construction.
        createViewProvider(type);
        inject();
    }

    protected void inject() {
        Injector.inject(this);
    }

    private void createViewProvider(Type type) {
        switch (type) {
            case INDIVIDUAL:
                viewProvider = new PersonalAccountViewProvider(context, this);
                break;
            case BUSINESS:
                viewProvider = new CompanyAccountViewProvider(context, this);
                break;
            // Only reached for a Type constant without a case here, and it ends construction with
            // IllegalStateException.
            default:
                throwUnknownTypeError();
        }
    }

    public void submit() {
        viewProvider.submit();
    }

    public View getView() {
        return viewProvider.getView();
    }

    public void startEditing() {
        viewProvider.enterEditMode();
    }

    public void cancelEditing() {
        viewProvider.exitEditMode();
    }

    /**
     * Fills from the details given to the constructor, since that field is not reassigned
     * afterwards.
     */
    public void fillFields() {
        viewProvider.fillFields(userDetail);
    }

    public Map<String, HintLabelEditText> getFields() {
        return viewProvider.getFieldsMap();
    }

    private void throwUnknownTypeError() {
        throw new IllegalStateException("Unknown view state");
    }
}
