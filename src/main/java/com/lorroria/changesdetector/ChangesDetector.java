package com.lorroria.changesdetector;

import java.util.ArrayList;
import java.util.List;

import static com.lorroria.changesdetector.internal.Preconditions.checkNotNull;

/**
 * Compares each new list with the previous one and tells an adapter which items were inserted,
 * removed or changed, as ranges in the adapter's positions at the time of each call.
 *
 * @param <T> the adapter's items
 * @param <H> what the detector compares for each item
 */
public class ChangesDetector<T, H> {

    /**
     * The notifications a RecyclerView adapter already has.
     */
    public interface ChangesAdapter {
        void notifyItemRangeInserted(int start, int count);

        void notifyItemRangeChanged(int start, int count);

        void notifyItemRangeRemoved(int start, int count);
    }

    /**
     * Turns an item into what is compared, and compares two of those.
     */
    public interface Detector<T, H> {
        H apply(T item);

        boolean matches(H item, H other);

        boolean same(H item, H other);
    }

    private final Detector<T, H> detector;
    private List<H> items = new ArrayList<>();

    public ChangesDetector(Detector<T, H> detector) {
        this.detector = checkNotNull(detector);
    }

    /**
     * Items are matched in order: an old item with no match in the new list is removed, a new item
     * with no match later in the old list is inserted, and a matched item whose content differs
     * is changed. With force, every matched item is reported as changed.
     */
    public void newData(ChangesAdapter adapter, List<T> values, boolean force) {
        checkNotNull(adapter);
        List<H> newItems = new ArrayList<>(values.size());
        for (T value : values) {
            newItems.add(detector.apply(value));
        }
        Notifier notifier = new Notifier(adapter);
        int position = 0;
        int oldIndex = 0;
        for (H item : newItems) {
            int found = indexOfMatch(item, oldIndex);
            if (found < 0) {
                notifier.insert(position);
            } else {
                if (found > oldIndex) {
                    notifier.remove(position, found - oldIndex);
                    oldIndex = found;
                }
                if (force || !detector.same(items.get(oldIndex), item)) {
                    notifier.change(position);
                }
                oldIndex++;
            }
            position++;
        }
        if (oldIndex < items.size()) {
            notifier.remove(position, items.size() - oldIndex);
        }
        notifier.flush();
        items = newItems;
    }

    private int indexOfMatch(H item, int from) {
        for (int i = from; i < items.size(); i++) {
            if (detector.matches(items.get(i), item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Joins neighbouring inserts, and neighbouring changes, into one range each.
     */
    private static class Notifier {
        private static final int NONE = 0;
        private static final int INSERT = 1;
        private static final int CHANGE = 2;

        private final ChangesAdapter adapter;
        private int type = NONE;
        private int start;
        private int count;

        Notifier(ChangesAdapter adapter) {
            this.adapter = adapter;
        }

        void insert(int position) {
            add(INSERT, position);
        }

        void change(int position) {
            add(CHANGE, position);
        }

        void remove(int position, int removed) {
            flush();
            adapter.notifyItemRangeRemoved(position, removed);
        }

        private void add(int newType, int position) {
            if (type != newType || start + count != position) {
                flush();
                type = newType;
                start = position;
            }
            count++;
        }

        void flush() {
            if (type == INSERT) {
                adapter.notifyItemRangeInserted(start, count);
            } else if (type == CHANGE) {
                adapter.notifyItemRangeChanged(start, count);
            }
            type = NONE;
            count = 0;
        }
    }
}
