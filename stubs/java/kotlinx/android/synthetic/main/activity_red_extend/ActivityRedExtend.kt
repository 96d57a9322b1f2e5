// Stands in for the kotlinx.android.synthetic properties that Kotlin Android Extensions generates from layout activity_red_extend.
package kotlinx.android.synthetic.main.activity_red_extend

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.pribevia.work.benefitlife.R
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Each access calls findViewById again and throws if the id is missing. The generated properties
 * cache the view instead.
 */
val Activity.root_container: View get() = findViewById<View>(R.id.root_container)!!
val Activity.mtb_title: MultipleTitleBar get() = findViewById<MultipleTitleBar>(R.id.mtb_title)!!
val Activity.recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_view)!!
val Activity.refresh_layout: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
val Activity.btn_add: View get() = findViewById<View>(R.id.btn_add)!!
val Activity.tv_no_data: View get() = findViewById<View>(R.id.tv_no_data)!!
