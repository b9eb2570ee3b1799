package com.google.firebase.messaging

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * The small callbacks the screens hand to libraries, picked by kind: 4 a sign-out completion,
 * 9 and 16 to 20 window insets that pad the view clear of the system bars, 14 a Branch
 * re-initialisation result.
 */
class i(private val kind: Int) : OnApplyWindowInsetsListener, OnCompleteListener<Void>,
    Branch.BranchReferralInitListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    override fun onComplete(task: Task<Void>) {
        Log.d("SignOut", "complete: " + task.isSuccessful)
    }

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        Log.d("BranchSDK", "re-initialised: " + (error?.message ?: referringParams.toString()))
    }
}
