package os

fun <T> T.asEvent(): OneTimeEvent<T> {
    return OneTimeEvent(this)
}
