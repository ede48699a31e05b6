/*
 * Kotlin extension helpers for fragments that handle navigation, back presses and toolbar setup.
 * Back presses go to the enclosing dialog's dispatcher when a fragment sits inside a
 * DialogFragment, and otherwise to the activity's. Toolbar setup only takes effect when the host
 * activity is an AppCompatActivity.
 */
package fragments.usermanagement

import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import os.pokledlite.R

/**
 * Pops back to the destination if it is already on the back stack, keeping it on top; if it is not
 * there, navigates to it as a new entry.
 */
fun NavController.popBackOrNavigateTo(destination: Int) {
    if (!popBackStack(destination, false)) {
        navigate(destination)
    }
}

fun Fragment.onBackPressed(callback: () -> Unit) {
    // The callback is enabled from registration and tied to the view lifecycle, so it is removed
    // when the fragment's view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callback()
            }
        },
    )
}

fun Fragment.resolveOnBackPressedDispatcher(): OnBackPressedDispatcher {
    val dialog = findDialogFragment()
    return if (dialog != null) {
        (dialog.requireDialog() as ComponentDialog).onBackPressedDispatcher
    } else {
        requireActivity().onBackPressedDispatcher
    }
}

private fun Fragment.findDialogFragment(): DialogFragment? {
    var current: Fragment? = this
    // Walks up the parent chain, checking the fragment itself first, so a fragment nested at any
    // depth inside a dialog still finds it.
    while (current != null) {
        if (current is DialogFragment) return current
        current = current.parentFragment
    }
    return null
}

fun Fragment.setToolbar(
    toolbar: Toolbar,
    setupWithNavController: Boolean = true,
) {
    setHasOptionsMenu(true)
    val appCompatActivity = requireActivity() as? AppCompatActivity
    appCompatActivity?.apply {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            if (setupWithNavController) {
                toolbar.setupWithNavController(findNavController())
            }
            setHomeAsUpIndicator((R.drawable.ic_primary_backandroid))
        }
    }
}
