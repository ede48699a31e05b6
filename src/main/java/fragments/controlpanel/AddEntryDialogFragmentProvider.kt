/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package fragments.controlpanel

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

                                        class AddEntryDialogFragmentProvider(private val fragment: Fragment): Function0<Fragment> {
                                            override fun invoke() = fragment
                                        }
