/*
 * Fills the numbersManager field of a PhoneNumbersPaypalSubscriptionAdapter through Dagger's
 * linker. attach resolves the NumbersManager binding by key and must run before injectFields,
 * which reads that binding's get(). getDependencies reports the binding so the linker can check
 * it. Unlike the PhoneNumbersAdapter counterpart, it requests no supertype members binding,
 * because BaseAdapter has no injected fields.
 */
package pl.dalnevan.adapters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.managers.NumbersManager;

public final class PhoneNumbersPaypalSubscriptionAdapter$$InjectAdapter extends Binding implements MembersInjector {
    private Binding<NumbersManager> numbersManagerBinding;
    @Override
    public void injectMembers(Object o) {
        injectFields((PhoneNumbersPaypalSubscriptionAdapter) o);
    }

    public PhoneNumbersPaypalSubscriptionAdapter$$InjectAdapter() {
        super(null, "members/pl.dalnevan.adapters.PhoneNumbersPaypalSubscriptionAdapter", false, PhoneNumbersPaypalSubscriptionAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", PhoneNumbersPaypalSubscriptionAdapter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(numbersManagerBinding);
    }

    public void injectFields(PhoneNumbersPaypalSubscriptionAdapter object) {
        object.numbersManager = numbersManagerBinding.get();
    }
}
