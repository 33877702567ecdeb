/*
 * Wraps each DTO in a CategoryItem so GroupListItemsTransformer groups it by category.
 */
package pl.dalnevan.utils.transformers.dtogroup;

public class CategoryItemFactory<T extends DtoWithCategory> extends DtoGroupListItemFactory<T> {

    @Override
    public DtoGroupListItem<T> createItem(T item) {
        return new CategoryItem<T>(item);
    }
}
