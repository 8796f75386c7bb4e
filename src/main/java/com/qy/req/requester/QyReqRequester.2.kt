package com.qy.req.requester

import android.app.Application
import android.content.Context
import android.util.Log
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.nio.charset.StandardCharsets

class QyReqRequester private constructor() {
	var application // 安卓上下文
			: Application? = null
	var appKey
			: String? = null
	var appSecret // 阿里云申请的app的secreat
			: String? = null
	var appKey2 // 第二套
			: String? = null
	var appKey3 // 第3套
			: String? = null
	var connectTimeoutSeconds // holds the connect timeout value
			: Int = 8
	var readTimeoutSeconds // holds the read timeout value
			: Int = 5
	var spPre // 本地缓存前缀
			: String? = null
	var debugEnabled // 是否是测试环境
			: Boolean? = null
	var  // 线上Web备用域名地址对应的json别名
			backupDomainParser: OnQyReqBackupDomainDataToListParser? = null

	enum class RequestType {
		GetByNormal, GetByGateWay, PostByNormal, PostByRaw, PostByForm, PostByGateWay, PatchByNormal, PatchByForm, PatchByGateWay, PutByNormal, PutByForm, PutByGateWay, DeleteByNormal, DeleteByGateWay, Download, UploadByPost, UploadByPut
	}

	lateinit var commonHeaders: HashMap<String, String>

	interface RetryCallback {
		fun retry(retryUrlStr: String)
	}

	companion object {
		@JvmStatic
		fun sendRequestWithBuffer(urlString: String, proxyIp: String?, proxyPort: Int?, self: QyReqRequester,
										  aliApiSignRequest: ApiRequest, reqPostType: RequestType, selfHeaderMap: Map<String, String>?, paramSb: StringBuffer,
										  context: Context?, tag: Any?, qyReqRequesterCallback: QyReqRequesterCallback?,
										  keyStr: String?, needCache: Boolean?, requestCallback: QyReqRequesterStateListener?,
										  needRetry: Boolean, expectedHeaderMap: Map<String, String>?) {
			// Retry goes back through sendRequest with the same settings and callbacks, changing
			// only the URL.
			val retryCallback: RetryCallback = object : RetryCallback {
				override fun retry(retryUrlStr: String) {
					self.sendRequest(context, retryUrlStr, reqPostType, expectedHeaderMap, selfHeaderMap,
							proxyIp, proxyPort, tag, needRetry,
							keyStr, needCache, requestCallback, qyReqRequesterCallback)
				}
			}
			// Stays -1 when an exception is thrown before a response code is read, and is reported
			// that way to onApiFailure.
			var sendRequest_resStatusCode = -1
			var httpURLConnection: HttpURLConnection? = null
			try {
				//创建URL对象
				val url = URL(urlString)
				var proxy: Proxy? = null
				// A proxy is used only when the IP is non-blank and the port is positive;
				// otherwise the connection is direct.
				if (!proxyIp.isNullOrBlank() && (proxyPort ?: -1) > 0) {
					proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyIp, proxyPort!!))
				}
				//创建连接对象
				httpURLConnection = if (proxy != null) url.openConnection(proxy) as HttpURLConnection else url.openConnection() as HttpURLConnection
				//设置请求方式
				httpURLConnection.requestMethod = "PUT"
				//设置超时时间
				httpURLConnection.connectTimeout = self.connectTimeoutSeconds * 1000
				// Timeouts are kept in seconds and converted here, so the default 5 becomes 5000
				// ms.
				httpURLConnection.readTimeout = self.readTimeoutSeconds * 1000
				//设置允许输入输出
				httpURLConnection.doInput = true
				httpURLConnection.doOutput = true
				//设置不使用缓存
				httpURLConnection.useCaches = false
				// 检测设置https证书
				self.checkSetHttpsCertificate(aliApiSignRequest.scheme, httpURLConnection)
				// 公共的请求头
				val commonAndSignHeadersMap = hashMapOf(
					"accept" to "*/*",
					"connection" to "Keep-Alive",
					"content-type" to "application/json",
					"Charset" to "UTF-8")
				// This must run before the body is written, because HttpURLConnection rejects
				// request headers once the output stream has been opened.
				val signHeadersMap = self.buildSignHeaders(urlString, reqPostType, aliApiSignRequest, httpURLConnection, commonAndSignHeadersMap, selfHeaderMap)
				//写出数据的输出流
				if (RequestType.PutByGateWay != reqPostType) {
					// 单向写
					val out = PrintWriter(httpURLConnection.outputStream)
					out.write(paramSb.toString())
					out.flush()
					out.close()
				} else {
					val dos = DataOutputStream(httpURLConnection.outputStream)
					// The gateway body is encoded explicitly as UTF-8 bytes.
					val paramsBytes = paramSb.toString().toByteArray(StandardCharsets.UTF_8)
					dos.write(paramsBytes)
				}
				//获取连接后服务器返回的响应码
				sendRequest_resStatusCode = httpURLConnection.responseCode
				// 获取服务端响应流(有效的响应，错误的响应)
				val `is` = if (sendRequest_resStatusCode == 200) httpURLConnection.inputStream else httpURLConnection.errorStream
				// 可能是处理过的流 或 原流
				val input = self.loadResponseInputStream(signHeadersMap, `is`)
				val reader = BufferedReader(InputStreamReader(input, StandardCharsets.UTF_8))
				val buffer = StringBuffer() // 服务器返回的字符串，关键信息都会放在这个字符串中
				var line: String? = null
				// readLine drops line breaks, so a multi-line body is joined without separators.
				while (reader.readLine().also { line = it } != null) {
					buffer.append(line)
				}
				//释放资源
				reader.close()
				// When loadResponseInputStream returned a wrapping stream, the wrapper and the raw
				// stream are both closed.
				if (input != `is`) {
					input.close()
				}
				`is`.close()
				line = buffer.toString()
				// Only 200 counts as success; any other code, including other 2xx codes, is
				// handled as a failure.
				if (sendRequest_resStatusCode == 200) {
					val reqBodyStr = paramSb.toString()
					val httpRespondHeaders = httpURLConnection.headerFields
					val cacheHeadersMap = httpRespondHeaders.toMap()
					self.onApiSuccess(context, urlString, tag, qyReqRequesterCallback, reqBodyStr, line, keyStr, needCache, signHeadersMap, cacheHeadersMap, requestCallback)
				} else {
					var errMsg = ""
					// 以下获取两种响应头：1.错误信息头 2.错误码头
					if (reqPostType == RequestType.PutByGateWay) {
						//					错误信息
						var resAliErrMsg: String? = ""
						try {
							resAliErrMsg = httpURLConnection.getHeaderField("x-ca-error-message")
						} catch (e: Exception) {
						}
						// Body "" with message "m" gives "m", and body "x" gives "x(m)".
						if (resAliErrMsg != null && !resAliErrMsg.isBlank()) {
							if (line.isBlank()) {
								line = resAliErrMsg
							} else {
								line = "$line($resAliErrMsg)"
							}
						}
						//					错误码
						try {
							// A missing header returns null, which fails Kotlin's non-null check
							// here; the catch then leaves errMsg empty.
							errMsg = httpURLConnection.getHeaderField("X-Ca-Error-Code")
						} catch (e: Exception) {
						}
					}
					// For example, "x(m)" plus code "c" gives "x(m)(c)".
					val errorMsgTotal = line + if (errMsg.isBlank()) "" else "($errMsg)"
					val reqBodyStr = paramSb.toString()
					val httpRespondHeaders = httpURLConnection.headerFields
					val cacheHeadersMap = httpRespondHeaders.toMap()
					self.onApiFailure(context, urlString, tag, needRetry, qyReqRequesterCallback, reqBodyStr, sendRequest_resStatusCode, errorMsgTotal, false, keyStr, needCache, signHeadersMap, cacheHeadersMap, requestCallback, retryCallback)
				}
			} catch (e: Exception) {
				val reqBodyStr = paramSb.toString()
				val errorMsg_inner = e.toString()
				var cacheHeadersMap2: Map<String, List<String>>? = null
				if (httpURLConnection != null) {
					val httpRespondHeaders = httpURLConnection.headerFields
					if (httpRespondHeaders != null) {
						cacheHeadersMap2 = httpRespondHeaders.toMap()
					}
				}
				// signHeadersMap may not exist yet in this path, so the caller's headers are
				// passed, with true marking an exception.
				self.onApiFailure(context, urlString, tag, needRetry, qyReqRequesterCallback, reqBodyStr, sendRequest_resStatusCode, errorMsg_inner, true, keyStr, needCache, selfHeaderMap, cacheHeadersMap2, requestCallback, retryCallback)
			} finally {
				httpURLConnection?.disconnect()
			}
		}

		/**
		 * Logs only in debug builds, and a null msg throws.
		 */
		fun e(tag: String?, msg: String?) {
			if (BuildConfig.DEBUG) {
				Log.e(tag, msg!!)
			}
		}

		fun e(tag: String?, msg: String?, ex: Throwable?) {
			if (BuildConfig.DEBUG) {
				Log.e(tag, msg, ex)
			}
		}
	}
}
