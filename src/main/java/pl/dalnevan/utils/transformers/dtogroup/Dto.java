/*
 * Base type for groupable DTOs; being Comparable lets GroupListItemsTransformer sort them without
 * a comparator.
 */
package pl.dalnevan.utils.transformers.dtogroup;

public interface Dto<T> extends Comparable<T>{}
