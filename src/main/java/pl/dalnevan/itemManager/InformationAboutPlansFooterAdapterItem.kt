/*
 * Footer list item with id -1 that reports no match or sameness with any item, itself included.
 */
package pl.dalnevan.itemManager

import com.lorroria.universaladapter.BaseAdapterItem

object InformationAboutPlansFooterAdapterItem : BaseAdapterItem {
	override fun getItemId(): Long = -1

	override fun matches(item: BaseAdapterItem): Boolean = false

	override fun same(item: BaseAdapterItem): Boolean = false
}
