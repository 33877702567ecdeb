/*
 * Supplies EmailContactPresenter instances to the Dagger 1 graph. attach resolves bindings for the
 * contact API, NumbersManager, LoginManager and the BaseEventPresenter members injector.
 * getDependencies reports all four bindings. get constructs the presenter and passes it to
 * injectMembers, which reads every binding attach stored, so attach must come first.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;

public final class EmailContactPresenter$$InjectAdapter extends Binding<EmailContactPresenter> implements Provider<EmailContactPresenter>, MembersInjector<EmailContactPresenter> {
    private Binding<ApiClient.ContactRestWebApi> contactApiBinding;
    private Binding<NumbersManager> numbersManagerBinding;
    private Binding<LoginManager> loginManagerBinding;
    private Binding<BaseEventPresenter> baseBinding;

    public EmailContactPresenter$$InjectAdapter() {
        // NOT_SINGLETON means a new presenter per get. The "members/" key is used when only field
        // injection is requested.
        super("pl.dalnevan.presenters.EmailContactPresenter", "members/pl.dalnevan.presenters.EmailContactPresenter", NOT_SINGLETON, EmailContactPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        contactApiBinding = (Binding<ApiClient.ContactRestWebApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$ContactRestWebApi", EmailContactPresenter.class, getClass().getClassLoader());
        numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", EmailContactPresenter.class, getClass().getClassLoader());
        loginManagerBinding = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", EmailContactPresenter.class, getClass().getClassLoader());
        // The two trailing flags come with the members key of the supertype, whose inherited
        // @Inject fields this injector fills.
        baseBinding = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", EmailContactPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies of a class at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(contactApiBinding);
        injectMembersBindings.add(numbersManagerBinding);
        injectMembersBindings.add(loginManagerBinding);
        // All four bindings are members-injection dependencies, and none is needed by the
        // constructor.
        injectMembersBindings.add(baseBinding);
    }

    /**
     * Creates a new instance and injects its members.
     */
    @Override
    public EmailContactPresenter get() {
        EmailContactPresenter result = new EmailContactPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EmailContactPresenter object) {
        // The three own fields are set in declaration order, and the base class's fields are
        // filled last.
        object.contactApi = contactApiBinding.get();
        object.numbersManager = numbersManagerBinding.get();
        object.loginManager = loginManagerBinding.get();
        baseBinding.injectMembers(object);
    }
}
