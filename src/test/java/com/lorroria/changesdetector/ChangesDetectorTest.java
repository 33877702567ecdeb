/*
 * Feeds lists in turn to a ChangesDetector built on SimpleDetector and checks the exact, ordered
 * notifications a recording adapter gets. Each newData call is compared with the list from the
 * call before it, so the steps of a test depend on their order. The boolean argument makes kept
 * items be reported as changed.
 */
package com.lorroria.changesdetector;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** What a list adapter is told when its items are replaced. */
public class ChangesDetectorTest {

    /**
     * matches decides which old and new items are one item (same id). same decides whether a kept
     * item changed (its text too).
     */
    static class Item implements SimpleDetector.Detectable<Item> {
        final int id;
        final String text;

        Item(int id, String text) {
            this.id = id;
            this.text = text;
        }

        @Override
        public boolean matches(Item other) {
            return id == other.id;
        }

        @Override
        public boolean same(Item other) {
            return matches(other) && text.equals(other.text);
        }
    }

    /**
     * Each notification is stored as text, so a test can compare the whole sequence, order
     * included.
     */
    static class RecordingAdapter implements ChangesDetector.ChangesAdapter {
        final List<String> calls = new ArrayList<>();

        @Override
        public void notifyItemRangeInserted(int start, int count) {
            calls.add("insert " + start + "+" + count);
        }

        @Override
        public void notifyItemRangeChanged(int start, int count) {
            calls.add("change " + start + "+" + count);
        }

        @Override
        public void notifyItemRangeRemoved(int start, int count) {
            calls.add("remove " + start + "+" + count);
        }
    }

    @Test
    public void reportsInsertedRemovedAndChangedRanges() {
        ChangesDetector<Item, Item> detector = new ChangesDetector<>(new SimpleDetector<Item>());
        RecordingAdapter adapter = new RecordingAdapter();

        // Against an empty start, all three items come in as one range at 0.
        detector.newData(adapter, Arrays.asList(new Item(1, "a"), new Item(2, "b"), new Item(3, "c")), false);
        assertEquals(Arrays.asList("insert 0+3"), adapter.calls);

        adapter.calls.clear();
        // 1 is removed, 3 changes its text, 4 and 5 are new after it; 2 stays as it was
        detector.newData(adapter, Arrays.asList(new Item(2, "b"), new Item(3, "c2"), new Item(4, "d"), new Item(5, "e")), false);
        // Positions are as the adapter sees them after each earlier call. Removing 1 at 0 moves 2
        // to 0 and 3 to 1, so 3 changes at 1, and 4 and 5 go in at 2.
        assertEquals(Arrays.asList("remove 0+1", "change 1+1", "insert 2+2"), adapter.calls);

        adapter.calls.clear();
        detector.newData(adapter, Arrays.asList(new Item(2, "b"), new Item(5, "e")), false);
        // From 2, 3, 4, 5 to 2, 5: items 3 and 4, at positions 1 and 2, leave as one range of two,
        // and 5 is unchanged.
        assertEquals(Arrays.asList("remove 1+2"), adapter.calls);
    }

    @Test
    public void forceReportsEveryKeptItemAsChanged() {
        ChangesDetector<Item, Item> detector = new ChangesDetector<>(new SimpleDetector<Item>());
        RecordingAdapter adapter = new RecordingAdapter();
        List<Item> items = Arrays.asList(new Item(1, "a"), new Item(2, "b"));
        detector.newData(adapter, items, false);
        adapter.calls.clear();

        detector.newData(adapter, items, false);
        // The same list again without force reports nothing.
        assertEquals(new ArrayList<String>(), adapter.calls);
        detector.newData(adapter, items, true);
        // With force, both kept items are reported as one changed range from 0.
        assertEquals(Arrays.asList("change 0+2"), adapter.calls);
    }
}
