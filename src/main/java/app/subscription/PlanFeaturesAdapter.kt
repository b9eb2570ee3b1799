/*
 * Renders either one plan's feature rows or a list of selectable plan options, and the mode is
 * fixed by which constructor built the adapter. The two-argument constructor makes a feature list,
 * where each feature gets a yes or no icon. The no-argument constructor makes an option list, and
 * its items, context and inflater must be assigned before layout. Each bound option builds its own
 * nested feature-list instance of this class from plan_features, and a touch-up on that nested
 * list calls selectPlan back on the option list. selectPlan keeps at most one PlanData selected
 * and rebinds every row.
 */
package app.subscription

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.subscription.PlanData
import com.bradano.models.subscription.PlanFeatures

class PlanFeaturesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
  lateinit var context: Context
  lateinit var inflater: LayoutInflater

  // 0 shows plan features, any other value shows plan options
  val viewType: Int
  /**
   * Holds PlanFeatures when viewType is 0 and PlanData otherwise; an item of the other class fails
   * the casts in onBindViewHolder and selectPlan.
   */
  var items: List<*>? = null

  /**
   * Option-list mode leaves context, inflater and items unset here, but onCreateViewHolder and
   * onBindViewHolder read them, so the caller must assign all three first.
   */
  constructor() {
    viewType = 1
  }

  /**
   * Feature-list mode, used for the nested list inside each plan option row.
   */
  constructor(context: Context, items: List<*>?) {
    viewType = 0
    this.items = items
    this.context = context
    inflater = LayoutInflater.from(context)
  }

  /**
   * Both modes count rows the same way, and a null list shows no rows.
   */
  override fun getItemCount(): Int =
      when (viewType) {
        0 -> items?.size ?: 0
        else -> items?.size ?: 0
      }

  override fun onBindViewHolder(homeViewHolder: RecyclerView.ViewHolder, position: Int) {
    when (viewType) {
      0 -> {
        val holder = homeViewHolder as PlanFeatureViewHolder
        val features = items?.get(position) as PlanFeatures?
        val typeface = AppUtils.getTypefaceForLanguage(context, "3")
        holder.featureText.typeface = typeface
        // The yes icon shows only when is_enable is exactly "1"; null, empty, the text "null" or
        // any other value gets the no icon.
        if (TextUtils.isEmpty(features?.is_enable) ||
            (features?.is_enable).equals("null", ignoreCase = false) || (features?.is_enable) != "1"
        ) {
          holder.featureIcon.setImageResource(R.drawable.feature_no)
        } else {
          holder.featureIcon.setImageResource(R.drawable.feature_yes)
        }

        holder.featureText.text = AppUtils.stripHtml(features?.plan_feature)
      }

      else -> {
        val holder = homeViewHolder as PlanOptionViewHolder
        val plan = items?.get(position) as PlanData?
        val context = context

        holder.optionName.typeface = AppUtils.getTypefaceForLanguage(context, "4")
        holder.optionPrice.typeface = AppUtils.getTypefaceForLanguage(context, "4")
        holder.optionTitle.typeface = AppUtils.getTypefaceForLanguage(context, "3")
        holder.strikePrice.typeface = AppUtils.getTypefaceForLanguage(context, "1")
        holder.saveText.typeface = AppUtils.getTypefaceForLanguage(context, "2")
        holder.collapsedSave.typeface = AppUtils.getTypefaceForLanguage(context, "2")
        holder.showLess.typeface = AppUtils.getTypefaceForLanguage(context, "2")
        holder.showLess.text = AppUtils.getLabel(context, "sub_show_less")

        // Every option is marked expanded before the visibility choices below, so those choices
        // take their expanded branches.
        plan?.is_expanded = true

        val css = ArticleStyles.articleCss
        val pointsWebView = holder.pointsWebView
        val featuresList = holder.featuresList
        // A non-empty plan_features list gets its own feature-list adapter; the web view is hidden
        // in both branches.
        if (plan != null && plan.plan_features != null && !plan.plan_features!!
                .isEmpty()
        ) {
          pointsWebView.visibility = View.GONE
          featuresList.visibility = View.VISIBLE
          // A fresh child adapter is made on each bind, so a recycled row never shows the features
          // of the plan it held before.
          val featuresAdapter = PlanFeaturesAdapter(context, plan.plan_features)
          featuresList.adapter = featuresAdapter
          featuresList.setHasFixedSize(true)
          // With nested scrolling off, the outer list keeps scrolling while the finger is on the
          // features.
          featuresList.setNestedScrollingEnabled(false)
          val layoutManager = LinearLayoutManager(context)
          featuresList.layoutManager = layoutManager

          // Type 1 routes a touch-up on the features to selectPlan on this adapter, so tapping a
          // plan's feature list also selects that plan.
          featuresList.setOnTouchListener(PlanTouchListener(this, plan, position, 1))
        } else {
          pointsWebView.visibility = View.GONE
          featuresList.visibility = View.GONE
        }
        // Expanded rows show the feature list and the top save label, and collapsed rows show the
        // bottom save label instead. This block runs after the one above, so its featuresList
        // visibility is the one that takes effect.
        if (plan?.is_expanded!!) {
          featuresList.visibility = View.VISIBLE
          holder.showLess.visibility = View.GONE
          holder.optionTitle.visibility = View.GONE
          holder.saveText.visibility = View.VISIBLE
          holder.collapsedSave.visibility = View.GONE
        } else {
          featuresList.visibility = View.GONE
          holder.showLess.visibility = View.GONE
          holder.optionTitle.visibility = View.GONE
          holder.saveText.visibility = View.GONE
          holder.collapsedSave.visibility = View.VISIBLE
        }

        // isSelected must be non-null, since !! throws otherwise. A selected row gets the checked
        // radio, the select icon and the select backgrounds, and its name colour also depends on
        // expansion and on dark mode.
        if (plan.isSelected!!) {
          if (plan.is_expanded!!) {
            if (AppUtils.isDarkModeEnabled(context)) {
              holder.optionName.setTextColor(context.resources.getColor(R.color.plan_title_color))
              holder.showLess.setTextColor(context.resources.getColor(R.color.white))
            } else {
              holder.optionName.setTextColor(context.resources.getColor(R.color.white))
              holder.showLess.setTextColor(context.resources.getColor(R.color.white))
            }
          } else {
            holder.optionName.setTextColor(context.resources.getColor(R.color.plan_title_color))
            holder.showLess.setTextColor(context.resources.getColor(R.color.plan_desc))
          }
          holder.selectRadio.isChecked = true
          holder.selectedIcon.setImageResource(R.drawable.option_select)
          holder.optionContainer.setBackgroundResource(R.drawable.plan_shape_select)
          holder.saveText.setBackgroundResource(R.drawable.bg_save_price_select)
          holder.collapsedSave.setBackgroundResource(R.drawable.bg_save_price_select)
        } else {
          holder.optionName.setTextColor(context.resources.getColor(R.color.plan_desc))
          holder.showLess.setTextColor(context.resources.getColor(R.color.plan_desc))
          holder.selectRadio.isChecked = false
          holder.selectedIcon.setImageResource(R.drawable.option_unselect)
          holder.optionContainer.setBackgroundResource(R.drawable.plan_shape_unselect)
          holder.saveText.setBackgroundResource(R.drawable.bg_save_price_unselect)
          holder.collapsedSave.setBackgroundResource(R.drawable.bg_save_price_unselect)
        }

        holder.optionName.text = AppUtils.stripHtml(plan.plan_name)
        holder.optionTitle.text = AppUtils.stripHtml(plan.plan_title)
        val currency = AppUtils.getCurrencyLabel(context, plan.currency.toString())
        val saveTxt = AppUtils.getLabel(context, "sub_save")
        holder.strikePrice.setPaintFlags(holder.strikePrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG) // strike through the original price
        // The price block runs only when both amounts are present, and toFloat throws
        // NumberFormatException on a non-numeric amount. If either amount is empty, no price text
        // or price visibility is set here.
        if (!TextUtils.isEmpty(plan.plan_amount) && !TextUtils.isEmpty(plan.strike_off_amount)) {
          val actualPrice = plan.plan_amount!!.toFloat()
          val discPrice = plan.strike_off_amount!!.toFloat()
          // savePrice is the strike-off amount minus the plan amount. For example,
          // strike_off_amount "149" and plan_amount "99" give 50.0, shown as the save label, a
          // space, the currency label and 50.0.
          val savePrice = discPrice - actualPrice
          // Equal amounts mean there is no discount, so both save labels and the struck price are
          // hidden, and the select icon shows only on expanded rows.
          if (discPrice == actualPrice) {
            if (plan.is_expanded!!) {
              holder.selectedIcon.visibility = View.VISIBLE
            } else {
              holder.selectedIcon.visibility = View.GONE
            }
            holder.saveText.visibility = View.GONE
            holder.collapsedSave.visibility = View.GONE
            holder.strikePrice.visibility = View.GONE
          } else {
            // When there is a discount, expansion decides which of the two save labels appears.
            if (plan.is_expanded!!) {
              holder.saveText.visibility = View.VISIBLE
              holder.collapsedSave.visibility = View.GONE
            } else {
              holder.saveText.visibility = View.GONE
              holder.collapsedSave.visibility = View.VISIBLE
            }
            holder.selectedIcon.visibility = View.VISIBLE
            holder.strikePrice.visibility = View.VISIBLE
          }

          holder.saveText.text = "$saveTxt $currency$savePrice"
          holder.collapsedSave.text = "$saveTxt $currency$savePrice"
          // The per-unit form is the currency label, the price, "/" and per_unit. The price is a
          // Float, so plan_amount "99" with per_unit "month" prints as 99.0/month.
          if (plan.per_unit != null) {
            holder.optionPrice.text =
                ((currency) + actualPrice + ("/") + (if (plan.per_unit != null) plan.per_unit else ""))
          } else {
            holder.optionPrice.text = "$currency$actualPrice"
          }
          holder.strikePrice.text = "$currency$discPrice"
        }

        // The two listeners differ only in their last argument: 0 for the whole option container
        // and 1 for the show-less text.
        val optionCheck = OptionClickListener(this, plan, position, 0)
        holder.optionContainer.setOnClickListener(optionCheck)

        val optionShowLess = OptionClickListener(this, plan, position, 1)
        holder.showLess.setOnClickListener(optionShowLess)
      }
    }
  }

  /**
   * The viewType parameter is ignored; the layout comes from the mode chosen at construction.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (this.viewType) {
      0 -> {
        val view = inflater.inflate(R.layout.item_subscription_plan_points, parent, false)
        val holder = PlanFeatureViewHolder(view)
        holder.featureIcon = view.findViewById(R.id.imageView)
        holder.featureText = view.findViewById(R.id.titleTv)
        return holder
      }

      else -> {
        val view1 = inflater.inflate(R.layout.item_subscribe_plan, parent, false)
        val holder1 = PlanOptionViewHolder(view1)
        holder1.optionContainer = view1.findViewById(R.id.itemRL)
        holder1.optionName = view1.findViewById(R.id.planType)
        holder1.optionPrice = view1.findViewById(R.id.planPrice)
        holder1.optionTitle = view1.findViewById(R.id.planDecs)
        holder1.strikePrice = view1.findViewById(R.id.planCutPrice)
        holder1.showLess = view1.findViewById(R.id.moreLessTV)
        holder1.saveText = view1.findViewById(R.id.savePriceTVTop)
        holder1.collapsedSave = view1.findViewById(R.id.savePriceTVBottom)
        holder1.featuresList = view1.findViewById(R.id.planPonitsRV)
        holder1.pointsWebView = view1.findViewById(R.id.planPonitsWV)
        holder1.selectRadio = view1.findViewById(R.id.selectionRB)
        holder1.selectedIcon = view1.findViewById(R.id.selectionLogo)
        return holder1
      }
    }
  }

  /**
   * Flips the tapped plan's selection, then clears every other selected plan, so at most one stays
   * selected; tapping the selected plan leaves none selected. isSelected must be non-null. For
   * example, if plan 0 is selected and plan 2 is tapped, plan 2 becomes selected and plan 0 is
   * cleared.
   */
  fun selectPlan(
    plan: PlanData,
    position: Int,
  ) {
    plan.isSelected = !plan.isSelected!!
    // only one plan stays selected at a time
    items?.forEachIndexed { index, o ->
      val item = o as PlanData
      if (item.isSelected == true && index != position) {
        item.isSelected = false
      }
    }
    // A full rebind is used because both the newly selected row and any row that lost selection
    // change colours and backgrounds.
    notifyDataSetChanged()
  }
}
