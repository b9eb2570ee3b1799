/*
 * Binds one text or image block of the article. Mode 0 loads the block's tag_content as an image,
 * and mode 1 parses it as HTML into a text view sized from the adapter's font setting. In text
 * mode every link span is swapped for a UrlClickableSpan that shares one CallbackDispatcher built
 * on the adapter, so link taps reach that dispatcher instead of opening the URL.
 */
package app.feed

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.citizen.connect.CallbackDispatcher
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.DescriptionsDetail
import app.util.AppUtils
import app.util.FontSize

class DetailsTextHolder(private val adapter: DetailsAdapter, itemView: View, private val viewType: Int) : ListBaseHolder(itemView) {
    private val content = when (viewType) {
        1 -> itemView.findViewById<TextView>(R.id.textView)
        else -> itemView.findViewById<ImageView>(R.id.imageView)
    }

    override fun bind(position: Int, previousHolder: ListBaseHolder?) {
        when (viewType) {
            0 -> {
                val item = (adapter.data as ArrayList<*>)[position] as DescriptionsDetail
                // The literal string "null" is skipped just like a null value, and in both cases
                // the image view is left untouched rather than hidden.
                if (item.tag_content != null && !item.tag_content.equals("null", false)) {
                    AppUtils.loadImage(content as ImageView, item.tag_content!!, "square", false)
                }
            }
            else -> {
                val item = (adapter.data as ArrayList<*>)[position] as DescriptionsDetail
                if (TextUtils.isEmpty(item.tag_content)) {
                    content.setVisibility(View.GONE)
                } else {
                    content.setVisibility(View.VISIBLE)
                    // Sizes are in sp and step by 9: LARGE is 1.5 times NORMAL and EXTRA_LARGE is twice
                    // it.
                    val contentSize = when (adapter.textSize!!) {
                        FontSize.NORMAL -> 18f
                        FontSize.LARGE -> 27f
                        FontSize.EXTRA_LARGE -> 36f
                    }
                    (content as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize)

                    content.setTypeface(AppUtils.getTypefaceForLanguage(adapter.context as DetailsActivity, "3"))
                    // With tag_type "1" the content is wrapped in the element named by tag_name,
                    // so the HTML parser applies that element's formatting; for example, tag_name
                    // h2 and content " Title " yield <h2>Title</h2>. Trimming the parsed result
                    // removes the whitespace the parser adds around block elements.
                    if (item.tag_type.equals("1")) {
                        val tagName = item.tag_name
                        val tagText = item.tag_content.toString().trim()
                        val textSpanned = Html.fromHtml("<$tagName>$tagText</${item.tag_name}>", 0)
                        content.text = textSpanned.trim()
                    } else {
                        val textSpanned = Html.fromHtml(item.tag_content.toString().trim(), 0)
                        content.text = textSpanned.trim()
                    }
                    val callback = CallbackDispatcher(adapter, 5)
                    // route link taps through the adapter's callback instead of the default URL handling
                    val builder = SpannableStringBuilder.valueOf(content.text)
                    val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
                    for (span in spans) {
                        builder.setSpan(
                            UrlClickableSpan(callback, span),
                            builder.getSpanStart(span),
                            builder.getSpanEnd(span),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.removeSpan(span)
                    }
                    content.text = builder
                    // Without LinkMovementMethod the text view does not pass taps to clickable
                    // spans.
                    content.setMovementMethod(LinkMovementMethod.getInstance())
                }
            }
        }
    }
}
