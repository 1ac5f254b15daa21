// Stand-in forum server: HTTP on 127.0.0.1 (POST fps/<name>.ot, GET pic/<id>.jpg), request decryption, routing and the answer envelope.
package com.personal.forum.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.personal.forum.app.utils.AesUtils
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.StringReader
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** One decoded request: the endpoint name, the decrypted JSON fields as strings, and uploaded files. */
class Req(val name: String, val params: Map<String, String>, val files: List<Upload> = emptyList()) {
    operator fun get(key: String): String = params[key]?.trim() ?: ""
    val token: String get() = this["memberToken"]
    /** The 1-based page the client asks for. */
    val page: Int get() = (this["page"].toIntOrNull() ?: 1).coerceAtLeast(1)
}

/** A file part of a multipart request. */
class Upload(val fileName: String, val contentType: String, val bytes: ByteArray)

/** What an endpoint answers, before it is put in the {"code","totalPage","msg","data"} envelope. */
class Answer(val code: Int, val msg: String, val data: Any?, val totalPage: Int = 0) {
    companion object {
        const val FAILED = 1
        const val NOT_LEADER = 1003
        const val NOT_LOGGED_IN = 2003
        const val PAGE_SIZE = 10

        fun ok(data: Any? = "", msg: String = "操作成功") = Answer(0, msg, data)
        fun fail(msg: String, code: Int = FAILED) = Answer(code, msg, null)
        fun notLoggedIn() = Answer(NOT_LOGGED_IN, "请先登录", null)
        fun notLeader() = Answer(NOT_LEADER, "只有掌门才能进行此操作", null)

        /** One page (1-based, [PAGE_SIZE] rows) of [all]; totalPage is the number of pages. */
        fun <T> paged(all: List<T>, page: Int, row: (T) -> Any): Answer {
            val totalPage = (all.size + PAGE_SIZE - 1) / PAGE_SIZE
            val rows = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(row)
            return Answer(0, "查询成功", rows, totalPage)
        }
    }
}

private class BadRequest(message: String) : Exception(message)

private class Part(val name: String, val fileName: String?, val contentType: String, val bytes: ByteArray)

/**
 * The forum API served from [state]. start() binds 127.0.0.1 on a free port; [url] is then the base
 * URL the app takes as its server address.
 */
class ForumServer(val state: ForumState = ForumState()) {

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes: Map<String, (Req) -> Answer> = AccountHandlers(state).routes() + ContentHandlers(state).routes()

    /** Endpoint names whose next call is refused, as a busy server would, so a test can show a failed answer. */
    val refuseNext: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    /** "http://127.0.0.1:<port>/" once started. */
    val url: String
        get() = "http://127.0.0.1:${server?.address?.port ?: error("forum server not started")}/"

    fun start(): ForumServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "forum-server").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        executor = pool
        synchronized(state) { state.baseUrl = url }
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /**
     * Runs an endpoint in-process with plain fields (e.g. as another member, with a token from
     * [ForumState.tokenOf]) and returns the envelope JSON the app would receive.
     */
    fun call(name: String, params: Map<String, String>, files: List<Upload> = emptyList()): String =
        envelope(dispatch(Req(name, params, files)))

    private fun dispatch(req: Req): Answer {
        val route = routes[req.name] ?: return Answer.fail("接口不存在：${req.name}", 404)
        if (refuseNext.remove(req.name)) return Answer.fail("服务器繁忙，请稍后再试")
        return synchronized(state) {
            state.calls.add(req.name)
            route(req)
        }
    }

    private fun envelope(answer: Answer): String {
        val body = LinkedHashMap<String, Any?>()
        body["code"] = answer.code
        body["totalPage"] = answer.totalPage.toString()
        body["msg"] = answer.msg
        body["data"] = answer.data
        return gson.toJson(body)
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            when {
                path.startsWith("/fps/") && path.endsWith(".ot") && exchange.requestMethod == "POST" -> {
                    val name = path.removePrefix("/fps/").removeSuffix(".ot")
                    val body = exchange.requestBody.readBytes()
                    val answer = try {
                        dispatch(decode(name, exchange.requestHeaders.getFirst("Content-Type") ?: "", body))
                    } catch (e: BadRequest) {
                        Answer.fail(e.message ?: "参数错误")
                    }
                    send(exchange, 200, "application/json;charset=UTF-8", envelope(answer).toByteArray(Charsets.UTF_8))
                }
                path.startsWith("/pic/") -> {
                    val id = path.removePrefix("/pic/").substringBefore('.')
                    val picture = synchronized(state) { state.pictures[id] }
                    if (picture == null) {
                        send(exchange, 404, "text/plain", "not found".toByteArray())
                    } else {
                        send(exchange, 200, picture.contentType, picture.bytes)
                    }
                }
                else -> send(exchange, 404, "text/plain", "not found".toByteArray())
            }
        } catch (e: Exception) {
            try {
                send(exchange, 500, "text/plain", e.toString().toByteArray())
            } catch (ignored: Exception) {
            }
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    // ---- request decoding

    /** Body {"cipher": "<base64>"}, or multipart with a bare-cipher part "cipher" plus "files" parts. */
    private fun decode(name: String, contentType: String, body: ByteArray): Req {
        val boundary = boundaryOf(contentType, body)
        if (boundary != null) {
            val parts = parseMultipart(body, boundary)
            val cipher = parts.firstOrNull { it.name == "cipher" && it.fileName == null }
                ?: throw BadRequest("缺少参数")
            val files = parts.filter { it.fileName != null && it.bytes.isNotEmpty() }
                .map { Upload(it.fileName ?: "", it.contentType, it.bytes) }
            return Req(name, fields(String(cipher.bytes, Charsets.UTF_8)), files)
        }
        val text = String(body, Charsets.UTF_8)
        val cipher = try {
            (parseLenient(text) as? JsonObject)?.get("cipher")?.takeIf { it.isJsonPrimitive }?.asString
        } catch (e: Exception) {
            null
        } ?: text
        return Req(name, fields(cipher))
    }

    /** Decrypts the cipher (plain JSON starting with "{" is taken as it is) into string fields. */
    private fun fields(cipher: String): Map<String, String> {
        val trimmed = cipher.trim()
        val plain = if (trimmed.startsWith("{")) trimmed else try {
            val aes = Cipher.getInstance(AesUtils.TRANSFORMATION)
            aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(AesUtils.KEY.toByteArray(Charsets.UTF_8), "AES"))
            String(aes.doFinal(Base64.getMimeDecoder().decode(trimmed)), Charsets.UTF_8)
        } catch (e: Exception) {
            throw BadRequest("参数解密失败")
        }
        val json = try {
            parseLenient(plain) as? JsonObject
        } catch (e: Exception) {
            null
        } ?: throw BadRequest("参数格式错误")
        val result = LinkedHashMap<String, String>()
        for ((key, value) in json.entrySet()) {
            result[key] = when {
                value.isJsonNull -> ""
                value.isJsonPrimitive -> value.asString
                else -> value.toString()
            }
        }
        return result
    }

    private fun parseLenient(text: String): JsonElement {
        val reader = JsonReader(StringReader(text))
        reader.isLenient = true
        return JsonParser.parseReader(reader)
    }

    private fun boundaryOf(contentType: String, body: ByteArray): String? {
        if (contentType.contains("multipart/", ignoreCase = true)) {
            Regex("boundary=\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(contentType)?.let { return it.groupValues[1].trim() }
        }
        // the app's header interceptor may have replaced the multipart type: take the first line
        if (body.size > 2 && body[0] == DASH && body[1] == DASH) {
            val end = indexOf(body, CRLF, 0)
            if (end > 2) return String(body, 2, end - 2, Charsets.ISO_8859_1)
        }
        return null
    }

    private fun parseMultipart(body: ByteArray, boundary: String): List<Part> {
        val delimiter = ("--$boundary").toByteArray(Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        var pos = indexOf(body, delimiter, 0)
        while (pos >= 0) {
            var start = pos + delimiter.size
            if (start + 1 < body.size && body[start] == DASH && body[start + 1] == DASH) break
            if (start + 1 < body.size && body[start] == CR && body[start + 1] == LF) start += 2
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            var end = next
            if (end - 2 >= start && body[end - 2] == CR && body[end - 1] == LF) end -= 2
            val headerEnd = indexOf(body, HEADER_END, start)
            if (headerEnd in start..end - 4) {
                val headers = String(body, start, headerEnd - start, Charsets.UTF_8).split("\r\n")
                val disposition = headers.firstOrNull { it.startsWith("Content-Disposition:", ignoreCase = true) } ?: ""
                val type = headers.firstOrNull { it.startsWith("Content-Type:", ignoreCase = true) }
                    ?.substringAfter(':')?.trim() ?: ""
                val partName = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disposition.substringAfter(':'))?.groupValues?.get(1) ?: ""
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                parts.add(Part(partName, fileName, type, body.copyOfRange(headerEnd + 4, end)))
            }
            pos = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        var i = from
        while (i <= data.size - pattern.size) {
            var j = 0
            while (j < pattern.size && data[i + j] == pattern[j]) j++
            if (j == pattern.size) return i
            i++
        }
        return -1
    }

    private companion object {
        const val DASH: Byte = 45
        const val CR: Byte = 13
        const val LF: Byte = 10
        val CRLF = byteArrayOf(CR, LF)
        val HEADER_END = byteArrayOf(CR, LF, CR, LF)
    }
}
