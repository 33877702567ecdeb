/*
 * Creates the group wrapper for each DTO; the subclass used decides the grouping key.
 */
package pl.dalnevan.utils.transformers.dtogroup;

public abstract class DtoGroupListItemFactory<T extends Dto> {

    public abstract DtoGroupListItem<T> createItem(T item);
}
