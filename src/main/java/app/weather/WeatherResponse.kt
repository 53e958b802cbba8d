/*
 * Gson model for a weather reply nested as data, then observe, then string fields. Every field is
 * nullable and starts as null, so keys missing from the JSON stay null.
 */
package app.weather

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

// 数据模型
class WeatherResponse {
    @SerializedName("data")
    val data: WeatherData? = null

    /**
     * Makes a new Gson on every call and writes the object back to JSON under its SerializedName
     * keys. Under Gson's defaults, null fields are left out.
     */
    override fun toString(): String = Gson().toJson(this)

    class WeatherData {
        @SerializedName("observe")
        val observe: Observation? = null

        override fun toString(): String = Gson().toJson(this)

        class Observation {
            @SerializedName("degree")
            val degree: String? = null
            // Gson still fills private fields by reflection, but Kotlin callers can read only
            // degree and weather.
            @SerializedName("humidity")
            private val humidity: String? = null
            @SerializedName("precipitation")
            private val precipitation: String? = null
            @SerializedName("pressure")
            private val pressure: String? = null
            @SerializedName("update_time")
            private val updateTime: String? = null
            @SerializedName("weather")
            val weather: String? = null
            @SerializedName("weather_short")
            private val weatherShort: String? = null
            @SerializedName("wind_direction")
            private val windDirection: String? = null
            @SerializedName("wind_direction_name")
            private val windDirectionName: String? = null
            @SerializedName("wind_power")
            private val windPower: String? = null

            override fun toString(): String = Gson().toJson(this)
        }
    }
}
