/*
 * Binds one author entry of AuthorsAdapter. It reads the AuthorDetailsData at the bound position,
 * fills the name, the designation and the HTML-stripped description in the same language typeface,
 * loads the logo, and builds a grid of social links. Each non-empty social field becomes an
 * AuthorSocialData entry. A fresh two-column grid lays these entries out through ArticleSpanLookup
 * mode 0, and MixedItemAdapter renders them with the adapter's socialLinkClick callback. The view
 * fields are resolved once at construction, so bind only assigns content.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedItemAdapter
import app.util.AppUtils
import com.google.android.material.imageview.ShapeableImageView
import com.bradano.R
import com.bradano.models.authors.AuthorDetailsData
import com.bradano.models.utils.AuthorSocialData

class AuthorViewHolder(private val adapter: AuthorsAdapter, view: View) : SectionHolder(view) {
    override fun bind(pos: Int, viewHolder: SectionHolder?) {
        // The item at pos must be an AuthorDetailsData; any other type throws ClassCastException.
        val data = adapter.authors[pos] as AuthorDetailsData
        val authorDetails = data.details
        val socialList = ArrayList<AuthorSocialData>()
        // This throws if the adapter was built with a null fragment.
        val activity = adapter.fragment!!

        nameView.text = authorDetails.author_name
        nameView.typeface =
            AppUtils.getTypefaceForLanguage(
                activity,
                "4"
            )

        designationView.text = authorDetails.designation
        designationView.typeface =
            AppUtils.getTypefaceForLanguage(
                activity,
                "4"
            )

        descriptionView.text = AppUtils.stripHtml(authorDetails.description)
        descriptionView.typeface =
            AppUtils.getTypefaceForLanguage(
                activity,
                "4"
            )

        if (authorDetails.author_logo != null) {
            AppUtils.loadImage(
                authorImage,
                authorDetails.author_logo,
                "square",
                false
            )
        }

        // Links are collected in a fixed order: Twitter, Email, Facebook, LinkedIn, Instagram,
        // YouTube. Both null and empty strings are skipped.
        if (authorDetails.twitter != null && authorDetails.twitter!!.isNotEmpty()) {
            socialList.add(AuthorSocialData("Twitter", authorDetails.twitter))
        }
        if (authorDetails.author_email != null && authorDetails.author_email!!.isNotEmpty()) {
            socialList.add(AuthorSocialData("Email", authorDetails.author_email))
        }
        if (authorDetails.facebook != null && authorDetails.facebook!!.isNotEmpty()) {
            socialList.add(AuthorSocialData("Facebook", authorDetails.facebook))
        }
        if (authorDetails.linkedIn != null && authorDetails.linkedIn!!.isNotEmpty()) {
            socialList.add(AuthorSocialData("Linkdin", authorDetails.linkedIn))
        }
        if (authorDetails.instagram != null && authorDetails.instagram!!.isNotEmpty()) {
            socialList.add(AuthorSocialData("Instagram", authorDetails.instagram))
        }
        if (authorDetails.youtube != null && authorDetails.youtube!!.isNotEmpty()) {
            socialList.add(AuthorSocialData("Youtube", authorDetails.youtube))
        }

        // A new layout manager and adapter are created on every bind. With ArticleSpanLookup mode
        // 0, three links lay out as two half-width cells plus a full-width third, and a single
        // link fills the whole row.
        val layoutManager = GridLayoutManager(itemView.context, 2)
        layoutManager.spanSizeLookup =
            ArticleSpanLookup(
                0,
                socialList
            )
        socialRecycler.layoutManager = layoutManager

        socialRecycler.adapter = MixedItemAdapter(
            socialList,
            activity,
            adapter.socialLinkClick
        )
    }

    private val nameView: TextView = view.findViewById(R.id.authorNameTv)
    private val designationView: TextView = view.findViewById(R.id.authorFromTv)
    private val descriptionView: TextView = view.findViewById(R.id.descriptionTv)
    private val authorImage: ShapeableImageView = view.findViewById(R.id.imageView)
    private val socialRecycler: RecyclerView = view.findViewById(R.id.recyclerView)
}
