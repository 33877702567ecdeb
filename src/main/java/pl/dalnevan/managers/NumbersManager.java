/*
 * Keeps the user's phone numbers in one list sorted by PhoneNumber's natural order, together with
 * the index of the selected entry. Numbers arrive through the EventBus handlers at the bottom.
 * They are built from MsisdnDetailDTOs and merged through NumbersHelper, each number is registered
 * with OneSignalManager, and every change is announced with a RefreshVmaUiEvents event. The
 * selected msisdn is persisted through NumbersHelper and restored by msisdn after a full list
 * load. The remaining methods answer questions about the selected number: balance, bundle price,
 * plan and bundle state.
 */
package pl.dalnevan.managers;

import android.content.SharedPreferences;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.dalnevan.dto.ComplexBundleState;
import pl.dalnevan.dto.MsisdnDetailDTO;
import pl.dalnevan.events.ForceChangePhoneNumberEvent;
import pl.dalnevan.events.NumbersMngEvents;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.fragments.EmptyNumbersAddedEvent;
import pl.dalnevan.fragments.NumberFetchedEvent;
import pl.dalnevan.fragments.NumberUpdatedEvent;
import pl.dalnevan.model.AbonamentType;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.model.PhoneNumberFactory;
import pl.dalnevan.oneSignal.OneSignalManager;
import pl.dalnevan.utils.NumbersHelper;

public class NumbersManager {
    /**
     * Sorted by setNumbers and insertNumber; getNumbers hands out this same list, so callers share
     * its contents.
     */
    private final List<PhoneNumber> numbers = new ArrayList<>();
    private final PhoneNumberFactory phoneNumberFactory;
    private SharedPreferences preferences;
    private OneSignalManager oneSignalManager;
    private NumberFetchManager numberFetchManager;
    /**
     * Can point past the end after a removal or a raw setSelectedIndex, so readers go through
     * getSelectedIndex, which maps a value at or beyond the size to 0.
     */
    private int selectedIndex;
    private NumbersHelper numbersHelper;

    public NumbersManager(PhoneNumberFactory phoneNumberFactory, SharedPreferences preferences, OneSignalManager oneSignalManager, NumberFetchManager numberFetchManager, NumbersHelper numbersHelper) {
        this.phoneNumberFactory = phoneNumberFactory;
        this.preferences = preferences;
        this.oneSignalManager = oneSignalManager;
        this.numberFetchManager = numberFetchManager;
        this.numbersHelper = numbersHelper;
    }

    /**
     * Used for a NewNumberAddedEvent, whose PhoneNumber is constructed directly rather than by the
     * factory, and it posts RefreshNumberAfterAddEvent instead of RefreshNumbersEvent.
     */
    private void insertNumber(PhoneNumber num) {
        PhoneNumber previouslySelected = getSelectedNumber();
        numbers.add(num);

        // Sorting after the add keeps the list in PhoneNumber's natural order; it may shift the
        // index, so the number selected before is selected again.
        Collections.sort(numbers);
        if (previouslySelected != null) {
            setSelectedNumber(previouslySelected);
        }
        EventBus.getDefault().post(new RefreshVmaUiEvents.RefreshNumberAfterAddEvent());
        notifyOneSignal(num);
    }

    private void notifyOneSignal(PhoneNumber num) {
        oneSignalManager.registerNumber(num);
    }

    public PhoneNumber getNumberAt(int index) {
        if ((index < 0) || (index >= numbers.size())) {
            return null;
        }
        return numbers.get(index);
    }

    /**
     * The loop keeps the last match, so if two entries share an msisdn the later index wins.
     */
    public int indexOfMsisdn(String msisdn) {
        PhoneNumber phoneNumber = null;
        for (PhoneNumber number : numbers) {
            if (number.getMsisdn().equals(msisdn))
                phoneNumber = number;
        }
        // An msisdn that is not in the list maps to index 0, so callers silently get the first
        // number instead of an error.
        return (numbers.indexOf(phoneNumber) >= 0) ? numbers.indexOf(phoneNumber) : 0;
    }

    public int getCount() {
        return numbers.size();
    }

    public boolean hasNumbers() {
        return !numbers.isEmpty();
    }

    public List<PhoneNumber> getNumbers() {
        return numbers;
    }

    public int getSelectedIndex() {
        // For example, with 2 numbers and selectedIndex 3 this returns 0; a negative value is
        // passed through and getNumberAt turns it into null.
        return selectedIndex < numbers.size() ? selectedIndex : 0;
    }

    public void setSelectedNumber(PhoneNumber phoneNumber) {
        // indexOf returns -1 for a number not in the list, and the ternary turns that, like a real
        // index 0, into 0.
        int selectedIndex = numbers.indexOf(phoneNumber);
        this.selectedIndex = (selectedIndex > 0) ? numbers.indexOf(phoneNumber) : 0;
    }

    public PhoneNumber getFirstNumber() {
        return numbersHelper.findNumberByFlag(numbers, true);
    }

    public PhoneNumber getLastNumber() {
        return numbersHelper.findNumberByFlag(numbers, false);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * A null DTO is ignored; otherwise the factory-built number is merged by NumbersHelper,
     * registered with OneSignal, and RefreshNumbersEvent is posted.
     */
    private void addOrUpdateNumber(final MsisdnDetailDTO msisdnDetailDTO) {
        if (msisdnDetailDTO == null) {
            return;
        }

        PhoneNumber phoneNumber = phoneNumberFactory.create(msisdnDetailDTO);
        numbersHelper.addOrReplaceNumber(phoneNumber, numbers);
        notifyOneSignal(phoneNumber);

        notifyNumbersChanged();
    }

    private void onNumberDetail(final MsisdnDetailDTO msisdnDetailDTO) {
        addOrUpdateNumber(msisdnDetailDTO);
    }

    /**
     * A null list is ignored, while an empty one still sorts, reselects and posts
     * RefreshNumberAfterInitialsEvent.
     */
    void setNumbers(List<MsisdnDetailDTO> userMsisdnDetails) {
        if (userMsisdnDetails == null) {
            return;
        }
        for (MsisdnDetailDTO msisdnDetailDTO : userMsisdnDetails) {
            PhoneNumber phoneNumber = phoneNumberFactory.create(msisdnDetailDTO);
            numbersHelper.addOrReplaceNumber(phoneNumber, numbers);
            notifyOneSignal(phoneNumber);
        }
        // The sort must come before selectSavedNumber, because the saved msisdn is turned into an
        // index within the final order.
        Collections.sort(numbers);
        selectSavedNumber();
        notifyInitialsChanged();
    }

    private void selectSavedNumber() {
        String selectedNumber = numbersHelper.getSelectedNumber();
        if (TextUtils.isEmpty(selectedNumber)) {
            return;
        }
        // If the saved msisdn is no longer present, indexOfMsisdn yields 0 and the first number
        // becomes selected.
        int index = indexOfMsisdn(selectedNumber);
        setSelectedIndex(index);
    }

    /**
     * Compares against the persisted msisdn, not selectedIndex, so it can disagree with
     * getSelectedNumber until saveSelectedNumber runs.
     */
    public boolean isSelected(PhoneNumber number) {
        String selected = numbersHelper.getSelectedNumber();

        if (selected == null || number == null)
            return false;

        if (TextUtils.isEmpty(numbersHelper.getSelectedNumber()) || TextUtils.isEmpty(number.getMsisdn()))
            return false;
        else
            return selected.equals(number.getMsisdn());
    }

    /**
     * Once hasNumbers is true, getSelectedIndex maps any index past the end to 0 before the msisdn
     * is read.
     */
    public void saveSelectedNumber() {
        if (preferences == null || !hasNumbers()) {
            return;
        }
        numbersHelper.saveSelectedNumber(getSelectedNumber().getMsisdn());
    }

    /**
     * Clears the persisted msisdn too, so a later setNumbers keeps index 0 instead of restoring an
     * old choice.
     */
    public void resetSelection() {
        selectedIndex = 0;
        if (preferences != null) {
            numbersHelper.clearSelectedNumber();
        }
    }

    /**
     * Example: with a balance of 10, a bundle priced 12 with a discount price of 9 is affordable
     * only for a legacy-tariff number, because getBundlePrice picks the discount price.
     */
    boolean canAfford(Bundle bundle) {
        return getSelectedBalance() >= getBundlePrice(bundle);
    }

    /**
     * With no selected number the balance counts as 0.
     */
    public float getSelectedBalance() {
        PhoneNumber selectedNumber = getSelectedNumber();
        if (selectedNumber == null) {
            return 0;
        }

        return selectedNumber.getGeneralBalanceQuantity();
    }

    public PhoneNumber getSelectedNumber() {
        return getNumberAt(getSelectedIndex());
    }

    /**
     * Reads the selected number with no null check, so at least one number must be loaded before
     * calling this.
     */
    public boolean isOnPlan() {
        PhoneNumber number = getSelectedNumber();
        return number.getAbonamentType() == AbonamentType.PLAN &&
                !number.hasContractEnd();
    }

    /**
     * While NumberFetchManager is fetching, its current number takes precedence over the
     * selection; with no selection the result is "".
     */
    public String getSelectedMsisdn() {
        if (numberFetchManager.isFetching()) {
            return numberFetchManager.getCurrentNumber();
        } else {
            if (getSelectedNumber() == null)
                return "";
            return getSelectedNumber().getMsisdn();
        }
    }

    /**
     * An msisdn that is not in the list is ignored and no refresh is posted.
     */
    private void updateAlias(String msisdn, String newAlias) {
        PhoneNumber phoneNumber = numbersHelper.findNumberByValue(msisdn, numbers);
        if (phoneNumber == null) {
            return;
        }
        numbersHelper.setNumberName(phoneNumber, newAlias);
        notifyNumbersChanged();
    }

    private void deleteByMsisdn(String msisdn) {
        PhoneNumber phoneNumber = numbersHelper.findNumberByValue(msisdn, numbers);
        if (phoneNumber == null) {
            return;
        }
        removeNumber(phoneNumber);
    }

    /**
     * selectedIndex is left unchanged, and getSelectedIndex falls back to 0 if it now lies past
     * the end.
     */
    private void removeNumber(PhoneNumber phoneNumber) {
        numbersHelper.removeNumber(phoneNumber, numbers);
        notifyNumbersChanged();
    }

    public ComplexBundleState getSelectedComplexBundleState() {
        PhoneNumber selectedNumber = getSelectedNumber();
        return (selectedNumber == null) ? ComplexBundleState.NONE : selectedNumber.getComplexBundleStateOrDefault();
    }

    /**
     * Returns the selected number's complex bundle name, not its alias.
     */
    public String getSelectedName() {
        PhoneNumber selectedNumber = getSelectedNumber();
        return (selectedNumber == null) ? "" : selectedNumber.getComplexBundleNameOrEmpty();
    }

    public boolean isEligibleForInvoice() {
        return numbersHelper.isNumberActive(getSelectedNumber());
    }

    protected void notifyNumbersChanged() {
        EventBus.getDefault().post(new RefreshVmaUiEvents.RefreshNumbersEvent());
    }

    protected void notifyInitialsChanged() {
        EventBus.getDefault().post(new RefreshVmaUiEvents.RefreshNumberAfterInitialsEvent());
    }

    /**
     * Legacy-tariff numbers pay the discount price; with no selected number, or a non-legacy one,
     * the regular price applies.
     */
    public float getBundlePrice(Bundle bundle) {
        PhoneNumber selectedNumber = getSelectedNumber();
        if ((selectedNumber != null) && (selectedNumber.isLegacyTariffUser())) {
            return bundle.getDiscountPrice();
        } else {
            return bundle.getPrice();
        }
    }

    /**
     * A selected number that is migrating also counts as having none.
     */
    public boolean hasNoSelectedNumber() {
        PhoneNumber selectedNumber = getSelectedNumber();
        return (selectedNumber == null) || ((selectedNumber.isMigrating()));
    }

    /**
     * Calls resetSelection first, so the persisted msisdn is cleared along with the in-memory
     * list.
     */
    public void clearNumbers() {
        resetSelection();
        numbers.clear();
    }

    /**
     * Events handling.
     */

    public void onEventMainThread(NumbersMngEvents.NumberDeleted ev) {
        deleteByMsisdn(ev.msisdn);
    }

    public void onEventMainThread(NumbersMngEvents.NumberAliasChanged ev) {
        updateAlias(ev.msisdn, ev.newAlias);
    }

    public void onEventMainThread(NumbersMngEvents.NewNumberAddedEvent ev) {
        PhoneNumber num = new PhoneNumber(ev.msisdnDetails);
        insertNumber(num);
    }

    /**
     * Selects, persists and refreshes only when the msisdn is found; unknown numbers leave the
     * selection unchanged.
     */
    public void onEventMainThread(ForceChangePhoneNumberEvent event) {
        PhoneNumber phoneNumber = numbersHelper.findNumberByValue(event.getMsisdn(), numbers);
        if (phoneNumber != null) {
            setSelectedNumber(phoneNumber);
            saveSelectedNumber();
            notifyNumbersChanged();
        }
    }

    public void onEventMainThread(NumberFetchedEvent event) {
        addOrUpdateNumber(event.getMsisdnDetail());
    }

    /**
     * Both the fetched and the updated detail events end in addOrUpdateNumber.
     */
    public void onEventMainThread(NumberUpdatedEvent event) {
        onNumberDetail(event.getMsisdnDetail());
    }

    /**
     * Null lists are filtered out here as well as in setNumbers.
     */
    public void onEventMainThread(EmptyNumbersAddedEvent event) {
        if (event.getNumbers() != null) {
            setNumbers(event.getNumbers());
        }
    }
}
