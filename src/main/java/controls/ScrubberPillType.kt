package controls

/** Use this to make the pill look like a main or secondary pill */
enum class ScrubberPillType {
    /**
     * Order matters: the styled integer indexes values(), so 0 means PRIMARY.
     */
    PRIMARY, // Main Scrubber for which there is only one in a list
    SECONDARY // Additional labels representing each area in a scrollable list
}
