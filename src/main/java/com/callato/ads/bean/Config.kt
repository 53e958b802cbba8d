/*
 * Gson-mapped configuration: a top-level record with app id, name, show flag and a list of entry
 * records, each with type, id, tag, show flag, count, size and remark. Every field is nullable, so
 * a missing JSON key becomes null. Both toString methods serialize to JSON with newlines removed.
 */
package com.callato.ads.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class Config(
    @SerializedName("appId") var appId: String?,
    @SerializedName("appName") var appName: String?,
    @SerializedName("show") var show: Boolean?,
    @SerializedName("data") var data: List<Data>?
) {
    override fun toString(): String {
        return Gson().toJson(this).replace("\n", "")
    }

    class Data(
        @SerializedName("type") var type: String?,
        @SerializedName("id") var id: String?,
        @SerializedName("tag") var tag: String?,
        @SerializedName("show") var show: Boolean?,
        @SerializedName("showCount") var showCount: Int?,
        @SerializedName("width") var width: Int?,
        @SerializedName("height") var height: Int?,
        @SerializedName("remark") var remark: String?
    ) {
        override fun toString(): String {
            return Gson().toJson(this).replace("\n", "")
        }
    }
}
