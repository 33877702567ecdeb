/*
 * Wraps each dated DTO in a YearGroupItem so grouping is by calendar year.
 */
package pl.dalnevan.utils.transformers.dtogroup;

public class YearGroupItemFactory<T extends DtoWithDate> extends DtoGroupListItemFactory<T> {

    @Override
    public DtoGroupListItem<T> createItem(T item) {
        return new YearGroupItem<T>(item);
    }
}
