package controls

/**
 * Tells a tap listener which part of the pill was tapped.
 */
enum class PillTapType {
    // The "X" that can close/remove the filter was tapped
    CloseIconTapped,

    // The main body of the pill was tapped
    BodyTapped
}
