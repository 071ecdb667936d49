package com.bigfatfish.release.data.model

/** Daily check-in: the current streak of days and all days checked in. */
data class CheckInState(val streak: Int, val total: Int)
