/*
 * Reads the package name from the manifest, and checks whether a class name belongs to an activity
 * or to any fragment nested under it. findPackage walks parser events until the manifest start
 * tag. build checks the activity's own class, then passes its support fragments to censor, which
 * searches child fragment managers depth-first. Errors are logged and count as no match.
 */
package com.pribevia.work.benefitlife.override.api

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

import com.pribevia.work.benefitlife.override.helper.Log
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper

import org.xmlpull.v1.XmlPullParser

class CensorHandler {
	companion object {
		/**
		 * Returns def when the parser is null, when no manifest tag has a package attribute, or
		 * when parsing throws.
		 */
		fun findPackage(): String {
			val def = "com.pribevia.work.benefitlife"
			try{
				val xml = ResourcesHelper.openXmlParser("AndroidManifest.xml")
				if(xml != null){
					var localType = xml.eventType
					while(XmlPullParser.END_DOCUMENT != localType){
						when(localType){
							XmlPullParser.START_TAG -> {
								try{
									xml.name?.let {
										// return@let only leaves the lambda, so for other tags the
										// loop goes on to the next event.
										if("manifest" != it) return@let null

										if(0 < xml.attributeCount){
											for(i in 0 until xml.attributeCount){
												if("package" == xml.getAttributeName(i)){
													// This is a non-local return, so findPackage ends at
													// the first package attribute it finds.
													return xml.getAttributeValue(i) ?: def
												}
											}
										}
										null
									}
								}catch (e: Throwable){
									Log.e(e)
								}
							}
						}
						localType = xml.next()
					}
				}
			}catch (e: Throwable){
				Log.e(e)
			}
			return def
		}
		
		fun build(activity: Activity?, canonicalName: CharSequence?): Boolean{
			try{
				if(null == canonicalName || !(activity != null && activity is FragmentActivity)) return false
				// The activity matches on a substring, so a prefix of its class name is enough,
				// while fragments in censor need exact equality.
				if(activity.javaClass.canonicalName?.contains(canonicalName) == true) return true
				
				val fragmentManager     = activity.supportFragmentManager
				val fragmentManagerList = fragmentManager?.fragments
				if(censor(fragmentManagerList, canonicalName)) return true
			}catch (e: Throwable){
				Log.e(e)
			}
			return false
		}
		
		private fun censor(fragmentList: List<Fragment?>?, canonicalName: CharSequence?): Boolean{
			if(null == canonicalName || null == fragmentList) return false
			
			try{
				for(fragment in fragmentList){
					if(null == fragment) continue
					
					if(canonicalName == fragment.javaClass.canonicalName) return true
					
					val fragmentManager     = fragment.childFragmentManager
					val fragmentManagerList = fragmentManager.fragments
					// Recursion goes depth-first, so a match in a child fragment stops the search
					// before any later siblings are checked.
					if(censor(fragmentManagerList, canonicalName)) return true
				}
			}catch (e: Throwable){
				Log.e(e)
			}
			return false
		}
		
	}
}
