// Stand-in for the app's backend (its hosts are placeholders): answers app.network.ApiService from stubs/backend/data on 127.0.0.1.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A small HTTP server on 127.0.0.1 that answers the calls of app.network.ApiService from the data
 * set in [dataDir], keeps what the app sends (users, OTPs, profile, bookmarks, feedback,
 * subscription requests) and answers from that state.
 *
 * It speaks the app's envelope: {status, message, data, auth_code} as JSON, AES/CBC encrypted and
 * Base64 encoded with the key and IV the app itself derives, which [key] and [iv] give (a run
 * passes app.crypto.AppUtils::deriveKey and ::deriveIv). Request bodies that the app encrypted are
 * read back the same way. Citizen feedback and the sendOtpReg/verifyOtpReg answers are plain JSON,
 * as the app reads them.
 *
 * Point the app at it with the system property api.base.url = [baseUrl].
 */
class StubBackend(
    private val key: () -> String,
    private val iv: () -> String,
    private val dataDir: File = File(System.getProperty("backend.data", "stubs/backend/data"))
) {
    private var server: HttpServer? = null
    private val random = Random(7)

    /** Users by id; each is a UserDetails object. */
    val users = ConcurrentHashMap<String, JsonObject>()

    /** The OTP last sent to each mobile number or e-mail address. */
    val otps = ConcurrentHashMap<String, String>()

    /** Bookmarked article ids by user id ("0" before sign-in). */
    val bookmarks = ConcurrentHashMap<String, MutableSet<String>>()

    /** Citizen Connect feedback as the app sent it, each with the id the stand-in gave it. */
    val feedback = CopyOnWriteArrayList<JsonObject>()

    /** Subscription requests (init, complete, cancel) as the app sent them. */
    val subscriptionRequests = CopyOnWriteArrayList<JsonObject>()

    /** Every call: path and the body as read (decrypted where it was encrypted). */
    val requests = CopyOnWriteArrayList<Pair<String, JsonElement>>()

    /** Whether the user holds a paid plan; only a test sets it. */
    @Volatile
    var paid = false

    /** The auth_code every envelope carries; "101010" tells the app the session is void. */
    @Volatile
    var authCode = ""

    /** Milliseconds each answer waits before it is sent (a slow network); only a test sets it. */
    @Volatile
    var delayMs = 0L

    /** Makes each new OTP. */
    var newOtp: () -> String = { (100000 + random.nextInt(900000)).toString() }

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(port: Int = 0): StubBackend {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    // ---------- data set ----------

    private fun data(name: String): JsonElement =
        JsonParser.parseString(File(dataDir, name).readText(StandardCharsets.UTF_8).replace("{base}", baseUrl))

    /**
     * A short silent WAV clip (8 kHz, 8-bit mono, 4 s) for the media URLs of the data set: every
     * byte is below 0x80, so the String body goes out unchanged.
     */
    private fun wav(): String {
        val header = byteArrayOf(
            'R'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 'F'.code.toByte(), 0x24, 0x7D, 0, 0,
            'W'.code.toByte(), 'A'.code.toByte(), 'V'.code.toByte(), 'E'.code.toByte(),
            'f'.code.toByte(), 'm'.code.toByte(), 't'.code.toByte(), ' '.code.toByte(), 16, 0, 0, 0, 1, 0, 1, 0,
            0x40, 0x1F, 0, 0, 0x40, 0x1F, 0, 0, 1, 0, 8, 0,
            'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'a'.code.toByte(), 0, 0x7D, 0, 0
        )
        return String(header, StandardCharsets.US_ASCII) + "\u0000".repeat(32000)
    }

    /** A 2x2 grey BMP picture for the image URLs of a test: every byte is below 0x80, like the clip's. */
    private fun bmp(): String {
        val header = byteArrayOf(
            'B'.code.toByte(), 'M'.code.toByte(), 70, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0,
            40, 0, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 16, 0, 0, 0,
            0x13, 0x0B, 0, 0, 0x13, 0x0B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        )
        return String(header, StandardCharsets.US_ASCII) + "\u0040".repeat(6) + "\u0000\u0000" + "\u0040".repeat(6) + "\u0000\u0000"
    }

    private fun articles(): List<JsonObject> = data("articles.json").asJsonArray.map { it.asJsonObject }

    private fun article(id: String?): JsonObject? =
        articles().firstOrNull { it.str("article_id") == id }

    /**
     * A section of the data set with its article ids ("list", "widgets") replaced by the articles; a row
     * given whole (an ad row, a widget, an article with highlights) is sent as it is.
     */
    private fun section(s: JsonObject): JsonObject {
        val out = s.deepCopy()
        val byId = articles().associateBy { it.str("article_id") }
        for (field in listOf("list", "widgets")) {
            val items = JsonArray()
            (s.get(field) as? JsonArray)?.forEach { id ->
                if (id.isJsonObject) items.add(id) else byId[id.asString]?.let { items.add(it) }
            }
            out.add(field, items)
        }
        if (!out.has("sub_categories")) out.add("sub_categories", JsonArray())
        if (!out.has("details")) out.add("details", JsonNull.INSTANCE)
        return out
    }

    private fun listSection(id: String, title: String, code: String, items: List<JsonObject>): JsonObject {
        val s = JsonObject()
        s.addProperty("layout_id", id)
        s.addProperty("layout_title", title)
        s.addProperty("layout_code", code)
        s.addProperty("position", "1")
        s.addProperty("type", "1")
        s.addProperty("more_item_key", "")
        s.addProperty("send_to_menu", "0")
        s.addProperty("layout_more", "0")
        s.addProperty("allow_pagination", "0")
        s.add("list", JsonArray().apply { items.forEach { add(it) } })
        s.add("widgets", JsonArray())
        s.add("sub_categories", JsonArray())
        s.add("details", JsonNull.INSTANCE)
        return s
    }

    /** The details sections of one article: its header with the full text, then related ones. */
    private fun details(a: JsonObject, user: String): JsonArray {
        val d = a.deepCopy()
        val text = data("article_details.json").asJsonObject.get(a.str("article_id"))
        d.add("article_description", text ?: JsonArray())
        d.addProperty("is_bookmark", if (bookmarksOf(user).contains(a.str("article_id"))) "1" else "0")
        // A paid plan opens premium content to its holder.
        if (paid) d.addProperty("content_access", "1")
        d.addProperty("cat_ids", a.str("cat_id"))
        d.addProperty("article_image_alt", a.str("article_title"))
        d.add("category_dtl", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("cat_id", a.str("cat_id")); addProperty("category", a.str("category_name")); addProperty("sub_cat_id", "0")
            })
        })
        if (!d.has("authors")) d.add("authors", JsonArray())
        if (!d.has("edited_by")) d.add("edited_by", JsonObject().apply { addProperty("author_id", ""); addProperty("author_name", "") })
        d.add("jw_player_ads", JsonArray())
        val header = listSection("d1", a.str("article_title") ?: "", headerCode(a), emptyList())
        header.add("details", d)
        val related = articles().filter { it.str("cat_id") == a.str("cat_id") && it.str("article_id") != a.str("article_id") }
        // The article's further sections ("sections" of article_details.json), their lists resolved as home's are.
        val more = data("article_details.json").asJsonObject.getAsJsonObject("sections").get(a.str("article_id")) as? JsonArray
        return JsonArray().apply {
            add(header)
            add(listSection("d2", "Related", "detail_related_article", related))
            more?.map { section(it.asJsonObject) }?.forEach { s ->
                add(listSection(s.str("layout_id") ?: "", s.str("layout_title") ?: "", s.str("layout_code") ?: "",
                    s.getAsJsonArray("list").map { it.asJsonObject }))
            }
        }
    }

    private fun headerCode(a: JsonObject): String = when {
        a.str("is_live") == "1" -> "detail_live_blog_header"
        a.str("article_type") == "1" -> "detail_photo_gallery"
        a.str("article_type") == "2" -> "detail_video_header"
        a.str("article_type") == "3" -> "detail_podcast_header"
        a.str("article_type") == "7" -> "detail_short_header"
        else -> "detail_article_header"
    }

    private fun plans(): JsonObject = data("plans.json").asJsonObject

    /** The plan a paying user holds: the first plan of the data set. */
    private fun userPlan(): JsonObject {
        val plan = plans().getAsJsonArray("plans")[0].asJsonObject
        return JsonObject().apply {
            addProperty("transaction_id", "T1")
            addProperty("plan_id", plan.str("plan_id"))
            addProperty("plan_name", plan.str("plan_name"))
            addProperty("pre_transaction_id", "PRE1")
            addProperty("post_transaction_id", "POST1")
            // Epoch seconds, as the app reads them (AppUtils.formatDate).
            addProperty("valid_from", "1767225600")
            addProperty("valid_to", "1798761600")
            addProperty("purchased_amount", plan.str("plan_amount"))
            addProperty("payment_gateway", "GOOGLE_PAY")
            addProperty("payment_status", "1")
            addProperty("currency", plan.str("currency"))
            addProperty("purchased_token", "")
            addProperty("invoice_url", "")
        }
    }

    // ---------- users ----------

    private fun bookmarksOf(user: String): MutableSet<String> =
        bookmarks.getOrPut(user) { java.util.Collections.synchronizedSet(LinkedHashSet()) }

    private fun userByMobile(mobile: String): JsonObject? = users.values.firstOrNull { it.str("mobile") == mobile }

    private fun userByEmail(email: String): JsonObject? = users.values.firstOrNull { it.str("email") == email }

    private fun newUser(mobile: String?, email: String?): JsonObject {
        val id = (users.size + 1).toString()
        val u = JsonObject()
        u.addProperty("id", id)
        u.addProperty("mobile", mobile ?: "")
        u.addProperty("email", email ?: "")
        u.addProperty("name", "")
        u.addProperty("c_code", "91")
        u.addProperty("is_registered", "0")
        u.addProperty("is_purchased", "0")
        u.addProperty("user_bookmarks", "0")
        users[id] = u
        return u
    }

    /** The user of a call: the JWT sent by AppInterceptor, else an id in the body; "0" for none. */
    private fun userOf(exchange: HttpExchange, body: JsonObject): String {
        val auth = exchange.requestHeaders.getFirst("Authorization") ?: ""
        if (auth.startsWith("Bearer jwt-")) return auth.removePrefix("Bearer jwt-")
        for (k in listOf("user_id", "user", "id")) {
            val v = body.str(k)
            if (!v.isNullOrEmpty() && users.containsKey(v)) return v
        }
        return "0"
    }

    private fun profile(user: String): JsonObject? {
        val u = users[user] ?: return null
        val out = u.deepCopy()
        out.addProperty("is_purchased", if (paid) "1" else "0")
        out.addProperty("user_bookmarks", bookmarksOf(user).size.toString())
        if (paid) out.add("user_plan", userPlan())
        return out
    }

    // ---------- the envelope ----------

    private fun cipher(mode: Int): Cipher {
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(mode, SecretKeySpec(key().toByteArray(StandardCharsets.UTF_8), "AES"),
            IvParameterSpec(iv().toByteArray(StandardCharsets.UTF_8)))
        return c
    }

    private fun encrypt(text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(StandardCharsets.UTF_8)))

    private fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8)

    /** The body as JSON: as sent, or decrypted, or a bare value under "value". */
    private fun read(raw: String): JsonObject {
        val t = raw.trim()
        if (t.isEmpty()) return JsonObject()
        if (t.startsWith("{")) return JsonParser.parseString(t).asJsonObject
        return try {
            JsonParser.parseString(decrypt(t)).asJsonObject
        } catch (e: Exception) {
            JsonObject().apply { addProperty("value", t) }
        }
    }

    private class Answer(val body: String, val code: Int = 200)

    private fun envelope(status: Boolean, message: String, data: JsonElement?, extra: JsonObject? = null): Answer {
        val o = JsonObject()
        o.addProperty("status", status)
        o.addProperty("message", message)
        o.add("data", data ?: JsonObject())
        o.addProperty("auth_code", authCode)
        extra?.entrySet()?.forEach { o.add(it.key, it.value) }
        return Answer(encrypt(o.toString()))
    }

    private fun ok(data: JsonElement?, message: String = "Success") = envelope(true, message, data)

    private fun fail(message: String, data: JsonElement? = null) = envelope(false, message, data)

    private fun plain(o: JsonObject) = Answer(o.toString())

    // ---------- the calls ----------

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val path = exchange.requestURI.path.trim('/')
            val body = read(String(exchange.requestBody.readBytes(), StandardCharsets.UTF_8))
            requests.add(path to body)
            if (delayMs > 0) Thread.sleep(delayMs)
            route(path, body, exchange)
        } catch (e: Exception) {
            e.printStackTrace()
            Answer("", 500)
        }
        val bytes = answer.body.toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (answer.body.startsWith("{")) "application/json" else "text/plain")
        exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(path: String, body: JsonObject, exchange: HttpExchange): Answer {
        val user = userOf(exchange, body)
        return when (path) {
            "data_model/master_hit/content" -> ok(data("master.json"))
            "data_model/version/get_version" -> {
                val v = data("version.json").asJsonObject
                val extra = v.deepCopy().apply { remove("data") }
                envelope(true, "Success", v.get("data"), extra)
            }
            "data_model/articles/get_home_data" ->
                ok(JsonArray().apply { data("home.json").asJsonArray.forEach { add(section(it.asJsonObject)) } })
            "data_model/articles/get_articles" -> articlesOf(body, user)
            "data_model/articles/search" -> {
                val term = (body.str("search_term") ?: body.str("search_title") ?: "").lowercase()
                val found = articles().filter { term.isNotEmpty() && (it.str("article_title") ?: "").lowercase().contains(term) }
                // One page of ten in a common_article_list section, as SearchListsFragment reads it.
                val page = (body.str("page") ?: body.str("page_num") ?: "1").toIntOrNull() ?: 1
                ok(JsonArray().apply { add(listSection("search", "Search", "common_article_list", found.drop((page - 1) * 10).take(10))) })
            }
            "data_model/master_hit/get_author_list" -> {
                val authorId = body.str("author_id") ?: body.str("authorId")
                val authors = data("authors.json").asJsonArray
                if (authorId.isNullOrEmpty()) {
                    // The authors' list (AuthorDataList): one block holding a page of authors; a page past the end is empty.
                    val page = (body.str("page") ?: "1").toIntOrNull() ?: 1
                    ok(JsonArray().apply {
                        add(JsonObject().apply {
                            add("list", JsonArray().apply {
                                authors.map { it.asJsonObject }.drop((page - 1) * 10).take(10).forEach { add(authorRow(it)) }
                            })
                        })
                    })
                } else {
                    val author = authors.map { it.asJsonObject }.firstOrNull { it.str("author_id") == authorId }
                        ?: return fail("No author found")
                    ok(authorPage(author, authors.map { it.asJsonObject }))
                }
            }
            "data_model/master_hit/get_live_tv" -> ok(JsonArray().apply {
                // Channels stand in the data set; a section naming article ids gets the articles.
                data("live_tv.json").asJsonArray.forEach {
                    val s = it.asJsonObject
                    add(if (s.getAsJsonArray("list").all { id -> id.isJsonPrimitive }) section(s) else s)
                }
            })
            "bookmark/get_bookmarks" -> {
                val ids = bookmarksOf(user).toList()
                val list = ids.mapNotNull { article(it) }
                if (list.isEmpty()) fail("No bookmarks", JsonArray()) else ok(JsonArray().apply { list.forEach { add(it) } })
            }
            "bookmark/manage_bookmark" -> {
                val marks = bookmarksOf(user)
                val items = (body.get("bookmark_list") as? JsonArray)?.map { it.asJsonObject } ?: listOf(body)
                var removed = false
                // action "4" clears the whole list (the screen's Clear All).
                if (body.str("action") == "4") { marks.clear(); removed = true }
                for (item in items) {
                    val id = item.str("article_id") ?: continue
                    val remove = item.str("visibility") == "3" || item.str("is_bookmark") == "0" || item.str("action") == "delete"
                    if (remove) { marks.remove(id); removed = true } else marks.add(id)
                }
                ok(JsonObject(), if (removed) "Bookmark removed" else "Bookmark added")
            }
            "user/send_otp" -> {
                val mobile = body.str("mobile") ?: body.str("mobile_no") ?: return fail("Enter a valid mobile number")
                otps[mobile] = newOtp()
                val registered = userByMobile(mobile)?.str("is_registered") ?: "0"
                ok(JsonObject().apply { addProperty("is_registered", registered) }, "OTP sent")
            }
            "user/verify_otp" -> {
                val mobile = body.str("mobile_no") ?: body.str("mobile") ?: return fail("Enter a valid mobile number")
                val otp = body.str("otp")
                if (otp.isNullOrEmpty()) {
                    otps[mobile] = newOtp()
                    ok(JsonObject(), "OTP sent")
                } else if (otps[mobile] != otp) {
                    fail("Invalid OTP", JsonObject().apply { addProperty("resend", "0") })
                } else {
                    otps.remove(mobile)
                    val u = userByMobile(mobile) ?: newUser(mobile, null)
                    ok(JsonObject().apply {
                        addProperty("jwt", "jwt-" + u.str("id"))
                        add("user_details", profile(u.str("id")!!))
                    }, "OTP verified")
                }
            }
            "user/send_otp_reg" -> {
                val mobile = body.str("mobile_no") ?: body.str("mobile") ?: ""
                otps[mobile] = newOtp()
                plain(JsonObject().apply { addProperty("status", true); addProperty("msg", "OTP sent") })
            }
            "user/verify_otp_reg" -> {
                val mobile = body.str("mobile_no") ?: body.str("mobile") ?: ""
                // A right OTP stays for the sign-in (user/verify_otp) that the app sends next.
                val right = body.str("otp") != null && otps[mobile] == body.str("otp")
                plain(JsonObject().apply { addProperty("status", right); addProperty("msg", if (right) "OTP verified" else "Invalid OTP") })
            }
            "user/social_login" -> {
                val email = body.str("email") ?: ""
                val u = userByEmail(email) ?: newUser(null, email)
                body.str("name")?.let { u.addProperty("name", it) }
                val out = profile(u.str("id")!!)!!
                out.addProperty("jwt", "jwt-" + u.str("id"))
                ok(out, "Logged in")
            }
            "user/get_profile" -> profile(user)?.let { ok(it) } ?: fail("User not found")
            "user/update_profile" -> {
                val u = users[user] ?: return fail("User not found")
                for (k in listOf("name", "email", "gender", "dob", "city", "state", "pincode", "profile_picture")) {
                    body.str(k)?.let { u.addProperty(k, it) }
                }
                body.str("profilepix")?.let { u.addProperty("profile_picture", it) }
                body.str("userName")?.let { u.addProperty("name", it) }
                u.addProperty("is_registered", "1")
                ok(profile(user), "Profile updated")
            }
            "user/logout" -> ok(JsonObject(), "Logged out")
            "user/delete_account" -> {
                users.remove(user) ?: return fail("User not found")
                bookmarks.remove(user)
                ok(JsonObject(), "Account deleted")
            }
            "user/request_otp" -> {
                val target = body.str("email") ?: body.str("verify_email") ?: body.str("mobileno") ?: body.str("mobile")
                    ?: return fail("Enter a valid mobile number or e-mail")
                val otp = body.str("otp") ?: body.str("phone_no")
                if (otp.isNullOrEmpty()) {
                    otps[target] = newOtp()
                    ok(JsonObject(), "OTP sent")
                } else if (otps[target] != otp) {
                    fail("Invalid OTP", JsonObject().apply { addProperty("resend", "0") })
                } else {
                    otps.remove(target)
                    users[user]?.addProperty(if (target.contains("@")) "email" else "mobile", target)
                    ok(JsonObject(), "Verified")
                }
            }
            "data_model/subscribe/get_subscription_plans" -> ok(plans())
            "subscribe/check_user_plan" -> profile(user)?.let { ok(it) } ?: fail("User not found")
            "subscribe/get_user_plan" -> if (paid) ok(userPlan()) else fail("No active plan")
            "subscribe/my_subscription", "subscribe/my_plan" ->
                if (paid) ok(JsonObject().apply { add("user_plan", userPlan()); add("other_plans", plans().get("plans")) })
                else fail("No active plan")
            "subscribe/init_subscription" -> {
                subscriptionRequests.add(body.deepCopy().apply { addProperty("call", "init") })
                val plan = plans().getAsJsonArray("plans").map { it.asJsonObject }
                    .firstOrNull { it.str("plan_id") == body.str("plan_id") } ?: plans().getAsJsonArray("plans")[0].asJsonObject
                ok(JsonObject().apply {
                    addProperty("plan_id", plan.str("plan_id"))
                    addProperty("payment_type", body.str("payment_type") ?: "1")
                    addProperty("user_id", user)
                    addProperty("plan_amount", plan.str("plan_amount"))
                    addProperty("gst_amount", "0")
                    addProperty("pre_transaction_id", "PRE" + subscriptionRequests.size)
                    addProperty("payment_status", "0")
                })
            }
            "subscribe/complete_subscription" -> {
                subscriptionRequests.add(body.deepCopy().apply { addProperty("call", "complete") })
                if (!paid) fail("Payment not received")
                else ok(JsonObject().apply {
                    val p = userPlan()
                    addProperty("plan_name", p.str("plan_name"))
                    // The app reads these two as epoch seconds (PaymentObserver: toLong).
                    addProperty("subscription_started", "1767225600")
                    addProperty("subscription_ends", "1798761600")
                })
            }
            "subscribe/cancel_subscription" -> {
                subscriptionRequests.add(body.deepCopy().apply { addProperty("call", "cancel") })
                paid = false
                ok(JsonObject(), "Subscription cancelled")
            }
            "citizen_connect/get_states" -> ok(data("citizen.json").asJsonObject.get("states"))
            "citizen_connect/get_member_details" -> {
                val id = body.str("memberId") ?: body.str("member_id")
                val member = data("citizen.json").asJsonObject.getAsJsonArray("members").map { it.asJsonObject }
                    .firstOrNull { it.str("id") == id } ?: return fail("Member not found")
                val given = feedback.filter { it.str("member_id") == id }
                member.add("feedback", JsonArray().apply {
                    given.forEach { f ->
                        add(JsonObject().apply {
                            addProperty("id", f.str("id"))
                            addProperty("positive_feedback", f.str("positive_feedback"))
                            addProperty("negative_feedback", f.str("negative_feedback"))
                            addProperty("rating", f.str("rating"))
                            addProperty("feedback_date", "2026-12-01")
                            addProperty("is_editable", "1")
                        })
                    }
                })
                ok(member)
            }
            "citizen_connect/submit_feedback" -> {
                // A feedback with the id of one held is an edit of it; any other id adds one.
                val held = feedback.indexOfFirst { it.str("id") == body.str("id") }
                val kept = body.deepCopy().apply { if (held < 0) addProperty("id", (feedback.size + 1).toString()) }
                if (held < 0) feedback.add(kept) else feedback[held] = kept
                plain(JsonObject().apply {
                    addProperty("status", true); addProperty("error_code", "0"); addProperty("message", "Thank you for your feedback")
                })
            }
            "media/picture.bmp" -> Answer(bmp())
            else -> if (path.startsWith("media/") && path.endsWith(".wav")) Answer(wav()) else Answer("", 404)
        }
    }

    /** An author as the app's AuthorListData names the fields. */
    private fun authorRow(a: JsonObject) = JsonObject().apply {
        addProperty("author_id", a.str("author_id")); addProperty("author_name", a.str("author_name"))
        addProperty("designation", a.str("author_designation")); addProperty("author_logo", a.str("author_logo"))
    }

    /** An author's page (AuthorDetailsData sections): the author, the other authors, the author's articles. */
    private fun authorPage(author: JsonObject, authors: List<JsonObject>): JsonArray {
        val details = authorRow(author).apply { addProperty("description", author.str("author_description")) }
        return JsonArray().apply {
            add(JsonObject().apply { addProperty("layout_title", author.str("author_name")); add("details", details) })
            add(JsonObject().apply {
                addProperty("layout_title", "More authors")
                add("list", JsonArray().apply { authors.filter { it.str("author_id") != author.str("author_id") }.forEach { add(authorRow(it)) } })
            })
            add(JsonObject().apply {
                addProperty("layout_title", "Latest")
                addProperty("show_icon", "1")
                add("list", JsonArray().apply { articles().filter { it.str("author_id") == author.str("author_id") }.forEach { add(it) } })
            })
        }
    }

    /** A tag's list (tags.json names its article ids), five a page; allow_pagination "1" while more follow. */
    private fun tagged(tag: String, page: Int): Answer {
        val ids = (data("tags.json").asJsonObject.get(tag) as? JsonArray)?.map { it.asString } ?: emptyList()
        val byId = articles().associateBy { it.str("article_id") }
        val items = ids.mapNotNull { byId[it] }
        val s = listSection("t$tag", tag, "common_article_list", items.drop((page - 1) * 5).take(5))
        s.addProperty("allow_pagination", if (items.size > page * 5) "1" else "0")
        return ok(JsonArray().apply { add(s) })
    }

    /** A menu's page, one article's details, or a category's list. */
    private fun articlesOf(body: JsonObject, user: String): Answer {
        body.str("tags")?.let { return tagged(it, body.str("page")?.toIntOrNull() ?: 1) }
        val articleId = body.str("article_id")
        if (!articleId.isNullOrEmpty()) {
            val a = article(articleId) ?: return fail("No article found")
            return ok(details(a, user))
        }
        // The home screen's menu loads send menuId / subCategoryId (EncryptionData keeps both names).
        val menu = body.str("menu_id") ?: body.str("menuId") ?: body.str("category_id") ?: body.str("cat_id")
        val pages = data("menu_pages.json").asJsonObject
        // A further page (page_no 2, 3, ...) of a menu: "<menu>/<page>" in menu_pages.json, else none.
        val page = body.str("page_no")?.toIntOrNull() ?: 1
        if (page > 1) {
            val more = pages.get("$menu/$page") ?: return fail("No article found", JsonArray())
            return ok(JsonArray().apply { more.asJsonArray.forEach { add(section(it.asJsonObject)) } })
        }
        // A sub-category chip: the menu's articles of that sub-category (sub_cat_id).
        val sub = body.str("sub_category_id") ?: body.str("subCategoryId")
        if (!sub.isNullOrEmpty() && sub != "0") {
            val list = articles().filter { it.str("sub_cat_id") == sub }
            if (list.isEmpty()) return fail("No article found", JsonArray())
            return ok(JsonArray().apply { add(listSection("s$sub", list[0].str("category_name") ?: "", "common_article_list", list)) })
        }
        pages.get(menu ?: "")?.let { page ->
            return ok(JsonArray().apply { page.asJsonArray.forEach { add(section(it.asJsonObject)) } })
        }
        val list = articles().filter { it.str("cat_id") == menu }
        if (list.isEmpty()) return fail("No article found", JsonArray())
        return ok(JsonArray().apply { add(listSection("c$menu", list[0].str("category_name") ?: "", "common_article_list", list)) })
    }

    private fun JsonObject.str(k: String): String? {
        val v = get(k)
        return if (v == null || v.isJsonNull || !v.isJsonPrimitive) null else v.asString
    }
}
