/*
 * Keeps a list of log strings for each activity, with add, get and remove synchronized on the
 * class lock. findActivity returns a BaseRequest's tag if it is an Activity. Otherwise it returns
 * the top activity, but only when a frame on the current stack from the app's package matches that
 * activity or one of its fragments.
 */
package com.pribevia.work.benefitlife.override.api

import android.app.Activity

import com.lzy.okgo.request.BaseRequest
import com.pribevia.work.benefitlife.IntrepidApplication
import com.pribevia.work.benefitlife.override.helper.Log

import java.util.concurrent.ConcurrentHashMap

class LogCache {
	companion object{
		/**
		 * Computed once, by parsing the manifest, when the companion is first used.
		 */
		private val PACKAGE               = CensorHandler.findPackage()
		private val cacheMap = ConcurrentHashMap<Activity, MutableList<String>>()
		
		/**
		 * Returns the live map rather than a copy.
		 */
		fun cache(): Map<Activity, List<String>>{
			return cacheMap
		}
		
		fun add(key: Activity?, value: String?){
			if(null == key || null == value || value.isEmpty()) return
			try{
				synchronized(LogCache::class.java){
					val list = cacheMap[key] ?: mutableListOf()
					// Only a new list can be empty, because lists are created only here and always
					// get a value, so each key is stored once.
					if(list.isEmpty()) cacheMap[key] = list
					list.add(value)
				}
			}catch (e: Throwable){
				Log.e(e)
			}
		}
		
		fun get(key: Activity?): List<String>{
			if(null == key) return mutableListOf()
			try{
				return synchronized(LogCache::class.java){
					// Returns a copy, so later adds are not visible to the caller.
					cacheMap[key]?.toMutableList()
				} ?: mutableListOf()
			}catch (e: Throwable){
				Log.e(e)
			}
			return mutableListOf()
		}
		
		fun remove(key: Activity?){
			if(null == key) return
			try{
				synchronized(LogCache::class.java){
					cacheMap.remove(key)
				}
			}catch (e: Throwable){
				Log.e(e)
			}
		}
		
		fun <T> findActivity(t: T): Activity?{
			try{
				if(t !is BaseRequest<*>) return null
				
				(t.tag as? Activity)?.let{ return it }
				
				val activity: Activity = IntrepidApplication.getTopActivity() ?: return null
				
				Thread.currentThread().stackTrace?.forEach {st ->
					if(null == st) return@forEach
					// Frames whose class is outside PACKAGE are skipped; the first matching app
					// frame ends the search.
					val canonicalName: CharSequence? = st.className?.takeIf { it.startsWith(PACKAGE) }
					canonicalName?.also{
						CensorHandler.build(activity, it).takeIf { it }?.also{ return activity }
					}
				}
			}catch (e: Throwable){
				Log.e(e)
			}
			return null
		}
		
	}
}
