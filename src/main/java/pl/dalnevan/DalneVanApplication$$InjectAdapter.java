/*
 * Dagger binding for DalneVanApplication. attach looks up the bindings for its three injected
 * fields by type name, and getDependencies reports them as members-injection dependencies.
 * injectMembers copies each binding's value into the matching package-private field, and get
 * builds a new instance and then injects it. attach must run before injectMembers or get, because
 * the binding fields are null until then.
 */
package pl.dalnevan;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.PaypalManager;
import pl.dalnevan.oneSignal.OneSignalManager;
import pl.dalnevan.oneSignal.VirginNotificationsHelper;

@SuppressWarnings("ALL")
public final class DalneVanApplication$$InjectAdapter extends Binding<DalneVanApplication> implements MembersInjector<DalneVanApplication>, Provider<DalneVanApplication> {
    private Binding<PaypalManager> paypalManagerBinding;
    private Binding<OneSignalManager> oneSignalManagerBinding;
    private Binding<VirginNotificationsHelper> notificationsHelperBinding;

    public DalneVanApplication$$InjectAdapter() {
        // The two keys name this binding for plain and for members injection, false marks it as
        // not a singleton, and the class is the one that requires it.
        super("pl.dalnevan.DalneVanApplication", "members/pl.dalnevan.DalneVanApplication", false, DalneVanApplication.class);
    }

    @Override
    public void attach(Linker linker) {
        paypalManagerBinding = (Binding<PaypalManager>) linker.requestBinding("pl.dalnevan.managers.PaypalManager", DalneVanApplication.class, getClass().getClassLoader());
        oneSignalManagerBinding = (Binding<OneSignalManager>) linker.requestBinding("pl.dalnevan.oneSignal.OneSignalManager", DalneVanApplication.class, getClass().getClassLoader());
        notificationsHelperBinding = (Binding<VirginNotificationsHelper>) linker.requestBinding("pl.dalnevan.oneSignal.VirginNotificationsHelper", DalneVanApplication.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members-injection dependencies are added, because the application receives these
        // values through fields, not through its constructor.
        injectMembersBindings.add(paypalManagerBinding);
        injectMembersBindings.add(oneSignalManagerBinding);
        injectMembersBindings.add(notificationsHelperBinding);
    }

    @Override
    public DalneVanApplication get() {
        DalneVanApplication result = new DalneVanApplication();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DalneVanApplication object) {
        object.paypalManager = paypalManagerBinding.get();
        object.oneSignalManager = oneSignalManagerBinding.get();
        object.notificationsHelper = notificationsHelperBinding.get();
    }
}
