package pl.dalnevan.utils;

import java.util.Comparator;

import pl.dalnevan.model.PhoneNumber;

public class PhoneNumberSubscriberComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSubscribers((PhoneNumber) lhs, (PhoneNumber) rhs);
    }

    public int compareSubscribers(PhoneNumber a, PhoneNumber b) {
        // A number without a subscriptionId always sorts after the other one. Two such numbers
        // compare as equal.
        if (a.getSubscriptionId() == null) {
            return b.getSubscriptionId() == null ? 0 : 1;
        } else if (b.getSubscriptionId() == null) {
            return -1;
        } else {
            return a.compareToNumber(b);
        }
    }
}
