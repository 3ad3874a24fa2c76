/*
 * Keeps three point balances in SPUtil preferences: revive points, daily points and weekly points.
 * Each method reads a stored Int with a default of 0, adds or subtracts, and writes the result
 * back. Daily and weekly additions also raise a running count key that the deduct methods never
 * touch. transferPoints moves value from daily to weekly points at a rate the caller gives.
 */
package app.client

import app.prefs.AppConfig
import com.valsanix.lib_utils.util.SPUtil

//每日点数、每周点数存储
object PointStore {
    /** 查看复活点数 */
    fun getPointsText(): String =
        (SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int).toString()

    /** 加复活点数 */
    fun addPoints(num: Int) {
        // Only the remaining revive count changes here; addPointsToTotals is the variant that also
        // raises the total.
        val cur = SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int
        SPUtil.put(AppConfig.reviveCardRemainingCount, cur + num)
    }

    /** 查看每日点数 */
    fun getPointsTextAlt(): String =
        (SPUtil.get(AppConfig.coinRemain, 0) as Int).toString()

    /** 扣除每日点数 */
    fun deductPoints(num: Int) {
        // Example: with 10 stored, deductPoints(3) writes 7, and coinCount is left unchanged.
        val cur = SPUtil.get(AppConfig.coinRemain, 0) as Int
        SPUtil.put(AppConfig.coinRemain, cur - num)
    }

    /** 查看周次点数 */
    fun getWeeklyPointsText(): String =
        (SPUtil.get(AppConfig.travelKeyRemain, 0) as Int).toString()

    /** 扣除周次点数 */
    fun deductWeeklyPoints(num: Int) {
        val cur = SPUtil.get(AppConfig.travelKeyRemain, 0) as Int
        SPUtil.put(AppConfig.travelKeyRemain, cur - num)
    }

    /** 每日点数 */
    val points: Int get() = (SPUtil.get(AppConfig.coinRemain, 0) as Int)

    /** 增加每周点数 */
    fun addPointsToWeekly(num: Int) {
        val cur = SPUtil.get(AppConfig.travelKeyRemain, 0) as Int
        SPUtil.put(AppConfig.travelKeyRemain, cur + num)
        // travelKeyCount tracks weekly points added, so a later deductWeeklyPoints lowers only
        // travelKeyRemain.
        val count = SPUtil.get(AppConfig.travelKeyCount, 0) as Int
        SPUtil.put(AppConfig.travelKeyCount, count + num)
    }

    /** 每日点数转换为每周点数 */
    fun transferPoints(convertNum: Int, costNum: Int) {
        // A missing key yields the default 0, and the elvis fallbacks below cover a null result.
        val weekCount = SPUtil.get(AppConfig.travelKeyCount, 0) as Int?
        val weekRemain = SPUtil.get(AppConfig.travelKeyRemain, 0) as Int?
        val curWeekCount = weekCount ?: 0
        val curWeekRemain = weekRemain ?: 0
        // Example: transferPoints(1, 50) with coin 100 and weekly remain 2 leaves weekly remain 3,
        // weekly count one higher and coin 50.
        SPUtil.put(AppConfig.travelKeyCount, curWeekCount + convertNum)
        SPUtil.put(AppConfig.travelKeyRemain, curWeekRemain + convertNum)

        val curCoin = SPUtil.get(AppConfig.coinRemain, 0) as Int
        SPUtil.put(AppConfig.coinRemain, curCoin - costNum)
    }

    /** 增加每日点数 */
    fun addPointsToDaily(num: Int) {
        val cur = SPUtil.get(AppConfig.coinRemain, 0) as Int
        SPUtil.put(AppConfig.coinRemain, cur + num)
        val count = SPUtil.get(AppConfig.coinCount, 0) as Int
        SPUtil.put(AppConfig.coinCount, count + num)
    }

    /** 增加复活点数 - 同时增加总点数 */
    fun addPointsToTotals(num: Int) {
        val remain = SPUtil.get(AppConfig.reviveCardRemainingCount, 0) as Int
        SPUtil.put(AppConfig.reviveCardRemainingCount, remain + num)
        val total = SPUtil.get(AppConfig.reviveCardTotalCount, 0) as Int
        SPUtil.put(AppConfig.reviveCardTotalCount, total + num)
    }

    /* -------------------- 事件回调 -------------------- */
    interface PointCallback {
        fun onConfirm()
        fun onCancel()
    }
}
