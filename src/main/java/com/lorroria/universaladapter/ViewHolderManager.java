/*
 * Pairs an item test with a view holder factory, and supplies a base holder whose lifecycle hooks
 * do nothing by default; UniversalAdapter calls these hooks.
 */
package com.lorroria.universaladapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHolderManager {
    public boolean matches(BaseAdapterItem item);

    public BaseViewHolder createViewHolder(final ViewGroup parent, final LayoutInflater layoutInflater);


    public static abstract class BaseViewHolder<T extends BaseAdapterItem> extends RecyclerView.ViewHolder {
        public BaseViewHolder(final View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);

        public void onRecycled() {
        }

        public boolean onFailedToRecycleView() {
            // Returning false keeps RecyclerView's default, where a view that failed to recycle is
            // not reused.
            return false;
        }

        public void onAttached() {
        }

        public void onDetached() {
        }
    }
}
