package cache

import com.valsanix.core.model.network.travel.LatestTravelResponse

/**
 * The latest travel the server last reported, kept in memory so that a screen can show it at once
 * (MainActivity, DecorationActivity) before or without asking again. TravelViewModel saves each
 * reply of loadLatestTravel here.
 */
object LatestTravelCache {
    @Volatile
    var latestTravel: LatestTravelResponse? = null
        private set

    fun save(response: LatestTravelResponse?) {
        latestTravel = response
    }
}
