// Stand-in for the Nimbus SDK (org.mozilla.experiments.nimbus): the SDK that hands each feature its
// variables, NullVariables for a feature that no experiment sets, and the resource holders of the
// generated feature code. Only what that code calls is here.
package org.mozilla.experiments.nimbus

import android.content.Context

/** The SDK as the feature holders see it: the variables of one feature. */
interface FeaturesInterface {
    fun getVariables(featureId: String): Variables
}

/** The values that experiments set for one feature; null where a value is not set. */
interface Variables {
    val context: Context

    fun getString(key: String): String?
    fun getText(key: String): String?
    fun getBool(key: String): Boolean?
    fun getInt(key: String): Int?
    fun getStringList(key: String): List<String>?
    fun getStringMap(key: String): Map<String, String>?
    fun getIntMap(key: String): Map<String, Int>?
    fun getBoolMap(key: String): Map<String, Boolean>?
    fun getVariablesMap(key: String): Map<String, Variables>?
    fun getVariables(key: String): Variables?
    fun getImage(key: String): Res?
}

/** No value set: every feature read through it gives its defaults. */
class NullVariables : Variables {
    // set when the SDK starts, so that defaults held as resources can be read
    override lateinit var context: Context

    override fun getString(key: String): String? = null
    override fun getText(key: String): String? = null
    override fun getBool(key: String): Boolean? = null
    override fun getInt(key: String): Int? = null
    override fun getStringList(key: String): List<String>? = null
    override fun getStringMap(key: String): Map<String, String>? = null
    override fun getIntMap(key: String): Map<String, Int>? = null
    override fun getBoolMap(key: String): Map<String, Boolean>? = null
    override fun getVariablesMap(key: String): Map<String, Variables>? = null
    override fun getVariables(key: String): Variables? = null
    override fun getImage(key: String): Res? = null

    companion object {
        val instance = NullVariables()
    }
}

/** A text given as a string resource or as a literal. */
class StringHolder(private val resId: Int?, private val literal: String?) {
    fun toString(context: Context): String = resId?.let { context.getString(it) } ?: literal ?: ""
}

/** A resource, named as the feature's JSON gives it. */
interface Res {
    val resourceName: String
}

class DrawableRes(private val context: Context, val resId: Int) : Res {
    override val resourceName: String
        get() = context.resources.getResourceEntryName(resId)
}
