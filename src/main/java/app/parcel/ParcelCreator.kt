/*
 * Rebuilds objects from an Android Parcel for one type at a time, chosen by the integer type given
 * at construction: codes 0 through 28 each name a class, and any other value is read as
 * VastAdvertisingConfig. createFromParcel reads values in a fixed order that has to match the
 * order the matching writer used, because a Parcel has no field names and one misordered read
 * shifts every read after it. Some types are read value by value, some through their own Parcel
 * constructor or CREATOR, and several configuration types travel as one JSON string that is parsed
 * back. newArray uses the same codes, so both methods must change together.
 */
package app.parcel

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.q
import android.support.v4.os.ResultReceiver
import android.text.TextUtils

import androidx.media3.common.DrmInitData
import androidx.media3.common.StreamKey
import androidx.versionedparcelable.ParcelImpl

import com.jwplayer.pub.api.configuration.DrmConfig
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.RelatedConfig
import com.jwplayer.pub.api.configuration.ads.AdRules
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.melvora.data.media.MiItemMedia
import com.melvora.data.media.MiMedia
import com.melvora.data.media.entity.AlbumCoverPathEntity
import com.melvora.data.media.entity.DurationEntity
import com.melvora.data.media.entity.MediaFileEntity
import com.melvora.data.media.entity.SelectedMediaModel
import com.melvora.domain.media.LassiConfig
import com.melvora.domain.media.MultiLangConfig
import com.melvora.presentation.cameraview.controls.AspectRatio
import com.melvora.presentation.cropper.CropImageOptions

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import app.details.listeners.AppHelpers
import app.auth.util.CommonUtils
import app.language.update.AppStateStore
import media.picker.PickerType
import cropconfig.AdsManager
import cropconfig.GridArticleHolder
import cropconfig.CropShape
import cropconfig.ArticleClickHandler
import resolver.AdPositionResolver
import configjson.ConfigJsonParser
import adrules.AdRulesBuilder
import playerconfig.PlayerConfigBuilder
import resultreceiver.ResultReceiverBinder
import resultreceiver.ResultReceiverProxy
import resultreceiver.ResultReceiverStub
import branchcontent.ContentEnumParser

/**
 * One instance serves one type code, and the same class is reused as the creator for many types,
 * so the code decides both which branch reads the parcel and which element type newArray
 * allocates.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Returns the rebuilt object, or null in the JSON cases whose parse throws JSONException, in
     * case 28 when no JSON string was written, and in case 19 when no MediaDescription is read.
     * Each read moves the parcel forward, so a nested read such as MiMedia.CREATOR leaves the
     * position just after that nested object for the next value.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (type) {
            0 -> {
                // The writer must emit String, String, Long in exactly this order.
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val number = parcel.readLong()
                return MiItemMedia(firstText, secondText, number)
            }
            1 -> {
                val id = parcel.readLong()
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val firstNumber = parcel.readLong()
                val thirdText = parcel.readString()
                // The last Long and Int are read inside the argument list; Kotlin evaluates
                // arguments left to right, so the Long is taken before the Int. The Int becomes a
                // boolean where any non-zero value is true, for example 1 gives true and 0 gives
                // false.
                return MiMedia(
                    id,
                    firstText,
                    secondText,
                    firstNumber,
                    thirdText,
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }
            2 -> {
                val id = parcel.readLong()
                val path = parcel.readString()
                return AlbumCoverPathEntity(id, path)
            }
            3 -> {
                val id = parcel.readLong()
                val duration = parcel.readLong()
                return DurationEntity(id, duration)
            }
            4 -> {
                val id = parcel.readLong()
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val thirdText = parcel.readString()
                val firstNumber = parcel.readLong()
                val secondNumber = parcel.readLong()
                // Unlike the other Int values in this class that stand for flags, this one is
                // passed on as a raw Int rather than turned into a boolean.
                val intValue = parcel.readInt()
                return MediaFileEntity(id, firstText, secondText, thirdText, firstNumber, secondNumber, intValue)
            }
            5 -> {
                // The layout differs from MiMedia: here the two Longs come together between the
                // second and third strings.
                val id = parcel.readLong()
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val firstNumber = parcel.readLong()
                val secondNumber = parcel.readLong()
                val thirdText = parcel.readString()
                return SelectedMediaModel(id, firstText, secondText, firstNumber, secondNumber, thirdText)
            }
            6 -> {
                // A fresh parser is built for every read; the whole object was written as one JSON
                // string, and the parse result is cast to this case's type.
                val parser = AppHelpers.createDefaultState()
                val json = parcel.readString()
                // Only JSONException is handled here: it is printed and null is returned in place
                // of an object.
                return try {
                    parser.parseConfigString(json) as com.jwplayer.api.a.a.a.b_2?
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }
            // Same steps as case 6; only the target type of the cast differs.
            7 -> {
                val parser = AppHelpers.createDefaultState()
                val json = parcel.readString()
                return try {
                    parser.parseConfigString(json) as com.jwplayer.api.a.a.a.c_2?
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }
            8 -> {
                val json = parcel.readString()
                return try {
                    // Unlike cases 6, 7 and 9, this object is built straight from named keys.
                    // optString with a null fallback gives null for a missing key, while optInt
                    // and optBoolean give 0 and false, so the JSON {"maxRedirects":4} yields
                    // maxRedirects 4, both booleans false and every string field null.
                    val jsonObject = JSONObject(json)
                    com.jwplayer.api.a.a.a.d_2(
                        jsonObject.optString("sessionId", null as String?) as String?,
                        jsonObject.optString("ppid", null as String?) as String?,
                        jsonObject.optInt("maxRedirects"),
                        jsonObject.optString("language", null as String?) as String?,
                        jsonObject.optBoolean("doesRestrictToCustomPlayer"),
                        jsonObject.optString("playerType", null as String?) as String?,
                        jsonObject.optString("playerVersion", null as String?) as String?,
                        jsonObject.optBoolean("autoPlayAdBreaks"),
                        jsonObject.optBoolean("isDebugMode")
                    )
                } catch (e: JSONException) {
                    // A malformed JSON string lands here and the case returns null.
                    e.printStackTrace()
                    null
                }
            }
            // Same steps as case 6, cast to this case's own type.
            9 -> {
                val parser = AppHelpers.createDefaultState()
                val json = parcel.readString()
                return try {
                    parser.parseConfigString(json) as com.jwplayer.api.a.a.a.e_2?
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }
            10 -> {
                // The first twelve Ints are read into locals before the list, because in the
                // parcel they come before it and they fill the constructor's first twelve
                // arguments.
                val int1 = parcel.readInt()
                val int2 = parcel.readInt()
                val int3 = parcel.readInt()
                val int4 = parcel.readInt()
                val int5 = parcel.readInt()
                val int6 = parcel.readInt()
                val int7 = parcel.readInt()
                val int8 = parcel.readInt()
                val int9 = parcel.readInt()
                val int10 = parcel.readInt()
                val int11 = parcel.readInt()
                val int12 = parcel.readInt()
                // The list is length-prefixed: count is followed by that many MiMedia objects,
                // each read in place by MiMedia.CREATOR. A count of 0 gives an empty list, and a
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                val count = parcel.readInt()
                val mediaList = ArrayList<MiMedia>(count)

                for (index in 0..<count) {
                    mediaList.add(MiMedia.CREATOR.createFromParcel(parcel))
                }
                // Enum values are written by name; a null name fails the !! with a
                // NullPointerException, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                val pickerType = PickerType.valueOf(parcel.readString()!!)
                val int13 = parcel.readInt()
                val int14 = parcel.readInt()
                val int15 = parcel.readInt()
                // LassiOption names are passed on as their 1-based position
                val optionName = parcel.readString() ?: throw NullPointerException("Name is null")
                // For example "GALLERY" gives 2; any other spelling, including lower case such as
                // "camera", throws IllegalArgumentException.
                val option: Int
                when (optionName) {
                    "CAMERA" -> option = 1
                    "GALLERY" -> option = 2
                    "CAMERA_AND_GALLERY" -> option = 3
                    else -> throw IllegalArgumentException("No enum constant com.melvora.domain.media.LassiOption.".plus(optionName)
                    )
                }
                val long1 = parcel.readLong()
                val long2 = parcel.readLong()
                val cropShape = CropShape.valueOf(parcel.readString()!!)
                // createStringArrayList can return null when a null list was written, and that
                // null is passed on as is.
                val strings = parcel.createStringArrayList()
                var aspectRatio: AspectRatio? = null
                // A presence Int comes before the nullable AspectRatio: 0 means null and nothing
                // more is read for it, so the next Int is taken as flag1.
                if (parcel.readInt() != 0) {
                    aspectRatio = AspectRatio.CREATOR.createFromParcel(parcel)
                }
                val flag1 = parcel.readInt() != 0
                val flag2 = parcel.readInt() != 0
                // The last ten values are read inside the argument list, left to right, so an
                // argument's place in this call is also its place in the parcel; moving an
                // argument changes which value it receives.
                return LassiConfig(
                    int1, int2, int3, int4, int5, int6, int7, int8,
                    int9, int10, int11, int12, mediaList, pickerType, int13, int14,
                    int15, option, long1, long2, cropShape, strings, aspectRatio, flag1,
                    flag2, parcel.readInt() != 0, parcel.readInt(), parcel.readLong(),
                    parcel.readLong(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(),
                    parcel.readString(), parcel.readInt() != 0
                )
            }
            11 -> {
                // Every field of MultiLangConfig is a string: eight are read into locals and the
                // rest inline, all in argument order.
                val text1 = parcel.readString()
                val text2 = parcel.readString()
                val text3 = parcel.readString()
                val text4 = parcel.readString()
                val text5 = parcel.readString()
                val text6 = parcel.readString()
                val text7 = parcel.readString()
                val text8 = parcel.readString()
                return MultiLangConfig(
                    text1, text2, text3, text4, text5, text6, text7, text8, parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString()
                )
            }
            12 -> {
                // ParcelImpl reads its own contents through its Parcel constructor, continuing
                // from the current position.
                return ParcelImpl(parcel)
            }
            13 -> {
                val first = parcel.readInt()
                // first is read into a local so that the first Int in the parcel becomes the first
                // constructor argument.
                return AspectRatio(first, parcel.readInt())
            }
            14 -> {
                // CropImageOptions travels as one long fixed sequence of Int booleans, floats,
                // Ints, enum names and nullable values. Each local is named by its kind and
                // running number so that the constructor call below can list them in the order
                // they were read.
                val flag1 = parcel.readInt() != 0
                val flag2 = parcel.readInt() != 0
                val cropShape = CropShape.valueOf(parcel.readString()!!)
                val gridArticleHolder = GridArticleHolder.valueOf(parcel.readString()!!)
                val float1 = parcel.readFloat()
                val float2 = parcel.readFloat()
                val float3 = parcel.readFloat()
                val articleClickHandler = ArticleClickHandler.valueOf(parcel.readString()!!)
                val adsManager = AdsManager.valueOf(parcel.readString()!!)
                val flag3 = parcel.readInt() != 0
                val flag4 = parcel.readInt() != 0
                val flag5 = parcel.readInt() != 0
                val int1 = parcel.readInt()
                val flag6 = parcel.readInt() != 0
                val flag7 = parcel.readInt() != 0
                val flag8 = parcel.readInt() != 0
                val int2 = parcel.readInt()
                val float4 = parcel.readFloat()
                val flag9 = parcel.readInt() != 0
                val int3 = parcel.readInt()
                val int4 = parcel.readInt()
                val float5 = parcel.readFloat()
                val int5 = parcel.readInt()
                val float6 = parcel.readFloat()
                val float7 = parcel.readFloat()
                val float8 = parcel.readFloat()
                val int6 = parcel.readInt()
                val int7 = parcel.readInt()
                val float9 = parcel.readFloat()
                val int8 = parcel.readInt()
                val int9 = parcel.readInt()
                val int10 = parcel.readInt()
                val int11 = parcel.readInt()
                val int12 = parcel.readInt()
                val int13 = parcel.readInt()
                val int14 = parcel.readInt()
                val int15 = parcel.readInt()
                // CHAR_SEQUENCE_CREATOR reads a CharSequence in the form TextUtils.writeToParcel
                // writes, which keeps styling spans.
                val firstText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val int16 = parcel.readInt()
                // A nullable Int uses a presence Int first: 0 means null and no second read
                // happens, while any other value means the next Int holds the value, for example 1
                // then 42 gives 42.
                val optionalInt1 = if (parcel.readInt() == 0) null else parcel.readInt()
                // The class loader of CropImageOptions is used to resolve the Uri class; a Uri
                // written as null comes back as null.
                val uri = parcel.readParcelable<Uri>(CropImageOptions::class.java.classLoader)
                // The platform enum is written by name, so the string must match one of its
                // constants, such as "PNG"; otherwise valueOf throws.
                val format = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
                val int17 = parcel.readInt()
                val int18 = parcel.readInt()
                val int19 = parcel.readInt()
                // RequestSizeOptions names are passed on as their 1-based position
                val sizeOptionName = parcel.readString() ?: throw NullPointerException("Name is null")
                // For example "RESIZE_FIT" gives 4; any name outside these five throws
                // IllegalArgumentException.
                val requestSizeOption = when (sizeOptionName) {
                    "NONE" -> 1
                    "SAMPLING" -> 2
                    "RESIZE_INSIDE" -> 3
                    "RESIZE_FIT" -> 4
                    "RESIZE_EXACT" -> 5
                    else -> throw IllegalArgumentException(
                        "No enum constant com.melvora.presentation.cropper.CropImageView.RequestSizeOptions.".plus(
                            sizeOptionName
                        )
                    )
                }
                val flag10 = parcel.readInt() != 0
                // The Rect is read as a nested Parcelable with the same class loader and may be
                // null.
                val rect = parcel.readParcelable<Rect>(CropImageOptions::class.java.classLoader)
                val int20 = parcel.readInt()
                val flag11 = parcel.readInt() != 0
                val flag12 = parcel.readInt() != 0
                val flag13 = parcel.readInt() != 0
                val int21 = parcel.readInt()
                val flag14 = parcel.readInt() != 0
                val flag15 = parcel.readInt() != 0
                // A second styled CharSequence, read in the same form as firstText.
                val secondText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val int22 = parcel.readInt()
                val flag16 = parcel.readInt() != 0
                val flag17 = parcel.readInt() != 0
                val label = parcel.readString()
                val strings = parcel.createStringArrayList()
                val float10 = parcel.readFloat()
                val int23 = parcel.readInt()
                val secondLabel = parcel.readString()
                val int24 = parcel.readInt()
                // The last four nullable Ints each carry their own presence Int; the if block for
                // optionalInt5 follows the same rule.
                val optionalInt2 = if (parcel.readInt() == 0) null else parcel.readInt()
                val optionalInt3 = if (parcel.readInt() == 0) null else parcel.readInt()
                val optionalInt4 = if (parcel.readInt() == 0) null else parcel.readInt()
                var optionalInt5: Int? = null
                if (parcel.readInt() != 0) {
                    optionalInt5 = parcel.readInt()
                }
                // The arguments follow the read order exactly, with requestSizeOption passed as
                // its number from 1 to 5 rather than as an enum.
                return CropImageOptions(
                    flag1, flag2, cropShape, gridArticleHolder, float1, float2, float3, articleClickHandler,
                    adsManager, flag3, flag4, flag5, int1, flag6, flag7, flag8, int2, float4, flag9, int3,
                    int4, float5, int5, float6, float7, float8, int6, int7, float9, int8, int9, int10,
                    int11, int12, int13, int14, int15, firstText, int16, optionalInt1, uri, format, int17,
                    int18, int19, requestSizeOption, flag10, rect, int20, flag11, flag12, flag13, int21,
                    flag14, flag15, secondText, int22, flag16, flag17, label, strings, float10, int23,
                    secondLabel, int24, optionalInt2, optionalInt3, optionalInt4, optionalInt5
                )
            }
            15 -> {
                // Fields are assigned one by one on a default-built object, in the order the
                // writer stored them.
                val universalObject = BranchUniversalObject()
                universalObject.o = parcel.readLong()
                universalObject.a = parcel.readString()
                universalObject.b = parcel.readString()
                universalObject.c = parcel.readString()
                universalObject.d = parcel.readString()
                universalObject.e = parcel.readString()
                universalObject.i = parcel.readLong()
                // The enum value is stored as an ordinal and looked up by index in
                // AdPositionResolver.valuesFor(2); an ordinal outside that array throws
                // ArrayIndexOutOfBoundsException.
                universalObject.g = AdPositionResolver.valuesFor(2)[parcel.readInt()]
                // The keyword list arrives as a serialized ArrayList; when it is null h is left as
                // is, otherwise its entries are appended to whatever h already holds.
                val keywords = parcel.readSerializable() as ArrayList<String>?
                if (keywords != null) {
                    universalObject.h.addAll(keywords)
                }
                // ContentMetadata is read as a nested Parcelable with its own class loader, and
                // comes back as null if it was written as null.
                universalObject.f = parcel.readParcelable<ContentMetadata?>(ContentMetadata::class.java.classLoader)
                // Same ordinal lookup as for g, read after the nested ContentMetadata.
                universalObject.j = AdPositionResolver.valuesFor(2)[parcel.readInt()]
                return universalObject
            }
            16 -> {
                // Enum-like values arrive as strings and are turned back by ContentEnumParser,
                // while numbers travel as serialized boxed values so that a null Double or Int can
                // be carried.
                val metadata = ContentMetadata()
                metadata.a = ContentEnumParser.parseSchema(parcel.readString())
                metadata.b = parcel.readSerializable() as Double?
                metadata.c = parcel.readSerializable() as Double?
                metadata.d = ContentEnumParser.parseCurrency(parcel.readString())
                metadata.e = parcel.readString()
                metadata.f = parcel.readString()
                metadata.g = parcel.readString()
                metadata.h = ContentEnumParser.parseCategory(parcel.readString())
                metadata.i = ContentEnumParser.parseCondition(parcel.readString())
                metadata.j = parcel.readString()
                metadata.o = parcel.readSerializable() as Double?
                metadata.p = parcel.readSerializable() as Double?
                metadata.D = parcel.readSerializable() as Int?
                metadata.E = parcel.readSerializable() as Double?
                metadata.F = parcel.readString()
                metadata.G = parcel.readString()
                metadata.H = parcel.readString()
                metadata.I = parcel.readString()
                metadata.J = parcel.readString()
                metadata.K = parcel.readSerializable() as Double?
                metadata.L = parcel.readSerializable() as Double?
                val captions = parcel.readSerializable() as ArrayList<String>
                metadata.M.addAll(captions)
                val customValues = parcel.readSerializable() as HashMap<String, String>
                metadata.N.putAll(customValues)
                return metadata
            }
            17 -> {
                // Properties are assigned directly on a default-built object, five strings first
                // and then the single Int e.
                val properties = LinkProperties()
                properties.b = parcel.readString()
                properties.c = parcel.readString()
                properties.d = parcel.readString()
                properties.g = parcel.readString()
                properties.h = parcel.readString()
                properties.e = parcel.readInt()
                // The tag list must be written non-null, since it is cast to a non-null ArrayList
                // before its entries are appended to a.
                val tags = parcel.readSerializable() as ArrayList<String>
                properties.a.addAll(tags)
                // A count then that many key and value string pairs follow; a count of 0 or less
                // gives an empty range and reads nothing.
                val count = parcel.readInt()
                for (index in 0..<count) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    properties.f.put(key, value)
                }

                return properties
            }
            18 -> {
                // MediaItem reads its own contents through its Parcel constructor.
                return MediaItem(parcel)
            }
            19 -> {
                // A framework MediaDescription is read first and then copied field by field into a
                // MediaDescriptionCompat.
                val description = MediaDescription.CREATOR.createFromParcel(parcel)
                if (description != null) {
                    val mediaId = android.support.v4.media.a_2.g(description)
                    val title = android.support.v4.media.a_2.i(description)
                    val subtitle = android.support.v4.media.a_2.h(description)
                    val descriptionText = android.support.v4.media.a_2.c(description)
                    val iconBitmap = android.support.v4.media.a_2.e(description)
                    val iconUri = android.support.v4.media.a_2.f(description)
                    var extras: Bundle? = android.support.v4.media.a_2.d(description)
                    if (extras != null) {
                        // When present, the extras Bundle is passed through q.J and the returned
                        // Bundle replaces the original reference.
                        extras = q.J(extras)
                    }
                    val mediaUri: Uri?
                    if (extras != null) {
                        // A media URI can travel inside extras under this key; when found, it
                        // takes priority over the URI from the description itself.
                        mediaUri = extras.getParcelable<Uri?>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        mediaUri = null as Uri?
                    }
                    if (mediaUri != null) {
                        // Once the URI comes from extras, the helper keys are taken out. If the
                        // Bundle held nothing but those two keys, its size is 2 and extras becomes
                        // null, so the result carries no extras at all; otherwise both keys are
                        // removed and the rest is kept.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2
                        ) {
                            extras = null as Bundle?
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // Without a URI in extras, the value from
                    // android.support.v4.media.b_2.a(description) is used instead.
                    val resolvedUri = if (mediaUri != null) mediaUri else android.support.v4.media.b_2.a(description)
                    val compat = MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, resolvedUri)
                    // The source framework description is kept in field i of the new object.
                    compat.i = description
                    return compat
                } else {
                    return null as MediaDescriptionCompat?
                }
            }
            20 -> {
                return MediaMetadataCompat(parcel)
            }
            21 -> {
                val ratingStyle = parcel.readInt()
                // The rating style Int comes first, then the float rating value.
                return RatingCompat(ratingStyle, parcel.readFloat())
            }
            22 -> {
                return DrmInitData(parcel)
            }
            23 -> {
                return StreamKey(parcel)
            }
            24 -> {
                // The bytes are length-prefixed: size sets the array length and readByteArray
                // fills it, which needs the stored array to have that same length or the read
                // throws. A negative size makes ByteArray throw NegativeArraySizeException.
                val size = parcel.readInt()
                val bytes = ByteArray(size)
                parcel.readByteArray(bytes)
                // The text comes after the bytes, so the writer must store it after them.
                val text = parcel.readString()
                val drmConfig = DrmConfig()
                drmConfig.a = text
                drmConfig.b = bytes
                return drmConfig
            }
            25 -> {
                // The JSON string comes before the playlist in the parcel, so both are read before
                // any parsing begins.
                val parser = CommonUtils.createDefaultConfig()
                val json = parcel.readString()
                val playlist = parcel.createTypedArrayList(PlaylistItem.CREATOR)
                // When parsing fails config stays null, and the builder is still created from it;
                // the playlist read from the parcel is set on the builder either way.
                val config: PlayerConfig? = try {
                    parser.parsePlayerConfig(JSONObject(json))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                val builder = PlayerConfigBuilder(config)
                builder.playlist = playlist
                return builder.build()
            }
            26 -> {
                val json = parcel.readString()
                val builder = AppStateStore()
                // A RelatedConfig built on a fresh AppStateStore is what this case returns when
                // the JSON fails to parse.
                var relatedConfig = RelatedConfig(builder)
                try {
                    relatedConfig = ConfigJsonParser.parseRelatedConfig(
                        null,
                        JSONObject(json)
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return relatedConfig
            }
            27 -> {
                val receiver = ResultReceiver()
                // The parcel carries a binder for the receiving side; a null binder leaves field a
                // null.
                val binder = parcel.readStrongBinder()
                val transactionCode = ResultReceiverStub.transactionCode
                val remoteReceiver: ResultReceiverBinder? = if (binder == null) {
                    null
                } else {
                    // If the binder lives in this process and already implements
                    // ResultReceiverBinder, that local object is used directly; otherwise a
                    // ResultReceiverProxy wraps the binder so calls go across the process
                    // boundary.
                    val localInterface = binder.queryLocalInterface(ResultReceiverBinder.DESCRIPTOR)
                    if (localInterface == null || localInterface !is ResultReceiverBinder) {
                        val proxy = ResultReceiverProxy()
                        proxy.remote = binder
                        proxy
                    } else {
                        localInterface
                    }
                }

                receiver.a = remoteReceiver
                return receiver
            }
            28 -> {
                val json = parcel.readString()
                // Returns null when no JSON string was written, the parsed AdRules on success, and
                // an AdRules built from a fresh AdRulesBuilder when parsing throws JSONException.
                val builder = AdRulesBuilder()
                val defaultRules = AdRules(builder)
                return if (json != null) {
                    try {
                        ConfigJsonParser.parseAdRules(JSONObject(json))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        defaultRules
                    }
                } else null
            }

            else -> {
                // Any type code outside 0 to 28 lands here and is read from a JSON string in the
                // same way as cases 6, 7 and 9.
                val parser = AppHelpers.createDefaultState()
                val json = parcel.readString()
                return try {
                    parser.parseConfigString(json) as VastAdvertisingConfig?
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    /**
     * Allocates an array of nulls whose element type matches what createFromParcel builds for the
     * same code. Codes outside 0 to 28 get a VastAdvertisingConfig array, as in createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<MiItemMedia>(size)
            1 -> arrayOfNulls<MiMedia>(size)
            2 -> arrayOfNulls<AlbumCoverPathEntity>(size)
            3 -> arrayOfNulls<DurationEntity>(size)
            4 -> arrayOfNulls<MediaFileEntity>(size)
            5 -> arrayOfNulls<SelectedMediaModel>(size)
            6 -> arrayOfNulls<com.jwplayer.api.a.a.a.b_2>(size)
            7 -> arrayOfNulls<com.jwplayer.api.a.a.a.c_2>(size)
            8 -> arrayOfNulls<com.jwplayer.api.a.a.a.d_2>(size)
            9 -> arrayOfNulls<com.jwplayer.api.a.a.a.e_2>(size)
            10 -> arrayOfNulls<LassiConfig>(size)
            11 -> arrayOfNulls<MultiLangConfig>(size)
            12 -> arrayOfNulls<ParcelImpl>(size)
            13 -> arrayOfNulls<AspectRatio>(size)
            14 -> arrayOfNulls<CropImageOptions>(size)
            15 -> arrayOfNulls<BranchUniversalObject>(size)
            16 -> arrayOfNulls<ContentMetadata>(size)
            17 -> arrayOfNulls<LinkProperties>(size)
            18 -> arrayOfNulls<MediaItem>(size)
            19 -> arrayOfNulls<MediaDescriptionCompat?>(size)
            20 -> arrayOfNulls<MediaMetadataCompat>(size)
            21 -> arrayOfNulls<RatingCompat>(size)
            22 -> arrayOfNulls<DrmInitData>(size)
            23 -> arrayOfNulls<StreamKey>(size)
            24 -> arrayOfNulls<DrmConfig>(size)
            25 -> arrayOfNulls<PlayerConfig>(size)
            26 -> arrayOfNulls<RelatedConfig>(size)
            27 -> arrayOfNulls<ResultReceiver>(size)
            28 -> arrayOfNulls<AdRules>(size)
            else -> arrayOfNulls<VastAdvertisingConfig>(size)
        }
    }
}
