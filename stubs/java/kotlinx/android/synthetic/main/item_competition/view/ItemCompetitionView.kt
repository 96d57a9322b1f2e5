// Stands in for the kotlinx.android.synthetic properties that Kotlin Android Extensions generates from layout item_competition (View receivers).
package kotlinx.android.synthetic.main.item_competition.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pribevia.work.benefitlife.R

val View.iv_image: ImageView get() = findViewById<ImageView>(R.id.iv_image)!!
val View.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)!!
val View.tv_submit: TextView get() = findViewById<TextView>(R.id.tv_submit)!!
val View.tv_state: TextView get() = findViewById<TextView>(R.id.tv_state)!!
val View.tv_distance: TextView get() = findViewById<TextView>(R.id.tv_distance)!!
val View.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)!!
val View.tv_address: TextView get() = findViewById<TextView>(R.id.tv_address)!!
