package signupflow

import androidx.fragment.app.Fragment

/**
 * The sign-up exit screen: SignUpActivity closes the whole task when back is pressed on it.
 */
class SignUpExitFragment : Fragment()
