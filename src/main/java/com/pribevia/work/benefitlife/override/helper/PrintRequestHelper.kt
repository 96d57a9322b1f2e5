/*
 * Asks the server for the print status of an order on a given printer. queryData builds a POST
 * with the logged-in identity fields from the application instance, plus the order, printer serial
 * and mode. It hands the request, with the caller's callback, to RequestHelper.execute, which
 * reports the result.
 */
package com.pribevia.work.benefitlife.override.helper

import android.content.Context

import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.pribevia.work.benefitlife.IntrepidApplication
import com.pribevia.work.benefitlife.override.api.RequestHelper
import com.pribevia.work.benefitlife.override.api.ServerHelper
import com.pribevia.work.benefitlife.override.callback.Callback
import com.pribevia.work.benefitlife.override.handler.ToastHandler

class PrintRequestHelper {

    companion object {

        /**
         * 查询打印状态
         */
        fun <T, I> queryData(context: Context?, mode: String?, sn: String, order: String?, callback: Callback<T, I>) {
            try {
                // With no connection, or if building the request throws, only a toast is shown and
                // the callback is never invoked, so callers must not wait on it.
                if (!NetworkHelper.hasConnected()) {
                    ToastHandler.builder.display(StringHelper.getNetworkString())
                    return
                }

                val instance = IntrepidApplication.getInstance()
                val request = OkGo.post<String>(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/PrinterProgressV2.php"))
                        .tag(context) as PostRequest<String>

                request.params("id", instance.id)
                        .params("uid", instance.uid)
                        .params("pid", instance.pid)
                        .params("token", instance.token)
                        .params("order_id", order)
                        .params("printer_sn", sn)
                        .params("mode", mode)

                RequestHelper.execute(request, callback)
            } catch (e: Throwable) {
                ToastHandler.builder.display(StringHelper.getNetworkString())
                Log.e(e)
            }
        }

    }

}
