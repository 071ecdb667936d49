package com.bigfatfish.release.data.model

import kotlinx.serialization.Serializable

/** One currency's balance as the API's `/user/balance` answer gives it. */
@Serializable
data class BalanceInfo(
    val currency: String = "",
    val total_balance: String = "",
    val granted_balance: String = "",
    val topped_up_balance: String = "",
)

/** The `/user/balance` answer. */
@Serializable
data class BalanceAnswer(
    val is_available: Boolean = false,
    val balance_infos: List<BalanceInfo> = emptyList(),
)
