/*
 * Shows a tab strip linked to a pager, with one page for each category in mData. queryData fills
 * mData with two categories defined in code and passes them to updateToPage. updateToPage rebuilds
 * the tabs, notifies the pager adapter and selects the tab whose id matches the "id" extra read in
 * initSetting. A tab listener and a page listener keep tab and page selection in step. Each
 * dismissDialog call switches between the pager and an empty-state tip. callback forwards its pair
 * to the fragments reached through managerAdapter().
 */
package com.pribevia.work.benefitlife.override.activity

import android.content.Intent
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.api.bean.origin.CompetitionClassifyBean
import com.pribevia.work.benefitlife.override.api.bean.wrapper.CompetitionClassifyDataBean
import com.pribevia.work.benefitlife.override.base.LocationActivity
import com.pribevia.work.benefitlife.override.callback.OCallback
import com.pribevia.work.benefitlife.override.fragment.CompetitionFragment
import com.pribevia.work.benefitlife.override.fragment.CompetitionSonFragment
import com.pribevia.work.benefitlife.override.handler.StringHandler
import com.pribevia.work.benefitlife.override.helper.Log
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper
import com.pribevia.work.benefitlife.override.helper.ViewHelper
import com.pribevia.work.benefitlife.override.widget.LoadingDialog
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar
import com.pribevia.work.benefitlife.override.widget.MultipleViewPager

class CompetitionActivity : LocationActivity(), OCallback<String?, Any?> {

    /**
     * Created in initData, so it stays null before then and the notify in updateToPage is skipped.
     */
    private var mAdapter: PagerAdapter? = null
    /**
     * The category id from the launching intent's "id" extra. When it is null, no tab is restored.
     */
    private var mId: String? = null
    /**
     * Categories in tab and page order. The adapter reads this list by position, so it must only
     * change together with the tabs.
     */
    private val mData = mutableListOf<CompetitionClassifyBean>()

    override fun getContentViewId(): Int = R.layout.activity_competition

    override fun initSetting() {
        // The extra is read before super.initSetting() runs. Any exception is logged and leaves
        // mId null.
        try {
            setStatusColor(Color.TRANSPARENT)
            mId = intent.run {
                if (null != this) {
                    extras?.run { getString("id") }
                } else null
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        super.initSetting()
    }

    override fun initData() {
        // Pads the root by three quarters of the status bar height. For example, a 96px status bar
        // gives 72px of padding.
        ViewHelper.setPadding(findViewById<ConstraintLayout>(R.id.root_container), (ViewHelper.getStatusHeight() * 0.75f).toInt())

        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.icon_left)
                .setTitle("竞业管理", ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333"))
                .setRightOneImage(R.mipmap.icon_search_1)

        findViewById<ImageView>(R.id.title_right_one_image).run {
            // Adds dp_10 to the search icon's existing right padding.
            setPadding(paddingLeft, paddingTop, paddingRight + ResourcesHelper.getDimension(R.dimen.dp_10).toInt(), paddingBottom)
            setOnClickListener {
                Intent(mContext, CompetitionSearchActivity::class.java).run {
                    // The "from" extra tells the search screen it was opened from this class.
                    putExtra("from", CompetitionActivity::class.simpleName)
                    startActivity(this)
                }
            }
        }

        findViewById<TextView>(R.id.title_middle_name).run {
            paint.isFakeBoldText = true
        }

        // tab
        findViewById<TabLayout>(R.id.tl_container).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Passing false renders the tab unselected, while onTabSelected passes no flag at all.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTab(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    updateTab(tab)
                    val p = tab.position
                    // Moves the pager to the tab's position. The page listener below then selects
                    // the same tab again, which only reaches the empty onTabReselected, so the two
                    // listeners do not loop.
                    ViewHelper.hitSelected(findViewById<MultipleViewPager>(R.id.vp_container), p)

                    Log.e("Position -> $p")
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })

        // viewpage
        mAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                val nBean = mData[position]
                // Category id "1" gets a CompetitionFragment with the id as both arguments. Every
                // other id, such as "0", gets a CompetitionSonFragment with "-1" as its second
                // argument.
                return when (nBean.id) {
                // 营业中
                    1.toString() -> CompetitionFragment.newInstance(nBean.id, nBean.id)
                // 其他
                    else -> CompetitionSonFragment.newInstance(nBean.id, (-1).toString())
                }
            }

            // The count is read from mData each time, so notifyDataSetChanged after mData changes
            // updates the number of pages.
            override fun getCount(): Int = mData.size
        }

        findViewById<MultipleViewPager>(R.id.vp_container).run {
            adapter = mAdapter
        }
        findViewById<MultipleViewPager>(R.id.vp_container).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                try {
                    // Keeps the tab strip in step with swipes through the pager.
                    findViewById<TabLayout>(R.id.tl_container)?.run { getTabAt(position)?.select() }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })

        // Loads categories only after the views, adapter and both listeners exist.
        queryData()
    }

    override fun inspect(): Boolean {
        return super.inspect().not()
    }

    override fun onConnected(state: Int): Int {
        try {
            // Retries loading only while mData is still empty, then returns the base class's
            // value.
            if (mData.isEmpty()) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(state)
    }

    override fun <T> onValidState(value: T): Int {
        try {
            // Uses the same empty-only retry as onConnected.
            if (mData.isEmpty()) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    override fun callback(any: String?, value: Any?): Int {
        try {
            // Every fragment that implements OCallback receives the same pair, and other fragments
            // only log it. A failure in one fragment is logged and does not stop the rest. The
            // method always returns 1.
            managerAdapter()?.fragments?.forEach { fragment ->
                try {
                    if (fragment is OCallback<*, *>) {
                        (fragment as OCallback<String?, Any?>).callback(any, value)
                    } else {
                        Log.e("$any -> $value")
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return 1
    }

    override fun dismissDialog(): LoadingDialog {
        // 完成加载
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /**
     * 完成加载
     */
    private fun finishRefreshHandler() {
        try {
            // The tip wording depends on hasConnected(). When connected it says nothing related
            // was found, and otherwise it says the data has gone to outer space.
            if (hasConnected()) {
                findViewById<AppCompatTextView>(R.id.tv_tips).run {
                    text = "未找到相关的信息"
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tv_tips).run {
                    text = "数据都去外星球了..."
                }
            }

            (mData.isEmpty()).run {
                // The empty flag goes to the tip and its negation goes to the tab strip and pager,
                // so the two sides are always set to opposite states.
                ViewHelper.setVisibility(findViewById<AppCompatTextView>(R.id.tv_tips), this)
                ViewHelper.setVisibility(findViewById<TabLayout>(R.id.tl_container), this.not())
                ViewHelper.setVisibility(findViewById<MultipleViewPager>(R.id.vp_container), this.not())
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 构建tab
     */
    private fun buildTab(value: CompetitionClassifyBean?): TabLayout.Tab? {
        // Returns a new tab, or null only when the tab layout is not found. With a null value the
        // tab gets no custom view. The custom view starts in the unselected grey, and updateTab
        // restyles it later.
        findViewById<TabLayout>(R.id.tl_container)?.run {
            newTab()?.run {
                value?.run {
                    View.inflate(mContext, R.layout.tab_competition_one, null)?.run {
                        findViewById<TextView>(R.id.tv_tab_name).run {
                            setTextColor(Color.parseColor("#666666"))
                            text = name
                        }
                        customView = this
                    }
                }
                return this
            }
        }
        return null
    }

    /**
     * 更新tab
     */
    private fun updateTab(tab: TabLayout.Tab?, vararg args: Boolean): TabLayout.Tab? {
        // The selected look is bold #222222 text with the state view visible. The unselected look
        // is #666666 text with the state view INVISIBLE, so it keeps its space. A null tab, or one
        // without a custom view, is returned unchanged.
        if (null != tab) {
            try {
                tab.customView?.run {
                    val customView = this
                    findViewById<TextView>(R.id.tv_tab_name)?.run {
                        val select = StringHandler.find(true, *args.toTypedArray()) as Boolean
                        isSelected = select
                        paint.isFakeBoldText = select
                        setTextColor(Color.parseColor(if (select) "#222222" else "#666666"))

                        customView.findViewById<View>(R.id.state)?.run {
                            visibility = if (select) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
        return tab
    }

    /**
     * 更新到相关页面
     */
    private fun updateToPage(data: CompetitionClassifyDataBean?) {
        try {
            Log.e(data)
            // mData is cleared first, so if building fails partway, mData and the tabs hold only
            // the items added so far.
            mData.clear()
            var recoverPos = -1
            try {
                val list = data?.run { items }

                // Old tabs are removed before new ones are added, which keeps tab positions equal
                // to mData indices. Adding the first tab to the empty layout selects it, which
                // reaches onTabSelected before notifyDataSetChanged runs below.
                findViewById<TabLayout>(R.id.tl_container)?.run { removeAllTabs() }

                list?.forEachIndexed { index, nBean ->
                    mData.add(nBean)
                    val tab = buildTab(nBean)
                    tab?.run { findViewById<TabLayout>(R.id.tl_container)?.addTab(this) }
                    // 查询恢复
                    val id = mId
                    // Remembers the last index whose id equals mId. For example, mId "0" with
                    // items ["1", "0"] gives recoverPos 1.
                    if (null != id && StringHandler.equals(id, nBean.id)) {
                        recoverPos = index
                    }
                }
                // 更新页面
                mAdapter?.notifyDataSetChanged()
            } catch (e: Throwable) {
                Log.e(e)
            }

            // 恢复当前页
            if (recoverPos >= 0) {
                findViewById<TabLayout>(R.id.tl_container)?.run { getTabAt(recoverPos)?.select() }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 查询数据
     */
    private fun queryData() {
        try {
            // Builds only when mData is empty, so repeated calls from onConnected or onValidState
            // do nothing once tabs exist. The categories are fixed here: id "1" first, then id
            // "0".
            if (mData.isEmpty()) {
                val bean = CompetitionClassifyDataBean()
                val beans = arrayOf(CompetitionClassifyBean().apply {
                    id = 1.toString()
                    name = "营业中"
                }, CompetitionClassifyBean().apply {
                    id = 0.toString()
                    name = "已下架"
                }
                )
                bean.items = arrayListOf(*beans)
                updateToPage(bean)
                // Dismissing the dialog runs finishRefreshHandler, which shows the tabs now that
                // mData is filled.
                dismissDialog()
            }
        } catch (e: Throwable) {
            // The dialog is also dismissed on failure, so the tip appears if mData stayed empty.
            dismissDialog()
            Log.e(e)
        }
    }
}
