package app.util

import android.content.Context
import android.text.TextUtils
import com.bradano.R

// Maps a label key to its localized text from the language labels and falls back
// to the bundled string resource when no label text is set.
object AppUtils {
    /**
     * The result is never null. Each branch ends in context.getString, which always yields a
     * String. A null key matches no condition and returns the generic error text, so callers need
     * not check the key first.
     */
    fun getLabel(context: Context, key: String?): String {
        // Keys are compared with String equality, so matching is exact and case-sensitive. "Live"
        // or "live " falls to the else branch, not to "live". If the same key were added twice,
        // only the first branch would ever be reached. A new key needs a matching field on the
        // label object and a string resource, or it also falls through to else.
        return when (key) {
            "topics" -> {
                // Every named branch follows this pattern. `?.` gives null when getLanguageLabel()
                // is null or when this field is null, and only then does `?:` load the bundled
                // resource. Example: no label object gives R.string.topics; topics = "News" gives
                // "News". Nothing is cached here, so each call reads the label state at that
                // moment.
                getLanguageLabel()?.topics ?: context.getString(R.string.topics)
            }

            "live_tv" -> {
                getLanguageLabel()?.live_tv ?: context.getString(R.string.live_tv)
            }

            "video" -> {
                getLanguageLabel()?.video ?: context.getString(R.string.video)
            }

            "text" -> {
                getLanguageLabel()?.text ?: context.getString(R.string.text)
            }

            "audio" -> {
                getLanguageLabel()?.audio ?: context.getString(R.string.audio)
            }

            "manifesto" -> {
                getLanguageLabel()?.manifesto ?: context.getString(R.string.manifesto)
            }

            "live" -> {
                getLanguageLabel()?.live ?: context.getString(R.string.live)
            }

            "channels" -> {
                getLanguageLabel()?.channels ?: context.getString(R.string.channels)
            }

            "age" -> {
                getLanguageLabel()?.age ?: context.getString(R.string.age)
            }

            "live_now" -> {
                getLanguageLabel()?.live_now ?: context.getString(R.string.live_now)
            }

            "party" -> {
                getLanguageLabel()?.party ?: context.getString(R.string.party)
            }

            "positive_contribution" -> {
                // This is the same null-only fallback as the single-line branches, wrapped only
                // for line length.
                getLanguageLabel()?.positive_contribution
                    ?: context.getString(R.string.positive_contribution)
            }

            "author_title" -> {
                getLanguageLabel()?.author_title ?: context.getString(R.string.author_title)
            }

            "or_bhi" -> {
                getLanguageLabel()?.or_bhi ?: context.getString(R.string.or_bhi)
            }

            "edited_by" -> {
                getLanguageLabel()?.edited_by ?: context.getString(R.string.edited_by)
            }

            "back_btn_title" -> {
                getLanguageLabel()?.back_btn_title ?: context.getString(R.string.back_btn_title)
            }

            "bookmark_title" -> {
                getLanguageLabel()?.bookmark_title ?: context.getString(R.string.bookmark_title)
            }

            "clear_all" -> {
                getLanguageLabel()?.clear_all ?: context.getString(R.string.clear_all)
            }

            "delete_bookmark" -> {
                getLanguageLabel()?.delete_bookmark ?: context.getString(R.string.delete_bookmark)
            }

            "delete_all_bookmark" -> {
                getLanguageLabel()?.delete_all_bookmark ?: context.getString(R.string.delete_all_bookmark)
            }

            "lang_title" -> {
                getLanguageLabel()?.lang_title ?: context.getString(R.string.lang_title)
            }

            "category_rule" -> {
                getLanguageLabel()?.category_rule ?: context.getString(R.string.category_rule)
            }

            "state_rule" -> {
                getLanguageLabel()?.state_rule ?: context.getString(R.string.state_rule)
            }

            "lang_rule" -> {
                getLanguageLabel()?.lang_rule ?: context.getString(R.string.lang_rule)
            }

            "change_channels" -> {
                getLanguageLabel()?.change_channels ?: context.getString(R.string.change_channels)
            }

            "category_title" -> {
                getLanguageLabel()?.category_title ?: context.getString(R.string.category_title)
            }

            "citizen_connect" -> {
                getLanguageLabel()?.citizen_connect ?: context.getString(R.string.citizen_connect)
            }

            "customize_sections" -> {
                getLanguageLabel()?.customize_sections
                    ?: context.getString(R.string.customize_sections)
            }

            "notification_title" -> {
                getLanguageLabel()?.notification_title ?: context.getString(R.string.notification_title)
            }

            "logout_other_device" -> {
                getLanguageLabel()?.logout_other_device
                    ?: context.getString(R.string.logout_other_device)
            }

            "rate_your_mp" -> {
                getLanguageLabel()?.rate_your_mp ?: context.getString(R.string.rate_your_mp)
            }

            "rating" -> {
                getLanguageLabel()?.rating ?: context.getString(R.string.rating)
            }

            "share_app" -> {
                getLanguageLabel()?.share_app ?: context.getString(R.string.share_app)
            }

            "share_complains_issue" -> {
                getLanguageLabel()?.share_complains_issue
                    ?: context.getString(R.string.share_complains_issue)
            }

            "rate_app" -> {
                getLanguageLabel()?.rate_app ?: context.getString(R.string.rate_app)
            }

            "update_app" -> {
                getLanguageLabel()?.update_app ?: context.getString(R.string.update_app)
            }

            "privacy_policy" -> {
                getLanguageLabel()?.privacy_policy ?: context.getString(R.string.privacy_policy)
            }

            "terms_of_service" -> {
                getLanguageLabel()?.terms_of_service ?: context.getString(R.string.terms_of_service)
            }

            "notification_permission_message" -> {
                getLanguageLabel()?.notification_permission_message
                    ?: context.getString(R.string.notification_permission_message)
            }

            "no_notification" -> {
                getLanguageLabel()?.no_notification ?: context.getString(R.string.no_notification)
            }

            "no_rating_yet" -> {
                getLanguageLabel()?.no_rating_yet ?: context.getString(R.string.no_rating_yet)
            }

            "feedback_already_given" -> {
                getLanguageLabel()?.feedback_already_given
                    ?: context.getString(R.string.feedback_already_given)
            }

            "feedback_given_on" -> {
                getLanguageLabel()?.feedback_given_on ?: context.getString(R.string.feedback_given_on)
            }

            "write_your_feedback" -> {
                getLanguageLabel()?.write_your_feedback
                    ?: context.getString(R.string.write_your_feedback)
            }

            "cancel" -> {
                getLanguageLabel()?.cancel ?: context.getString(R.string.cancel)
            }

            "submit" -> {
                getLanguageLabel()?.submit ?: context.getString(R.string.submit)
            }

            "please_verify_email" -> {
                getLanguageLabel()?.please_verify_email
                    ?: context.getString(R.string.please_verify_email)
            }

            "deeplink_language_change_alert" -> {
                getLanguageLabel()?.deeplink_language_change_alert
                    ?: context.getString(R.string.deeplink_language_change_alert)
            }

            "feedback_limit_exceed" -> {
                getLanguageLabel()?.feedback_limit_exceed
                    ?: context.getString(R.string.feedback_limit_exceed)
            }

            "search_here" -> {
                getLanguageLabel()?.search_here ?: context.getString(R.string.search_here)
            }

            "trending_search" -> {
                getLanguageLabel()?.trending_search ?: context.getString(R.string.trending_search)
            }

            "msg_no_search_result" -> {
                getLanguageLabel()?.msg_no_search_result
                    ?: context.getString(R.string.msg_no_search_result)
            }

            "no_data_found" -> {
                getLanguageLabel()?.no_data_found ?: context.getString(R.string.no_data_found)
            }

            "update_app_version" -> {
                getLanguageLabel()?.update_app_version
                    ?: context.getString(R.string.update_app_version)
            }

            "reg_name" -> {
                getLanguageLabel()?.reg_name ?: context.getString(R.string.reg_name)
            }

            "reg_resend_otp_text" -> {
                getLanguageLabel()?.reg_resend_otp_text
                    ?: context.getString(R.string.reg_log_out)
            }

            "reg_log_out" -> {
                getLanguageLabel()?.reg_log_out ?: context.getString(R.string.reg_log_out)
            }

            "reg_restore_profile" -> {
                getLanguageLabel()?.reg_restore_profile
                    ?: context.getString(R.string.reg_restore_profile)
            }

            "reg_delete_account" -> {
                getLanguageLabel()?.reg_delete_account
                    ?: context.getString(R.string.reg_delete_account)
            }

            "reg_delete_ac_message" -> {
                getLanguageLabel()?.reg_delete_ac_message
                    ?: context.getString(R.string.reg_delete_ac_message)
            }

            "reg_gender" -> {
                getLanguageLabel()?.reg_gender ?: context.getString(R.string.reg_gender)
            }

            "reg_female" -> {
                getLanguageLabel()?.reg_female ?: context.getString(R.string.reg_female)
            }

            "reg_email" -> {
                getLanguageLabel()?.reg_email ?: context.getString(R.string.reg_email)
            }

            "reg_dob" -> {
                getLanguageLabel()?.reg_dob ?: context.getString(R.string.reg_dob)
            }

            "reg_edit_profile" -> {
                getLanguageLabel()?.reg_edit_profile ?: context.getString(R.string.reg_edit_profile)
            }

            "reg_other" -> {
                getLanguageLabel()?.reg_other ?: context.getString(R.string.reg_other)
            }

            "reg_gallery" -> {
                getLanguageLabel()?.reg_gallery ?: context.getString(R.string.reg_gallery)
            }

            "reg_no_code" -> {
                getLanguageLabel()?.reg_no_code ?: context.getString(R.string.reg_no_code)
            }

            "reg_fill_otp" -> {
                getLanguageLabel()?.reg_fill_otp ?: context.getString(R.string.reg_fill_otp)
            }

            "reg_mobile_number" -> {
                getLanguageLabel()?.reg_mobile_number ?: context.getString(R.string.reg_mobile_number)
            }

            "reg_get_otp" -> {
                getLanguageLabel()?.reg_get_otp ?: context.getString(R.string.reg_get_otp)
            }

            "reg_log_in" -> {
                getLanguageLabel()?.reg_log_in ?: context.getString(R.string.reg_log_in)
            }

            "reg_hello" -> {
                getLanguageLabel()?.reg_hello ?: context.getString(R.string.reg_hello)
            }

            "reg_or" -> {
                getLanguageLabel()?.reg_or ?: context.getString(R.string.reg_or)
            }

            "reg_hi" -> {
                getLanguageLabel()?.reg_hi ?: context.getString(R.string.reg_hi)
            }

            "reg_not_login_message" -> {
                getLanguageLabel()?.reg_not_login_message
                    ?: context.getString(R.string.reg_not_login_message)
            }

            "reg_log_with" -> {
                getLanguageLabel()?.reg_log_with ?: context.getString(R.string.reg_log_with)
            }

            "reg_logout_message" -> {
                getLanguageLabel()?.reg_logout_message
                    ?: context.getString(R.string.reg_logout_message)
            }

            "reg_my_profile" -> {
                getLanguageLabel()?.reg_my_profile ?: context.getString(R.string.reg_my_profile)
            }

            "reg_male" -> {
                getLanguageLabel()?.reg_male ?: context.getString(R.string.reg_male)
            }

            "reg_otp_verify" -> {
                getLanguageLabel()?.reg_otp_verify ?: context.getString(R.string.reg_otp_verify)
            }

            "reg_otp_expired" -> {
                getLanguageLabel()?.reg_otp_expired ?: context.getString(R.string.reg_otp_expired)
            }

            "reg_otp_sent" -> {
                getLanguageLabel()?.reg_otp_sent ?: context.getString(R.string.reg_otp_sent)
            }

            "reg_resend_otp" -> {
                getLanguageLabel()?.reg_resend_otp ?: context.getString(R.string.reg_resend_otp)
            }

            "reg_wrong_otp" -> {
                getLanguageLabel()?.reg_wrong_otp ?: context.getString(R.string.reg_wrong_otp)
            }

            "reg_skip_home" -> {
                getLanguageLabel()?.reg_skip_home ?: context.getString(R.string.reg_skip_home)
            }

            "reg_skip" -> {
                getLanguageLabel()?.reg_skip ?: context.getString(R.string.reg_skip)
            }

            "reg_request_otp" -> {
                getLanguageLabel()?.reg_request_otp ?: context.getString(R.string.reg_request_otp)
            }

            "reg_request_exceeds" -> {
                getLanguageLabel()?.reg_request_exceeds
                    ?: context.getString(R.string.reg_request_exceeds)
            }

            "reg_send_again" -> {
                getLanguageLabel()?.reg_send_again ?: context.getString(R.string.reg_send_again)
            }

            "allow_notification" -> {
                getLanguageLabel()?.allow_notification
                    ?: context.getString(R.string.allow_notification)
            }

            "reg_continue" -> {
                getLanguageLabel()?.reg_continue ?: context.getString(R.string.reg_continue)
            }

            "reg_subscribe_now" -> {
                getLanguageLabel()?.reg_subscribe_now ?: context.getString(R.string.reg_subscribe_now)
            }

            "reg_successfully_updated" -> {
                getLanguageLabel()?.reg_successfully_updated
                    ?: context.getString(R.string.reg_successfully_updated)
            }

            "reg_save_changes" -> {
                getLanguageLabel()?.reg_save_changes ?: context.getString(R.string.reg_save_changes)
            }

            "reg_successful_signin" -> {
                getLanguageLabel()?.reg_successful_signin
                    ?: context.getString(R.string.reg_successful_signin)
            }

            "reg_successfully_completed" -> {
                getLanguageLabel()?.reg_successfully_completed
                    ?: context.getString(R.string.reg_successfully_completed)
            }

            "reg_invalid_indian_mob" -> {
                getLanguageLabel()?.reg_invalid_indian_mob
                    ?: context.getString(R.string.reg_invalid_indian_mob)
            }

            "reg_signin" -> {
                getLanguageLabel()?.reg_signin ?: context.getString(R.string.reg_signin)
            }

            "reg_complete_profile" -> {
                getLanguageLabel()?.reg_complete_profile
                    ?: context.getString(R.string.reg_complete_profile)
            }

            "reg_complete" -> {
                getLanguageLabel()?.reg_complete ?: context.getString(R.string.reg_complete)
            }

            "reg_congrats" -> {
                getLanguageLabel()?.reg_congrats ?: context.getString(R.string.reg_congrats)
            }

            "reg_cleared" -> {
                getLanguageLabel()?.reg_cleared ?: context.getString(R.string.reg_cleared)
            }

            "reg_create_account" -> {
                getLanguageLabel()?.reg_create_account ?: context.getString(R.string.reg_create_account)
            }

            "reg_verify" -> {
                getLanguageLabel()?.reg_verify ?: context.getString(R.string.reg_verify)
            }

            "reg_profile_photo" -> {
                getLanguageLabel()?.reg_profile_photo
                    ?: context.getString(R.string.reg_profile_photo)
            }

            "reg_camera" -> {
                getLanguageLabel()?.reg_camera ?: context.getString(R.string.reg_camera)
            }

            "reg_valid_mob" -> {
                getLanguageLabel()?.reg_valid_mob ?: context.getString(R.string.reg_valid_mob)
            }

            "reg_otp_sms" -> {
                getLanguageLabel()?.reg_otp_sms ?: context.getString(R.string.reg_otp_sms)
            }

            "read_more" -> {
                getLanguageLabel()?.read_more ?: context.getString(R.string.read_more)
            }

            "recent_searches" -> {
                getLanguageLabel()?.recent_searches ?: context.getString(R.string.recent_searches)
            }

            "for_you_subtitle" -> {
                getLanguageLabel()?.for_you_subtitle
                    ?: context.getString(R.string.for_you_subtitle)
            }

            "select_state" -> {
                getLanguageLabel()?.select_state ?: context.getString(R.string.select_state)
            }

            "select_constituency" -> {
                getLanguageLabel()?.select_constituency
                    ?: context.getString(R.string.select_constituency)
            }

            "skip_btn_title" -> {
                getLanguageLabel()?.skip_btn_title ?: context.getString(R.string.skip_btn_title)
            }

            "saved_btn" -> {
                getLanguageLabel()?.saved_btn ?: context.getString(R.string.saved_btn)
            }

            "next_btn_title" -> {
                getLanguageLabel()?.next_btn_title ?: context.getString(R.string.next_btn_title)
            }

            "setting_btn" -> {
                getLanguageLabel()?.setting_btn ?: context.getString(R.string.setting_btn)
            }

            "select_dob" -> {
                getLanguageLabel()?.select_dob ?: context.getString(R.string.select_dob)
            }

            "no" -> {
                getLanguageLabel()?.no ?: context.getString(R.string.no)
            }

            "yes" -> {
                getLanguageLabel()?.yes ?: context.getString(R.string.yes)
            }

            "restart" -> {
                getLanguageLabel()?.restart ?: context.getString(R.string.restart)
            }

            "explore_news" -> {
                getLanguageLabel()?.explore_news ?: context.getString(R.string.explore_news)
            }

            "enter_mobile_number" -> {
                getLanguageLabel()?.enter_mobile_number
                    ?: context.getString(R.string.enter_mobile_number)
            }

            "enter_email_id" -> {
                getLanguageLabel()?.enter_email_id ?: context.getString(R.string.enter_email_id)
            }

            "enter_valid_name" -> {
                getLanguageLabel()?.enter_valid_name ?: context.getString(R.string.enter_valid_name)
            }

            "enter_valid_mobile_number" -> {
                getLanguageLabel()?.enter_valid_mobile_number
                    ?: context.getString(R.string.enter_valid_mobile_number)
            }

            "enter_valid_email_id" -> {
                getLanguageLabel()?.enter_valid_email_id
                    ?: context.getString(R.string.enter_valid_email_id)
            }

            "allow_permission" -> {
                getLanguageLabel()?.allow_permission ?: context.getString(R.string.allow_permission)
            }

            "already_selected" -> {
                getLanguageLabel()?.already_selected ?: context.getString(R.string.already_selected)
            }

            "switch_dark_mode" -> {
                getLanguageLabel()?.switch_dark_mode ?: context.getString(R.string.switch_dark_mode)
            }

            "switch_light_mode" -> {
                getLanguageLabel()?.switch_light_mode ?: context.getString(R.string.switch_light_mode)
            }

            "dialog_location_title" -> {
                getLanguageLabel()?.dialog_location_title
                    ?: context.getString(R.string.dialog_location_title)
            }

            "dialog_location_permission" -> {
                getLanguageLabel()?.dialog_location_permission
                    ?: context.getString(R.string.dialog_location_permission)
            }

            "dialog_allow" -> {
                getLanguageLabel()?.dialog_allow ?: context.getString(R.string.dialog_allow)
            }

            "dialog_not_allow" -> {
                getLanguageLabel()?.dialog_not_allow ?: context.getString(R.string.dialog_not_allow)
            }

            "dialog_ad_free_title" -> {
                getLanguageLabel()?.dialog_ad_free_title ?: context.getString(R.string.dialog_ad_free_title)
            }

            "dialog_location_usage_msg" -> {
                getLanguageLabel()?.dialog_location_usage_msg
                    ?: context.getString(R.string.dialog_location_usage_msg)
            }

            "dialog_title_location_permission" -> {
                getLanguageLabel()?.dialog_title_location_permission
                    ?: context.getString(R.string.dialog_title_location_permission)
            }

            "dialog_ad_free_message" -> {
                getLanguageLabel()?.dialog_ad_free_message
                    ?: context.getString(R.string.dialog_ad_free_message)
            }

            "dialog_open_setting" -> {
                getLanguageLabel()?.dialog_open_setting
                    ?: context.getString(R.string.dialog_open_setting)
            }

            "dialog_location_gps" -> {
                getLanguageLabel()?.dialog_location_gps ?: context.getString(R.string.dialog_location_gps)
            }

            "playing_without_ads" -> {
                getLanguageLabel()?.playing_without_ads
                    ?: context.getString(R.string.playing_without_ads)
            }

            "more_topics" -> {
                getLanguageLabel()?.more_topics ?: context.getString(R.string.more_topics)
            }

            "more_videos" -> {
                getLanguageLabel()?.more_videos ?: context.getString(R.string.more_videos)
            }

            "no_saved_story" -> {
                getLanguageLabel()?.no_saved_story ?: context.getString(R.string.no_saved_story)
            }

            "save_story" -> {
                getLanguageLabel()?.save_story ?: context.getString(R.string.save_story)
            }

            "no_invoice_found" -> {
                getLanguageLabel()?.no_invoice_found ?: context.getString(R.string.no_invoice_found)
            }

            "no_such_article_found" -> {
                getLanguageLabel()?.no_such_article_found
                    ?: context.getString(R.string.no_such_article_found)
            }

            "no_article_found" -> {
                getLanguageLabel()?.no_article_found ?: context.getString(R.string.no_article_found)
            }

            "next_articles" -> {
                getLanguageLabel()?.next_articles ?: context.getString(R.string.next_articles)
            }

            "web_story_title" -> {
                getLanguageLabel()?.web_story_title ?: context.getString(R.string.web_story_title)
            }

            "player_shuffle_btn_title" -> {
                getLanguageLabel()?.player_shuffle_btn_title
                    ?: context.getString(R.string.player_shuffle_btn_title)
            }

            "player_repeat_btn_title" -> {
                getLanguageLabel()?.player_repeat_btn_title
                    ?: context.getString(R.string.player_repeat_btn_title)
            }

            "player_prev_btn_title" -> {
                getLanguageLabel()?.player_prev_btn_title
                    ?: context.getString(R.string.player_prev_btn_title)
            }

            "player_play_pause_title" -> {
                getLanguageLabel()?.player_play_pause_title
                    ?: context.getString(R.string.player_play_pause_title)
            }

            "player_next_btn_title" -> {
                getLanguageLabel()?.player_next_btn_title
                    ?: context.getString(R.string.player_next_btn_title)
            }

            "select_tracks" -> {
                getLanguageLabel()?.select_tracks ?: context.getString(R.string.select_tracks)
            }

            "update" -> {
                getLanguageLabel()?.update ?: context.getString(R.string.update)
            }

            "sub_pincode_to_continue" -> {
                getLanguageLabel()?.sub_pincode_to_continue
                    ?: context.getString(R.string.sub_pincode_to_continue)
            }

            "sub_city" -> {
                getLanguageLabel()?.sub_city ?: context.getString(R.string.sub_city)
            }

            "sub_save" -> {
                getLanguageLabel()?.sub_save ?: context.getString(R.string.sub_save)
            }

            "sub_city_to_continue" -> {
                getLanguageLabel()?.sub_city_to_continue
                    ?: context.getString(R.string.sub_city_to_continue)
            }

            "please_select_above_fields" -> {
                getLanguageLabel()?.please_select_above_fields
                    ?: context.getString(R.string.please_select_above_fields)
            }

            "related_topics" -> {
                getLanguageLabel()?.related_topics ?: context.getString(R.string.related_topics)
            }

            "related_videos" -> {
                getLanguageLabel()?.related_videos ?: context.getString(R.string.related_videos)
            }

            "sub_line_choose_a_plane" -> {
                // This is the only key whose string differs from its label field. The key and the
                // resource keep "plane", but the field is sub_line_choose_a_plan. Callers must
                // pass "sub_line_choose_a_plane" exactly; the field's spelling would fall through
                // to the generic error text.
                getLanguageLabel()?.sub_line_choose_a_plan
                    ?: context.getString(R.string.sub_line_choose_a_plane)
            }

            "sub_other_plan" -> {
                getLanguageLabel()?.sub_other_plan ?: context.getString(R.string.sub_other_plan)
            }

            "wrong_payment_gateway_msg" -> {
                getLanguageLabel()?.wrong_payment_gateway_msg
                    ?: context.getString(R.string.wrong_payment_gateway_msg)
            }

            "sub_subscribe_to_continue" -> {
                getLanguageLabel()?.sub_subscribe_to_continue
                    ?: context.getString(R.string.sub_subscribe_to_continue)
            }

            "sub_your_current_plan" -> {
                getLanguageLabel()?.sub_your_current_plan
                    ?: context.getString(R.string.sub_your_current_plan)
            }

            "sub_pay_now" -> {
                getLanguageLabel()?.sub_pay_now ?: context.getString(R.string.sub_pay_now)
            }

            "sub_payment" -> {
                getLanguageLabel()?.sub_payment ?: context.getString(R.string.sub_payment)
            }

            "clear_cache_title" -> {
                getLanguageLabel()?.clear_cache_title ?: context.getString(R.string.clear_cache_title)
            }

            "clear_cache" -> {
                getLanguageLabel()?.clear_cache ?: context.getString(R.string.clear_cache)
            }

            "please_select_constituency" -> {
                getLanguageLabel()?.please_select_constituency
                    ?: context.getString(R.string.please_select_constituency)
            }

            "minimum_character_required" -> {
                getLanguageLabel()?.minimum_character_required
                    ?: context.getString(R.string.minimum_character_required)
            }

            "sub_select_plan" -> {
                getLanguageLabel()?.sub_select_plan ?: context.getString(R.string.sub_select_plan)
            }

            "related_article" -> {
                getLanguageLabel()?.related_article ?: context.getString(R.string.related_article)
            }

            "please_verify_mobile" -> {
                getLanguageLabel()?.please_verify_mobile
                    ?: context.getString(R.string.please_verify_mobile)
            }

            "sub_show_less" -> {
                getLanguageLabel()?.sub_show_less ?: context.getString(R.string.sub_show_less)
            }

            "sub_subscribe_now" -> {
                getLanguageLabel()?.sub_subscribe_now ?: context.getString(R.string.sub_subscribe_now)
            }

            "please_provide_rating" -> {
                getLanguageLabel()?.please_provide_rating
                    ?: context.getString(R.string.please_provide_rating)
            }

            "sub_valid_pincode_to_continue" -> {
                getLanguageLabel()?.sub_valid_pincode_to_continue
                    ?: context.getString(R.string.sub_valid_pincode_to_continue)
            }

            "please_select_gender" -> {
                getLanguageLabel()?.please_select_gender
                    ?: context.getString(R.string.please_select_gender)
            }

            "sub_state" -> {
                getLanguageLabel()?.sub_state ?: context.getString(R.string.sub_state)
            }

            "internet_off" -> {
                getLanguageLabel()?.internet_off ?: context.getString(R.string.internet_off)
            }

            "sub_canceled" -> {
                getLanguageLabel()?.sub_canceled ?: context.getString(R.string.sub_canceled)
            }

            "topics_subtitle" -> {
                getLanguageLabel()?.topics_subtitle ?: context.getString(R.string.topics_subtitle)
            }

            "guest" -> {
                getLanguageLabel()?.guest ?: context.getString(R.string.guest)
            }

            "sub_billing_info" -> {
                getLanguageLabel()?.sub_billing_info ?: context.getString(R.string.sub_billing_info)
            }

            "citizen_connect_desc" -> {
                getLanguageLabel()?.citizen_connect_desc
                    ?: context.getString(R.string.citizen_connect_desc)
            }

            "update_downloaded" -> {
                getLanguageLabel()?.update_downloaded ?: context.getString(R.string.update_downloaded)
            }

            "subscribe_to" -> {
                getLanguageLabel()?.subscribe_to ?: context.getString(R.string.subscribe_to)
            }

            "sub_your_subscription_is" -> {
                getLanguageLabel()?.sub_your_subscription_is
                    ?: context.getString(R.string.sub_your_subscription_is)
            }

            "sub_district" -> {
                getLanguageLabel()?.sub_district ?: context.getString(R.string.sub_district)
            }

            "sub_successfully_subscribed" -> {
                getLanguageLabel()?.sub_successfully_subscribed
                    ?: context.getString(R.string.sub_successfully_subscribed)
            }

            "sub_cancel_subscrition" -> {
                // The key, the label field and the resource all use the spelling "subscrition".
                // Callers must pass it exactly as written.
                getLanguageLabel()?.sub_cancel_subscrition
                    ?: context.getString(R.string.sub_cancel_subscrition)
            }

            "sub_enter_pincode" -> {
                getLanguageLabel()?.sub_enter_pincode ?: context.getString(R.string.sub_enter_pincode)
            }

            "sub_con_to_home" -> {
                getLanguageLabel()?.sub_con_to_home ?: context.getString(R.string.sub_con_to_home)
            }

            "something_went_wrong" -> {
                getLanguageLabel()?.something_went_wrong
                    ?: context.getString(R.string.something_went_wrong)
            }

            "subscription_cancelled" -> {
                getLanguageLabel()?.subscription_cancelled
                    ?: context.getString(R.string.subscription_cancelled)
            }

            "sub_state_to_continue" -> {
                getLanguageLabel()?.sub_state_to_continue
                    ?: context.getString(R.string.sub_state_to_continue)
            }

            "payment_desc_note" -> {
                getLanguageLabel()?.payment_desc_note ?: context.getString(R.string.payment_desc_note)
            }

            "sub_choose_a_plan" -> {
                getLanguageLabel()?.sub_choose_a_plan ?: context.getString(R.string.sub_choose_a_plan)
            }

            "sub_please_choose_plan" -> {
                getLanguageLabel()?.sub_please_choose_plan
                    ?: context.getString(R.string.sub_please_choose_plan)
            }

            "sub_view_invoice" -> {
                getLanguageLabel()?.sub_view_invoice ?: context.getString(R.string.sub_view_invoice)
            }

            "sub_change_subscription_alert_msg" -> {
                getLanguageLabel()?.sub_change_subscription_alert_msg
                    ?: context.getString(R.string.sub_change_subscription_alert_msg)
            }

            "more_articles" -> {
                getLanguageLabel()?.more_articles ?: context.getString(R.string.more_articles)
            }

            "topics_title" -> {
                getLanguageLabel()?.topics_title ?: context.getString(R.string.topics_title)
            }

            "sub_no_plan" -> {
                getLanguageLabel()?.sub_no_plan ?: context.getString(R.string.sub_no_plan)
            }

            "sub_now_cancelled" -> {
                getLanguageLabel()?.sub_now_cancelled ?: context.getString(R.string.sub_now_cancelled)
            }

            "state_title" -> {
                getLanguageLabel()?.state_title ?: context.getString(R.string.state_title)
            }

            "sub_pay_done" -> {
                getLanguageLabel()?.sub_pay_done ?: context.getString(R.string.sub_pay_done)
            }

            "sub_choose_plan" -> {
                getLanguageLabel()?.sub_choose_plan ?: context.getString(R.string.sub_choose_plan)
            }

            "sub_your_subscription" -> {
                getLanguageLabel()?.sub_your_subscription
                    ?: context.getString(R.string.sub_your_subscription)
            }

            "sub_cancel_subscription_alert_msg" -> {
                getLanguageLabel()?.sub_cancel_subscription_alert_msg
                    ?: context.getString(R.string.sub_cancel_subscription_alert_msg)
            }

            "author_not_found" -> {
                getLanguageLabel()?.author_not_found ?: context.getString(R.string.author_not_found)
            }

            "citizen_connect_thanks_note" -> {
                getLanguageLabel()?.citizen_connect_thanks_note
                    ?: context.getString(R.string.citizen_connect_thanks_note)
            }

            "sub_expires_on" -> {
                getLanguageLabel()?.sub_expires_on ?: context.getString(R.string.sub_expires_on)
            }

            "sub_no_thanks" -> {
                getLanguageLabel()?.sub_no_thanks ?: context.getString(R.string.sub_no_thanks)
            }

            // Unknown keys show the generic error text.
            else -> {
                // Unlike the named keys above, this branch also treats an empty label text as
                // missing, because TextUtils.isEmpty is true for both null and "". With
                // something_went_wrong set to "", the bundled resource is shown; for a named key
                // such as "live", an empty "" is returned as is. getLanguageLabel() is called up
                // to three times here, once for each check and once for the read.
                if (getLanguageLabel() != null && !TextUtils.isEmpty(getLanguageLabel()?.something_went_wrong))
                    // This line runs only after the isEmpty check has passed, so the text is
                    // non-empty at that point. toString() on it returns the same text.
                    getLanguageLabel()?.something_went_wrong.toString()
                else
                    context.getString(R.string.something_went_wrong)
            }
        }
    }
}
