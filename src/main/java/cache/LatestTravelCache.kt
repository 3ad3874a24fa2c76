/*
 * A single volatile reference that is written only through save and can be read from any thread;
 * saving null clears it.
 */
package cache

import com.valsanix.core.model.network.travel.LatestTravelResponse

/**
 * The last latest-travel reply in memory: TravelViewModel saves each one, and the home and
 * decoration screens read it before a fresh one arrives. Null until the first reply.
 */
object LatestTravelCache {
    @Volatile
    var latestTravel: LatestTravelResponse? = null
        private set

    fun save(response: LatestTravelResponse?) {
        latestTravel = response
    }
}
