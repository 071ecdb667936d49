package com.bigfatfish.release.data.model

import kotlinx.serialization.Serializable

/** One currency's balance as the API's `/user/balance` answer gives it. */
@Serializable
data class BalanceInfo(val currency: String, val total_balance: String)

/** The `/user/balance` answer. */
@Serializable
data class BalanceAnswer(val balance_infos: List<BalanceInfo>)
