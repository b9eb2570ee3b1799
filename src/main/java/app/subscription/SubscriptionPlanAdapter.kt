/*
 * Lists subscription plans as expandable rows that show the name, price and save amount, plus the
 * features and a select button when expanded. Taps on the row, its arrow or its feature list go
 * through PlanClickListener or PlanTouchListener to toggleExpanded, which leaves at most one plan
 * expanded. The expanded state lives in each PlanData's is_expanded field, so it is shared with
 * any other holder of those objects. The select button gets a ClickHandler.
 */
package app.subscription

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.citizen.connect.CallbackDispatcher
import app.home.click.ClickHandler
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.subscription.PlanData

class SubscriptionPlanAdapter(
  val context: Context,
  val plans: List<PlanData>?,
  val subscriptionClick: CallbackDispatcher,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  val inflater: LayoutInflater = LayoutInflater.from(context)
  var lastClickTime: Long = 0

  override fun getItemCount(): Int = plans?.size ?: 0

  override fun onBindViewHolder(homeViewHolder: RecyclerView.ViewHolder, position: Int) {
    val holder = homeViewHolder as PlanViewHolder
    val plan = plans?.get(position)
    val context = context

    holder.planName.typeface = AppUtils.getTypefaceForLanguage(context, "2")
    holder.planPrice.typeface = AppUtils.getTypefaceForLanguage(context, "4")
    holder.saveText.typeface = AppUtils.getTypefaceForLanguage(context, "2")
    holder.chooseTitle.typeface = AppUtils.getTypefaceForLanguage(context, "2")
    holder.chooseTitle.text = AppUtils.getLabel(context, "sub_choose_plan")

    // The save text is set only when both amounts are present, and otherwise it is left unchanged.
    // For example, plan_amount "99" and strike_off_amount "149" give a savePrice of 50.0.
    if (plan != null && !TextUtils.isEmpty(plan.plan_amount) && !TextUtils.isEmpty(
            plan.strike_off_amount,
        )
    ) {
      val actualPrice = plan.plan_amount!!.toFloat()
      val discPrice = plan.strike_off_amount!!.toFloat()
      val savePrice = discPrice - actualPrice
      val currency = AppUtils.getCurrencyLabel(context, plan.currency.toString())
      val saveTxt = AppUtils.getLabel(context, "sub_save")

      holder.saveText.text = "$saveTxt $currency$savePrice"
    }
    holder.planName.text = AppUtils.stripHtml(plan?.plan_name)
    // Unlike the save text, the price uses plan_amount as the raw string: "99" with per_unit
    // "month" shows the currency label followed by 99/month.
    if (plan?.per_unit != null) {
      holder.planPrice.text =
          ((AppUtils.getCurrencyLabel(
              context,
              plan?.currency.toString(),
          )) + (plan?.plan_amount) + ("/") + (plan?.per_unit))
    } else {
      holder.planPrice.text =
          AppUtils.getCurrencyLabel(
              context,
              plan?.currency.toString(),
          ) + (plan?.plan_amount)
    }

    val css = ArticleStyles.articleCss
    val pointsWebView = holder.pointsWebView
    val featuresList = holder.featuresList
    if (plan != null && plan.plan_features != null && !plan.plan_features!!
            .isEmpty()
    ) {
      pointsWebView.visibility = View.GONE
      featuresList.visibility = View.VISIBLE
      val featuresAdapter = PlanFeaturesAdapter(context, plan.plan_features)
      featuresList.adapter = featuresAdapter
      val layoutManager = LinearLayoutManager(context)
      featuresList.layoutManager = layoutManager
      // Type 0 makes a touch-up anywhere on the feature list toggle this plan's expansion, the
      // same as tapping the row.
      featuresList.setOnTouchListener(PlanTouchListener(this, plan, position, 0))
    } else {
      pointsWebView.visibility = View.GONE
      featuresList.visibility = View.GONE
    }

    val expandClick = PlanClickListener(this, plan, position, 0)
    holder.planContainer.setOnClickListener(expandClick)

    val expandIconClick = PlanClickListener(this, plan, position, 1)
    val expandIcon = holder.expandIcon
    expandIcon.setOnClickListener(expandIconClick)

    val selectPlan = ClickHandler(7, this, plan)
    val selectButton = holder.selectButton
    selectButton.setOnClickListener(selectPlan)

    // plan and its is_expanded must be non-null, since !! throws otherwise. This block runs after
    // the features block, so its featuresList visibility overrides the one set there.
    if (plan?.is_expanded!!) {
      holder.detailsDivider.visibility = View.VISIBLE
      selectButton.visibility = View.VISIBLE
      expandIcon.setImageResource(R.drawable.pack_up_arrow)
      holder.titleLayout.gravity = Gravity.CENTER
      holder.detailsLayout.gravity = Gravity.CENTER
      featuresList.visibility = View.VISIBLE
    } else {
      holder.detailsDivider.visibility = View.GONE
      selectButton.visibility = View.GONE
      expandIcon.setImageResource(R.drawable.pack_down_arrow)
      holder.titleLayout.gravity = Gravity.START
      holder.detailsLayout.gravity = Gravity.START
      featuresList.visibility = View.GONE
    }
  }

  /**
   * Every row uses the same layout, and viewType is not consulted.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = inflater.inflate(R.layout.item_subscribe_plan, parent, false)

    val planViewHolder = PlanViewHolder(view)
    planViewHolder.planContainer = view.findViewById(R.id.itemRL)
    planViewHolder.planName = view.findViewById(R.id.planType)
    planViewHolder.planPrice = view.findViewById(R.id.planPrice)
    planViewHolder.saveText = view.findViewById(R.id.savePriceTVTop)
    planViewHolder.expandIcon = view.findViewById(R.id.arrowImage)
    planViewHolder.featuresList = view.findViewById(R.id.planPonitsRV)
    planViewHolder.pointsWebView = view.findViewById(R.id.planPonitsWV)
    planViewHolder.detailsDivider = view.findViewById(R.id.dotLine)
    planViewHolder.titleLayout = view.findViewById(R.id.planNameRL)
    planViewHolder.detailsLayout = view.findViewById(R.id.planDescRL)
    planViewHolder.selectButton = view.findViewById(R.id.choosePlanBtn)
    planViewHolder.chooseTitle = view.findViewById(R.id.choosePlanTv)

    return planViewHolder
  }

  /**
   * Accordion toggle: it flips the tapped plan, then collapses and refreshes every other expanded
   * plan. For example, with plan 1 expanded, tapping plan 3 expands 3, collapses 1 and refreshes
   * rows 1 and 3. A null plan flips nothing but still collapses all the others.
   */
  fun toggleExpanded(
    plan: PlanData?,
    position: Int,
  ) {
    if (plan != null) {
      plan.is_expanded = !plan.is_expanded!!
    }
    // only one plan stays expanded at a time
    plans?.forEachIndexed { index, planData ->
      if (planData.is_expanded == true && index != position) {
        planData.is_expanded = false
        notifyItemChanged(index)
      }
    }
    notifyItemChanged(position)
    notifyDataSetChanged()
  }
}
