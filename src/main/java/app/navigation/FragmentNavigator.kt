/*
 * Both methods go through the activity's fragment manager and commit asynchronously. add puts the
 * fragment above whatever the container already holds, while replace removes that first. The back
 * stack entry takes the fragment's simple class name.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts a fragment into a container of the activity, on the back stack when addToBackStack is true.
 */
object FragmentNavigator {

    fun addFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) {
        val transaction = activity.supportFragmentManager.beginTransaction().add(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) {
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }
}
