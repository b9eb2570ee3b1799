/*
 * Holds the views of one plan option row so binding does not look them up again. Reading any of
 * these lateinit fields before it is assigned throws UninitializedPropertyAccessException.
 */
package app.subscription

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A plan option row of [PlanFeaturesAdapter]; its views are set in onCreateViewHolder. */
class PlanOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  lateinit var optionContainer: View
  lateinit var optionName: TextView
  lateinit var optionPrice: TextView
  lateinit var optionTitle: TextView
  lateinit var strikePrice: TextView
  lateinit var showLess: TextView
  lateinit var saveText: TextView
  lateinit var collapsedSave: TextView
  /**
   * A nested list inside the row; it shows nothing until it has an adapter and a layout manager.
   */
  lateinit var featuresList: RecyclerView
  lateinit var pointsWebView: WebView
  lateinit var selectRadio: CompoundButton
  lateinit var selectedIcon: ImageView
}
