package pl.dalnevan.utils.transformers.dtogroup;

/**
 * Wraps one DTO and tells which group it belongs to; the key also becomes the group header.
 */
public abstract class DtoGroupListItem<T extends Dto> {

    private T item;

    public DtoGroupListItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    /** @return Key of the group this item belongs to */
    public abstract String getGroupKey();
}
