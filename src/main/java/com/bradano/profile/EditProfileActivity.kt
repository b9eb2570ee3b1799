/*
 * Lets a user view and complete their profile: it loads stored details into name, email, mobile,
 * birth date and gender fields, scores how complete the profile is and reports that score to
 * analytics. On creation it builds an encrypted payload from the stored user and either starts a
 * profile fetch in the lifecycle scope behind a progress dialog, when online, or fills the form at
 * once from stored details, when offline. Email and mobile fields that already hold a value are
 * locked and given the verified layout, and a successful verification result reaching
 * onActivityResult locks the matching field the same way. populateData relies on onCreate having
 * bound every lateinit view first, because it writes to all of them.
 */
package com.bradano.profile

import com.google.gson.Gson
import app.coroutines2.CoroutineBuilders
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import callbacks.ComponentInitializer
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.crypto.AppUtils as CryptoUtils
import app.profile.requestEmailVerifyNav
import app.profile.ImagePickerClickListener
import app.profile.OtpVisibilityWatcher
import app.profile.ProfileActionListener
import app.profile.fetchProfileAndCheck
import app.profile.ProfileRequestCallback
import app.task.ActivityHost as k_2
import app.network.ApiClientFactory
import app.util.AnalyticsEvents
import app.util.AppUtils
import android.app.ProgressDialog
import app.util.UnprintableCharFilter
import com.google.firebase.messaging.i
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.models.profile.UserDetails
import com.bradano.models.utils.EncryptionData
import de.hdodenhof.circleimageview.CircleImageView
import com.google.android.material.textfield.TextInputEditText
import androidx.core.widget.NestedScrollView
import media.DismissListener
import media.MediaHandler
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EditProfileActivity : k_2(), DismissListener {

    /**
     * Read from the "signup" intent extra in onCreate; any non-zero value makes onBackPressed open
     * MainActivity before finishing.
     */
    var signupFlag = 0
    var userDetails: UserDetails? = null
    /**
     * Starts as an empty string and is replaced by the trimmed profile picture URL only when the
     * stored details have one; it is also sent as "display_picture" in submitCompleteProfile.
     */
    var displayPicture: String? = ""
    /**
     * Running completeness score. populateData adds 15 for a picture and 17 for each of mobile,
     * name, email, birth date and a recognised gender, so a fully filled profile reaches 15 + 5 ×
     * 17 = 100; a profile with only a picture and a name shows 32.
     */
    var profilePercentage = 0
    var progressDialog: ProgressDialog? = null

    lateinit var genderSpinner: Spinner
    lateinit var nameEt: EditText
    lateinit var emailEt: EditText
    lateinit var mobileEt: EditText
    lateinit var dobEt: TextInputEditText
    lateinit var cameraImg: ImageView
    lateinit var completeTV: TextView
    lateinit var completeProfileTv: TextView
    lateinit var profileImg: CircleImageView
    lateinit var backButton: ImageView
    lateinit var getOtpTv: TextView
    lateinit var mobileGetOtpTv: TextView
    lateinit var emailVerifyImg: ImageView
    lateinit var mobileVerifyImg: ImageView
    lateinit var nestedScrollView: NestedScrollView
    lateinit var progressPercTv: TextView
    lateinit var profileProgressBar: ProgressBar
    lateinit var requestOtpButton: TextView
    lateinit var mainRelativeLayout: RelativeLayout

    /**
     * Request code matched in onRequestPermissionsResult before the image picker opens.
     */
    val storagePermissionRequest = 1
    var presenter: MediaHandler? = null

    /**
     * Pattern used to render the stored birth date; with Locale.US the digits are always ASCII.
     */
    val dateFormat = "dd/MM/yyyy"

    /**
     * The two callbacks differ only by their second argument: the one built with 0 is passed to
     * the OTP request in sendOtp, the one built with 1 to the profile fetch in onCreate.
     */
    val profileCallback = ProfileRequestCallback(this, 0)
    val detailsCallback = ProfileRequestCallback(this, 1)

    /**
     * Registered in a property initializer because an activity-result launcher has to be
     * registered before the activity reaches STARTED; calling this later would throw.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ComponentInitializer(this, 14)
    )

    /**
     * Handles only request code 7 with result_key equal to 1; every other result is ignored. The
     * "type" extra picks the field: 0 locks email, any other value locks mobile, and either way 17
     * is added to the score.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is force-unwrapped only after resultCode and requestCode match, because && stops at
        // the first false test.
        if (resultCode == RESULT_OK && requestCode == 7 &&
            data!!.getIntExtra("result_key", 0) == 1
        ) {
            profilePercentage += 17
            if (data.getIntExtra("type", 0) == 0) {
                emailEt.isEnabled = false
                getOtpTv.visibility = View.GONE
                emailVerifyImg.visibility = View.VISIBLE
                setEmailVerifiedLayout()
            } else {
                mobileEt.isEnabled = false
                mobileEt.hint = ""
                mobileGetOtpTv.visibility = View.GONE
                mobileVerifyImg.visibility = View.VISIBLE
                setMobileVerifiedLayout()
            }
        }
    }

    override fun onBackPressed() {
        // The super call and finish() both come before nothing else can run in this activity, so
        // MainActivity is started while this one is already finishing and it is not kept on the
        // back stack.
        super.onBackPressed()
        AppUtils.hideKeyboard(this)
        if (signupFlag != 0) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("from", true)
            startActivity(intent)
        }
        finish()
    }

    /**
     * The order matters: every view is bound before any listener is attached, and before
     * populateData can run on the offline path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_edit_profile)
        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)
        signupFlag = intent.getIntExtra("signup", 0)
        genderSpinner = findViewById(R.id.genderSpinner)
        mobileEt = findViewById(R.id.mobileEt)
        dobEt = findViewById(R.id.dobEt)
        profileProgressBar = findViewById(R.id.profileProgressBar)
        emailEt = findViewById(R.id.emailEt)
        nameEt = findViewById(R.id.nameEt)
        // Filters characters typed into the name field, so only text that passes
        // UnprintableCharFilter reaches the form.
        nameEt.filters = arrayOf<InputFilter>(UnprintableCharFilter())
        val mainParentLayout = findViewById<RelativeLayout>(R.id.mainRL)
        mainRelativeLayout = findViewById(R.id.mainRelativeLayout)
        cameraImg = findViewById(R.id.cameraImg)
        backButton = findViewById(R.id.backBtn)
        emailVerifyImg = findViewById(R.id.emailVerifyImg)
        getOtpTv = findViewById(R.id.getOtpTv)
        mobileVerifyImg = findViewById(R.id.mobileVerifyImg)
        mobileGetOtpTv = findViewById(R.id.mobileGetOtpTv)
        profileImg = findViewById(R.id.profileImg)
        progressPercTv = findViewById(R.id.progressPercTv)
        completeProfileTv = findViewById(R.id.completeProfileTv)
        completeTV = findViewById(R.id.completeTV)
        requestOtpButton = findViewById(R.id.requestOtpButton)
        nestedScrollView = findViewById(R.id.nestedScrollView)
        ViewCompat.setOnApplyWindowInsetsListener(mainRelativeLayout, i(19))
        val userDetails = AppUtils.getUserDetails()
        // The payload carries the stored user id with the selected state and category ids; it is
        // serialised with Gson and then AES-encrypted by the crypto helper before it is sent.
        val payload = EncryptionData(
            userId = userDetails.id,
            selectedStates = AppUtils.joinSelectedStateIds(),
            selectedCategories = AppUtils.getSelectedCategoryIdsCsv()
        )
        val json = Gson().toJson(payload)
        val encodedJSON = CryptoUtils.encryptAes(json)
        // The online branch shows the dialog and leaves filling the form to the launched fetch;
        // populateData is called here only on the offline branch.
        if (AppUtils.isNetworkConnected(this) != false) {
            // Checking isShowing first keeps a second show() call from stacking on a dialog that
            // is already visible.
            if (progressDialog != null && !progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
            val apiService = ApiClientFactory.create2(this, "https://portal.newsfeed.example/")
            val scope = lifecycleScope
            CoroutineBuilders.launch(scope, detailsCallback) {
                fetchProfileAndCheck(apiService, encodedJSON, this@EditProfileActivity)
            }
        } else {
            populateData()
        }
        // Each view gets its own ProfileActionListener; the integer is the only thing that tells
        // the six instances apart.
        cameraImg.setOnClickListener(ProfileActionListener(this, 0))
        backButton.setOnClickListener(ProfileActionListener(this, 1))
        requestOtpButton.setOnClickListener(ProfileActionListener(this, 2))
        dobEt.setOnClickListener(ProfileActionListener(this, 3))
        mobileGetOtpTv.setOnClickListener(ProfileActionListener(this, 4))
        getOtpTv.setOnClickListener(ProfileActionListener(this, 5))
        // Watchers for the email and mobile fields, told apart by 0 and 1 like the click listeners
        // above.
        emailEt.addTextChangedListener(OtpVisibilityWatcher(this, 0))
        mobileEt.addTextChangedListener(OtpVisibilityWatcher(this, 1))
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity; the catch absorbs
        // an exception from dismiss(), such as when the window is no longer attached.
        try {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picker opens only for this activity's request code and only when the result array is
        // non-empty and its first entry is 0; a denied or cancelled request does nothing.
        if (requestCode == storagePermissionRequest && grantResults.isNotEmpty() &&
            grantResults[0] == 0
        ) {
            showImagePickerDialog()
        }
    }

    /**
     * value is force-unwrapped inside the coroutine, so a null value throws there and not at the
     * call site; flag is passed through unchanged to the request.
     */
    fun sendOtp(value: String?, flag: Boolean) {
        if (AppUtils.isNetworkConnected(this) != false) {
            if (progressDialog != null && !progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
            val apiService = ApiClientFactory.create2(this, "https://portal.newsfeed.example/")
            val scope = lifecycleScope
            CoroutineBuilders.launch(scope, profileCallback) {
                requestEmailVerifyNav(apiService, value!!, this@EditProfileActivity, flag)
            }
        } else {
            AppUtils.showSnackbar(this, AppUtils.getLabel(this, "internet_off"))
        }
    }

    /**
     * Only records an analytics event; the values are sent as given and nothing is saved here.
     */
    fun submitCompleteProfile(
        username: String, email: String, gender: String?, dob: String,
        mobile: String
    ) {
        val map = HashMap<String, Any?>()
        map["username"] = username
        map["email"] = email
        map["gender"] = gender
        map["dob"] = dob
        map["mobile_no"] = mobile
        // Calling toString() on a null displayPicture gives the text "null", so the key always
        // holds a string.
        map["display_picture"] = displayPicture.toString()
        map["profile_updated_upto"] = profilePercentage.toString()
        AnalyticsEvents.trackScreenEvent(
            this, "complete_user_profile", map
        )
    }

    /**
     * Builds a fresh bottom sheet on each call; the two image buttons get ImagePickerClickListener
     * with the same dialog, told apart by 0 and 1.
     */
    fun showImagePickerDialog() {
        val view = layoutInflater.inflate(
            R.layout.select_pic_bottomsheet, null
        )
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.requestWindowFeature(1)
        val window = bottomSheetDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        bottomSheetDialog.setContentView(view)
        val cameraImg = view.findViewById<ImageView>(R.id.btnCamera)
        val galleryImg = view.findViewById<ImageView>(R.id.btnGallery)
        val profileLabel = view.findViewById<TextView>(R.id.titleDialog)
        val cameraTv = view.findViewById<TextView>(R.id.cameraTv)
        val galleryTv = view.findViewById<TextView>(R.id.galleryTv)
        // Hides the container with id main inside the sheet layout, so only the views looked up
        // above are shown.
        view.findViewById<LinearLayout>(R.id.main).visibility = View.GONE
        profileLabel.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        cameraTv.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        galleryTv.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        profileLabel.text = AppUtils.getLabel(this, "reg_profile_photo")
        cameraTv.text = AppUtils.getLabel(this, "reg_camera")
        galleryTv.text = AppUtils.getLabel(this, "reg_gallery")
        cameraImg.setOnClickListener(ImagePickerClickListener(bottomSheetDialog, this, 0))
        galleryImg.setOnClickListener(ImagePickerClickListener(bottomSheetDialog, this, 1))
        bottomSheetDialog.show()
    }

    /**
     * Resets the gender adapter, applies fonts and labels, fills fields from stored details,
     * scores completeness and finally reports which fields are still empty.
     */
    fun populateData() {
        val genderArray = resources.getStringArray(R.array.gender_array)
        val genderAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, genderArray
        )
        genderAdapter
            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        genderSpinner.adapter = genderAdapter
        // 0 is View.VISIBLE; the scroll view holding the form is shown only once the data is in
        // place.
        nestedScrollView.visibility = 0
        var emptyFieldsLeftCount = 0
        userDetails = AppUtils.getUserDetails()
        Log.d("EditProfile", "setData: " + userDetails)
        nameEt.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        emailEt.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        dobEt.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        mobileEt.typeface = AppUtils.getTypefaceForLanguage(this, "2")
        completeProfileTv.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        completeTV.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        requestOtpButton.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        getOtpTv.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        mobileGetOtpTv.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        mobileGetOtpTv.text = AppUtils.getLabel(this, "reg_get_otp")
        getOtpTv.text = AppUtils.getLabel(this, "reg_get_otp")
        completeProfileTv.text = AppUtils.getLabel(this, "reg_complete_profile")
        completeTV.text = AppUtils.getLabel(this, "reg_complete")
        requestOtpButton.text = AppUtils.getLabel(this, "reg_save_changes")
        nameEt.hint = AppUtils.getLabel(this, "reg_name")
        emailEt.hint = AppUtils.getLabel(this, "reg_email")
        dobEt.hint = AppUtils.getLabel(this, "reg_dob")
        mobileEt.hint = AppUtils.getLabel(this, "reg_mobile_number")
        // The picture counts only when the stored value is non-null and non-empty; the stored URL
        // is trimmed before loading.
        if (!userDetails?.profile_picture.isNullOrEmpty()) {
            profilePercentage += 15
            displayPicture = userDetails?.profile_picture.toString().trim()
            AppUtils.loadImage(profileImg, displayPicture!!, "profile", false)
        }
        if (!userDetails?.mobile.isNullOrEmpty()) {
            profilePercentage += 17
            mobileEt.setText(userDetails?.mobile.toString())
            mobileEt.isEnabled = false
            mobileEt.hint = ""
            mobileGetOtpTv.visibility = View.GONE
            mobileVerifyImg.visibility = View.VISIBLE
            setMobileVerifiedLayout()
        } else {
            // With no stored mobile the field is left editable; the OTP link and tick stay hidden
            // at this point.
            mobileEt.isEnabled = true
            mobileGetOtpTv.visibility = View.GONE
            mobileVerifyImg.visibility = View.GONE
        }
        if (!userDetails?.name.isNullOrEmpty()) {
            profilePercentage += 17
            nameEt.setText(userDetails?.name.toString())
        }
        if (!userDetails?.email.isNullOrEmpty()) {
            profilePercentage += 17
            emailEt.setText(userDetails?.email.toString())
            emailEt.isEnabled = false
            getOtpTv.visibility = View.GONE
            emailVerifyImg.visibility = View.VISIBLE
            setEmailVerifiedLayout()
        } else {
            emailEt.isEnabled = true
            getOtpTv.visibility = View.GONE
            emailVerifyImg.visibility = View.GONE
        }
        // A value of "0" is treated as no birth date, so it adds nothing to the score and the
        // field stays empty.
        if (!userDetails?.dob.isNullOrEmpty() && userDetails?.dob != "0") {
            profilePercentage += 17
            // The stored date is in seconds; the formatter expects milliseconds
            val dob = userDetails?.dob + "000"
            var strDate: String? = ""
            if (!TextUtils.isEmpty(dob)) {
                // Nothing sets a time zone, so the day shown follows the device's default zone: a
                // stored 86400 becomes 86400000 ms and reads 02/01/1970 in UTC.
                strDate = SimpleDateFormat(dateFormat, Locale.US)
                    .format(Date(dob.toLong()))
            }
            dobEt.setText(strDate)
        }
        if (!userDetails?.gender.isNullOrEmpty()) {
            // The gender counts only when it matches an entry of gender_array exactly; a value not
            // in the array leaves the spinner on its default item and adds nothing.
            val indexPosition = genderArray.indexOf(userDetails?.gender.toString())
            if (indexPosition != -1) {
                profilePercentage += 17
                genderSpinner.setSelection(indexPosition)
            }
        }
        progressPercTv.text = "${profilePercentage}%"
        profileProgressBar.progress = profilePercentage
        // Each of the six fields goes into exactly one of the two lists, so emptyFieldsLeftCount
        // always equals the size of the empty list.
        val emptyFieldsArrayList = ArrayList<String>()
        val nonEmptyFieldsArrayList = ArrayList<String>()
        if (!displayPicture.isNullOrEmpty()) {
            nonEmptyFieldsArrayList.add("display_picture")
        } else {
            emptyFieldsArrayList.add("display_picture")
            emptyFieldsLeftCount += 1
        }
        // The state is read back from the views rather than from userDetails, so a value the user
        // has already typed counts as filled.
        if (nameEt.text.length == 0) {
            emptyFieldsLeftCount += 1
            emptyFieldsArrayList.add("name")
        } else {
            nonEmptyFieldsArrayList.add("name")
        }
        if (emailEt.text.length == 0) {
            emptyFieldsLeftCount += 1
            emptyFieldsArrayList.add("email")
        } else {
            nonEmptyFieldsArrayList.add("email")
        }
        if (dobEt.text == null || dobEt.text!!.isEmpty()) {
            emptyFieldsLeftCount += 1
            emptyFieldsArrayList.add("dob")
        } else {
            nonEmptyFieldsArrayList.add("dob")
        }
        if (mobileEt.text.length == 0) {
            emptyFieldsLeftCount += 1
            emptyFieldsArrayList.add("mobile")
        } else {
            nonEmptyFieldsArrayList.add("mobile")
        }
        // genderName maps position 0 and any position above 3 to "Gender", which counts as not
        // chosen.
        if (genderName(genderSpinner.selectedItemPosition) == "Gender") {
            emptyFieldsLeftCount += 1
            emptyFieldsArrayList.add("gender")
        } else {
            nonEmptyFieldsArrayList.add("gender")
        }
        val emptyFieldsArray = emptyFieldsArrayList.toList()
        val nonEmptyFieldsArray = nonEmptyFieldsArrayList.toList()
        // List.toString gives text such as "[name, email]", and this text is what the analytics
        // event receives.
        val emptyFieldsName = emptyFieldsArray.toString()
        val emptyFieldsLeftCountString = emptyFieldsLeftCount.toString()
        val profilePercString = profilePercentage.toString()
        val nonEmptyFieldString = nonEmptyFieldsArray.toString()
        val map = HashMap<String, Any?>()
        // Sent as true on every call, whatever the field counts are.
        map["has_completed_registration"] = true
        map["empty_fields_left"] = emptyFieldsName
        map["count_empty_fields_left"] = emptyFieldsLeftCountString
        map["profile_percentage"] = profilePercString
        map["non_empty_fields"] = nonEmptyFieldString
        AnalyticsEvents.trackScreenEvent(this, "profile_status", map)
    }

    /**
     * Swaps the email field's layout parameters for new ones aligned to the top, start and bottom
     * of its parent with wrap-content size; any earlier rules or margins on the field are dropped.
     * The parent has to be a RelativeLayout for these parameters to take effect.
     */
    fun setEmailVerifiedLayout() {
        val layoutParams = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        emailEt.layoutParams = layoutParams
    }

    /**
     * Same layout change as setEmailVerifiedLayout, applied to the mobile field.
     */
    fun setMobileVerifiedLayout() {
        val layoutParams = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mobileEt.layoutParams = layoutParams
    }

    companion object {

        /**
         * Maps a spinner position to a gender label: 1 gives "Male", 2 "Female", 3 "Other", and
         * every other position, including 0, gives "Gender".
         */
        @JvmStatic
        fun genderName(position: Int): String {
            return when (position) {
                1 -> "Male"
                2 -> "Female"
                3 -> "Other"
                else -> "Gender"
            }
        }

        const val defaultFlag = 0
    }
}
