/*
 * Feeds a ViewPager2 from a fixed list of fragments that already exist, so position n returns the
 * list's n-th entry and the item count equals the list size.
 */
package cl.reign.smu.sso.ui.register.util

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cl.reign.smu.sso.ui.BaseFragment

class StepsAdapter(
    private val fragments: List<BaseFragment<*, *>>,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
