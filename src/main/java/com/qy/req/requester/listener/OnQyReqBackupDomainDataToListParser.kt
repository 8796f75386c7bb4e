package com.qy.req.requester.listener

import java.util.ArrayList
import java.util.HashMap

/**
 * Results reach the caller only by filling dataMap; dataJsonString may be null.
 */
interface OnQyReqBackupDomainDataToListParser {
    /**
     * 执行后台解析
     *
     * @param dataJsonString 响应数据
     * @param dataMap        解析后对象要存储的Map对象(请把解析结果存放在Map里)
     */
    fun onExecBackupDomainDataToList(dataJsonString: String?, dataMap: HashMap<String, ArrayList<String>>)
}
