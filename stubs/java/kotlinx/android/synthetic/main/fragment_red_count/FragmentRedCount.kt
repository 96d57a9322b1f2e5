// Stands in for the kotlinx.android.synthetic properties that Kotlin Android Extensions generates from layout fragment_red_count.
package kotlinx.android.synthetic.main.fragment_red_count

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pribevia.work.benefitlife.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * These throw before the fragment's view exists or when the id is missing. The generated
 * properties give null in those cases and cache the views.
 */
val Fragment.tv_two: TextView get() = view!!.findViewById<TextView>(R.id.tv_two)!!
val Fragment.tv_three: TextView get() = view!!.findViewById<TextView>(R.id.tv_three)!!
val Fragment.tv_four: TextView get() = view!!.findViewById<TextView>(R.id.tv_four)!!
val Fragment.recycler_view: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler_view)!!
val Fragment.refresh_layout: SmartRefreshLayout get() = view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
val Fragment.tv_no_data: View get() = view!!.findViewById<View>(R.id.tv_no_data)!!
val Fragment.ll_content: View get() = view!!.findViewById<View>(R.id.ll_content)!!
