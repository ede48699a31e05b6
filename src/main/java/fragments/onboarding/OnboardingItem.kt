package fragments.onboarding

// sets up the images as well as the text to display on the different onboarding screens
data class OnboardingItem(
        val title: String,
        val description: String,
        val image: Int,
)
