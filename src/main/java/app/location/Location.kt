/*
 * Holds optional province, city and county names, all mutable and null by default.
 */
package app.location

data class Location(
    
    var province: String? = null,
    
    @JvmField
    var city: String? = null,
    
    var county: String? = null,
)
