/*
 * Stores, for each game and area pair, the node IP last recorded for it, in a map keyed as
 * "gameId-areaId". For example, gameId 12 with areaId 3 gives the key "12-3". The whole map is
 * kept as one JSON string in preferences under a single key. Every public operation reads the full
 * record and changes it in memory. Appending and deleting then write the full record back, and the
 * return value tells whether that write succeeded. Both reading and writing get the Application
 * from QyAccelerator.peekInstance().
 */
package com.renvatec.qyvpn.bean

import android.app.Application

import com.renvatec.qyvpn.QyAccelerator

import unnamed.PrefKeys
import unnamed.AppLogger
import unnamed.JsonUtils

/**
 * 记录游戏是个人的加速节点缓存
 */
data class QyAccDomesticNodeSuccessRecord(var recordHashMap: HashMap<String, String> = hashMapOf()) {

    /**
     * All access goes through these static functions, and an instance only supplies the JSON shape
     * of the stored record.
     */
    companion object {
        /**
         * 本地存储key
         */
        private const val KeyGameAccSuccessRecord = "KeyGameAccSuccessRecord"

        /**
         * 保存加速记录
         */
        fun appendAccSuccessInfo(gameId: Int?, areaId: Int?, nodeIp: String): Boolean {
            AppLogger.getInstance().logMessage("=====appendAccSuccessInfo====>$gameId==>$areaId==>$nodeIp")
            // A null gameId or areaId, or a blank nodeIp (empty or whitespace-only), returns false
            // without reading or writing storage.
            if (gameId != null && areaId != null && !nodeIp.isBlank()) {
                var gameSuccessRecord = readAccNodeSuccessRecord()
                if (gameSuccessRecord == null) {
                    gameSuccessRecord = QyAccDomesticNodeSuccessRecord()
                }
                // A map read back from JSON can be null even though the type is non-null, so the
                // map is replaced before it is written to.
                if (gameSuccessRecord.recordHashMap.isNullOrEmpty()) {
                    gameSuccessRecord.recordHashMap = hashMapOf()
                }
                // Any IP saved earlier for the same pair is overwritten. For example, gameId 7 and
                // areaId 2 store their IP under "7-2".
                gameSuccessRecord.recordHashMap[gameId.toString() + "-" + areaId.toString()] = nodeIp
                return saveAccNodeSuccessRecord(gameSuccessRecord)
            }
            return false
        }

        /**
         * 检查是否有加速过的记录
         */
        fun checkGetAccSuccessInfo(gameId: Int?, areaId: Int?): String? {
            AppLogger.getInstance().logMessage("=====checkGetAccSuccessInfo====>$gameId==>$areaId")
            if (gameId != null && areaId != null) {
                val gameSuccessRecord = readAccNodeSuccessRecord()
                // This single check covers both a missing record (null) and one with an empty map.
                if (gameSuccessRecord?.recordHashMap.isNullOrEmpty()) {
                    return null
                }
                val mKey = gameId.toString() + "-" + areaId.toString()
                // The non-null assertion holds because a null record already returned above.
                if (gameSuccessRecord!!.recordHashMap.containsKey(mKey)) {
                    return gameSuccessRecord.recordHashMap[mKey]
                }
            }
            return null
        }

        /**
         * 删除记录
         */
        fun checkDelAccSuccessInfo(gameId: Int?, areaId: Int?): Boolean {
            AppLogger.getInstance().logMessage("=====checkDelAccSuccessInfo====>$gameId==>$areaId")
            // The result stays false when an id is null, the record or key is absent, or the save
            // fails.
            var isRef = false
            if (gameId != null && areaId != null) {
                val gameSuccessRecord = readAccNodeSuccessRecord()
                if (!gameSuccessRecord?.recordHashMap.isNullOrEmpty()) {
                    val findKey = gameId.toString() + "-" + areaId.toString()
                    if (gameSuccessRecord!!.recordHashMap.containsKey(findKey)) {
                        gameSuccessRecord.recordHashMap.remove(findKey)
                        // Removing the last entry still saves a record whose map is empty; the
                        // preference key itself is not cleared.
                        isRef = saveAccNodeSuccessRecord(gameSuccessRecord)
                    }
                }
            }
            return isRef
        }

        /**
         * 获取本机加速记录
         */
        private fun readAccNodeSuccessRecord(): QyAccDomesticNodeSuccessRecord? {
            // The Application comes from the current accelerator instance and may be null.
            val accApplication =
                QyAccelerator.peekInstance()?.qyApplication
            val jsonString = PrefKeys.getString(
                accApplication,
                KeyGameAccSuccessRecord
            )
            AppLogger.getInstance().logMessage("=====readAccNodeSuccessRecord====>$jsonString")
            // Returns whatever JsonUtils parses from the stored string, and callers treat null as
            // "no record".
            return JsonUtils.fromJson(
                jsonString,
                QyAccDomesticNodeSuccessRecord::class.java
            )
        }

        /**
         * 保持加速历史
         */
        private fun saveAccNodeSuccessRecord(accDomesticNodeBean: QyAccDomesticNodeSuccessRecord?): Boolean {
            try {
                var accApplication: Application? = null
                // Serialises the entire record, so each save replaces everything stored under the
                // key.
                val jsonString = JsonUtils.toJson(accDomesticNodeBean, null)
                // A null or blank JSON result returns false and leaves the stored value unchanged.
                if (jsonString != null && !jsonString.isBlank()) {
                    accApplication =
                        QyAccelerator.peekInstance()?.qyApplication
                    PrefKeys.putString(
                        accApplication,
                        KeyGameAccSuccessRecord,
                        jsonString
                    )
                } else {
                    return false
                }
                AppLogger.getInstance().logMessage("=====saveAccNodeSuccessRecord====>$jsonString")
                // Returns true once putString has returned without throwing.
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }
}
