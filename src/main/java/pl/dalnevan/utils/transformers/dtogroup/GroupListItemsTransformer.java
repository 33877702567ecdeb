/*
 * Turns a list of DTOs into adapter list items grouped under headers. transform first sorts the
 * input in place, using the supplied comparator or else reverse natural order. It then wraps each
 * DTO through the factory to get its group key and collects the wrappers in a LinkedHashMap by
 * key. Finally it emits, for each group, a header item followed by one AdapterNormalItem per DTO.
 * Group order follows the first appearance of each key in the sorted list.
 */
package pl.dalnevan.utils.transformers.dtogroup;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import pl.dalnevan.adapters.AdapterDataHeaderItem;
import pl.dalnevan.adapters.AdapterNormalItem;
import pl.dalnevan.adapters.ListItem;

public class GroupListItemsTransformer<T extends Dto> {
    private final DtoGroupListItemFactory itemFactory;
    private final Comparator<T> comparator;

    /**
     * Without a comparator, items are sorted in descending natural order, so they must be mutually
     * Comparable.
     */
    public GroupListItemsTransformer(DtoGroupListItemFactory itemFactory) {
        this.itemFactory = itemFactory;
        this.comparator = null;
    }

    public GroupListItemsTransformer(DtoGroupListItemFactory itemFactory, Comparator<T> comparator) {
        this.itemFactory = itemFactory;
        this.comparator = comparator;
    }

    public List<ListItem> transform(List<T> items){
        final LinkedHashMap<String, List<DtoGroupListItem>> groups = groupByKey(items);
        return toListItems(groups);
    }

    private List<ListItem> toListItems(LinkedHashMap<String, List<DtoGroupListItem>> groups) {
        final List<ListItem> items = new ArrayList<>();

        for (String groupKey : groups.keySet()) {
            addGroup(items, groups.get(groupKey));
        }

        return items;
    }

    private void addGroup(List<ListItem> items, List<DtoGroupListItem> dtoGroupListItems) {
        final AdapterDataHeaderItem header = createHeader(dtoGroupListItems);

        // TextUtils.isEmpty also treats null as empty, so a group with a null or empty key shows
        // its items with no header.
        if (!TextUtils.isEmpty(header.getHeader())) {
            items.add(header);
        }

        addGroupItems(items, dtoGroupListItems);
    }

    private void addGroupItems(List<ListItem> items, List<DtoGroupListItem> dtoGroupListItems) {
        addNormalItems(items, dtoGroupListItems);
    }

    private void addNormalItems(List<ListItem> items, List<DtoGroupListItem> dtoGroupListItems) {
        for (DtoGroupListItem dtoGroupListItem : dtoGroupListItems) {
            items.add(new AdapterNormalItem(dtoGroupListItem.getItem()));
        }
    }

    private AdapterDataHeaderItem createHeader(List<DtoGroupListItem> dtoGroupListItems) {
        final String header = getHeaderTitle(dtoGroupListItems);
        return new AdapterDataHeaderItem(header);
    }

    private LinkedHashMap<String, List<DtoGroupListItem>> groupByKey(List<T> items) {
        // Sorting changes the caller's list, so the list passed in must be modifiable.
        sortItems(items);

        final LinkedHashMap<String, List<DtoGroupListItem>> groups = new LinkedHashMap<>();

        // Items with the same key are combined even when they are not adjacent. For example,
        // sorted items keyed A, B, A give group A with the first and third items, followed by
        // group B.
        for (T voiceCycleModel : items) {
            final DtoGroupListItem item = itemFactory.createItem(voiceCycleModel);
            final List<DtoGroupListItem> group = getOrCreateGroup(groups, item.getGroupKey());
            group.add(item);
        }
        return groups;
    }

    private void sortItems(List<T> items) {
        if (comparator == null) {
            Collections.sort(items, Collections.<T>reverseOrder());
        } else {
            Collections.sort(items, comparator);
        }
    }

    private String getHeaderTitle(List<DtoGroupListItem> dtoGroupListItems) {
        // A group is only created when an item is added to it, so index 0 always exists.
        return dtoGroupListItems.get(0).getGroupKey();
    }

    private List<DtoGroupListItem> getOrCreateGroup(LinkedHashMap<String, List<DtoGroupListItem>> groups, String groupKey) {
        List<DtoGroupListItem> group = groups.get(groupKey);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(groupKey, group);
        }
        return group;
    }
}
