/*
 * Supplies the static footer row for the plan list: InformationAboutPlansFooterAdapterItem items
 * are matched here and inflated from plans_footer_view.
 */
package pl.dalnevan.itemManager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorroria.universaladapter.BaseAdapterItem
import com.lorroria.universaladapter.ViewHolderManager
import pl.dalnevan.R

class PlansFooterItemManager : ViewHolderManager {

    /**
     * The parent is used only for layout params, since attachToRoot is false.
     */
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) = ViewHolder(inflater.inflate(R.layout.plans_footer_view, parent, false));

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is InformationAboutPlansFooterAdapterItem

    inner class ViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<InformationAboutPlansFooterAdapterItem>(itemView) {
        override fun bind(item: InformationAboutPlansFooterAdapterItem) {
            // The footer layout is static, there is nothing to bind.
        }
    }
}
