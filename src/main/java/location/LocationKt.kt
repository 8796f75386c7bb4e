/*
 * Function-style accessors returning a Location's latitude and longitude properties.
 */
package location

import android.location.Location

fun Location.latitude(): Double = this.latitude

fun Location.longitude(): Double = this.longitude
