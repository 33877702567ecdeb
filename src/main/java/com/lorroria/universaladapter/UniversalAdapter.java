/*
 * Drives a RecyclerView from a list of BaseAdapterItems. For each item it picks the first
 * ViewHolderManager whose matches() accepts it and uses that manager's list index as the view
 * type. onCreateViewHolder turns the view type back into the manager, and onBindViewHolder hands
 * the item to the holder that manager built. setItems replaces the list and passes it to the
 * changes detector. The lifecycle callbacks forward attach, detach, recycle and failed-recycle
 * events to the holder.
 */
package com.lorroria.universaladapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorroria.changesdetector.ChangesDetector;
import com.lorroria.changesdetector.SimpleDetector;

import java.util.Collections;
import java.util.List;

public class UniversalAdapter extends RecyclerView.Adapter<ViewHolderManager.BaseViewHolder> implements ChangesDetector.ChangesAdapter {

    private final List<ViewHolderManager> viewHolderManagers;
    private final ChangesDetector<BaseAdapterItem, BaseAdapterItem> changesDetector;
    /**
     * Starts as an empty list, so getItemCount is 0 until the first setItems call; setItems keeps
     * the caller's list reference as it is.
     */
    private List<BaseAdapterItem> items;

    public UniversalAdapter(List<ViewHolderManager> viewHolderManagers) {
        changesDetector = new ChangesDetector<>(new SimpleDetector<BaseAdapterItem>());
        items = Collections.emptyList();
        this.viewHolderManagers = viewHolderManagers;
    }

    public void setItems(final List<BaseAdapterItem> items) {
        this.items = items;
        changesDetector.newData(this, this.items, false);
    }

    @Override
    public ViewHolderManager.BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is the manager's index from getItemViewType, so the manager list must keep its
        // order between the two calls.
        return viewHolderManagers.get(viewType).createViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        BaseAdapterItem item = items.get(position);
        // The first match wins, so earlier managers take priority: with managers [A, B] both
        // matching an item, its view type is 0.
        for (int i = 0; i < viewHolderManagers.size(); ++i) {
            if (viewHolderManagers.get(i).matches(item)) {
                return i;
            }
        }
        throw new RuntimeException("Unsupported item type: " + item);
    }

    @Override
    public void onBindViewHolder(final ViewHolderManager.BaseViewHolder holder, final int position) {
        BaseAdapterItem item = items.get(position);
        //noinspection unchecked
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public boolean onFailedToRecycleView(ViewHolderManager.BaseViewHolder holder) {
        return holder.onFailedToRecycleView();
    }

    @Override
    public void onViewAttachedToWindow(final ViewHolderManager.BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttached();
    }

    @Override
    public void onViewRecycled(ViewHolderManager.BaseViewHolder holder) {
        holder.onRecycled();
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(final ViewHolderManager.BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }
}
