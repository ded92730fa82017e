package c4

/** c4.p0_2 = kotlin.NoWhenBranchMatchedException (thrown by a when that matched none of its branches). */
typealias p0_2 = kotlin.NoWhenBranchMatchedException
