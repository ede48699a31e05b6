package fragments.onboarding

// different options that are in use within the app
const val welcome = "welcome"
/**
 * These names are hashed into pager item ids, so keep them distinct.
 */
const val existinguser = "existinguser"
const val newuser = "newuser"
const val permission = "permission"
const val settings = "setttings"
const val exit = "exit"
