/*
 * Shows the user's account form through AccountViewDelegate, laid out for a business or an
 * individual customer depending on the logged-in user's customer type. Injection in onCreateView
 * must come before the lazy state is read, because that lazy reads loginManager. While resumed,
 * the fragment takes sticky EventBus events: REST errors are shown on the delegate's fields, and a
 * user update opens home when the fragment was opened after a plan change. The newInstance
 * arguments turn the title menu and the auto-submit on or off.
 */
package pl.dalnevan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.greenrobot.event.EventBus
import javax.inject.Inject
import kotlin.Lazy
import pl.dalnevan.R
import pl.dalnevan.api.ApiMsgDisplayer
import pl.dalnevan.dagger.Injector
import pl.dalnevan.dto.CustomerType
import pl.dalnevan.events.RestErrorWithMsgEvent
import pl.dalnevan.events.UserUpdatedEvent
import pl.dalnevan.managers.LoginManager
import pl.dalnevan.managers.RegisterPhoneNumberManager
import pl.dalnevan.managers.accountproviders.AccountViewDelegate
import pl.dalnevan.utils.getBooleanArgument

class EditAccountFragment : DalneVanFragment() {

    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var registrationManager: RegisterPhoneNumberManager
    private lateinit var viewDelegate: AccountViewDelegate
    /**
     * Computed once, on first read. With no user details it falls back to INDIVIDUAL. Reading it
     * before Injector.inject would throw, because loginManager is still uninitialised.
     */
    private val currentStateLazy: Lazy<AccountViewDelegate.Type> = lazy {
        loginManager.userDetails?.let {
            if (it.customerType == CustomerType.BUSINESS) AccountViewDelegate.Type.BUSINESS else AccountViewDelegate.Type.INDIVIDUAL
        } ?: return@lazy AccountViewDelegate.Type.INDIVIDUAL
    }
    private val currentState: AccountViewDelegate.Type get() = currentStateLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before currentState is read on the next line.
        Injector.inject(this)
        viewDelegate = AccountViewDelegate(getActivity(), currentState, loginManager.userDetails)
        return viewDelegate.view.apply {
            // Edit mode is entered and then left at once, so the view is returned in the state
            // that cancelEditing leaves it in.
            viewDelegate.startEditing()
            viewDelegate.cancelEditing()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDelegate.fillFields()
        // With this flag set, the filled form is submitted at once, without any user input.
        if (getBooleanArgument("is_open_after_change_plan"))
            viewDelegate.submit()
    }

    override fun onResume() {
        super.onResume()
        // registerSticky also delivers sticky events that were posted while the fragment was
        // paused.
        EventBus.getDefault().registerSticky(this)
    }

    override fun getTitle(): String {
        return getString(R.string.drawer_manage_user_info)

    }

    override fun isTitleOptionEnabled(): Boolean {
        return getBooleanArgument("show_menu")
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        registrationManager.clearRegistrationRequest()
    }

    fun onEventMainThread(event: RestErrorWithMsgEvent) {
        // Removed first so that the next registerSticky does not show the same error again.
        EventBus.getDefault().removeStickyEvent(event)
        ApiMsgDisplayer.showValidationErrors(event.error, viewDelegate.fields, true)
    }

    fun onEventMainThread(event: UserUpdatedEvent) {
        if (getBooleanArgument("is_open_after_change_plan"))
            openAfterChangePlan()
    }

    /** The account is saved after a plan change: the flow ends on the home screen. */
    private fun openAfterChangePlan() {
        hostActivity.openHome()
    }

    companion object {

        /**
         * Lets Java callers use newInstance as a static method.
         */
        @JvmStatic
        fun newInstance(showMenu: Boolean, openAfterChangePlan: Boolean) = EditAccountFragment().apply {
            arguments = Bundle().apply {
                putBoolean("show_menu", showMenu)
                putBoolean("is_open_after_change_plan", openAfterChangePlan)
            }
        }
    }
}
