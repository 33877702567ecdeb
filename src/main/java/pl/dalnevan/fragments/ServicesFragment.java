/*
 * Lists the services of the currently selected number; the list data lives in ServicesManager, not
 * in this screen. A number selection asks the manager to load that number's services, and the
 * manager's refresh event makes the adapter redraw from the manager. A tap packs the chosen
 * service and the selected msisdn into dialog arguments.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.adapters.ServicesAdapter;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.ServiceActivationDialogFragment;
import pl.dalnevan.dto.ServiceDTO;
import pl.dalnevan.events.ServicesManagerEvents;
import pl.dalnevan.managers.ServicesManager;
import pl.dalnevan.model.PhoneNumber;

/**
 * The prepaid services of the selected number with their states; tapping one asks to switch it
 * (ServiceActivationDialogFragment), after which ServicesManager reloads the list.
 */
public class ServicesFragment extends FragmentWithNumberSelectEventWithoutPresenter implements AdapterView.OnItemClickListener {

    @Inject
    ServicesManager servicesManager;

    private ServicesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_services, container, false);
        ButterKnife.inject(this, rootView);
        // servicesManager must be injected before the adapter is built on the next line, which
        // keeps a reference to it.
        Injector.inject(this);
        // The adapter reads its rows from servicesManager. This screen never hands it a list.
        adapter = new ServicesAdapter(getActivity(), servicesManager);
        ListView servicesList = (ListView) rootView.findViewById(R.id.services_lv);
        servicesList.setAdapter(adapter);
        servicesList.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onNumberSelected(PhoneNumber phoneNumber) {
        super.onNumberSelected(phoneNumber);
        // A null selection loads nothing, so the list keeps whatever it showed before.
        if (phoneNumber != null) {
            servicesManager.loadServices(phoneNumber.getMsisdn());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceDTO service = adapter.getService(position);
        ServiceActivationDialogFragment dialog = new ServiceActivationDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialog_service_state", service.state);
        args.putString("dialog_service_name", service.serviceName);
        args.putString("dialog_service_id", service.serviceId);
        // The msisdn comes from the presenter's current selection, not from the tapped service.
        args.putString("dialog_service_msisdn", presenter.getSelectedNumber().getMsisdn());
        dialog.setArguments(args);
        hostActivity.showDialog(dialog, ServiceActivationDialogFragment.TAG);
    }

    /**
     * Only notifies the adapter, which then re-reads the rows from ServicesManager.
     */
    public void onEventMainThread(ServicesManagerEvents.RefreshServicesUiEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        return "Usługi";
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }
}
