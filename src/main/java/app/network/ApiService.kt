package app.network

import com.bradano.citizen_connect.models.CitizenFormFeedback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The app's API. A String body is sent as it is (the app encrypts it first); a map or a model is
 * sent as JSON. Answers come back as the raw String the handlers decrypt, except sendOtpReg and
 * verifyOtpReg, whose plain JSON Gson reads into [OtpRegResponse].
 */
interface ApiService {

    // Master data: languages, their states and menus.
    @GET("data_model/master_hit/content")
    suspend fun fetch(): Response<String>

    @GET("data_model/master_hit/content")
    suspend fun fetchHome(): Response<String>

    @GET("data_model/master_hit/content")
    suspend fun fetchData(): Response<String>

    // The change detector and the repositories fetch a whole URL.
    @GET
    suspend fun fetchData(@Url url: String): Response<String>

    @GET
    suspend fun fetchContent(@Url url: String): Response<String>

    @GET
    suspend fun fetchMasterHitContent(@Url url: String): Response<String>

    @GET("data_model/version/get_version")
    suspend fun fetchSplash(): Response<String>

    @POST("data_model/articles/get_home_data")
    suspend fun fetchHome(@Body params: HashMap<String, String>): Response<String>

    @POST("data_model/articles/get_articles")
    suspend fun fetchArticles(@Body params: HashMap<String, String>): Response<String>

    @POST("data_model/articles/get_articles")
    suspend fun getList(@Body params: HashMap<String, String>): Response<String>

    @POST("data_model/articles/search")
    suspend fun fetchSearchResults(@Body data: String): Response<String>

    @POST("data_model/master_hit/get_author_list")
    suspend fun loadData(@Body params: HashMap<String, String>): Response<String>

    // An author's page (AuthorDetailsFragment): the same call with an author_id.
    @POST("data_model/master_hit/get_author_list")
    suspend fun getFragmentSubscription(@Body params: HashMap<String, String>): Response<String>

    @POST("data_model/master_hit/get_live_tv")
    suspend fun getLiveTv(@Body params: HashMap<String, String>): Response<String>

    @POST("bookmark/get_bookmarks")
    suspend fun getBookmarks(@Body params: HashMap<String, String>): Response<String>

    @POST("bookmark/manage_bookmark")
    suspend fun manageBookmark(@Body key: String): Response<String>

    // Sign-up and sign-in.
    @POST("user/send_otp")
    suspend fun fetchToken(@Body request: String): Response<String>

    @POST("user/verify_otp")
    suspend fun verifyOtp(@Body data: String?): Response<String>

    @POST("user/send_otp_reg")
    suspend fun sendOtpReg(@Body data: String): Response<OtpRegResponse>

    @POST("user/verify_otp_reg")
    suspend fun verifyOtpReg(@Body data: String): Response<OtpRegResponse>

    @POST("user/social_login")
    suspend fun login(@Body mobile: String): Response<String>

    // Profile.
    @POST("user/get_profile")
    suspend fun fetchProfile(@Body pathUrl: String): Response<String>

    // The plan check, whose answer (ResponseHandler 2) is the user's details with the plan.
    @POST("subscribe/check_user_plan")
    suspend fun fetchArticle(@Body query: String): Response<String>

    @POST("user/update_profile")
    suspend fun submitProfile(@Body requestString: String): Response<String>

    @POST("user/logout")
    suspend fun logout(@Body data: String): Response<String>

    @POST("user/delete_account")
    suspend fun deleteAccount(@Body data: String): Response<String>

    @POST("user/request_otp")
    suspend fun requestOtp(@Body postData: String): Response<String>

    // Subscription.
    @POST("data_model/subscribe/get_subscription_plans")
    suspend fun getSubscription(@Body params: HashMap<String, String>): Response<String>

    @POST("subscribe/get_user_plan")
    suspend fun fetchPlan(@Body query: String): Response<String>

    @POST("subscribe/my_subscription")
    suspend fun getMySubscription(@Body params: String): Response<String>

    @POST("subscribe/my_plan")
    suspend fun getMyPlan(@Body authKey: String): Response<String>

    @POST("subscribe/init_subscription")
    suspend fun initSubscription(@Body token: String): Response<String>

    @POST("subscribe/complete_subscription")
    suspend fun completeSubscription(@Body token: String): Response<String>

    @POST("subscribe/cancel_subscription")
    suspend fun cancelSubscription(@Body data: String): Response<String>

    // Citizen Connect: states with their constituencies, a member, feedback on a member.
    @POST("citizen_connect/get_states")
    suspend fun fetchLiveTv(@Body params: HashMap<String, String>): Response<String>

    @POST("citizen_connect/get_member_details")
    suspend fun fetchCitizenDetails(@Body params: HashMap<String, String>): Response<String>

    @POST("citizen_connect/submit_feedback")
    suspend fun submitFeedback(@Body feedbackData: CitizenFormFeedback): Response<String>
}
