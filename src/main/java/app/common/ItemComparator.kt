package app.common

import com.bradano.models.home.DataHome

/** Orders home sections by their numeric position field (kind 5: the home list). */
class ItemComparator(private val kind: Int) : Comparator<DataHome> {
    override fun compare(first: DataHome, second: DataHome): Int =
        first.position.toInt().compareTo(second.position.toInt())
}
