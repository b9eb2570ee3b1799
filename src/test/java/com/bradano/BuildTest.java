/*
 * Robolectric checks, run with a plain Application, that the build's resources and generated
 * classes work. The package name, app name string and colorPrimary entry must resolve, and the
 * theme must resolve colorPrimary to a fixed color. binder.DataBinderRegistry must inflate the
 * splash layout into a binding with the expected views and pending-bindings state. An Articles
 * parcelable put in an Intent must read back from a Parcel as an equal but separate object.
 */
package com.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import app.databinding.AvatarItemBinding;
import app.databinding.ImageBannerBinding;
import com.bradano.models.home.Articles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources under Robolectric: the linked package answers the committed R's ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

    @Test
    public void linkedResourcesAnswerTheCommittedIds() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("com.bradano", context.getPackageName());
        assertEquals("News", context.getString(R.string.app_name));
        assertEquals("colorPrimary", context.getResources().getResourceEntryName(R.color.colorPrimary));

        context.setTheme(R.style.Theme_TV9News);
        TypedValue value = new TypedValue();
        // With resolveRefs true, resolveAttribute follows references through the theme, so
        // value.data holds the final ARGB color rather than a resource id.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        assertEquals(0xFFC62828, value.data);
    }

    @Test
    public void aLayoutBindsThroughTheCommittedMapper() {
        Context context = ApplicationProvider.getApplicationContext();
        context.setTheme(R.style.Theme_TV9News_NoActionBar);
        AvatarItemBinding binding =
                binder.DataBinderRegistry.inflate(R.layout.activity_splash, LayoutInflater.from(context), null);

        assertTrue(binding instanceof ImageBannerBinding);
        assertEquals(R.id.main_logo, binding.avatarImage.getId());
        assertSame(binding.avatarLayout, binding.getRoot());
        // A freshly inflated binding has pending bindings until executePendingBindings runs them;
        // after that call there are none left.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void anArticleCrossesAnIntentWhole() {
        Articles article = new Articles();
        article.setArticle_id("42");
        article.setArticle_title("Monsoon arrives early");
        Intent intent = new Intent().putExtra("article", article);

        // The copy is written to a Parcel and rewound to position 0 before reading, because
        // reading starts at the current position, which sits at the end after writing.
        Intent copy = new Intent(intent);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        copy.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        // The extras are unparcelled lazily, so this class loader must be set before
        // getParcelableExtra, or Articles cannot be found.
        read.setExtrasClassLoader(Articles.class.getClassLoader());
        Articles back = read.getParcelableExtra("article");

        assertNotSame(article, back);
        assertEquals(article, back);
        // position was never set on the original, yet it reads back as -1 after the round trip.
        assertEquals(Integer.valueOf(-1), back.getPosition());
    }
}
