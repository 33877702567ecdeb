package com.lorroria.changesdetector;

/**
 * Detector for items that compare themselves: matches tells whether two items are the same entry,
 * same whether an entry's content is unchanged.
 */
public class SimpleDetector<T extends SimpleDetector.Detectable<T>> implements ChangesDetector.Detector<T, T> {

    public interface Detectable<T> {
        /**
         * True when the other item is the same entry, possibly with other content.
         */
        boolean matches(T other);

        /**
         * True when the other item also has the same content.
         */
        boolean same(T other);
    }

    @Override
    public T apply(T item) {
        return item;
    }

    @Override
    public boolean matches(T item, T other) {
        return item.matches(other);
    }

    @Override
    public boolean same(T item, T other) {
        return item.same(other);
    }
}
