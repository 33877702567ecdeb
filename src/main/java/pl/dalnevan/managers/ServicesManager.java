/*
 * Keeps the service list for an msisdn in memory and reloads it from the API; the accessors read
 * whatever the last successful response stored. A load answer arrives as a ServicesResponseEvent
 * that swaps the list and asks the UI to refresh. Toggling a service posts a state-change event,
 * which this class answers by loading again.
 */
package pl.dalnevan.managers;

import com.byoutline.eventcallback.EventCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.ServiceActivationDTO;
import pl.dalnevan.dto.ServiceDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.ServicesManagerEvents;
import pl.dalnevan.events.ShowHideDialogsUiEvents;

public class ServicesManager {

    private final ApiClient.DalneVanRestApi api;

    private List<ServiceDTO> services = new ArrayList<>();
    /**
     * Set while a services request is in flight, and handed to the callback through
     * bindLoadingFlag.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    public ServicesManager(ApiClient.DalneVanRestApi api) {
        this.api = api;

        EventBus.getDefault().register(this);
    }

    public int getServicesCount() {
        return services.size();
    }

    public ServiceDTO getService(int position) {
        return services.get(position);
    }

    public void loadServices(String msisdn) {
        // Only one request of this type can be run at single point of time
        if (loading.compareAndSet(false, true)) {
            // A call that finds the flag already true is dropped, not queued, so its msisdn is not
            // loaded. Errors also post RefreshServicesUiEvent, so the UI redraws with the previous
            // list.
            EventCallback cb = VMEventCallback.create(ServiceDTO[].class)
                    .bindLoadingFlag(loading)
                    .postErrorEvents(new ServicesManagerEvents.RefreshServicesUiEvent())
                    .addSuccessResponseEvents(new ServicesManagerEvents.ServicesResponseEvent())
                    .build();
            api.getServices(msisdn, cb);
        }
    }

    public void onEventMainThread(ServicesManagerEvents.ServicesResponseEvent e) {
        // Clearing before adding replaces the list rather than appending to it, so an empty
        // response leaves zero services.
        services.clear();
        Collections.addAll(services, e.getResponse());
        EventBus.getDefault().post(new ServicesManagerEvents.RefreshServicesUiEvent());
    }

    public void onEventMainThread(ServicesManagerEvents.ServiceStateChangedEvent e) {
        this.loadServices(e.msisdn);
    }

    public void setServiceActive(String serviceId, boolean active, String msisdn) {
        EventCallback cb = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEvents(new ServicesManagerEvents.ServiceStateChangedEvent(msisdn))
                .postSuccessEvents(new ShowHideDialogsUiEvents.DismissServiceDialogEvent())
                .build();
        ServiceActivationDTO request = new ServiceActivationDTO();
        request.active = active;
        request.serviceId = serviceId;
        api.putService(request, cb);
    }

}
