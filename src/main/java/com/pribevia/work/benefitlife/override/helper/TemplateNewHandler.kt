/*
 * Turns a print response bean into the ordered list of byte chunks for a receipt printer. build
 * accepts any value but only handles PrintRespBean, passing it to buildTake. buildTake repeats one
 * fixed layout once per copy: a centered title and subtitle, then sections chosen by each item's
 * position in order.items, a divider, an optional QR image with tips, and a feed line. The list
 * order is the print order, so each setting chunk is placed just before the text it should apply
 * to. Any failure is logged, and whatever has been gathered up to that point is returned.
 */
package com.pribevia.work.benefitlife.override.helper

import com.pribevia.work.benefitlife.override.api.bean.resp.PrintRespBean
import com.pribevia.work.benefitlife.utils.QRHelper

class TemplateNewHandler {
    companion object {
        private val RESET = byteArrayOf(27, 64)//初始化打印机
        private val NORMAL = byteArrayOf(29, 33, 0x00)
        private val ALIGN_LEFT = byteArrayOf(27, 97, 0x00)//左对齐
        private val ALIGN_CENTER = byteArrayOf(27, 97, 0x01)//居中对齐
        private val LINE_SPACING_DEFAULT = byteArrayOf(27, 50)//默认行间距
        private val DOUBLE_HEIGHT_WIDTH = byteArrayOf(29, 33, 0x11)//倍宽倍高命令
        private val DOUBLE_HEIGHT = byteArrayOf(29, 33, 0x01)//倍高命令
        /**
         * Divider row of dashes spanning the full line width, built once and reused for every
         * section and copy.
         */
        private val TEXT_LINE: String = TemplateHelper.fill(TemplateHelper.LINE_LENGTH, "-")

        /**
         * Non-bean values give an empty list. Type 0, type 1, a missing type (which becomes -1)
         * and any other type all reach buildTake, so the type never changes the output.
         */
        fun <T> build(value: T): List<ByteArray> = when (value) {
            is PrintRespBean -> when (value.data?.type ?: -1) {
                0, 1 -> buildTake(value)
                else -> buildTake(value)
            }
            else -> ArrayList()
        }

        /**
         * A null bean, data or order gives an empty list, and so does a times value of zero or
         * less, since the range is then empty.
         */
        private fun buildTake(value: PrintRespBean?): List<ByteArray> {
            val data = ArrayList<ByteArray>()
            if (null == value) return data
            // Any exception inside this try, such as a failed cast of an item, ends every
            // remaining copy and returns a partial receipt.
            try {
                val result = value.data ?: return data
                val order = result.order ?: return data
                // Each copy starts again with RESET, so a copy does not carry over modes set by
                // the one before it.
                for (i in 0 until result.times) {
                    data.add(RESET)//初始化打印机
                    data.add(LINE_SPACING_DEFAULT)//默认行间距
                    data.add(ALIGN_CENTER)//居中对齐
                    data.add(DOUBLE_HEIGHT_WIDTH)
                    data.add(TemplateHelper.getBytes("\n"))//打印空行
                    // String.format prints a null title as "null".
                    data.add(TemplateHelper.getBytes(format("%s\n\n", order.title)))
                    data.add(DOUBLE_HEIGHT)//倍高命令
                    data.add(LINE_SPACING_DEFAULT)//默认行间距
                    // A null subtitle becomes "null" through string concatenation.
                    data.add(TemplateHelper.getBytes(order.subtitle + "\n\n"))
                    data.add(ALIGN_LEFT)//左对齐命令
                    data.add(NORMAL)
                    data.add(LINE_SPACING_DEFAULT)//默认行间距
                    val items = order.items
                    if (items != null) {
                        // Sections are chosen by position, not by content. Indexes 0 and 1 print
                        // key: value rows, 2 prints the same rows in double height, 3 prints goods
                        // and totals, and 4 prints payment rows; later indexes are only logged.
                        // Each item must be a LinkedHashMap, or the cast throws.
                        for ((j, o) in items.withIndex()) {
                            val map = o as LinkedHashMap<*, *>
                            when (j) {
                                0 -> {
                                    for ((x, y) in map) {
                                        val keyName = x as String
                                        val aa = y.toString()
                                        data.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("${keyName}:", aa)))
                                    }
                                    data.add(TemplateHelper.getBytes(format("%s\n", TEXT_LINE)))
                                }

                                1 -> {
                                    for ((key23, any) in map) {
                                        val c = key23 as String
                                        var d = any.toString()
                                        // Only the key 地址 gets an extra trailing newline, which
                                        // leaves a blank line after that row.
                                        when (c) {
                                            "地址" -> {
                                                d += "\n"
                                            }
                                        }
                                        data.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("${c}:", d)))
                                    }
                                    data.add(TemplateHelper.getBytes(format("%s\n", TEXT_LINE)))
                                }

                                2 -> {
                                    // DOUBLE_HEIGHT is sent before these rows and NORMAL after
                                    // them, so only this section prints taller.
                                    data.add(DOUBLE_HEIGHT)//倍高命令
                                    map.forEach { (key24, any) ->
                                        val k = key24 as String
                                        val v = any.toString()
                                        data.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("${k}:", v)))
                                    }
                                    data.add(NORMAL)
                                    data.add(TemplateHelper.getBytes(format("%s\n", TEXT_LINE)))
                                }

                                3 -> {
                                    //商品金额
                                    for ((key32, any) in map) {
                                        val x = key32
                                        val y = any
                                        when (x) {
                                            "goods" -> {
                                                data.add(TemplateHelper.getBytes(TemplateHelper.buildThreeColumn("商品名称", "数量", "金额")))
                                                // If goods is not a collection, it is logged and
                                                // only the column header and divider print. Each
                                                // element must be a Map, and a missing field prints
                                                // as "null".
                                                val all = if (y is Collection<*>) y.iterator() else {
                                                    Log.e("${j} -> ${x} -> ${y}")
                                                    null
                                                }
                                                all?.apply {
                                                    while (hasNext()) {
                                                        val aa = next() as Map<*, *>
                                                        val aas = aa["title"].toString()
                                                        val bbs = aa["num"].toString()
                                                        val ccs = aa["prices"].toString()
                                                        data.add(TemplateHelper.getBytes(TemplateHelper.buildThreeColumn(aas, bbs, ccs)))
                                                    }
                                                }
                                                data.add(TemplateHelper.getBytes(format("%s\n", TEXT_LINE)))
                                            }

                                            "total_price" -> {
                                                val top = "商品合计: ${y}"
                                                // Right-aligns the total by padding LINE_LENGTH
                                                // minus the text's length with WORD. For example, a
                                                // width of 32 and a top length of 14 gives 18 pad
                                                // characters. If fill returns null, the total line
                                                // is dropped.
                                                TemplateHelper.fill(TemplateHelper.LINE_LENGTH - TemplateHelper.length(top), TemplateHelper.WORD)?.let { keys ->
                                                    data.add(TemplateHelper.getBytes("${keys}${top}\n"))
                                                }
                                            }

                                            else -> {
                                                Log.e("${j} -> ${x} -> ${y}")
                                            }
                                        }
                                    }
                                }

                                4 -> {
                                    //总计金额
                                    for ((key45, any) in map) {
                                        val d = key45 as String
                                        val e = any.toString()
                                        // Only the 实付金额 row switches to double height. Nothing
                                        // switches back inside this loop, so any rows after it
                                        // also print tall until the NORMAL that follows the loop.
                                        when (d) {
                                            "实付金额" -> data.add(DOUBLE_HEIGHT)//倍高命令
                                        }
                                        data.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("${d}:", e)))
                                    }
                                }

                                else -> {
                                    Log.e("${j} -> ${map}")
                                }
                            }
                        }
                    }
                    //底部
                    data.add(NORMAL)
                    data.add(TemplateHelper.getBytes(format("%s\n", TEXT_LINE)))
                    // This inner try means a QR failure loses only the image and tips. The divider
                    // is already added, and the feed line still follows.
                    try {
                        // A null code, or one whose string form is empty, skips the QR code and
                        // tips. Centering is added before the bitmap is made, so it stays in place
                        // even if generation returns null.
                        order.code?.takeUnless { isEmpty(it) }?.let {
                            data.add(ALIGN_CENTER)//居中对齐
                            QRHelper.generateBitmap(it)?.let { bitmap ->
                                TemplateHelper.compress(bitmap)?.let { compressed ->
                                    data.add(TemplateHelper.image2Pixel(compressed))
                                    // The tips print only when the QR image was produced and
                                    // compressed.
                                    data.add(TemplateHelper.getBytes(order.tips))
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    // The feed line closes every copy, whether or not a QR code was printed.
                    data.add(TemplateHelper.getBytes(TemplateHelper.buildFeedLine()))
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
            return data
        }

        /**
         * A null value maps to -1 and an empty string to 0, so both count as empty.
         */
        private fun <T> isEmpty(value: T): Boolean = (value?.toString()?.length ?: -1) <= 0

        /**
         * Uses the default locale, which makes no difference for the plain %s patterns used above.
         */
        private fun format(format: String, vararg args: Any?): String = String.format(format, *args)
    }
}
