/*
 * Parses JSON into the given class with Gson, returning null for null, empty or unparseable input
 * after logging the error message.
 */
package com.pribevia.work.benefitlife.override.api.bean.base

import com.google.gson.Gson
import com.pribevia.work.benefitlife.override.helper.Log

class JsonHelper {
	companion object {
		fun <T> parse(value: String?, clazz: Class<T>): T?{
			if(value != null && value.isNotEmpty()){
				try{ return Gson().fromJson(value, clazz) }catch (e: Throwable){ Log.e(e.message) }
			}
			return null
		}
	}


}
