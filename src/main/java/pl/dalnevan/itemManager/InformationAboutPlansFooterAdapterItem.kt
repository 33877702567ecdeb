package pl.dalnevan.itemManager

import com.lorroria.universaladapter.BaseAdapterItem

/**
 * A single footer item; it reports false for both item comparisons.
 */
object InformationAboutPlansFooterAdapterItem : BaseAdapterItem {
	override fun a(): Long = -1

	override fun a(item: BaseAdapterItem): Boolean = false

	override fun b(item: BaseAdapterItem): Boolean = false
}
