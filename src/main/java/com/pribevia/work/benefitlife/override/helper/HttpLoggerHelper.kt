/*
 * Collects the line-by-line output of an HTTP logging interceptor into one block per request and
 * prints it through Logger once the block ends. Each line is trimmed. Lines that look like JSON
 * get their unicode escapes turned back into Chinese text, and lines containing "=" are
 * URL-decoded as form parameters. The builder is kept across calls, so lines from separate log
 * calls join the same block until an end line arrives.
 */
package com.pribevia.work.benefitlife.override.helper

import com.orhanobut.logger.Logger
import com.pribevia.work.benefitlife.override.handler.StringHandler

import java.net.URLDecoder

class HttpLoggerHelper : HttpLoggingInterceptor.Logger {

    /**
     * Outlives each log call, collecting lines until an end marker arrives.
     */
    private val builder = StringBuilder()

    override fun log(message: String?) {
        if (message != null) {
            try {
                val msg = message.trimIndent()
                if (msg != null) {
                    // One message can carry several lines. Each is handled on its own, so a bad
                    // line is logged and skipped without losing the rest.
                    for (temp in msg.split("\n")) {
                        try {
                            var value = temp.trimIndent()

                            //开始标记
                            if (value.startsWith("--> POST")) {
                                // A POST start line also drops lines left by an unfinished
                                // block.
                                builder.setLength(0)
                            }

                            //参数
                            if (value.startsWith("{") && value.endsWith("}")
                                    || value.startsWith("[") && value.endsWith("]")
                                    || value.startsWith("\r\n")) {
                                value = StringHandler.unicode2Chinese(value)
                            } else if (value.contains("=")) {
                                try {
                                    // If decoding fails, the raw line is kept.
                                    value = URLDecoder.decode(value, "UTF-8")
                                } catch (e: Throwable) {
                                    Log.e(e)
                                }
                            }

                            builder.append(value + "\n")

                            //结束标记
                            if (value.startsWith("<-- END HTTP")) {
                                // The buffer is cleared after printing, so the next request
                                // starts a new block.
                                Logger.d(builder.toString())
                                builder.setLength(0)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }

}
