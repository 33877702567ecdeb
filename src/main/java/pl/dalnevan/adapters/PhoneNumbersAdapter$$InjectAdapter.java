/*
 * Fills the fields of a PhoneNumbersAdapter through Dagger's linker. attach must run first: it
 * resolves the NumbersManager binding and the members binding of the RecyclerSwipeAdapter
 * supertype. getDependencies reports both bindings so the linker can check them. injectFields then
 * sets numbersManager from its binding and passes the same object to the supertype binding, and
 * injectMembers is the untyped entry point that casts and delegates to it.
 */
package pl.dalnevan.adapters;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.managers.NumbersManager;

public final class PhoneNumbersAdapter$$InjectAdapter extends Binding implements MembersInjector {
    private Binding<NumbersManager> numbersManagerBinding;
    private Binding<RecyclerSwipeAdapter> swipeAdapterBinding;

    @Override
    public void injectMembers(Object o) {
        injectFields((PhoneNumbersAdapter) o);
    }

    public PhoneNumbersAdapter$$InjectAdapter() {
        // The null provide key and the "members/" key make this binding inject fields into an
        // existing object only; it never creates instances.
        super(null, "members/pl.dalnevan.adapters.PhoneNumbersAdapter", false, PhoneNumbersAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", PhoneNumbersAdapter.class, getClass().getClassLoader());
        swipeAdapterBinding = (Binding<RecyclerSwipeAdapter>) linker.requestBinding("members/com.daimajia.swipe.adapters.RecyclerSwipeAdapter", PhoneNumbersAdapter.class, getClass().getClassLoader(), false, true);

    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(numbersManagerBinding);
        injectMembersBindings.add(swipeAdapterBinding);
    }

    public void injectFields(PhoneNumbersAdapter object) {
        object.numbersManager = numbersManagerBinding.get();
        swipeAdapterBinding.injectMembers(object);
    }
}
