/*
 * List row model that wraps one Dto item and reports view type 1, which sets it apart from the
 * header row type 0.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.utils.transformers.dtogroup.Dto;

public class AdapterNormalItem<T extends Dto> extends ListItem {
    private final T item;

    public AdapterNormalItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    @Override
    public int getType() {
        return 1;
    }
}
