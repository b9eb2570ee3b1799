/*
 * Turns a layout id and an inflated root view into a new ViewDataBinding for 90 layouts, most of
 * which exist in base, sw600dp and sw720dp folders. getDataBinder maps the id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 90 and requires a tag on the root view. It
 * sends numbers 1 to 50 to getLayoutBinding and 51 to 90 to getLayoutBinding1. Those compare the
 * tag with each folder's string and either call a view-only constructor or build the binding from
 * BindingBase.mapBindings slots. Unknown ids give null, and collectDependencies adds the library's
 * base adapters mapper.
 */
package com.bradano;

import app.databinding.ActivityHomeBinding;
import app.databinding.ActivityMainAltBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityMainDrawerBinding;
import app.databinding.AppBarBinding2;
import app.databinding.AppBarBinding;
import app.databinding.AppBarDetailBinding2;
import app.databinding.AppBarDetailBinding;
import app.databinding.AppBarFeedBinding;
import app.databinding.AppBarHeaderBinding;
import app.databinding.AppBarPageBinding;
import app.databinding.AppBarScreenBinding;
import app.databinding.ArticleAppBarAltBinding;
import app.databinding.ArticleAppBarBinding;
import app.databinding.ArticleCardAltBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.ArticleDetailBinding2;
import app.databinding.ArticleDetailBinding3;
import app.databinding.ArticleDetailHeaderBinding;
import app.databinding.ArticleHeaderAltBinding;
import app.databinding.ArticleHeaderBinding;
import app.databinding.ArticleWebBinding2;
import app.databinding.ArticleWebBinding3;
import app.databinding.ArticleWebBinding;
import app.databinding.BannerCardBinding2;
import app.databinding.BannerCardBinding;
import app.databinding.BannerCardsBinding2;
import app.databinding.BannerCardsBinding;
import app.databinding.BannerItemBinding2;
import app.databinding.BannerItemBinding3;
import app.databinding.BannerListBinding;
import app.databinding.BannerSectionBinding;
import app.databinding.CardBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardTextBinding;
import app.databinding.CardTitleAltBinding;
import app.databinding.CardTitleBinding;
import app.databinding.ChannelListAltBinding;
import app.databinding.ChannelListBinding;
import app.databinding.ConstraintFrameBinding;
import app.databinding.ConstraintRecyclerAltBinding;
import app.databinding.ConstraintRecyclerBinding;
import app.databinding.ContentHomeBinding;
import app.databinding.ContentMainBinding;
import app.databinding.ContentMainVariantBinding;
import app.databinding.DetailPhotoBinding;
import app.databinding.DetailPhotoScreenBinding;
import app.databinding.DetailPhotoScrollBinding;
import app.databinding.DetailVideoHeaderBinding;
import app.databinding.FeaturedCardBinding;
import app.databinding.FormEditBinding;
import app.databinding.FormFieldsAltBinding;
import app.databinding.FormFieldsBinding;
import app.databinding.FormFieldsCompactBinding;
import app.databinding.FormInputBinding;
import app.databinding.FragmentListAltBinding;
import app.databinding.FragmentListBinding;
import app.databinding.FragmentListCopyBinding;
import app.databinding.FragmentPlayerAltBinding;
import app.databinding.FragmentPlayerBinding;
import app.databinding.FrameAltBinding;
import app.databinding.FrameBinding2;
import app.databinding.FrameBinding3;
import app.databinding.FrameBindingImpl;
import app.databinding.FrameContainerAltBinding;
import app.databinding.FrameContainerBinding2;
import app.databinding.FrameContainerBinding;
import app.databinding.FrameIconBinding;
import app.databinding.FrameItemBinding;
import app.databinding.FrameLayoutAltBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.FrameLayoutSimpleBinding;
import app.databinding.FrameSimpleBinding;
import app.databinding.FrameThirdBinding;
import app.databinding.HomeAltBinding2;
import app.databinding.HomeAltBinding;
import app.databinding.HomeBinding2;
import app.databinding.HomeBinding3;
import app.databinding.HomeBinding4;
import app.databinding.HomeBinding5;
import app.databinding.HomeBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.HomeFragmentBinding3;
import app.databinding.HomeFragmentBinding4;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeListScreenBinding;
import app.databinding.HomeScreenBinding2;
import app.databinding.HomeScreenBinding3;
import app.databinding.HomeScreenBinding;
import app.databinding.HomeShimmerAltBinding;
import app.databinding.HomeShimmerBinding2;
import app.databinding.HomeShimmerBinding3;
import app.databinding.HomeShimmerBinding;
import app.databinding.HomeShimmerScreenBinding;
import app.databinding.IconLabelBinding;
import app.databinding.ImageBannerBinding2;
import app.databinding.ImageBannerBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ImageTextAltBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextCardBinding;
import app.databinding.ImageTextItemBinding2;
import app.databinding.ImageTextItemBinding;
import app.databinding.ItemBadgeBinding;
import app.databinding.ItemCardAltBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemHomeBinding;
import app.databinding.ItemImageAltBinding;
import app.databinding.ItemImageBinding;
import app.databinding.ItemRowBinding;
import app.databinding.ItemShimmerBinding;
import app.databinding.ListSectionAltBinding;
import app.databinding.ListSectionBinding;
import app.databinding.LiveBlogDetailAltBinding;
import app.databinding.LiveBlogDetailBinding2;
import app.databinding.LiveBlogDetailBinding;
import app.databinding.LoaderBinding;
import app.databinding.LoginFormBinding;
import app.databinding.MainContentAltBinding;
import app.databinding.MainContentBinding;
import app.databinding.NestedScrollScreenBinding;
import app.databinding.PreferenceShimmerAltBinding;
import app.databinding.PreferenceShimmerBinding;
import app.databinding.PremiumActivityBinding;
import app.databinding.PremiumBinding2;
import app.databinding.PremiumBinding3;
import app.databinding.PremiumBinding4;
import app.databinding.PremiumBinding5;
import app.databinding.PremiumBinding;
import app.databinding.PremiumContainerBinding;
import app.databinding.PremiumContentBinding;
import app.databinding.PremiumDetailBinding;
import app.databinding.PremiumFragmentAltBinding;
import app.databinding.PremiumFragmentBinding2;
import app.databinding.PremiumFragmentBinding3;
import app.databinding.PremiumFragmentBinding;
import app.databinding.PremiumHomeAltBinding;
import app.databinding.PremiumHomeBinding;
import app.databinding.PremiumHomeBindingA;
import app.databinding.PremiumHomeBindingB;
import app.databinding.PremiumIconBinding2;
import app.databinding.PremiumIconBinding;
import app.databinding.PremiumIconBindingImpl;
import app.databinding.PremiumIconCardBinding;
import app.databinding.PremiumIconLayoutBinding;
import app.databinding.PremiumIconLayoutVariantBinding;
import app.databinding.PremiumIconVariantBinding;
import app.databinding.PremiumIncludeBinding;
import app.databinding.PremiumLayoutBinding2;
import app.databinding.PremiumLayoutBinding;
import app.databinding.PremiumListAltBinding;
import app.databinding.PremiumListBinding2;
import app.databinding.PremiumListBinding3;
import app.databinding.PremiumListBinding4;
import app.databinding.PremiumListBinding;
import app.databinding.PremiumScreenBinding2;
import app.databinding.PremiumScreenBinding3;
import app.databinding.PremiumScreenBinding;
import app.databinding.PremiumSectionBinding2;
import app.databinding.PremiumSectionBinding3;
import app.databinding.ProfileBinding3;
import app.databinding.ProfileBinding4;
import app.databinding.ProfileBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileHeaderCompactBinding;
import app.databinding.ProfileScrollBinding;
import app.databinding.ProfileSecondBinding;
import app.databinding.ProfileWebBindingA;
import app.databinding.ProfileWebBindingB;
import app.databinding.ProfileWebViewAltBinding;
import app.databinding.ProfileWebViewBinding;
import app.databinding.ProgressTabsAltBinding;
import app.databinding.ProgressTabsBinding;
import app.databinding.ProgressTabsCopyBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerBindingA;
import app.databinding.RecyclerBindingB;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerCardBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerPanelBinding2;
import app.databinding.RecyclerPanelBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.ScreenSettingsAltBinding;
import app.databinding.ScreenSettingsBinding;
import app.databinding.ScrollContentBinding2;
import app.databinding.ScrollDetailBinding;
import app.databinding.ScrollScreenBinding;
import app.databinding.SearchBindingA;
import app.databinding.SearchBindingB;
import app.databinding.SearchFormBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.SecondaryListBinding;
import app.databinding.SecondaryListVariantBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SettingsBinding;
import app.databinding.SettingsListBinding;
import app.databinding.SettingsRowAltBinding;
import app.databinding.SettingsRowBinding;
import app.databinding.ShimmerBindingA;
import app.databinding.ShimmerBindingB;
import app.databinding.ShimmerCardBinding;
import app.databinding.ShimmerItemBinding2;
import app.databinding.ShimmerItemBinding;
import app.databinding.ShimmerListItemBinding;
import app.databinding.ShimmerLoadingBinding2;
import app.databinding.ShimmerLoadingBinding;
import app.databinding.ShimmerPlaceholderBinding;
import app.databinding.ShortsItemBinding;
import app.databinding.ShortsItemSecondVariantBinding;
import app.databinding.ShortsItemVariantBinding;
import app.databinding.SignUpFormBinding;
import app.databinding.SimpleItemBinding2;
import app.databinding.SimpleItemBinding;
import app.databinding.SimpleItemBindingImpl;
import app.databinding.SingleItemBinding;
import app.databinding.SingleRecyclerBinding;
import app.databinding.SingleViewItemBinding;
import app.databinding.SingleViewItemBindingImpl;
import app.databinding.StatsCardBinding;
import app.databinding.StatsItemBinding;
import app.databinding.SwitchItemAltBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.SwitchableFrameBinding;
import app.databinding.TextLabelBinding;
import app.databinding.TextSwitchRowBinding;
import app.databinding.ThreeViewAltBinding;
import app.databinding.ThreeViewBinding;
import app.databinding.TitleItemBinding;
import app.databinding.ToolbarItemBinding;
import app.databinding.ToolbarScreenBinding;
import app.databinding.ToolbarWebBinding2;
import app.databinding.ToolbarWebBinding3;
import app.databinding.ToolbarWebBinding;
import app.databinding.ToolbarWebBindingImpl;
import app.databinding.TopicsBinding;
import app.databinding.TopicsBindingImpl;
import app.databinding.TopicsListBinding;
import app.databinding.VideoDetailAltBinding;
import app.databinding.VideoDetailBinding2;
import app.databinding.VideoDetailBindingImpl;
import app.databinding.VideoHeaderBinding;
import app.databinding.VideoHeaderBindingImpl;
import app.databinding.VideoHeaderItemBinding;
import app.databinding.WebContentAltBinding;
import app.databinding.WebContentBinding;
import app.databinding.WebDetailBinding;
import app.databinding.WebProgressBinding2;
import app.databinding.WebProgressBinding;
import app.databinding.WebProgressBindingImpl;
import app.databinding.WebProgressDetailBinding;
import app.databinding.WebToolbarBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBinding3;
import app.databinding.WebViewBindingImpl;
import app.databinding.WebViewScreenBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.view.JWPlayerView;
import com.bradano.details.podcast.view.PodcastPlayerView;
import com.bradano.home.bannercards.BannerLayout;

import binding.BindingBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper, whose overrides the data binding runtime calls to
 * turn an inflated view into a binding. It has no instance fields. Its only state is the static
 * lookup table, filled once by the static initializer when the class loads, so the table is
 * complete before any override can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run densely from 1 to 90 with no gaps. Zero is left unused on purpose,
     * because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as an
     * unknown layout. The dispatch in getDataBinder splits the numbers into blocks of 50. A new
     * constant of 101 would give 100 / 50 = 2, which matches no case and returns null until a
     * third helper and case are added.
     */
    private static final int LAYOUT_ACTIVITYBOOKMARK = 1;
    private static final int LAYOUT_ACTIVITYBOOKMARKFROMSERVER = 2;
    private static final int LAYOUT_ACTIVITYCITIZENCONNECT = 3;
    private static final int LAYOUT_ACTIVITYCITIZENDETAILS = 4;
    private static final int LAYOUT_ACTIVITYCITIZENFEEDBACK = 5;
    private static final int LAYOUT_ACTIVITYDEEPLINK = 6;
    private static final int LAYOUT_ACTIVITYDETAILS = 7;
    private static final int LAYOUT_ACTIVITYDETAILSMORE = 8;
    private static final int LAYOUT_ACTIVITYEMAILVERIFY = 9;
    private static final int LAYOUT_ACTIVITYHTMLCOMMON = 10;
    private static final int LAYOUT_ACTIVITYLOGIN = 11;
    private static final int LAYOUT_ACTIVITYMAIN = 12;
    private static final int LAYOUT_ACTIVITYMYSUBSCRIPTION = 13;
    private static final int LAYOUT_ACTIVITYPAYMENTDETAILS = 14;
    private static final int LAYOUT_ACTIVITYSEARCH = 15;
    private static final int LAYOUT_ACTIVITYSETTINGS = 16;
    private static final int LAYOUT_ACTIVITYSIGNUP = 17;
    private static final int LAYOUT_ACTIVITYSPLASH = 18;
    private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 19;
    private static final int LAYOUT_ACTIVITYWEBCOMMON = 20;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 21;
    private static final int LAYOUT_ADSDESCRIPTIONITEMLAYOUT = 22;
    private static final int LAYOUT_ADSITEMLAYOUT = 23;
    private static final int LAYOUT_APPBARMAIN = 24;
    private static final int LAYOUT_BOTTOMSHEETHOMESHORTS = 25;
    private static final int LAYOUT_CONTENTMAIN = 26;
    private static final int LAYOUT_DETAILARTICLEHEADERITEMMAIN = 27;
    private static final int LAYOUT_DETAILDESCRIPTIONLISTITEMMAIN = 28;
    private static final int LAYOUT_DETAILLISTITEMMAIN = 29;
    private static final int LAYOUT_DETAILLIVEBLOGHEADERITEMMAIN = 30;
    private static final int LAYOUT_DETAILMORELISTITEMMAIN = 31;
    private static final int LAYOUT_DETAILNEXTSTORYITEMMAIN = 32;
    private static final int LAYOUT_DETAILPHOTOHEADERITEMMAIN = 33;
    private static final int LAYOUT_DETAILVIDEOHEADERITEMMAIN = 34;
    private static final int LAYOUT_EMPTYITEMLAYOUT = 35;
    private static final int LAYOUT_FRAGMENTALLTOPICS = 36;
    private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 37;
    private static final int LAYOUT_FRAGMENTCHOOSECATEGORY = 38;
    private static final int LAYOUT_FRAGMENTCHOOSELANGUAGE = 39;
    private static final int LAYOUT_FRAGMENTCHOOSESTATE = 40;
    private static final int LAYOUT_FRAGMENTLIVEBLOGDETAILS = 41;
    private static final int LAYOUT_FRAGMENTMOBILEOTP = 42;
    private static final int LAYOUT_FRAGMENTOTPSUCCESS = 43;
    private static final int LAYOUT_FRAGMENTPHOTODETAILS = 44;
    private static final int LAYOUT_FRAGMENTPODCASTDETAILS = 45;
    private static final int LAYOUT_FRAGMENTSETTING = 46;
    private static final int LAYOUT_FRAGMENTSIGNUP = 47;
    private static final int LAYOUT_FRAGMENTVIDEODETAILS = 48;
    private static final int LAYOUT_FRAGMENTVIDEOYTDETAILS = 49;
    /**
     * Number 50 is the last one handled by getLayoutBinding: (50 - 1) / 50 = 0.
     */
    private static final int LAYOUT_GRIDPORTRAITLIST = 50;
    /**
     * Number 51 is the first one routed to getLayoutBinding1: (51 - 1) / 50 = 1. A case for 51 or
     * above placed in getLayoutBinding would never be reached.
     */
    private static final int LAYOUT_GRIDTOPICSMAINVIEW = 51;
    private static final int LAYOUT_GRIDTRENDTOPICITEMMAIN = 52;
    private static final int LAYOUT_HOMEMORELISTITEMMAIN = 53;
    private static final int LAYOUT_HORIZONTALCATBANNERITEMMAIN = 54;
    private static final int LAYOUT_HORIZONTALPHOTOGALLERYITEMMAIN = 55;
    private static final int LAYOUT_HORIZONTALPHOTOSTABITEMMAIN = 56;
    private static final int LAYOUT_HORIZONTALPHOTOSTABMOREITEMMAIN = 57;
    private static final int LAYOUT_HORIZONTALPODCASTITEMMAIN = 58;
    private static final int LAYOUT_HORIZONTALVIDEOBANNERITEMMAIN = 59;
    private static final int LAYOUT_HORIZONTALWEBSTORIESITEMMAIN = 60;
    private static final int LAYOUT_HORIZONTALWEBVIEWITEMMAIN = 61;
    private static final int LAYOUT_IFRAMEDETAILITEMMAIN = 62;
    private static final int LAYOUT_ITEMALLTOPICS = 63;
    private static final int LAYOUT_ITEMBOOKMARK = 64;
    private static final int LAYOUT_ITEMCATEGORY = 65;
    private static final int LAYOUT_ITEMHEADERVIEW = 66;
    private static final int LAYOUT_ITEMHOMESHIMMER = 67;
    private static final int LAYOUT_ITEMLANGUAGE = 68;
    private static final int LAYOUT_ITEMNODATA = 69;
    private static final int LAYOUT_ITEMPREFERENCESHIMMER = 70;
    private static final int LAYOUT_ITEMRECENTTRENDING = 71;
    private static final int LAYOUT_ITEMSTATE = 72;
    private static final int LAYOUT_ITEMTOPICSSHIMMER = 73;
    private static final int LAYOUT_OPINIONHORIZONTALITEMMAIN = 74;
    private static final int LAYOUT_PARAGRAPHDETAILITEMMAIN = 75;
    private static final int LAYOUT_PLAYERACTIVITYNEW = 76;
    private static final int LAYOUT_PREMIUMICONLAYOUT = 77;
    private static final int LAYOUT_TOPNINEVIEWMAINLAYOUT = 78;
    private static final int LAYOUT_VERTICALCATDETAILSITEMMAIN = 79;
    private static final int LAYOUT_VERTICALCRICKETLAYOUTMAINVIEW = 80;
    private static final int LAYOUT_VERTICALFORYOUMAINVIEW = 81;
    private static final int LAYOUT_VERTICALIMPORTANTTALKMAINVIEW = 82;
    private static final int LAYOUT_VERTICALLAYOUTMAINVIEW = 83;
    private static final int LAYOUT_VERTICALLAYOUTSPORTSVIEW = 84;
    private static final int LAYOUT_VERTICALLAYOUTTOPNEWSVIEW = 85;
    private static final int LAYOUT_VERTICALPHOTOGALLERYITEMMAIN = 86;
    private static final int LAYOUT_VERTICALPODCASTITEMMAIN = 87;
    private static final int LAYOUT_VERTICALVIDEOBANNERITEMMAIN = 88;
    private static final int LAYOUT_VIDEOTABITEMMAIN = 89;
    /**
     * The highest number, 90, gives (90 - 1) / 50 = 1. It also equals the initial capacity given
     * to the lookup table.
     */
    private static final int LAYOUT_VIRALPHOTOGALLERYITEMMAIN = 90;

    /**
     * Translates the caller's layout id into one of the local numbers above. The initial capacity
     * of 90 equals the number of entries put in the static block, so filling the table needs no
     * growth. A key that was never put reads back as 0, which no constant uses.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

    static {
        // Keys are put in ascending order, so each put adds to the end of SparseIntArray's sorted
        // key array instead of shifting entries. Putting the same key twice would keep only the
        // later value, so every key here must map to exactly one local number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623965, LAYOUT_ACTIVITYBOOKMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623966, LAYOUT_ACTIVITYBOOKMARKFROMSERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623967, LAYOUT_ACTIVITYCITIZENCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623968, LAYOUT_ACTIVITYCITIZENDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623969, LAYOUT_ACTIVITYCITIZENFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623970, LAYOUT_ACTIVITYDEEPLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623971, LAYOUT_ACTIVITYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623972, LAYOUT_ACTIVITYDETAILSMORE);
        // Keys need not be consecutive. 2131623973 is skipped between this entry and the one
        // before it, so a call with that id finds no entry, reads 0, and getDataBinder returns
        // null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623974, LAYOUT_ACTIVITYEMAILVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623975, LAYOUT_ACTIVITYHTMLCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623976, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623977, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623979, LAYOUT_ACTIVITYMYSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623981, LAYOUT_ACTIVITYPAYMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623985, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623986, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623988, LAYOUT_ACTIVITYSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623989, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623990, LAYOUT_ACTIVITYSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623993, LAYOUT_ACTIVITYWEBCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623994, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623997, LAYOUT_ADSDESCRIPTIONITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623998, LAYOUT_ADSITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131623999, LAYOUT_APPBARMAIN);
        // Another jump in the keys. Only exact matches matter: ids that fall inside such a gap are
        // simply absent and read as 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624010, LAYOUT_BOTTOMSHEETHOMESHORTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624033, LAYOUT_CONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624056, LAYOUT_DETAILARTICLEHEADERITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624057, LAYOUT_DETAILDESCRIPTIONLISTITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624058, LAYOUT_DETAILLISTITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624059, LAYOUT_DETAILLIVEBLOGHEADERITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624060, LAYOUT_DETAILMORELISTITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624061, LAYOUT_DETAILNEXTSTORYITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624062, LAYOUT_DETAILPHOTOHEADERITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624063, LAYOUT_DETAILVIDEOHEADERITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624074, LAYOUT_EMPTYITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624087, LAYOUT_FRAGMENTALLTOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624088, LAYOUT_FRAGMENTARTICLEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624092, LAYOUT_FRAGMENTCHOOSECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624093, LAYOUT_FRAGMENTCHOOSELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624094, LAYOUT_FRAGMENTCHOOSESTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624097, LAYOUT_FRAGMENTLIVEBLOGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624099, LAYOUT_FRAGMENTMOBILEOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624101, LAYOUT_FRAGMENTOTPSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624102, LAYOUT_FRAGMENTPHOTODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624103, LAYOUT_FRAGMENTPODCASTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624105, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624107, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624108, LAYOUT_FRAGMENTVIDEODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624109, LAYOUT_FRAGMENTVIDEOYTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624111, LAYOUT_GRIDPORTRAITLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624114, LAYOUT_GRIDTOPICSMAINVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624116, LAYOUT_GRIDTRENDTOPICITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624119, LAYOUT_HOMEMORELISTITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624121, LAYOUT_HORIZONTALCATBANNERITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624123, LAYOUT_HORIZONTALPHOTOGALLERYITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624126, LAYOUT_HORIZONTALPHOTOSTABITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624127, LAYOUT_HORIZONTALPHOTOSTABMOREITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624129, LAYOUT_HORIZONTALPODCASTITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624131, LAYOUT_HORIZONTALVIDEOBANNERITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624133, LAYOUT_HORIZONTALWEBSTORIESITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624134, LAYOUT_HORIZONTALWEBVIEWITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624135, LAYOUT_IFRAMEDETAILITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624159, LAYOUT_ITEMALLTOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624160, LAYOUT_ITEMBOOKMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624161, LAYOUT_ITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624163, LAYOUT_ITEMHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624164, LAYOUT_ITEMHOMESHIMMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624166, LAYOUT_ITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624171, LAYOUT_ITEMNODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624172, LAYOUT_ITEMPREFERENCESHIMMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624173, LAYOUT_ITEMRECENTTRENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624174, LAYOUT_ITEMSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624178, LAYOUT_ITEMTOPICSSHIMMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624316, LAYOUT_OPINIONHORIZONTALITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624318, LAYOUT_PARAGRAPHDETAILITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624319, LAYOUT_PLAYERACTIVITYNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624340, LAYOUT_PREMIUMICONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624358, LAYOUT_TOPNINEVIEWMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624375, LAYOUT_VERTICALCATDETAILSITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624377, LAYOUT_VERTICALCRICKETLAYOUTMAINVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624379, LAYOUT_VERTICALFORYOUMAINVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624380, LAYOUT_VERTICALIMPORTANTTALKMAINVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624383, LAYOUT_VERTICALLAYOUTMAINVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624384, LAYOUT_VERTICALLAYOUTSPORTSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624385, LAYOUT_VERTICALLAYOUTTOPNEWSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624386, LAYOUT_VERTICALPHOTOGALLERYITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624388, LAYOUT_VERTICALPODCASTITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624390, LAYOUT_VERTICALVIDEOBANNERITEMMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624394, LAYOUT_VIDEOTABITEMMAIN);
        // After this put the table holds 90 entries, one for each local number from 1 to 90, in
        // the same order as the constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624397, LAYOUT_VIRALPHOTOGALLERYITEMMAIN);
    }

    /**
     * Returns the binding for a layout with a single root view, or null when layoutId is not in
     * the lookup table. The component argument is not used. For a known id the root must carry a
     * tag or a RuntimeException is thrown. A tag that matches no folder string makes the helper
     * throw IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked trace: layoutId 2131623977 reads 12, which is LAYOUT_ACTIVITYMAIN. An id that was
        // never put reads 0 and fails the check below.
        int localizedLayoutId = (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId));
        // Only a positive result means a known layout. For 0 the method skips the tag check
        // entirely and returns null, so an untagged view with an unknown id produces no exception.
        if (localizedLayoutId > 0) {
            // The tag is read here because every helper case picks the folder's binding class from
            // its string value.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division picks the helper in blocks of 50. For example, 12 gives 11 / 50 = 0
            // and goes to getLayoutBinding, and 77 gives 76 / 50 = 1 and goes to
            // getLayoutBinding1. Any other quotient falls through to null.
            switch ((localizedLayoutId - 1) / 50) {
            case 0:
                // Passes the local number, not the original id, because the helper's cases switch
                // on the constants 1 to 50.
                return getLayoutBinding(localizedLayoutId, view, tag);
            case 1:
                // getLayoutBinding1 is an instance method, so this call goes through the mapper
                // instance, while getLayoutBinding is static.
                return getLayoutBinding1(localizedLayoutId, view, tag);
            }
        }
        // Reached for ids that are not in the table. Numbers 1 to 90 never reach it, because each
        // has a case in its helper that returns a binding or throws.
        return null;
    }

    /**
     * Builds the binding for local numbers 1 to 50. Every case returns a new binding or throws
     * IllegalArgumentException naming the layout and the received tag. The folder tests use exact
     * string equality, so their order within a case does not change which branch wins.
     */
    public static ViewDataBinding getLayoutBinding(int localizedLayoutId, View view, final Object tag) {
        // Each case is a braced block so the names bindings, binding and the view locals can be
        // reused in every case without clashing.
        switch(localizedLayoutId) {
            // Number 1, the first constant. The three folder strings map to three different
            // classes: base to AppBarDetailBinding, sw720dp to AppBarFeedBinding and sw600dp to
            // ToolbarScreenBinding. A tag naming any other folder matches none of the three
            // strings and reaches the throw.
            case  LAYOUT_ACTIVITYBOOKMARK: {
                // equals is called on the literal, not on tag, so a tag that is not a String
                // compares unequal and leads to the IllegalArgumentException without needing a
                // cast or type check first.
                if ("layout/activity_book_mark_0".equals(tag)) {
                    return new AppBarDetailBinding(view);
                }
                if ("layout-sw720dp/activity_book_mark_0".equals(tag)) {
                    return new AppBarFeedBinding(view);
                }
                if ("layout-sw600dp/activity_book_mark_0".equals(tag)) {
                    return new ToolbarScreenBinding(view);
                }
                // Every case ends with a throw like this, so a known layout with an unexpected tag
                // never returns null. The message concatenates the tag object, so it shows the
                // tag's toString value.
                throw new IllegalArgumentException("The tag for activity_book_mark is invalid. Received: " + tag);
            }
            // Number 2. Base builds HomeShimmerBinding, sw720dp builds HomeFragmentBinding2 and
            // sw600dp builds HomeShimmerAltBinding. All three use a constructor that takes only
            // the root view, so this method maps no slots for this layout.
            case  LAYOUT_ACTIVITYBOOKMARKFROMSERVER: {
                if ("layout/activity_book_mark_from_server_0".equals(tag)) {
                    return new HomeShimmerBinding(view);
                }
                if ("layout-sw720dp/activity_book_mark_from_server_0".equals(tag)) {
                    return new HomeFragmentBinding2(view);
                }
                if ("layout-sw600dp/activity_book_mark_from_server_0".equals(tag)) {
                    return new HomeShimmerAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_book_mark_from_server is invalid. Received: " + tag);
            }
            // Number 3 has only a base folder string, so ProfileScrollBinding is its one result. A
            // tag naming sw600dp or sw720dp for this layout is rejected, not redirected to the
            // base class.
            case  LAYOUT_ACTIVITYCITIZENCONNECT: {
                if ("layout/activity_citizen_connect_0".equals(tag)) {
                    return new ProfileScrollBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_citizen_connect is invalid. Received: " + tag);
            }
            // Number 4 has only a base folder string and builds HomeFragmentBinding3. As with
            // number 3, any other folder in the tag throws.
            case  LAYOUT_ACTIVITYCITIZENDETAILS: {
                if ("layout/activity_citizen_details_0".equals(tag)) {
                    return new HomeFragmentBinding3(view);
                }
                throw new IllegalArgumentException("The tag for activity_citizen_details is invalid. Received: " + tag);
            }
            // Number 5 has only a base folder string and builds SearchScreenBinding. The three
            // single-folder layouts in this method are the consecutive numbers 3, 4 and 5.
            case  LAYOUT_ACTIVITYCITIZENFEEDBACK: {
                if ("layout/activity_citizen_feedback_0".equals(tag)) {
                    return new SearchScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_citizen_feedback is invalid. Received: " + tag);
            }
            // Number 6 tests sw600dp first, then sw720dp, then base. Because each test is an exact
            // match, the order only changes how many comparisons run, not the result:
            // HomeShimmerScreenBinding, HomeShimmerBinding3 and HomeShimmerBinding2.
            case  LAYOUT_ACTIVITYDEEPLINK: {
                if ("layout-sw600dp/activity_deeplink_0".equals(tag)) {
                    return new HomeShimmerScreenBinding(view);
                }
                if ("layout-sw720dp/activity_deeplink_0".equals(tag)) {
                    return new HomeShimmerBinding3(view);
                }
                if ("layout/activity_deeplink_0".equals(tag)) {
                    return new HomeShimmerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_deeplink is invalid. Received: " + tag);
            }
            // Number 7: (7 - 1) / 50 = 0 routes it here. sw720dp builds HomeBinding5, sw600dp
            // builds HomeBinding4 and base builds HomeBinding3.
            case  LAYOUT_ACTIVITYDETAILS: {
                if ("layout-sw720dp/activity_details_0".equals(tag)) {
                    return new HomeBinding5(view);
                }
                if ("layout-sw600dp/activity_details_0".equals(tag)) {
                    return new HomeBinding4(view);
                }
                if ("layout/activity_details_0".equals(tag)) {
                    return new HomeBinding3(view);
                }
                throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
            }
            // Number 8. Base builds AppBarHeaderBinding, sw600dp builds AppBarPageBinding and
            // sw720dp builds AppBarScreenBinding. The tag must equal one of these literals
            // exactly, including case and the trailing _0, or the view reaches the throw.
            case  LAYOUT_ACTIVITYDETAILSMORE: {
                if ("layout/activity_details_more_0".equals(tag)) {
                    return new AppBarHeaderBinding(view);
                }
                if ("layout-sw600dp/activity_details_more_0".equals(tag)) {
                    return new AppBarPageBinding(view);
                }
                if ("layout-sw720dp/activity_details_more_0".equals(tag)) {
                    return new AppBarScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_details_more is invalid. Received: " + tag);
            }
            // Number 9. Base builds FormFieldsBinding, sw720dp builds FormFieldsAltBinding and
            // sw600dp builds FormFieldsCompactBinding.
            case  LAYOUT_ACTIVITYEMAILVERIFY: {
                if ("layout/activity_email_verify_0".equals(tag)) {
                    return new FormFieldsBinding(view);
                }
                if ("layout-sw720dp/activity_email_verify_0".equals(tag)) {
                    return new FormFieldsAltBinding(view);
                }
                if ("layout-sw600dp/activity_email_verify_0".equals(tag)) {
                    return new FormFieldsCompactBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_email_verify is invalid. Received: " + tag);
            }
            // Number 10. sw600dp builds ToolbarWebBindingImpl, sw720dp builds ArticleWebBinding
            // and base builds ToolbarWebBinding. Here the class whose name ends in Impl is the
            // sw600dp result, not the base one.
            case  LAYOUT_ACTIVITYHTMLCOMMON: {
                if ("layout-sw600dp/activity_html_common_0".equals(tag)) {
                    return new ToolbarWebBindingImpl(view);
                }
                if ("layout-sw720dp/activity_html_common_0".equals(tag)) {
                    return new ArticleWebBinding(view);
                }
                if ("layout/activity_html_common_0".equals(tag)) {
                    return new ToolbarWebBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_html_common is invalid. Received: " + tag);
            }
            // Number 11. sw600dp builds FrameLayoutAltBinding, sw720dp builds
            // FrameLayoutSimpleBinding and base builds FrameLayoutBinding.
            case  LAYOUT_ACTIVITYLOGIN: {
                if ("layout-sw600dp/activity_login_0".equals(tag)) {
                    return new FrameLayoutAltBinding(view);
                }
                if ("layout-sw720dp/activity_login_0".equals(tag)) {
                    return new FrameLayoutSimpleBinding(view);
                }
                if ("layout/activity_login_0".equals(tag)) {
                    return new FrameLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            // Number 12. Worked trace: layoutId 2131623977 reads 12, 11 / 50 = 0, and the tag
            // layout-sw600dp/activity_main_0 returns ActivityMainBinding. The base tag returns
            // ActivityMainDrawerBinding and sw720dp returns ActivityMainAltBinding.
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainDrawerBinding(view);
                }
                if ("layout-sw600dp/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(view);
                }
                if ("layout-sw720dp/activity_main_0".equals(tag)) {
                    return new ActivityMainAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // Number 13. Base builds HomeBinding2, sw720dp builds HomeFragmentBinding and sw600dp
            // builds HomeAltBinding2.
            case  LAYOUT_ACTIVITYMYSUBSCRIPTION: {
                if ("layout/activity_my_subscription_0".equals(tag)) {
                    return new HomeBinding2(view);
                }
                if ("layout-sw720dp/activity_my_subscription_0".equals(tag)) {
                    return new HomeFragmentBinding(view);
                }
                if ("layout-sw600dp/activity_my_subscription_0".equals(tag)) {
                    return new HomeAltBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_my_subscription is invalid. Received: " + tag);
            }
            // Number 14. sw600dp builds SearchBindingA, sw720dp builds SearchBindingB and base
            // builds SearchFragmentBinding.
            case  LAYOUT_ACTIVITYPAYMENTDETAILS: {
                if ("layout-sw600dp/activity_payment_details_0".equals(tag)) {
                    return new SearchBindingA(view);
                }
                if ("layout-sw720dp/activity_payment_details_0".equals(tag)) {
                    return new SearchBindingB(view);
                }
                if ("layout/activity_payment_details_0".equals(tag)) {
                    return new SearchFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + tag);
            }
            // Number 15. sw600dp builds ArticleAppBarAltBinding, sw720dp builds
            // ScrollDetailBinding and base builds ArticleAppBarBinding.
            case  LAYOUT_ACTIVITYSEARCH: {
                if ("layout-sw600dp/activity_search_0".equals(tag)) {
                    return new ArticleAppBarAltBinding(view);
                }
                if ("layout-sw720dp/activity_search_0".equals(tag)) {
                    return new ScrollDetailBinding(view);
                }
                if ("layout/activity_search_0".equals(tag)) {
                    return new ArticleAppBarBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            // Number 16. Base builds AppBarBinding, sw720dp builds AppBarBinding2 and sw600dp
            // builds AppBarDetailBinding2.
            case  LAYOUT_ACTIVITYSETTINGS: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new AppBarBinding(view);
                }
                if ("layout-sw720dp/activity_settings_0".equals(tag)) {
                    return new AppBarBinding2(view);
                }
                if ("layout-sw600dp/activity_settings_0".equals(tag)) {
                    return new AppBarDetailBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            // Number 17. Base builds FrameItemBinding, sw720dp builds PremiumIconBinding2 and
            // sw600dp builds ConstraintFrameBinding, so the three folders share no binding class.
            case  LAYOUT_ACTIVITYSIGNUP: {
                if ("layout/activity_sign_up_0".equals(tag)) {
                    return new FrameItemBinding(view);
                }
                if ("layout-sw720dp/activity_sign_up_0".equals(tag)) {
                    return new PremiumIconBinding2(view);
                }
                if ("layout-sw600dp/activity_sign_up_0".equals(tag)) {
                    return new ConstraintFrameBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
            }
            // Number 18. Base builds ImageBannerBinding, sw720dp builds ImageBannerBinding2 and
            // sw600dp builds ImageCardBinding.
            case  LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ImageBannerBinding(view);
                }
                if ("layout-sw720dp/activity_splash_0".equals(tag)) {
                    return new ImageBannerBinding2(view);
                }
                if ("layout-sw600dp/activity_splash_0".equals(tag)) {
                    return new ImageCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            // Number 19. sw600dp builds HomeFragmentBinding4, sw720dp builds HomeScreenBinding3
            // and base builds HomeScreenBinding2.
            case  LAYOUT_ACTIVITYSUBSCRIPTION: {
                if ("layout-sw600dp/activity_subscription_0".equals(tag)) {
                    return new HomeFragmentBinding4(view);
                }
                if ("layout-sw720dp/activity_subscription_0".equals(tag)) {
                    return new HomeScreenBinding3(view);
                }
                if ("layout/activity_subscription_0".equals(tag)) {
                    return new HomeScreenBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
            }
            // Number 20. Base builds WebViewBinding3, sw600dp builds ToolbarWebBinding2 and
            // sw720dp builds ToolbarWebBinding3.
            case  LAYOUT_ACTIVITYWEBCOMMON: {
                if ("layout/activity_web_common_0".equals(tag)) {
                    return new WebViewBinding3(view);
                }
                if ("layout-sw600dp/activity_web_common_0".equals(tag)) {
                    return new ToolbarWebBinding2(view);
                }
                if ("layout-sw720dp/activity_web_common_0".equals(tag)) {
                    return new ToolbarWebBinding3(view);
                }
                throw new IllegalArgumentException("The tag for activity_web_common is invalid. Received: " + tag);
            }
            // Number 21. sw600dp builds WebViewScreenBinding, sw720dp builds WebDetailBinding and
            // base builds WebToolbarBinding.
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout-sw600dp/activity_web_view_0".equals(tag)) {
                    return new WebViewScreenBinding(view);
                }
                if ("layout-sw720dp/activity_web_view_0".equals(tag)) {
                    return new WebDetailBinding(view);
                }
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new WebToolbarBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            // Number 22. sw720dp builds FrameThirdBinding, sw600dp builds FrameAltBinding and base
            // builds FrameSimpleBinding.
            case  LAYOUT_ADSDESCRIPTIONITEMLAYOUT: {
                if ("layout-sw720dp/ads_description_item_layout_0".equals(tag)) {
                    return new FrameThirdBinding(view);
                }
                if ("layout-sw600dp/ads_description_item_layout_0".equals(tag)) {
                    return new FrameAltBinding(view);
                }
                if ("layout/ads_description_item_layout_0".equals(tag)) {
                    return new FrameSimpleBinding(view);
                }
                throw new IllegalArgumentException("The tag for ads_description_item_layout is invalid. Received: " + tag);
            }
            // Number 23. sw720dp builds FrameBinding3, sw600dp builds FrameBindingImpl and base
            // builds FrameBinding2.
            case  LAYOUT_ADSITEMLAYOUT: {
                if ("layout-sw720dp/ads_item_layout_0".equals(tag)) {
                    return new FrameBinding3(view);
                }
                if ("layout-sw600dp/ads_item_layout_0".equals(tag)) {
                    return new FrameBindingImpl(view);
                }
                if ("layout/ads_item_layout_0".equals(tag)) {
                    return new FrameBinding2(view);
                }
                throw new IllegalArgumentException("The tag for ads_item_layout is invalid. Received: " + tag);
            }
            // Number 24. sw720dp builds ActivityHomeBinding, sw600dp builds MainContentAltBinding
            // and base builds MainContentBinding.
            case  LAYOUT_APPBARMAIN: {
                if ("layout-sw720dp/app_bar_main_0".equals(tag)) {
                    return new ActivityHomeBinding(view);
                }
                if ("layout-sw600dp/app_bar_main_0".equals(tag)) {
                    return new MainContentAltBinding(view);
                }
                if ("layout/app_bar_main_0".equals(tag)) {
                    return new MainContentBinding(view);
                }
                throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
            }
            // Number 25. Base builds ItemHomeBinding, sw600dp builds ScreenSettingsBinding and
            // sw720dp builds ScreenSettingsAltBinding.
            case  LAYOUT_BOTTOMSHEETHOMESHORTS: {
                if ("layout/bottom_sheet_home_shorts_0".equals(tag)) {
                    return new ItemHomeBinding(view);
                }
                if ("layout-sw600dp/bottom_sheet_home_shorts_0".equals(tag)) {
                    return new ScreenSettingsBinding(view);
                }
                if ("layout-sw720dp/bottom_sheet_home_shorts_0".equals(tag)) {
                    return new ScreenSettingsAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_home_shorts is invalid. Received: " + tag);
            }
            // Number 26. sw600dp builds ProgressTabsAltBinding, base builds ProgressTabsBinding
            // and sw720dp builds ProgressTabsCopyBinding.
            case  LAYOUT_CONTENTMAIN: {
                if ("layout-sw600dp/content_main_0".equals(tag)) {
                    return new ProgressTabsAltBinding(view);
                }
                if ("layout/content_main_0".equals(tag)) {
                    return new ProgressTabsBinding(view);
                }
                if ("layout-sw720dp/content_main_0".equals(tag)) {
                    return new ProgressTabsCopyBinding(view);
                }
                throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
            }
            // Number 27. sw720dp builds ArticleWebBinding2, sw600dp builds ProfileWebBindingB and
            // base builds ProfileWebBindingA.
            case  LAYOUT_DETAILARTICLEHEADERITEMMAIN: {
                if ("layout-sw720dp/detail_article_header_item_main_0".equals(tag)) {
                    return new ArticleWebBinding2(view);
                }
                if ("layout-sw600dp/detail_article_header_item_main_0".equals(tag)) {
                    return new ProfileWebBindingB(view);
                }
                if ("layout/detail_article_header_item_main_0".equals(tag)) {
                    return new ProfileWebBindingA(view);
                }
                throw new IllegalArgumentException("The tag for detail_article_header_item_main is invalid. Received: " + tag);
            }
            // Number 28. sw720dp builds RecyclerCardBinding, sw600dp builds SingleRecyclerBinding
            // and base builds SingleItemBinding.
            case  LAYOUT_DETAILDESCRIPTIONLISTITEMMAIN: {
                if ("layout-sw720dp/detail_description_list_item_main_0".equals(tag)) {
                    return new RecyclerCardBinding(view);
                }
                if ("layout-sw600dp/detail_description_list_item_main_0".equals(tag)) {
                    return new SingleRecyclerBinding(view);
                }
                if ("layout/detail_description_list_item_main_0".equals(tag)) {
                    return new SingleItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for detail_description_list_item_main is invalid. Received: " + tag);
            }
            // Number 29. sw600dp builds ListSectionBinding, sw720dp builds ListSectionAltBinding
            // and base builds RecyclerListBinding.
            case  LAYOUT_DETAILLISTITEMMAIN: {
                if ("layout-sw600dp/detail_list_item_main_0".equals(tag)) {
                    return new ListSectionBinding(view);
                }
                if ("layout-sw720dp/detail_list_item_main_0".equals(tag)) {
                    return new ListSectionAltBinding(view);
                }
                if ("layout/detail_list_item_main_0".equals(tag)) {
                    return new RecyclerListBinding(view);
                }
                throw new IllegalArgumentException("The tag for detail_list_item_main is invalid. Received: " + tag);
            }
            // Number 30. Base builds ArticleDetailBinding2, sw600dp builds ProfileWebViewBinding
            // and sw720dp builds ProfileWebViewAltBinding.
            case  LAYOUT_DETAILLIVEBLOGHEADERITEMMAIN: {
                if ("layout/detail_live_blog_header_item_main_0".equals(tag)) {
                    return new ArticleDetailBinding2(view);
                }
                if ("layout-sw600dp/detail_live_blog_header_item_main_0".equals(tag)) {
                    return new ProfileWebViewBinding(view);
                }
                if ("layout-sw720dp/detail_live_blog_header_item_main_0".equals(tag)) {
                    return new ProfileWebViewAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for detail_live_blog_header_item_main is invalid. Received: " + tag);
            }
            // Number 31. Only the sw600dp variant is built inline. Base and sw720dp use view-only
            // constructors. The inline branch maps two slots and then constructs LoaderBinding
            // without passing it any of them.
            case  LAYOUT_DETAILMORELISTITEMMAIN: {
                if ("layout-sw600dp/detail_more_list_item_main_0".equals(tag)) {
                    // Two slots and no includes, with LoaderBinding.VIEW_INDEX_MAP as the id
                    // table. The casts fix slot 0 as the root RelativeLayout and slot 1 as a
                    // RecyclerView, so the layout must keep these view types or a
                    // ClassCastException is raised.
                    Object[] bindings = BindingBase.mapBindings(view, 2, null, LoaderBinding.VIEW_INDEX_MAP);
                    // The cast fails fast if slot 1 holds some other view type.
                    RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                    // Takes 0, the root view and null. The slot array is not an argument to this
                    // constructor.
                    LoaderBinding binding = new LoaderBinding(0, view, null);
                    // -1L has all 64 bits set, so every dirty flag the binding tests starts out
                    // set and its first pass treats nothing as clean.
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    // setRootTag stores this binding on the root view under the library's binding
                    // tag key. It runs after the root's plain tag has been cleared.
                    binding.setRootTag(view);
                    // invalidateAll runs last, once the fields, tags and root registration are in
                    // place.
                    binding.invalidateAll();
                    return binding;
                }
                // The base and sw720dp variants of number 31 need no inline mapping:
                // BannerItemBinding2 and RecyclerItemBinding are built from the view alone.
                if ("layout/detail_more_list_item_main_0".equals(tag)) {
                    return new BannerItemBinding2(view);
                }
                if ("layout-sw720dp/detail_more_list_item_main_0".equals(tag)) {
                    return new RecyclerItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for detail_more_list_item_main is invalid. Received: " + tag);
            }
            // Number 32. Base builds CardTitleBinding, sw720dp builds CardTextBinding and sw600dp
            // builds CardTitleAltBinding.
            case  LAYOUT_DETAILNEXTSTORYITEMMAIN: {
                if ("layout/detail_next_story_item_main_0".equals(tag)) {
                    return new CardTitleBinding(view);
                }
                if ("layout-sw720dp/detail_next_story_item_main_0".equals(tag)) {
                    return new CardTextBinding(view);
                }
                if ("layout-sw600dp/detail_next_story_item_main_0".equals(tag)) {
                    return new CardTitleAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for detail_next_story_item_main is invalid. Received: " + tag);
            }
            // Number 33. Base builds ArticleDetailBinding3, sw720dp builds
            // WebProgressDetailBinding and sw600dp builds WebProgressBinding2.
            case  LAYOUT_DETAILPHOTOHEADERITEMMAIN: {
                if ("layout/detail_photo_header_item_main_0".equals(tag)) {
                    return new ArticleDetailBinding3(view);
                }
                if ("layout-sw720dp/detail_photo_header_item_main_0".equals(tag)) {
                    return new WebProgressDetailBinding(view);
                }
                if ("layout-sw600dp/detail_photo_header_item_main_0".equals(tag)) {
                    return new WebProgressBinding2(view);
                }
                throw new IllegalArgumentException("The tag for detail_photo_header_item_main is invalid. Received: " + tag);
            }
            // Number 34. Base builds ProfileHeaderBinding2, sw600dp builds ProfileBinding and
            // sw720dp builds ProfileSecondBinding.
            case  LAYOUT_DETAILVIDEOHEADERITEMMAIN: {
                if ("layout/detail_video_header_item_main_0".equals(tag)) {
                    return new ProfileHeaderBinding2(view);
                }
                if ("layout-sw600dp/detail_video_header_item_main_0".equals(tag)) {
                    return new ProfileBinding(view);
                }
                if ("layout-sw720dp/detail_video_header_item_main_0".equals(tag)) {
                    return new ProfileSecondBinding(view);
                }
                throw new IllegalArgumentException("The tag for detail_video_header_item_main is invalid. Received: " + tag);
            }
            // Number 35. All three folders produce SwitchableFrameBinding. The base folder uses an
            // inline build that passes the root FrameLayout, while sw720dp and sw600dp use a
            // two-argument constructor given 2 and 1. Code that casts the result can rely on the
            // class, whichever constructor made it.
            case  LAYOUT_EMPTYITEMLAYOUT: {
                if ("layout/empty_item_layout_0".equals(tag)) {
                    // One slot with neither includes nor an id table, so only the root is mapped.
                    // Indexing [0] directly requires mapBindings to return at least one element.
                    FrameLayout rootLayout = (FrameLayout) BindingBase.mapBindings(view, 1, null, null)[0];
                    // Unlike the other inline builds, the root FrameLayout is this constructor's
                    // third argument. The component position is null, as in every inline build in
                    // this class.
                    SwitchableFrameBinding binding = new SwitchableFrameBinding(null, view, rootLayout);
                    // This class names its flag field mDirtyFlags. Setting it to -1L marks every
                    // bit dirty before the first pass.
                    binding.mDirtyFlags = -1L;
                    // Clears the plain tag that mapBindings read. binding.frameLayout is the slot-0
                    // FrameLayout passed to the constructor.
                    binding.frameLayout.setTag(null);
                    // Registers the binding on the root only after its plain tag has been cleared.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                // sw720dp passes 2 to the constructor that takes a view and an int, and the
                // sw600dp branch below passes 1. What the int changes is decided inside
                // SwitchableFrameBinding's constructor.
                if ("layout-sw720dp/empty_item_layout_0".equals(tag)) {
                    return new SwitchableFrameBinding(view, 2);
                }
                if ("layout-sw600dp/empty_item_layout_0".equals(tag)) {
                    return new SwitchableFrameBinding(view, 1);
                }
                throw new IllegalArgumentException("The tag for empty_item_layout is invalid. Received: " + tag);
            }
            // Number 36. sw600dp builds TopicsBindingImpl, sw720dp builds TopicsListBinding and
            // base builds TopicsBinding.
            case  LAYOUT_FRAGMENTALLTOPICS: {
                if ("layout-sw600dp/fragment_all_topics_0".equals(tag)) {
                    return new TopicsBindingImpl(view);
                }
                if ("layout-sw720dp/fragment_all_topics_0".equals(tag)) {
                    return new TopicsListBinding(view);
                }
                if ("layout/fragment_all_topics_0".equals(tag)) {
                    return new TopicsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_all_topics is invalid. Received: " + tag);
            }
            // Number 37. sw600dp builds ArticleHeaderBinding, sw720dp builds
            // ArticleHeaderAltBinding and base builds ArticleDetailHeaderBinding.
            case  LAYOUT_FRAGMENTARTICLEDETAILS: {
                if ("layout-sw600dp/fragment_article_details_0".equals(tag)) {
                    return new ArticleHeaderBinding(view);
                }
                if ("layout-sw720dp/fragment_article_details_0".equals(tag)) {
                    return new ArticleHeaderAltBinding(view);
                }
                if ("layout/fragment_article_details_0".equals(tag)) {
                    return new ArticleDetailHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
            }
            // Number 38. sw720dp builds ContentHomeBinding, sw600dp builds
            // ContentMainVariantBinding and base builds ContentMainBinding.
            case  LAYOUT_FRAGMENTCHOOSECATEGORY: {
                if ("layout-sw720dp/fragment_choose_category_0".equals(tag)) {
                    return new ContentHomeBinding(view);
                }
                if ("layout-sw600dp/fragment_choose_category_0".equals(tag)) {
                    return new ContentMainVariantBinding(view);
                }
                if ("layout/fragment_choose_category_0".equals(tag)) {
                    return new ContentMainBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_category is invalid. Received: " + tag);
            }
            // Number 39. sw720dp builds PreferenceShimmerAltBinding, base builds
            // ItemShimmerBinding and sw600dp builds PreferenceShimmerBinding.
            case  LAYOUT_FRAGMENTCHOOSELANGUAGE: {
                if ("layout-sw720dp/fragment_choose_language_0".equals(tag)) {
                    return new PreferenceShimmerAltBinding(view);
                }
                if ("layout/fragment_choose_language_0".equals(tag)) {
                    return new ItemShimmerBinding(view);
                }
                if ("layout-sw600dp/fragment_choose_language_0".equals(tag)) {
                    return new PreferenceShimmerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
            }
            // Number 40. sw720dp builds RecyclerBindingA, sw600dp builds
            // ProfileHeaderCompactBinding and base builds ProfileHeaderBinding.
            case  LAYOUT_FRAGMENTCHOOSESTATE: {
                if ("layout-sw720dp/fragment_choose_state_0".equals(tag)) {
                    return new RecyclerBindingA(view);
                }
                if ("layout-sw600dp/fragment_choose_state_0".equals(tag)) {
                    return new ProfileHeaderCompactBinding(view);
                }
                if ("layout/fragment_choose_state_0".equals(tag)) {
                    return new ProfileHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_state is invalid. Received: " + tag);
            }
            // Number 41. sw600dp builds LiveBlogDetailAltBinding, sw720dp builds
            // LiveBlogDetailBinding2 and base builds LiveBlogDetailBinding.
            case  LAYOUT_FRAGMENTLIVEBLOGDETAILS: {
                if ("layout-sw600dp/fragment_live_blog_details_0".equals(tag)) {
                    return new LiveBlogDetailAltBinding(view);
                }
                if ("layout-sw720dp/fragment_live_blog_details_0".equals(tag)) {
                    return new LiveBlogDetailBinding2(view);
                }
                if ("layout/fragment_live_blog_details_0".equals(tag)) {
                    return new LiveBlogDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_blog_details is invalid. Received: " + tag);
            }
            // Number 42. Base builds SearchFormBinding, sw720dp builds FormEditBinding and sw600dp
            // builds FormInputBinding.
            case  LAYOUT_FRAGMENTMOBILEOTP: {
                if ("layout/fragment_mobile_otp_0".equals(tag)) {
                    return new SearchFormBinding(view);
                }
                if ("layout-sw720dp/fragment_mobile_otp_0".equals(tag)) {
                    return new FormEditBinding(view);
                }
                if ("layout-sw600dp/fragment_mobile_otp_0".equals(tag)) {
                    return new FormInputBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_mobile_otp is invalid. Received: " + tag);
            }
            // Number 43 uses both styles. The base folder builds CardBinding from the view.
            // sw720dp and sw600dp are built inline from six slots into StatsCardBinding and
            // StatsItemBinding, and those two branches differ only in the class and its id table.
            case  LAYOUT_FRAGMENTOTPSUCCESS: {
                if ("layout/fragment_otp_success_0".equals(tag)) {
                    return new CardBinding(view);
                }
                if ("layout-sw720dp/fragment_otp_success_0".equals(tag)) {
                    // Six slots and no includes. Slot 0 is the root FrameLayout, slot 1 is an
                    // ImageView and slots 2 to 5 are TextViews. StatsCardBinding.viewIdMap decides
                    // which child lands in which slot, so that table and these casts must change
                    // together.
                    Object[] bindings = BindingBase.mapBindings(view, 6, null, StatsCardBinding.viewIdMap);
                    TextView textView4 = (TextView) bindings[4];
                    FrameLayout rootLayout = (FrameLayout) bindings[0];
                    ImageView imageView1 = (ImageView) bindings[1];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView5 = (TextView) bindings[5];
                    // The arguments after the root view follow slots 4, 0, 3, 2 and 5. That is the
                    // constructor's parameter order, not slot order, so swapping two TextViews
                    // would still compile but hand the wrong views over. Slot 1 is only
                    // type-checked by its cast.
                    StatsCardBinding binding = new StatsCardBinding(null, view, textView4, rootLayout, textView3,
                            textView2, textView5);
                    // This class names the field dirtyFlags while others use mDirtyFlags, so a
                    // copied branch must use the target class's name.
                    binding.dirtyFlags = -1L;
                    // The plain tag on the container field's view is cleared before setRootTag, as
                    // in the other inline builds.
                    binding.container.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/fragment_otp_success_0".equals(tag)) {
                    // Same six-slot reading as the sw720dp branch, but mapped with
                    // StatsItemBinding.viewIdMap, so this folder's own table assigns the slots.
                    Object[] bindings = BindingBase.mapBindings(view, 6, null, StatsItemBinding.viewIdMap);
                    TextView textView4 = (TextView) bindings[4];
                    FrameLayout rootLayout = (FrameLayout) bindings[0];
                    ImageView imageView1 = (ImageView) bindings[1];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView5 = (TextView) bindings[5];
                    // Same argument order as the sw720dp branch: slots 4, 0, 3, 2 and 5.
                    StatsItemBinding binding = new StatsItemBinding(null, view, textView4, rootLayout, textView3,
                            textView2, textView5);
                    binding.dirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_otp_success is invalid. Received: " + tag);
            }
            // Number 44. All three folders are built inline from four slots with one include. Slot
            // 0 is the NestedScrollView root, slot 1 a LinearLayout, slot 2 the included
            // ArticleWebBinding3 and slot 3 a RecyclerView. The branches differ only in the
            // binding class and the tables they pass.
            case  LAYOUT_FRAGMENTPHOTODETAILS: {
                if ("layout-sw600dp/fragment_photo_details_0".equals(tag)) {
                    // Passing sIncludes makes mapBindings fill slot 2 with the included header's
                    // own binding instead of its root view. That is why slot 2 is cast to
                    // ArticleWebBinding3 rather than to a view type.
                    Object[] bindings = BindingBase.mapBindings(view, 4, DetailPhotoBinding.includes,
                            DetailPhotoBinding.viewIdMap);
                    // If this folder's included layout resolved to another binding class, this
                    // cast would throw before the parent binding is built.
                    ArticleWebBinding3 photoHeader = (ArticleWebBinding3) bindings[2];
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    NestedScrollView scrollView = (NestedScrollView) bindings[0];
                    // Receives the child binding, the RecyclerView and the scroll root. Slot 1's
                    // LinearLayout is not an argument; it is used only to clear its tag
                    // afterwards.
                    DetailPhotoBinding binding = new DetailPhotoBinding(null, view, photoHeader, recyclerView3, scrollView);
                    binding.dirtyFlags = -1L;
                    // The child is read back through headerBinding and linked with
                    // setContainedBinding, which makes this binding its containing binding. The
                    // link is skipped when there is no child.
                    ViewDataBinding header = binding.headerBinding;
                    if (header != null) {
                        binding.setContainedBinding(header);
                    }
                    ((LinearLayout) bindings[1]).setTag(null);
                    // The root's plain tag is cleared after slot 1's, and then the binding is
                    // registered on the root view.
                    binding.scrollView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/fragment_photo_details_0".equals(tag)) {
                    // sw720dp uses DetailPhotoScreenBinding's includes and viewIdMap. The slots
                    // are read exactly as in the sw600dp branch, so both tables must give the same
                    // positions.
                    Object[] bindings = BindingBase.mapBindings(view, 4, DetailPhotoScreenBinding.includes,
                            DetailPhotoScreenBinding.viewIdMap);
                    ArticleWebBinding3 photoHeader = (ArticleWebBinding3) bindings[2];
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    NestedScrollView scrollView = (NestedScrollView) bindings[0];
                    DetailPhotoScreenBinding binding = new DetailPhotoScreenBinding(null, view, photoHeader,
                            recyclerView3, scrollView);
                    binding.dirtyFlags = -1L;
                    ViewDataBinding header = binding.headerBinding;
                    if (header != null) {
                        binding.setContainedBinding(header);
                    }
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.scrollView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout/fragment_photo_details_0".equals(tag)) {
                    // The base folder's tables are named sIncludes and sViewsWithIds, and its
                    // class uses mDirtyFlags. The slot reading is the same as in the other two
                    // branches.
                    Object[] bindings = BindingBase.mapBindings(view, 4, DetailPhotoScrollBinding.sIncludes,
                            DetailPhotoScrollBinding.sViewsWithIds);
                    ArticleWebBinding3 photoHeader = (ArticleWebBinding3) bindings[2];
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    NestedScrollView scrollView = (NestedScrollView) bindings[0];
                    DetailPhotoScrollBinding binding = new DetailPhotoScrollBinding(null, view, photoHeader,
                            recyclerView3, scrollView);
                    binding.mDirtyFlags = -1L;
                    ViewDataBinding header = binding.headerBinding;
                    if (header != null) {
                        binding.setContainedBinding(header);
                    }
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.scrollView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_photo_details is invalid. Received: " + tag);
            }
            // Number 45. Each folder maps four slots with no includes. Slot 0 is the
            // NestedScrollView root, slot 1 a RelativeLayout, slot 2 a PodcastPlayerView and slot
            // 3 a RecyclerView. Only the scroll root is passed to the constructor.
            case  LAYOUT_FRAGMENTPODCASTDETAILS: {
                if ("layout/fragment_podcast_details_0".equals(tag)) {
                    Object[] bindings = BindingBase.mapBindings(view, 4, null, ScrollScreenBinding.VIEW_INDEX_MAP);
                    RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                    NestedScrollView scrollView = (NestedScrollView) bindings[0];
                    // Slot 2 must hold the custom PodcastPlayerView class imported above. A layout
                    // change that puts another view there fails this cast.
                    PodcastPlayerView playerView = (PodcastPlayerView) bindings[2];
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    // The constructor takes null for the component, the root view and the scroll
                    // view. The other three slots are only type-checked.
                    ScrollScreenBinding binding = new ScrollScreenBinding(null, view, scrollView);
                    binding.dirtyFlags = -1L;
                    binding.scrollView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/fragment_podcast_details_0".equals(tag)) {
                    // sw600dp reads its id table from NestedScrollScreenBinding.VIEW_INDEX_MAP and
                    // interprets the four slots the same way as the base branch.
                    Object[] bindings = BindingBase.mapBindings(view, 4, null,
                            NestedScrollScreenBinding.VIEW_INDEX_MAP);
                    RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                    NestedScrollView scrollView = (NestedScrollView) bindings[0];
                    PodcastPlayerView playerView = (PodcastPlayerView) bindings[2];
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    NestedScrollScreenBinding binding = new NestedScrollScreenBinding(null, view, scrollView);
                    binding.dirtyFlags = -1L;
                    binding.scrollView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/fragment_podcast_details_0".equals(tag)) {
                    // sw720dp uses ScrollContentBinding2.viewIdMap, with the same four slots and
                    // the same constructor shape.
                    Object[] bindings = BindingBase.mapBindings(view, 4, null, ScrollContentBinding2.viewIdMap);
                    RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                    NestedScrollView scrollView = (NestedScrollView) bindings[0];
                    PodcastPlayerView playerView = (PodcastPlayerView) bindings[2];
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    ScrollContentBinding2 binding = new ScrollContentBinding2(null, view, scrollView);
                    binding.dirtyFlags = -1L;
                    binding.scrollView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_podcast_details is invalid. Received: " + tag);
            }
            // Number 46. sw600dp builds SettingsBinding2, sw720dp builds ProfileBinding4 and base
            // builds SettingsBinding.
            case  LAYOUT_FRAGMENTSETTING: {
                if ("layout-sw600dp/fragment_setting_0".equals(tag)) {
                    return new SettingsBinding2(view);
                }
                if ("layout-sw720dp/fragment_setting_0".equals(tag)) {
                    return new ProfileBinding4(view);
                }
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new SettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            // Number 47 is the largest inline build. Each folder maps 20 slots with no includes
            // into ProfileFormBinding, LoginFormBinding or SignUpFormBinding. The three branches
            // are the same apart from the class and its sViewsWithIds table.
            case  LAYOUT_FRAGMENTSIGNUP: {
                if ("layout/fragment_sign_up_0".equals(tag)) {
                    // Twenty slots, 0 to 19. Slot 0 is the root FrameLayout, slot 5 a
                    // RelativeLayout, slot 9 an EditText and slots 8 and 13 plain Views. The rest
                    // are TextViews, ImageViews and LinearLayouts, as the casts below fix.
                    Object[] bindings = BindingBase.mapBindings(view, 20, null, ProfileFormBinding.sViewsWithIds);
                    TextView textView3 = (TextView) bindings[3];
                    ImageView imageView10 = (ImageView) bindings[10];
                    View view13 = (View) bindings[13];
                    LinearLayout linearLayout19 = (LinearLayout) bindings[19];
                    FrameLayout rootLayout = (FrameLayout) bindings[0];
                    LinearLayout linearLayout18 = (LinearLayout) bindings[18];
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageView imageView6 = (ImageView) bindings[6];
                    LinearLayout linearLayout14 = (LinearLayout) bindings[14];
                    TextView textView16 = (TextView) bindings[16];
                    TextView textView11 = (TextView) bindings[11];
                    // Slot 9 must be an EditText. It is the only editable view among the mapped
                    // slots.
                    EditText editText9 = (EditText) bindings[9];
                    RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView15 = (TextView) bindings[15];
                    TextView textView12 = (TextView) bindings[12];
                    TextView textView2 = (TextView) bindings[2];
                    LinearLayout linearLayout17 = (LinearLayout) bindings[17];
                    TextView textView7 = (TextView) bindings[7];
                    View view8 = (View) bindings[8];
                    // Sixteen of the 20 slots are passed, in parameter order rather than slot
                    // order: 3, 10, 13, 19, 0, 18, 16, 11, 9, 5, 4, 15, 12, 2, 7, 8. Slots 1, 6,
                    // 14 and 17 are only type-checked by their casts.
                    ProfileFormBinding binding = new ProfileFormBinding(null, view, textView3, imageView10, view13,
                            linearLayout19, rootLayout, linearLayout18, textView16, textView11, editText9,
                            relativeLayout5, textView4, textView15, textView12, textView2, textView7, view8);
                    // Marks every dirty bit through this class's mDirtyFlags field.
                    binding.mDirtyFlags = -1L;
                    // Clears the plain tag on the binding's rootLayout view before the root is
                    // registered.
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/fragment_sign_up_0".equals(tag)) {
                    // The sw600dp branch uses LoginFormBinding.sViewsWithIds with the same 20-slot
                    // reading.
                    Object[] bindings = BindingBase.mapBindings(view, 20, null, LoginFormBinding.sViewsWithIds);
                    TextView textView3 = (TextView) bindings[3];
                    ImageView imageView10 = (ImageView) bindings[10];
                    View view13 = (View) bindings[13];
                    LinearLayout linearLayout19 = (LinearLayout) bindings[19];
                    FrameLayout rootLayout = (FrameLayout) bindings[0];
                    LinearLayout linearLayout18 = (LinearLayout) bindings[18];
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageView imageView6 = (ImageView) bindings[6];
                    LinearLayout linearLayout14 = (LinearLayout) bindings[14];
                    TextView textView16 = (TextView) bindings[16];
                    TextView textView11 = (TextView) bindings[11];
                    EditText editText9 = (EditText) bindings[9];
                    RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView15 = (TextView) bindings[15];
                    TextView textView12 = (TextView) bindings[12];
                    TextView textView2 = (TextView) bindings[2];
                    LinearLayout linearLayout17 = (LinearLayout) bindings[17];
                    TextView textView7 = (TextView) bindings[7];
                    View view8 = (View) bindings[8];
                    // Same sixteen arguments in the same order as the base branch, so
                    // LoginFormBinding's constructor must share ProfileFormBinding's parameter
                    // order.
                    LoginFormBinding binding = new LoginFormBinding(null, view, textView3, imageView10, view13,
                            linearLayout19, rootLayout, linearLayout18, textView16, textView11, editText9,
                            relativeLayout5, textView4, textView15, textView12, textView2, textView7, view8);
                    binding.mDirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/fragment_sign_up_0".equals(tag)) {
                    // sw720dp uses SignUpFormBinding.sViewsWithIds. Its slot reading and argument
                    // order match the other two branches.
                    Object[] bindings = BindingBase.mapBindings(view, 20, null, SignUpFormBinding.sViewsWithIds);
                    TextView textView3 = (TextView) bindings[3];
                    ImageView imageView10 = (ImageView) bindings[10];
                    View view13 = (View) bindings[13];
                    LinearLayout linearLayout19 = (LinearLayout) bindings[19];
                    FrameLayout rootLayout = (FrameLayout) bindings[0];
                    LinearLayout linearLayout18 = (LinearLayout) bindings[18];
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageView imageView6 = (ImageView) bindings[6];
                    LinearLayout linearLayout14 = (LinearLayout) bindings[14];
                    TextView textView16 = (TextView) bindings[16];
                    TextView textView11 = (TextView) bindings[11];
                    EditText editText9 = (EditText) bindings[9];
                    RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView15 = (TextView) bindings[15];
                    TextView textView12 = (TextView) bindings[12];
                    TextView textView2 = (TextView) bindings[2];
                    LinearLayout linearLayout17 = (LinearLayout) bindings[17];
                    TextView textView7 = (TextView) bindings[7];
                    View view8 = (View) bindings[8];
                    SignUpFormBinding binding = new SignUpFormBinding(null, view, textView3, imageView10, view13,
                            linearLayout19, rootLayout, linearLayout18, textView16, textView11, editText9,
                            relativeLayout5, textView4, textView15, textView12, textView2, textView7, view8);
                    binding.mDirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
            }
            // Number 48. All folders map six slots with one include. Slot 0 is the root
            // LinearLayout, slot 1 another LinearLayout, slot 2 the included
            // VideoHeaderItemBinding, slot 3 a ConstraintLayout, slot 4 a JWPlayerView and slot 5
            // a RecyclerView. Unlike number 44, the headerLayout tag is cleared before the include
            // is linked.
            case  LAYOUT_FRAGMENTVIDEODETAILS: {
                if ("layout/fragment_video_details_0".equals(tag)) {
                    // VideoDetailBindingImpl.includedLayouts makes slot 2 hold the child binding
                    // rather than a view.
                    Object[] bindings = BindingBase.mapBindings(view, 6, VideoDetailBindingImpl.includedLayouts,
                            VideoDetailBindingImpl.viewIdMap);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    VideoHeaderItemBinding videoHeader = (VideoHeaderItemBinding) bindings[2];
                    JWPlayerView playerView = (JWPlayerView) bindings[4];
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
                    // Arguments in parameter order are slots 0, 5, 2, 4 and 3. Slot 1 is left out
                    // and only has its tag cleared.
                    VideoDetailBindingImpl binding = new VideoDetailBindingImpl(null, view, rootLayout, recyclerView5,
                            videoHeader, playerView, constraintLayout3);
                    binding.dirtyFlags = -1L;
                    binding.headerLayout.setTag(null);
                    // The child binding is read back through the profile field and linked only
                    // when present.
                    ViewDataBinding header = binding.profile;
                    if (header != null) {
                        binding.setContainedBinding(header);
                    }
                    ((LinearLayout) bindings[1]).setTag(null);
                    // Registration on the root comes after both the include link and the clearing
                    // of slot 1's tag.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/fragment_video_details_0".equals(tag)) {
                    // sw600dp uses VideoDetailBinding2's sIncludes and sViewsWithIds with the same
                    // slot reading.
                    Object[] bindings = BindingBase.mapBindings(view, 6, VideoDetailBinding2.sIncludes,
                            VideoDetailBinding2.sViewsWithIds);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    VideoHeaderItemBinding videoHeader = (VideoHeaderItemBinding) bindings[2];
                    JWPlayerView playerView = (JWPlayerView) bindings[4];
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
                    VideoDetailBinding2 binding = new VideoDetailBinding2(null, view, rootLayout, recyclerView5,
                            videoHeader, playerView, constraintLayout3);
                    binding.mDirtyFlags = -1L;
                    binding.headerLayout.setTag(null);
                    ViewDataBinding header = binding.profile;
                    if (header != null) {
                        binding.setContainedBinding(header);
                    }
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/fragment_video_details_0".equals(tag)) {
                    // sw720dp uses VideoDetailAltBinding's tables. The fields headerLayout and
                    // profile must exist on all three classes for these branches to compile.
                    Object[] bindings = BindingBase.mapBindings(view, 6, VideoDetailAltBinding.sIncludes,
                            VideoDetailAltBinding.sViewsWithIds);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    VideoHeaderItemBinding videoHeader = (VideoHeaderItemBinding) bindings[2];
                    JWPlayerView playerView = (JWPlayerView) bindings[4];
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
                    VideoDetailAltBinding binding = new VideoDetailAltBinding(null, view, rootLayout, recyclerView5,
                            videoHeader, playerView, constraintLayout3);
                    binding.mDirtyFlags = -1L;
                    binding.headerLayout.setTag(null);
                    ViewDataBinding header = binding.profile;
                    if (header != null) {
                        binding.setContainedBinding(header);
                    }
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
            }
            // Number 49. Base builds VideoHeaderBinding, sw720dp builds DetailVideoHeaderBinding
            // and sw600dp builds VideoHeaderBindingImpl.
            case  LAYOUT_FRAGMENTVIDEOYTDETAILS: {
                if ("layout/fragment_video_yt_details_0".equals(tag)) {
                    return new VideoHeaderBinding(view);
                }
                if ("layout-sw720dp/fragment_video_yt_details_0".equals(tag)) {
                    return new DetailVideoHeaderBinding(view);
                }
                if ("layout-sw600dp/fragment_video_yt_details_0".equals(tag)) {
                    return new VideoHeaderBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_yt_details is invalid. Received: " + tag);
            }
            // Number 50, the last number in this method: (50 - 1) / 50 = 0. Each folder maps five
            // slots with no includes. Slot 0 is the root RelativeLayout, slot 1 a
            // ConstraintLayout, slot 2 a TextView, and slots 3 and 4 RecyclerViews.
            case  LAYOUT_GRIDPORTRAITLIST: {
                if ("layout/grid_portrait_list_0".equals(tag)) {
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, ItemRowBinding.sViewsWithIds);
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    // Built with 0, the view and null, the same shape used for LoaderBinding. The
                    // mapped slots serve only the type checks and the clearing of the root tag.
                    ItemRowBinding binding = new ItemRowBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/grid_portrait_list_0".equals(tag)) {
                    // sw720dp uses ThreeViewAltBinding.sViewsWithIds with the same five slots.
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, ThreeViewAltBinding.sViewsWithIds);
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    ThreeViewAltBinding binding = new ThreeViewAltBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/grid_portrait_list_0".equals(tag)) {
                    // sw600dp uses ThreeViewBinding.sViewsWithIds with the same five slots.
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, ThreeViewBinding.sViewsWithIds);
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    ThreeViewBinding binding = new ThreeViewBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for grid_portrait_list is invalid. Received: " + tag);
            }
        }
        // Reachable only with a number that has no case above, which getDataBinder never passes,
        // since it routes only 1 to 50 here.
        return null;
    }

    /**
     * Builds the binding for local numbers 51 to 90, the second block of the dispatch in
     * getDataBinder. As in getLayoutBinding, each case returns a new binding or throws with the
     * layout name. This method is private and non-static, so only this class calls it.
     */
    private ViewDataBinding getLayoutBinding1(int localizedLayoutId, View view, final Object tag) {
        switch(localizedLayoutId) {
            // Number 51: (51 - 1) / 50 = 1 brings it here. Base builds SecondaryListBinding,
            // sw720dp builds FragmentPlayerBinding and sw600dp builds SecondaryListVariantBinding.
            case  LAYOUT_GRIDTOPICSMAINVIEW: {
                if ("layout/grid_topics_main_view_0".equals(tag)) {
                    return new SecondaryListBinding(view);
                }
                if ("layout-sw720dp/grid_topics_main_view_0".equals(tag)) {
                    return new FragmentPlayerBinding(view);
                }
                if ("layout-sw600dp/grid_topics_main_view_0".equals(tag)) {
                    return new SecondaryListVariantBinding(view);
                }
                throw new IllegalArgumentException("The tag for grid_topics_main_view is invalid. Received: " + tag);
            }
            // Number 52. sw600dp builds ConstraintRecyclerBinding, sw720dp builds
            // ConstraintRecyclerAltBinding and base builds FragmentPlayerAltBinding.
            case  LAYOUT_GRIDTRENDTOPICITEMMAIN: {
                if ("layout-sw600dp/grid_trend_topic_item_main_0".equals(tag)) {
                    return new ConstraintRecyclerBinding(view);
                }
                if ("layout-sw720dp/grid_trend_topic_item_main_0".equals(tag)) {
                    return new ConstraintRecyclerAltBinding(view);
                }
                if ("layout/grid_trend_topic_item_main_0".equals(tag)) {
                    return new FragmentPlayerAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for grid_trend_topic_item_main is invalid. Received: " + tag);
            }
            // Number 53. sw720dp builds RecyclerBindingB, base builds SettingsRowAltBinding and
            // sw600dp builds SettingsRowBinding.
            case  LAYOUT_HOMEMORELISTITEMMAIN: {
                if ("layout-sw720dp/home_more_list_item_main_0".equals(tag)) {
                    return new RecyclerBindingB(view);
                }
                if ("layout/home_more_list_item_main_0".equals(tag)) {
                    return new SettingsRowAltBinding(view);
                }
                if ("layout-sw600dp/home_more_list_item_main_0".equals(tag)) {
                    return new SettingsRowBinding(view);
                }
                throw new IllegalArgumentException("The tag for home_more_list_item_main is invalid. Received: " + tag);
            }
            // Number 54. Base builds PremiumListBinding, sw600dp builds PremiumListAltBinding and
            // sw720dp builds PremiumBinding2.
            case  LAYOUT_HORIZONTALCATBANNERITEMMAIN: {
                if ("layout/horizontal_cat_banner_item_main_0".equals(tag)) {
                    return new PremiumListBinding(view);
                }
                if ("layout-sw600dp/horizontal_cat_banner_item_main_0".equals(tag)) {
                    return new PremiumListAltBinding(view);
                }
                if ("layout-sw720dp/horizontal_cat_banner_item_main_0".equals(tag)) {
                    return new PremiumBinding2(view);
                }
                throw new IllegalArgumentException("The tag for horizontal_cat_banner_item_main is invalid. Received: " + tag);
            }
            // Number 55. Base builds PremiumScreenBinding, sw600dp builds PremiumIncludeBinding
            // and sw720dp builds PremiumContainerBinding.
            case  LAYOUT_HORIZONTALPHOTOGALLERYITEMMAIN: {
                if ("layout/horizontal_photo_gallery_item_main_0".equals(tag)) {
                    return new PremiumScreenBinding(view);
                }
                if ("layout-sw600dp/horizontal_photo_gallery_item_main_0".equals(tag)) {
                    return new PremiumIncludeBinding(view);
                }
                if ("layout-sw720dp/horizontal_photo_gallery_item_main_0".equals(tag)) {
                    return new PremiumContainerBinding(view);
                }
                throw new IllegalArgumentException("The tag for horizontal_photo_gallery_item_main is invalid. Received: " + tag);
            }
            // Number 56. sw720dp builds BannerListBinding, base builds BannerCardBinding and
            // sw600dp builds BannerCardsBinding.
            case  LAYOUT_HORIZONTALPHOTOSTABITEMMAIN: {
                if ("layout-sw720dp/horizontal_photos_tab_item_main_0".equals(tag)) {
                    return new BannerListBinding(view);
                }
                if ("layout/horizontal_photos_tab_item_main_0".equals(tag)) {
                    return new BannerCardBinding(view);
                }
                if ("layout-sw600dp/horizontal_photos_tab_item_main_0".equals(tag)) {
                    return new BannerCardsBinding(view);
                }
                throw new IllegalArgumentException("The tag for horizontal_photos_tab_item_main is invalid. Received: " + tag);
            }
            // Number 57. Base builds BannerCardBinding2, sw600dp builds BannerCardsBinding2 and
            // sw720dp builds BannerSectionBinding.
            case  LAYOUT_HORIZONTALPHOTOSTABMOREITEMMAIN: {
                if ("layout/horizontal_photos_tab_more_item_main_0".equals(tag)) {
                    return new BannerCardBinding2(view);
                }
                if ("layout-sw600dp/horizontal_photos_tab_more_item_main_0".equals(tag)) {
                    return new BannerCardsBinding2(view);
                }
                if ("layout-sw720dp/horizontal_photos_tab_more_item_main_0".equals(tag)) {
                    return new BannerSectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for horizontal_photos_tab_more_item_main is invalid. Received: " + tag);
            }
            // Number 58. sw720dp builds ChannelListAltBinding, sw600dp builds ChannelListBinding
            // and base builds HomeListScreenBinding.
            case  LAYOUT_HORIZONTALPODCASTITEMMAIN: {
                if ("layout-sw720dp/horizontal_podcast_item_main_0".equals(tag)) {
                    return new ChannelListAltBinding(view);
                }
                if ("layout-sw600dp/horizontal_podcast_item_main_0".equals(tag)) {
                    return new ChannelListBinding(view);
                }
                if ("layout/horizontal_podcast_item_main_0".equals(tag)) {
                    return new HomeListScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for horizontal_podcast_item_main is invalid. Received: " + tag);
            }
            // Number 59. sw720dp builds PremiumFragmentBinding3, sw600dp builds PremiumBinding5
            // and base builds ProfileBinding3.
            case  LAYOUT_HORIZONTALVIDEOBANNERITEMMAIN: {
                if ("layout-sw720dp/horizontal_video_banner_item_main_0".equals(tag)) {
                    return new PremiumFragmentBinding3(view);
                }
                if ("layout-sw600dp/horizontal_video_banner_item_main_0".equals(tag)) {
                    return new PremiumBinding5(view);
                }
                if ("layout/horizontal_video_banner_item_main_0".equals(tag)) {
                    return new ProfileBinding3(view);
                }
                throw new IllegalArgumentException("The tag for horizontal_video_banner_item_main is invalid. Received: " + tag);
            }
            // Number 60. Base builds RecyclerPanelBinding, sw600dp builds RecyclerScreenBinding
            // and sw720dp builds RecyclerPanelBinding2.
            case  LAYOUT_HORIZONTALWEBSTORIESITEMMAIN: {
                if ("layout/horizontal_webstories_item_main_0".equals(tag)) {
                    return new RecyclerPanelBinding(view);
                }
                if ("layout-sw600dp/horizontal_webstories_item_main_0".equals(tag)) {
                    return new RecyclerScreenBinding(view);
                }
                if ("layout-sw720dp/horizontal_webstories_item_main_0".equals(tag)) {
                    return new RecyclerPanelBinding2(view);
                }
                throw new IllegalArgumentException("The tag for horizontal_webstories_item_main is invalid. Received: " + tag);
            }
            // Number 61. sw600dp builds WebContentBinding, sw720dp builds WebContentAltBinding and
            // base builds WebViewBindingImpl.
            case  LAYOUT_HORIZONTALWEBVIEWITEMMAIN: {
                if ("layout-sw600dp/horizontal_webview_item_main_0".equals(tag)) {
                    return new WebContentBinding(view);
                }
                if ("layout-sw720dp/horizontal_webview_item_main_0".equals(tag)) {
                    return new WebContentAltBinding(view);
                }
                if ("layout/horizontal_webview_item_main_0".equals(tag)) {
                    return new WebViewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for horizontal_webview_item_main is invalid. Received: " + tag);
            }
            // Number 62. Base builds WebProgressBinding, sw720dp builds WebViewBinding2 and
            // sw600dp builds WebProgressBindingImpl.
            case  LAYOUT_IFRAMEDETAILITEMMAIN: {
                if ("layout/iframe_detail_item_main_0".equals(tag)) {
                    return new WebProgressBinding(view);
                }
                if ("layout-sw720dp/iframe_detail_item_main_0".equals(tag)) {
                    return new WebViewBinding2(view);
                }
                if ("layout-sw600dp/iframe_detail_item_main_0".equals(tag)) {
                    return new WebProgressBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for iframe_detail_item_main is invalid. Received: " + tag);
            }
            // Number 63. sw720dp builds SwitchItemAltBinding, sw600dp builds SwitchItemBinding and
            // base builds TextSwitchRowBinding.
            case  LAYOUT_ITEMALLTOPICS: {
                if ("layout-sw720dp/item_all_topics_0".equals(tag)) {
                    return new SwitchItemAltBinding(view);
                }
                if ("layout-sw600dp/item_all_topics_0".equals(tag)) {
                    return new SwitchItemBinding(view);
                }
                if ("layout/item_all_topics_0".equals(tag)) {
                    return new TextSwitchRowBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_all_topics is invalid. Received: " + tag);
            }
            // Number 64. Every folder maps nine slots with one include into
            // PremiumIconVariantBinding, PremiumIconBinding or PremiumLayoutBinding2. Slot 0 is
            // the root RelativeLayout, slot 1 a RelativeLayout, slot 2 the included child, slot 3
            // a View, slot 4 a CardView, slots 5, 6 and 8 ImageViews, and slot 7 a TextView.
            case  LAYOUT_ITEMBOOKMARK: {
                if ("layout-sw600dp/item_bookmark_0".equals(tag)) {
                    // Passing sIncludes makes slot 2 a IconLabelBinding. Each folder passes
                    // its own class's tables but reads the slots the same way.
                    Object[] bindings = BindingBase.mapBindings(view, 9, PremiumIconVariantBinding.includedLayouts,
                            PremiumIconVariantBinding.viewsWithIds);
                    ImageView imageView8 = (ImageView) bindings[8];
                    // Slot 4 is type-checked as a CardView but is not among the constructor
                    // arguments.
                    CardView cardView4 = (CardView) bindings[4];
                    ImageView imageView5 = (ImageView) bindings[5];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    ImageView imageView6 = (ImageView) bindings[6];
                    RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                    // The include must resolve to IconLabelBinding. A different included
                    // layout throws ClassCastException here.
                    IconLabelBinding premiumIcon = (IconLabelBinding) bindings[2];
                    TextView textView7 = (TextView) bindings[7];
                    View view3 = (View) bindings[3];
                    // Eight arguments follow the view, in parameter order from slots 8, 5, 0, 6,
                    // 1, 2, 7 and 3. The CardView in slot 4 is the only slot left out.
                    PremiumIconVariantBinding binding = new PremiumIconVariantBinding(null, view, imageView8,
                            imageView5, rootLayout, imageView6, relativeLayout1, premiumIcon, textView7, view3);
                    binding.dirtyFlags = -1L;
                    // Both rootLayout and contentLayout lose their plain tags before the include
                    // is linked and the root is registered.
                    binding.rootLayout.setTag(null);
                    binding.contentLayout.setTag(null);
                    // The include's binding is read back through premiumIcon and linked only when
                    // it is non-null.
                    ViewDataBinding iconBinding = binding.premiumIcon;
                    if (iconBinding != null) {
                        binding.setContainedBinding(iconBinding);
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout/item_bookmark_0".equals(tag)) {
                    // The base folder uses PremiumIconBinding's includedLayouts and viewsWithIds
                    // with the same nine-slot reading.
                    Object[] bindings = BindingBase.mapBindings(view, 9, PremiumIconBinding.includedLayouts,
                            PremiumIconBinding.viewsWithIds);
                    ImageView imageView8 = (ImageView) bindings[8];
                    CardView cardView4 = (CardView) bindings[4];
                    ImageView imageView5 = (ImageView) bindings[5];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    ImageView imageView6 = (ImageView) bindings[6];
                    RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                    IconLabelBinding premiumIcon = (IconLabelBinding) bindings[2];
                    TextView textView7 = (TextView) bindings[7];
                    View view3 = (View) bindings[3];
                    PremiumIconBinding binding = new PremiumIconBinding(null, view, imageView8, imageView5,
                            rootLayout, imageView6, relativeLayout1, premiumIcon, textView7, view3);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.contentLayout.setTag(null);
                    ViewDataBinding iconBinding = binding.premiumIcon;
                    if (iconBinding != null) {
                        binding.setContainedBinding(iconBinding);
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/item_bookmark_0".equals(tag)) {
                    // sw720dp uses PremiumLayoutBinding2's sIncludes and sViewsWithIds, and that
                    // class names its flag field mDirtyFlags.
                    Object[] bindings = BindingBase.mapBindings(view, 9, PremiumLayoutBinding2.sIncludes,
                            PremiumLayoutBinding2.sViewsWithIds);
                    ImageView imageView8 = (ImageView) bindings[8];
                    CardView cardView4 = (CardView) bindings[4];
                    ImageView imageView5 = (ImageView) bindings[5];
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    ImageView imageView6 = (ImageView) bindings[6];
                    RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
                    IconLabelBinding premiumIcon = (IconLabelBinding) bindings[2];
                    TextView textView7 = (TextView) bindings[7];
                    View view3 = (View) bindings[3];
                    PremiumLayoutBinding2 binding = new PremiumLayoutBinding2(null, view, imageView8, imageView5,
                            rootLayout, imageView6, relativeLayout1, premiumIcon, textView7, view3);
                    binding.mDirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.contentLayout.setTag(null);
                    ViewDataBinding iconBinding = binding.premiumIcon;
                    if (iconBinding != null) {
                        binding.setContainedBinding(iconBinding);
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
            }
            // Number 65. Every folder maps five slots with no includes. Slot 0 is the root
            // LinearLayout, slots 1 and 4 ImageViews, slot 2 a FrameLayout and slot 3 a TextView.
            // The sw600dp branch attaches the binding to the view with setTag on the binding id,
            // the other two with setRootTag.
            case  LAYOUT_ITEMCATEGORY: {
                if ("layout-sw600dp/item_category_0".equals(tag)) {
                    // ImageTextBinding.viewIndexes supplies the id table for the sw600dp layout.
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, ImageTextBinding.viewIndexes);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageView imageView4 = (ImageView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                    // All five slots are passed, in the order 0, 1, 4, 3, 2.
                    ImageTextBinding binding = new ImageTextBinding(null, view, rootLayout, imageView1, imageView4,
                            textView3, frameLayout2);
                    binding.dirtyFlags = -1L;
                    binding.root.setTag(null);
                    // Stores the binding on the root view under
                    // androidx.databinding.library.R.id.dataBinding directly, instead of calling
                    // setRootTag.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/item_category_0".equals(tag)) {
                    // sw720dp uses ImageTextAltBinding.viewIndexes with the same five-argument
                    // order.
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, ImageTextAltBinding.viewIndexes);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageView imageView4 = (ImageView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                    ImageTextAltBinding binding = new ImageTextAltBinding(null, view, rootLayout, imageView1,
                            imageView4, textView3, frameLayout2);
                    binding.dirtyFlags = -1L;
                    binding.root.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout/item_category_0".equals(tag)) {
                    // The base folder takes its table from ItemHeaderBinding.sViewsWithIds, and
                    // that class uses mDirtyFlags.
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, ItemHeaderBinding.sViewsWithIds);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    ImageView imageView1 = (ImageView) bindings[1];
                    ImageView imageView4 = (ImageView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                    ItemHeaderBinding binding = new ItemHeaderBinding(null, view, rootLayout, imageView1, imageView4,
                            textView3, frameLayout2);
                    binding.mDirtyFlags = -1L;
                    binding.root.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
            }
            // Number 66 has only a base folder string and builds ImageTextItemBinding. Any sw600dp
            // or sw720dp tag for it throws.
            case  LAYOUT_ITEMHEADERVIEW: {
                if ("layout/item_header_view_0".equals(tag)) {
                    return new ImageTextItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_header_view is invalid. Received: " + tag);
            }
            // Number 67. Base builds ShimmerBindingA, sw600dp builds ShimmerBindingB and sw720dp
            // builds ShimmerLoadingBinding.
            case  LAYOUT_ITEMHOMESHIMMER: {
                if ("layout/item_home_shimmer_0".equals(tag)) {
                    return new ShimmerBindingA(view);
                }
                if ("layout-sw600dp/item_home_shimmer_0".equals(tag)) {
                    return new ShimmerBindingB(view);
                }
                if ("layout-sw720dp/item_home_shimmer_0".equals(tag)) {
                    return new ShimmerLoadingBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_home_shimmer is invalid. Received: " + tag);
            }
            // Number 68. sw720dp builds ItemBadgeBinding, base builds ImageTextItemBinding2 and
            // sw600dp builds ImageTextCardBinding.
            case  LAYOUT_ITEMLANGUAGE: {
                if ("layout-sw720dp/item_language_0".equals(tag)) {
                    return new ItemBadgeBinding(view);
                }
                if ("layout/item_language_0".equals(tag)) {
                    return new ImageTextItemBinding2(view);
                }
                if ("layout-sw600dp/item_language_0".equals(tag)) {
                    return new ImageTextCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
            }
            // Number 69. sw600dp builds FrameContainerBinding2, base builds FrameContainerBinding
            // and sw720dp builds FrameContainerAltBinding.
            case  LAYOUT_ITEMNODATA: {
                if ("layout-sw600dp/item_no_data_0".equals(tag)) {
                    return new FrameContainerBinding2(view);
                }
                if ("layout/item_no_data_0".equals(tag)) {
                    return new FrameContainerBinding(view);
                }
                if ("layout-sw720dp/item_no_data_0".equals(tag)) {
                    return new FrameContainerAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
            }
            // Number 70. sw720dp builds ShimmerLoadingBinding2, sw600dp builds
            // ShimmerPlaceholderBinding and base builds ShimmerItemBinding.
            case  LAYOUT_ITEMPREFERENCESHIMMER: {
                if ("layout-sw720dp/item_preference_shimmer_0".equals(tag)) {
                    return new ShimmerLoadingBinding2(view);
                }
                if ("layout-sw600dp/item_preference_shimmer_0".equals(tag)) {
                    return new ShimmerPlaceholderBinding(view);
                }
                if ("layout/item_preference_shimmer_0".equals(tag)) {
                    return new ShimmerItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_preference_shimmer is invalid. Received: " + tag);
            }
            // Number 71. All folders map four slots with no includes. Slot 0 is the root
            // LinearLayout, slot 1 an ImageView, slot 2 a FrameLayout and slot 3 a TextView, and
            // all four are passed in slot order. Each branch attaches the binding with setTag on
            // the binding id rather than with setRootTag.
            case  LAYOUT_ITEMRECENTTRENDING: {
                if ("layout/item_recent_trending_0".equals(tag)) {
                    // TitleItemBinding.viewIdMap drives the base folder's slot assignment.
                    Object[] bindings = BindingBase.mapBindings(view, 4, null, TitleItemBinding.viewIdMap);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    ImageView imageView1 = (ImageView) bindings[1];
                    FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    TitleItemBinding binding = new TitleItemBinding(null, view, rootLayout, imageView1, frameLayout2,
                            textView3);
                    binding.dirtyFlags = -1L;
                    // linearContainer is a field of the new binding. Its plain tag is cleared
                    // before the binding is stored on the view.
                    binding.linearContainer.setTag(null);
                    // Keyed by the library's dataBinding id, the same key used in the sw600dp
                    // item_category branch.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/item_recent_trending_0".equals(tag)) {
                    // sw600dp uses CardItemBinding.VIEW_INDEX_MAP with the same four-slot reading.
                    Object[] bindings = BindingBase.mapBindings(view, 4, null, CardItemBinding.VIEW_INDEX_MAP);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    ImageView imageView1 = (ImageView) bindings[1];
                    FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    CardItemBinding binding = new CardItemBinding(null, view, rootLayout, imageView1, frameLayout2,
                            textView3);
                    binding.dirtyFlags = -1L;
                    binding.linearContainer.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/item_recent_trending_0".equals(tag)) {
                    // sw720dp uses FeaturedCardBinding.VIEW_INDEX_MAP with the same four-slot
                    // reading.
                    Object[] bindings = BindingBase.mapBindings(view, 4, null, FeaturedCardBinding.VIEW_INDEX_MAP);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    ImageView imageView1 = (ImageView) bindings[1];
                    FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    FeaturedCardBinding binding = new FeaturedCardBinding(null, view, rootLayout, imageView1,
                            frameLayout2, textView3);
                    binding.dirtyFlags = -1L;
                    binding.linearContainer.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_recent_trending is invalid. Received: " + tag);
            }
            // Number 72. Base builds ItemImageBinding, sw600dp builds ItemImageAltBinding and
            // sw720dp builds BannerItemBinding3.
            case  LAYOUT_ITEMSTATE: {
                if ("layout/item_state_0".equals(tag)) {
                    return new ItemImageBinding(view);
                }
                if ("layout-sw600dp/item_state_0".equals(tag)) {
                    return new ItemImageAltBinding(view);
                }
                if ("layout-sw720dp/item_state_0".equals(tag)) {
                    return new BannerItemBinding3(view);
                }
                throw new IllegalArgumentException("The tag for item_state is invalid. Received: " + tag);
            }
            // Number 73. sw600dp builds ShimmerListItemBinding, sw720dp builds ShimmerCardBinding
            // and base builds ShimmerItemBinding2.
            case  LAYOUT_ITEMTOPICSSHIMMER: {
                if ("layout-sw600dp/item_topics_shimmer_0".equals(tag)) {
                    return new ShimmerListItemBinding(view);
                }
                if ("layout-sw720dp/item_topics_shimmer_0".equals(tag)) {
                    return new ShimmerCardBinding(view);
                }
                if ("layout/item_topics_shimmer_0".equals(tag)) {
                    return new ShimmerItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_topics_shimmer is invalid. Received: " + tag);
            }
            // Number 74. sw600dp builds RecyclerBinding, sw720dp builds RecyclerBindingImpl and
            // base builds RecyclerListBinding2.
            case  LAYOUT_OPINIONHORIZONTALITEMMAIN: {
                if ("layout-sw600dp/opinion_horizontal_item_main_0".equals(tag)) {
                    return new RecyclerBinding(view);
                }
                if ("layout-sw720dp/opinion_horizontal_item_main_0".equals(tag)) {
                    return new RecyclerBindingImpl(view);
                }
                if ("layout/opinion_horizontal_item_main_0".equals(tag)) {
                    return new RecyclerListBinding2(view);
                }
                throw new IllegalArgumentException("The tag for opinion_horizontal_item_main is invalid. Received: " + tag);
            }
            // Number 75. The two tablet folders are built inline from two slots, a root
            // RelativeLayout and a TextView. The base folder builds TextLabelBinding from the view
            // alone.
            case  LAYOUT_PARAGRAPHDETAILITEMMAIN: {
                if ("layout-sw720dp/paragraph_detail_item_main_0".equals(tag)) {
                    // SingleViewItemBindingImpl.sViewsWithIds drives the two-slot mapping for
                    // sw720dp.
                    Object[] bindings = BindingBase.mapBindings(view, 2, null,
                            SingleViewItemBindingImpl.sViewsWithIds);
                    TextView textView1 = (TextView) bindings[1];
                    // Constructed with 0, the view and null, like the other three-argument inline
                    // builds.
                    SingleViewItemBindingImpl binding = new SingleViewItemBindingImpl(0, view, null);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/paragraph_detail_item_main_0".equals(tag)) {
                    // sw600dp uses SingleViewItemBinding's table, and that class's flag field is
                    // mDirtyFlags.
                    Object[] bindings = BindingBase.mapBindings(view, 2, null, SingleViewItemBinding.sViewsWithIds);
                    TextView textView1 = (TextView) bindings[1];
                    SingleViewItemBinding binding = new SingleViewItemBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout/paragraph_detail_item_main_0".equals(tag)) {
                    return new TextLabelBinding(view);
                }
                throw new IllegalArgumentException("The tag for paragraph_detail_item_main is invalid. Received: " + tag);
            }
            // Number 76. Base builds HomeBinding, sw720dp builds HomeScreenBinding and sw600dp
            // builds HomeAltBinding.
            case  LAYOUT_PLAYERACTIVITYNEW: {
                if ("layout/player_activity_new_0".equals(tag)) {
                    return new HomeBinding(view);
                }
                if ("layout-sw720dp/player_activity_new_0".equals(tag)) {
                    return new HomeScreenBinding(view);
                }
                if ("layout-sw600dp/player_activity_new_0".equals(tag)) {
                    return new HomeAltBinding(view);
                }
                throw new IllegalArgumentException("The tag for player_activity_new is invalid. Received: " + tag);
            }
            // Number 77. Trace: (77 - 1) / 50 = 1 brings it here. sw600dp builds
            // PremiumIconLayoutBinding, base builds FrameIconBinding and sw720dp builds
            // PremiumIconLayoutVariantBinding.
            case  LAYOUT_PREMIUMICONLAYOUT: {
                if ("layout-sw600dp/premium_icon_layout_0".equals(tag)) {
                    return new PremiumIconLayoutBinding(view);
                }
                if ("layout/premium_icon_layout_0".equals(tag)) {
                    return new FrameIconBinding(view);
                }
                if ("layout-sw720dp/premium_icon_layout_0".equals(tag)) {
                    return new PremiumIconLayoutVariantBinding(view);
                }
                throw new IllegalArgumentException("The tag for premium_icon_layout is invalid. Received: " + tag);
            }
            // Number 78. sw720dp builds FragmentListCopyBinding, sw600dp builds
            // FragmentListAltBinding and base builds FragmentListBinding.
            case  LAYOUT_TOPNINEVIEWMAINLAYOUT: {
                if ("layout-sw720dp/top_nine_view_main_layout_0".equals(tag)) {
                    return new FragmentListCopyBinding(view);
                }
                if ("layout-sw600dp/top_nine_view_main_layout_0".equals(tag)) {
                    return new FragmentListAltBinding(view);
                }
                if ("layout/top_nine_view_main_layout_0".equals(tag)) {
                    return new FragmentListBinding(view);
                }
                throw new IllegalArgumentException("The tag for top_nine_view_main_layout is invalid. Received: " + tag);
            }
            // Number 79. Base builds PremiumBinding, sw720dp builds PremiumFragmentAltBinding and
            // sw600dp builds PremiumFragmentBinding.
            case  LAYOUT_VERTICALCATDETAILSITEMMAIN: {
                if ("layout/vertical_cat_details_item_main_0".equals(tag)) {
                    return new PremiumBinding(view);
                }
                if ("layout-sw720dp/vertical_cat_details_item_main_0".equals(tag)) {
                    return new PremiumFragmentAltBinding(view);
                }
                if ("layout-sw600dp/vertical_cat_details_item_main_0".equals(tag)) {
                    return new PremiumFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for vertical_cat_details_item_main is invalid. Received: " + tag);
            }
            // Number 80. sw720dp builds PremiumFragmentBinding2, sw600dp builds
            // PremiumHomeBindingB and base builds PremiumHomeBindingA.
            case  LAYOUT_VERTICALCRICKETLAYOUTMAINVIEW: {
                if ("layout-sw720dp/vertical_cricket_layout_main_view_0".equals(tag)) {
                    return new PremiumFragmentBinding2(view);
                }
                if ("layout-sw600dp/vertical_cricket_layout_main_view_0".equals(tag)) {
                    return new PremiumHomeBindingB(view);
                }
                if ("layout/vertical_cricket_layout_main_view_0".equals(tag)) {
                    return new PremiumHomeBindingA(view);
                }
                throw new IllegalArgumentException("The tag for vertical_cricket_layout_main_view is invalid. Received: " + tag);
            }
            // Number 81. Each folder maps 13 slots with no includes. Slot 0 is the root
            // RelativeLayout, slots 1 and 8 ConstraintLayouts, slot 2 a LinearLayout, slot 3 a
            // RelativeLayout and slot 5 an ImageView. Slots 4, 6, 9 and 10 are TextViews, and
            // slots 7, 11 and 12 are RecyclerViews.
            case  LAYOUT_VERTICALFORYOUMAINVIEW: {
                if ("layout-sw720dp/vertical_for_you_main_view_0".equals(tag)) {
                    // SettingsListBinding.viewIdMap supplies the sw720dp table. The twelve casts
                    // that follow only check types, because the constructor receives none of those
                    // views.
                    Object[] bindings = BindingBase.mapBindings(view, 13, null, SettingsListBinding.viewIdMap);
                    TextView textView10 = (TextView) bindings[10];
                    RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                    TextView textView9 = (TextView) bindings[9];
                    TextView textView4 = (TextView) bindings[4];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
                    ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                    RecyclerView recyclerView11 = (RecyclerView) bindings[11];
                    ImageView imageView5 = (ImageView) bindings[5];
                    TextView textView6 = (TextView) bindings[6];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView12 = (RecyclerView) bindings[12];
                    // Built with 0, the view and null. The dirty flags are then set as in the
                    // other builds.
                    SettingsListBinding binding = new SettingsListBinding(0, view, null);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/vertical_for_you_main_view_0".equals(tag)) {
                    // sw600dp uses ArticleCardAltBinding.sViewsWithIds with the same 13-slot
                    // reading.
                    Object[] bindings = BindingBase.mapBindings(view, 13, null, ArticleCardAltBinding.sViewsWithIds);
                    TextView textView10 = (TextView) bindings[10];
                    RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                    TextView textView9 = (TextView) bindings[9];
                    TextView textView4 = (TextView) bindings[4];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
                    ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                    RecyclerView recyclerView11 = (RecyclerView) bindings[11];
                    ImageView imageView5 = (ImageView) bindings[5];
                    TextView textView6 = (TextView) bindings[6];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView12 = (RecyclerView) bindings[12];
                    ArticleCardAltBinding binding = new ArticleCardAltBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout/vertical_for_you_main_view_0".equals(tag)) {
                    // The base folder uses ArticleCardBinding.sViewsWithIds with the same 13-slot
                    // reading.
                    Object[] bindings = BindingBase.mapBindings(view, 13, null, ArticleCardBinding.sViewsWithIds);
                    TextView textView10 = (TextView) bindings[10];
                    RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                    TextView textView9 = (TextView) bindings[9];
                    TextView textView4 = (TextView) bindings[4];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
                    ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                    RecyclerView recyclerView11 = (RecyclerView) bindings[11];
                    ImageView imageView5 = (ImageView) bindings[5];
                    TextView textView6 = (TextView) bindings[6];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView12 = (RecyclerView) bindings[12];
                    ArticleCardBinding binding = new ArticleCardBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for vertical_for_you_main_view is invalid. Received: " + tag);
            }
            // Number 82. sw720dp builds PremiumDetailBinding, sw600dp builds PremiumHomeAltBinding
            // and base builds PremiumHomeBinding.
            case  LAYOUT_VERTICALIMPORTANTTALKMAINVIEW: {
                if ("layout-sw720dp/vertical_important_talk_main_view_0".equals(tag)) {
                    return new PremiumDetailBinding(view);
                }
                if ("layout-sw600dp/vertical_important_talk_main_view_0".equals(tag)) {
                    return new PremiumHomeAltBinding(view);
                }
                if ("layout/vertical_important_talk_main_view_0".equals(tag)) {
                    return new PremiumHomeBinding(view);
                }
                throw new IllegalArgumentException("The tag for vertical_important_talk_main_view is invalid. Received: " + tag);
            }
            // Number 83. Both sw720dp and sw600dp build PremiumListBinding2, and the base folder
            // builds PremiumContentBinding. The two tablet folders therefore share one binding
            // class here, and a change to it affects both.
            case  LAYOUT_VERTICALLAYOUTMAINVIEW: {
                if ("layout-sw720dp/vertical_layout_main_view_0".equals(tag)) {
                    return new PremiumListBinding2(view);
                }
                if ("layout-sw600dp/vertical_layout_main_view_0".equals(tag)) {
                    return new PremiumListBinding2(view);
                }
                if ("layout/vertical_layout_main_view_0".equals(tag)) {
                    return new PremiumContentBinding(view);
                }
                throw new IllegalArgumentException("The tag for vertical_layout_main_view is invalid. Received: " + tag);
            }
            // Number 84. Base builds PremiumScreenBinding2, sw600dp builds PremiumScreenBinding3
            // and sw720dp builds PremiumListBinding3.
            case  LAYOUT_VERTICALLAYOUTSPORTSVIEW: {
                if ("layout/vertical_layout_sports_view_0".equals(tag)) {
                    return new PremiumScreenBinding2(view);
                }
                if ("layout-sw600dp/vertical_layout_sports_view_0".equals(tag)) {
                    return new PremiumScreenBinding3(view);
                }
                if ("layout-sw720dp/vertical_layout_sports_view_0".equals(tag)) {
                    return new PremiumListBinding3(view);
                }
                throw new IllegalArgumentException("The tag for vertical_layout_sports_view is invalid. Received: " + tag);
            }
            // Number 85. sw600dp builds PremiumSectionBinding2, base builds PremiumBinding3 and
            // sw720dp builds PremiumBinding4.
            case  LAYOUT_VERTICALLAYOUTTOPNEWSVIEW: {
                if ("layout-sw600dp/vertical_layout_top_news_view_0".equals(tag)) {
                    return new PremiumSectionBinding2(view);
                }
                if ("layout/vertical_layout_top_news_view_0".equals(tag)) {
                    return new PremiumBinding3(view);
                }
                if ("layout-sw720dp/vertical_layout_top_news_view_0".equals(tag)) {
                    return new PremiumBinding4(view);
                }
                throw new IllegalArgumentException("The tag for vertical_layout_top_news_view is invalid. Received: " + tag);
            }
            // Number 86. Base builds PremiumListBinding4, sw720dp builds PremiumActivityBinding
            // and sw600dp builds PremiumSectionBinding3.
            case  LAYOUT_VERTICALPHOTOGALLERYITEMMAIN: {
                if ("layout/vertical_photo_gallery_item_main_0".equals(tag)) {
                    return new PremiumListBinding4(view);
                }
                if ("layout-sw720dp/vertical_photo_gallery_item_main_0".equals(tag)) {
                    return new PremiumActivityBinding(view);
                }
                if ("layout-sw600dp/vertical_photo_gallery_item_main_0".equals(tag)) {
                    return new PremiumSectionBinding3(view);
                }
                throw new IllegalArgumentException("The tag for vertical_photo_gallery_item_main is invalid. Received: " + tag);
            }
            // Number 87. Each folder maps five slots with no includes. Slot 0 is the root
            // RelativeLayout, slot 1 a ConstraintLayout, slot 2 a BannerLayout, and slots 3 and 4
            // RecyclerViews.
            case  LAYOUT_VERTICALPODCASTITEMMAIN: {
                if ("layout/vertical_podcast_item_main_0".equals(tag)) {
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, SimpleItemBinding2.sViewsWithIds);
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    // Slot 2 must hold the custom BannerLayout class imported above, or this cast
                    // throws.
                    BannerLayout bannerLayout = (BannerLayout) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    SimpleItemBinding2 binding = new SimpleItemBinding2(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/vertical_podcast_item_main_0".equals(tag)) {
                    // sw600dp uses SimpleItemBinding.viewIdMap, and that class's flag field is
                    // dirtyFlags.
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, SimpleItemBinding.viewIdMap);
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    BannerLayout bannerLayout = (BannerLayout) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    SimpleItemBinding binding = new SimpleItemBinding(0, view, null);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/vertical_podcast_item_main_0".equals(tag)) {
                    // sw720dp uses SimpleItemBindingImpl.viewIdMap with the same five slots.
                    Object[] bindings = BindingBase.mapBindings(view, 5, null, SimpleItemBindingImpl.viewIdMap);
                    RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                    BannerLayout bannerLayout = (BannerLayout) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    SimpleItemBindingImpl binding = new SimpleItemBindingImpl(0, view, null);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for vertical_podcast_item_main is invalid. Received: " + tag);
            }
            // Number 88. sw720dp builds PremiumIconCardBinding, sw600dp builds
            // PremiumIconBindingImpl and base builds PremiumLayoutBinding.
            case  LAYOUT_VERTICALVIDEOBANNERITEMMAIN: {
                if ("layout-sw720dp/vertical_video_banner_item_main_0".equals(tag)) {
                    return new PremiumIconCardBinding(view);
                }
                if ("layout-sw600dp/vertical_video_banner_item_main_0".equals(tag)) {
                    return new PremiumIconBindingImpl(view);
                }
                if ("layout/vertical_video_banner_item_main_0".equals(tag)) {
                    return new PremiumLayoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for vertical_video_banner_item_main is invalid. Received: " + tag);
            }
            // Number 89. Each folder maps six slots with no includes. Slot 0 is the root
            // RelativeLayout, slot 1 a ConstraintLayout, slot 2 a LinearLayout, slot 3 a TextView,
            // and slots 4 and 5 RecyclerViews.
            case  LAYOUT_VIDEOTABITEMMAIN: {
                if ("layout/video_tab_item_main_0".equals(tag)) {
                    // ItemCardBinding.sViewsWithIds drives the base folder's mapping.
                    Object[] bindings = BindingBase.mapBindings(view, 6, null, ItemCardBinding.sViewsWithIds);
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    ItemCardBinding binding = new ItemCardBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw600dp/video_tab_item_main_0".equals(tag)) {
                    // sw600dp uses ItemCardAltBinding.sViewsWithIds with the same six slots.
                    Object[] bindings = BindingBase.mapBindings(view, 6, null, ItemCardAltBinding.sViewsWithIds);
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    ItemCardAltBinding binding = new ItemCardAltBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/video_tab_item_main_0".equals(tag)) {
                    // sw720dp uses ToolbarItemBinding.sViewsWithIds with the same six slots.
                    Object[] bindings = BindingBase.mapBindings(view, 6, null, ToolbarItemBinding.sViewsWithIds);
                    RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                    TextView textView3 = (TextView) bindings[3];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[2];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    ToolbarItemBinding binding = new ToolbarItemBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for video_tab_item_main is invalid. Received: " + tag);
            }
            // Number 90, the highest: (90 - 1) / 50 = 1. Each folder maps seven slots with no
            // includes. Slot 0 is the root RelativeLayout, slot 1 a ConstraintLayout, slot 2 a
            // RelativeLayout, slots 3 and 4 TextViews, and slots 5 and 6 RecyclerViews.
            case  LAYOUT_VIRALPHOTOGALLERYITEMMAIN: {
                if ("layout-sw600dp/viral_photo_gallery_item_main_0".equals(tag)) {
                    // sw600dp uses ShortsItemVariantBinding.viewsWithIds.
                    Object[] bindings = BindingBase.mapBindings(view, 7, null,
                            ShortsItemVariantBinding.viewsWithIds);
                    TextView textView4 = (TextView) bindings[4];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    TextView textView3 = (TextView) bindings[3];
                    RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                    ShortsItemVariantBinding binding = new ShortsItemVariantBinding(0, view, null);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout-sw720dp/viral_photo_gallery_item_main_0".equals(tag)) {
                    // sw720dp uses ShortsItemSecondVariantBinding.viewsWithIds with the same seven
                    // slots.
                    Object[] bindings = BindingBase.mapBindings(view, 7, null,
                            ShortsItemSecondVariantBinding.viewsWithIds);
                    TextView textView4 = (TextView) bindings[4];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    TextView textView3 = (TextView) bindings[3];
                    RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                    ShortsItemSecondVariantBinding binding = new ShortsItemSecondVariantBinding(0, view, null);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                if ("layout/viral_photo_gallery_item_main_0".equals(tag)) {
                    // The base folder uses ShortsItemBinding.viewsWithIds with the same seven
                    // slots.
                    Object[] bindings = BindingBase.mapBindings(view, 7, null, ShortsItemBinding.viewsWithIds);
                    TextView textView4 = (TextView) bindings[4];
                    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                    TextView textView3 = (TextView) bindings[3];
                    RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                    RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                    ShortsItemBinding binding = new ShortsItemBinding(0, view, null);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for viral_photo_gallery_item_main is invalid. Received: " + tag);
            }
        }
        // Reachable only with a number outside 51 to 90, which getDataBinder does not send here.
        return null;
    }

    /**
     * Overload for layouts whose binding spans several root views. It returns null for an empty
     * array and for an unknown id. For a known id it requires a tag on the first view and then
     * also returns null, because no case here builds a multi-root binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Checked first so that reading view[0] below cannot throw ArrayIndexOutOfBoundsException.
        if(view.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the id is not in the table.
        int localizedLayoutId = (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId));
        if (localizedLayoutId > 0) {
            // Only the first root's tag is read. A null tag raises the same RuntimeException as in
            // the single-view overload.
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here.
        return null;
    }

    // The layouts bind no variables, so no BR ids and no layout is looked up by its tag alone.
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    /**
     * This mapper knows no binding ids, so every localId maps to null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Returns the other mappers the runtime should also consult. A new list is built on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The data binding library's base adapters mapper covers that library's own bindings,
        // which this class does not map.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
