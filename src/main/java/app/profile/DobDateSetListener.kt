/*
 * Writes a date picked in a date dialog into the activity's date-of-birth field: the given
 * Calendar is set to the picked day, then formatted with the activity's dateFormat pattern.
 */
package app.profile

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.bradano.profile.EditProfileActivity
import java.text.SimpleDateFormat
import java.util.Calendar

class DobDateSetListener(private val calendar: Calendar, private val activity: EditProfileActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        calendar.set(year, monthOfYear, dayOfMonth)
        val myFormat = SimpleDateFormat(activity.dateFormat)
        val dateString = myFormat.format(calendar.time)
        activity.dobEt.setText(dateString)
    }
}
