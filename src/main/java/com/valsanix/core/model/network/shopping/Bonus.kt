/*
 * Bundles four bonus lists, one for each kind of bonus entry.
 */
package com.valsanix.core.model.network.shopping

data class Bonus(
    val DailyBonus: List<DailyBonu>,
    val FirstlyBonus: List<FirstlyBonu>,
    val MonthlyBonus: List<MonthlyBonu>,
    val OneTimeBonus: List<OneTimeBonu>
)
