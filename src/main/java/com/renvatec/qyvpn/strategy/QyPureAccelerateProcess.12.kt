/*
 * Picks an acceleration node from a list and reports the choice through one callback. Stored
 * per-IP acceleration results are dropped after 24 hours, and they are used to filter out nodes
 * that failed often and recently. If exactly one node survives, it is returned directly. If none
 * survive, an optional random pick is the fallback. If several survive, they go to a speed test
 * that receives the callback and the original list.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.QyAccDomesticNodeResultRecord
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import app.torrofen.SpeedTest
import unnamed.AppLogger
import java.util.Random

object QyPureAccelerateProcess {

    //纯加速处理类

    fun execNodeListChooseNode(gameNodes: MutableList<QyAcctNodeBean.Node>?, udPingZoneName: String?, isEmptyRandom: Boolean?, callBack: ((isRandomIndex: Boolean?,
        isCallBackSuc: Boolean?,
        usbName: String?,
        usbIp: String?,
        usePort: Int?,
        useIpProtocol: String?,
        usePingValue: Float?,
        listAcctBeans: QyAcctNodeBean.Node?) -> Unit)?){
        // A null or empty list reports failure at once with placeholder values: empty strings,
        // port -1, ping -1f and a null node.
        if (gameNodes.isNullOrEmpty()){
            callBack?.invoke(false,false,"", "", -1, "",-1f ,null)
            return
        }
        // A missing stored record is replaced with a new one, so later steps never handle null.
        var accRecordNode = QyAccDomesticNodeResultRecord.readAccNodeResultRecord("PureNodeResultRecordKey")
        if (null == accRecordNode){
            accRecordNode = QyAccDomesticNodeResultRecord()
        }
        // Records older than 24*3600*1000 = 86,400,000 ms are deleted from storage and replaced
        // with a new record.
        if (System.currentTimeMillis() - accRecordNode.recordTimestamp > 24*3600*1000){
            //记录时间超过24小时清空
            QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord("PureNodeResultRecordKey")
            accRecordNode = QyAccDomesticNodeResultRecord()
        }
        val listUseNode = mutableListOf<QyAcctNodeBean.Node>()
        // With no stored results, every node is usable.
        if (accRecordNode.recordHashMap.isNullOrEmpty()){
            listUseNode.addAll(gameNodes)
        }else{
            gameNodes.forEach {
                if (it != null){
                    var accErrorCount = 0
                    var errorTimestamp = 0L
                    run recordlabel@{
                        // Only the first eight entries for each IP count, and the labelled return
                        // stops the loop at the ninth. Failures are tallied, and the newest
                        // failure time is kept.
                        accRecordNode.recordHashMap?.get(it.public_ip)?.let { records -> cb0.e0.X4(records) }?.forEachIndexed { subIndex, accResultData ->
                            if (subIndex < 8){
                                //仅限最近8次
                                if (!accResultData.isAccSuccess){
                                    accErrorCount++
                                    errorTimestamp = accResultData.accResultTimestamp.coerceAtLeast(errorTimestamp)
                                }
                            }else{
                                return@recordlabel
                            }
                        }
                    }
                    // A node is skipped when at least 3 counted entries failed and the latest
                    // failure is under 1,800,000 ms old. For example, a node whose last failure
                    // was 10 minutes ago is skipped, while one whose last failure was 40 minutes
                    // ago is kept.
                    if (accErrorCount>=3&&errorTimestamp>0
                        && System.currentTimeMillis() - errorTimestamp<30*60*1000L){
                        //有ban节点返回
                        AppLogger.getInstance().logMessage("===pureAcc======execNodeListChooseNode=======>节点${it.public_ip}被Ban掉")
                    }else{
                        listUseNode.add(it)
                    }

                }
            }

        }
        if (listUseNode.isEmpty()){
            //返回空
            val index = if (true== isEmptyRandom){
               Random().nextInt(gameNodes.size)
            }else{
                -1
            }
            if (index>=0&&(gameNodes?.size ?:0)>index && null != gameNodes.get(index)){
                callBack?.invoke(true,false,gameNodes.get(index)?.node_name, gameNodes.get(index)?.public_ip, gameNodes.get(
                    index)?.udping_port, gameNodes.get(index)?.support_protocol,-1f, gameNodes.get(index))
            }else{
                callBack?.invoke(false,false,"", "", -1, "",-1f ,null)
            }
            return
        }else if (listUseNode.size == 1){
            //返回唯一节点
            if (null != listUseNode.get(0)){
                // A single surviving node is returned without a speed test, with ping -1f.
                callBack?.invoke(true,false,listUseNode.get(0)?.node_name, listUseNode.get(0)?.public_ip, listUseNode.get(
                    0)?.udping_port, listUseNode.get(0)?.support_protocol,-1f, listUseNode.get(0))
            }else{
                callBack?.invoke(false,false,"", "", -1, "",-1f ,null)
            }
            return
        }else{
            //返回多个节点
            //开始测速
            SpeedTest.getInstance().testAllNodes(listUseNode, SpeedTest.SpeedPingType.UdpNeedAddNodeDelay, udPingZoneName, callback = SpeedTestResultCallback(isEmptyRandom,callBack,gameNodes))
        }

    }

    fun handleNodeEvent(event: String?, ip: String?, isSuc: Int, reason: String?, reply: Any?) {
    }

}
