/*
 * Supplies a two-page ViewPager in which each page is a vertical RecyclerView of plans.
 * instantiateItem calls createPageView, which inflates a RecyclerView, attaches the adapter chosen
 * by position, adds the RecyclerView to the container and returns it as the page key. destroyItem
 * removes that view again. Both lazy adapters cast the fragment to the plan click listener, so the
 * first page built throws if the fragment does not implement it.
 */
package pl.dalnevan.adapters

import android.support.v4.view.PagerAdapter
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorroria.universaladapter.UniversalAdapter

import pl.dalnevan.R
import pl.dalnevan.adapters.decorators.VerticalSpaceItemDecoration
import pl.dalnevan.fragments.ConfigureSubscriptionFragment
import pl.dalnevan.itemManager.PlanItemManager
import pl.dalnevan.itemManager.PlansFooterItemManager

class PlansPageAdapter(
        private val fragment: ConfigureSubscriptionFragment
) : PagerAdapter() {

    override fun getCount() = 2

    /**
     * instantiateItem returns the page view itself, so the key object and the view are compared
     * directly.
     */
    override fun isViewFromObject(view: View, theObject: Any) = view == theObject

    override fun getPageTitle(position: Int): CharSequence? = getPageTitleText(position)

    override fun instantiateItem(container: ViewGroup, position: Int): Any = createPageView(container, position)

    /**
     * Built on first use and then kept, so a recreated page view gets the same adapter instance.
     */
    private val timePlansAdapter: UniversalAdapter by lazy { UniversalAdapter(listOf(PlanItemManager(fragment as PlanItemManager.OnPlanClickedListener))) }

    /**
     * The second page also registers a footer item manager after the plan items.
     */
    private val otherPlansAdapter: UniversalAdapter by lazy { UniversalAdapter(listOf(PlanItemManager(fragment as PlanItemManager.OnPlanClickedListener), PlansFooterItemManager())) }

    /**
     * Only positions 0 and 1 are valid, matching getCount; any other position throws.
     */
    fun getPageAdapter(position: Int) = when (position) {
        0 -> timePlansAdapter
        1 -> otherPlansAdapter
        else -> throw RuntimeException("Invalid page position")
    }

    fun createPageView(container: ViewGroup, position: Int): View {
        val inflater = LayoutInflater.from(fragment.context)
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        val recyclerView = inflater.inflate(R.layout.view_recyclerview, container, false) as RecyclerView
        recyclerView.adapter = getPageAdapter(position)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val itemPadding = recyclerView.context.resources.getDimensionPixelSize(R.dimen.plan_vertical_item_padding)
        recyclerView.addItemDecoration(VerticalSpaceItemDecoration(itemPadding))
        recyclerView.itemAnimator = DefaultItemAnimator()
        container.addView(recyclerView)
        return recyclerView;
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        (view as? View)?.let {
            container.removeView(it)
        }
    }

    fun getPageTitleText(position: Int): String {
        // A fragment with no activity gives an empty title instead of failing.
        fragment.activity?.let { activity ->
            val string = when (position) {
                0 -> R.string.configure_subscriptions_page_0
                1 -> R.string.configure_subscriptions_page_1
                else -> throw RuntimeException("Invalid page position")
            }
            activity.getString(string)?.let {
                return it
            }
        }
        return ""
    }

    companion object {
    }
}
