/*
 * Checks the radio rules that need no screen. The four station fixtures, with their ranks, cities,
 * genres and one dead flag, go straight into RadioLogic's browse, cities, neighbour and toggleFav.
 * The fallback test builds a real RadioPlayer and calls its PlayerListener's callbacks by hand,
 * while Robolectric's ConnectivityManager is switched from online to offline. Favourites are
 * toggled through the app's repository and read back by a newly built RadioRepo.
 */
package app.cartv.tv.radio

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.CarTvApp
import app.cartv.tv.R
import app.cartv.tv.data.RadioLogic
import app.cartv.tv.data.RadioRepo
import app.cartv.tv.data.RadioStream
import app.cartv.tv.data.Station
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import radio.player.PlayState
import radio.player.PlayerListener
import radio.player.RadioPlayer

/** The rules the radio jobs rest on: browse and neighbour order, stream order and fallback, favourites. */
@RunWith(RobolectricTestRunner::class)
class RadioRulesTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()
    /**
     * The ranks give the order pop 1, jazz 2, dead 3, gyumri 4, and Gyumri holds only the dead
     * station and gyumri.
     */
    private val jazz = Station("a", "A", city = "Yerevan", genres = listOf("jazz"), rank = 2)
    private val pop = Station("b", "B", city = "Yerevan", genres = listOf("pop"), rank = 1)
    private val dead = Station("c", "C", city = "Gyumri", genres = listOf("jazz"), rank = 3, dead = true)
    private val gyumri = Station("d", "D", city = "Gyumri", genres = listOf("pop"), rank = 4)

    /** Browse: living stations by rank, filtered by city and genre (all when every one is dead); neighbours wrap. */
    @Test fun browseAndNeighbours() {
        val all = listOf(jazz, pop, dead, gyumri)
        val list = RadioLogic.browse(all, null, null)
        // The dead station is dropped and the rest sort by rank ascending: pop, jazz, gyumri.
        assertEquals(listOf(pop, jazz, gyumri), list)
        assertEquals(listOf(gyumri), RadioLogic.browse(all, "Gyumri", null))
        assertEquals(listOf(jazz), RadioLogic.browse(all, null, "jazz"))
        // Here the only jazz station is dead, and browse still returns it instead of an empty
        // list.
        assertEquals(listOf(dead), RadioLogic.browse(listOf(dead), null, "jazz"))
        assertEquals(listOf("Yerevan", "Gyumri"), RadioLogic.cities(all))
        // A step of +1 goes d to b (wrapping from last to first), b to a, and a to d.
        assertEquals(listOf(pop, jazz, gyumri), listOf("d", "b", "a").map { RadioLogic.neighbour(list, it, 1) })
        assertEquals(gyumri, RadioLogic.neighbour(list, "b", -1))
        // An unknown id with a step of +1 gives jazz, the second entry.
        assertEquals(jazz, RadioLogic.neighbour(list, "unknown", 1))
        assertNull(RadioLogic.neighbour(emptyList(), "b", 1))
    }

    /**
     * Streams are tried in list order without blanks and repeats; a stream that dies while playing
     * gets one retry, then the next stream; offline, the player fails without walking the ladder.
     */
    @Test fun streamOrderFallbackAndOneRetry() {
        val station = Station("s", "S", streams = listOf("http://h/1.mp3", "", "http://h/2.mp3", "http://h/1.mp3").map { RadioStream(it) })
        // The blank URL and the repeated first URL are dropped, and the first-seen order is kept.
        assertEquals(listOf("http://h/1.mp3", "http://h/2.mp3"), RadioLogic.streamOrder(station).map { it.url })
        val repo = app.repoLazy.value.also { it.recomputeLicence() }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network internet capability so that errors count as stream failures and
        // not as being offline.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val radio = RadioPlayer(app, repo)
        val events = PlayerListener(radio)
        val error = PlaybackException("gone", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        // Gives "null" as text when no media item is current.
        fun stream() = radio.player.currentMediaItem?.localConfiguration?.uri.toString()
        radio.playStation(station, listOf(station))
        // STATE_READY is what moves the player to Playing.
        events.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(PlayState.Playing, radio.getPlayState())
        events.onPlayerError(error)
        // The first error retries the same stream and goes back to Loading.
        assertEquals("http://h/1.mp3" to PlayState.Loading, stream() to radio.getPlayState())
        events.onPlayerError(error)
        assertEquals("http://h/2.mp3", stream())
        // The third error comes on the last stream in the order, so the player fails with
        // radio_dead.
        events.onPlayerError(error)
        assertEquals(PlayState.Failed to R.string.radio_dead, radio.getPlayState() to radio.errorMessage.value)
        // Offline: the same stream stays current.
        radio.playStation(station, listOf(station))
        // Clearing the capabilities makes the device count as offline for the next error.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        events.onPlayerError(error)
        assertEquals(PlayState.Failed to R.string.radio_offline, radio.getPlayState() to radio.errorMessage.value)
        // Offline, the player does not move on to the second stream.
        assertEquals("http://h/1.mp3", stream())
        radio.stop()
        // Releasing the player keeps it from outliving the test.
        radio.player.release()
    }

    /** Favourites toggle by id (a changed copy removes the stored one) and outlive the repository. */
    @Test fun favouritesToggleByIdAndPersist() {
        // A station that is not yet a favourite is added at the end.
        assertEquals(listOf(pop, jazz), RadioLogic.toggleFav(listOf(pop), jazz))
        // Matching is by id, so pop renamed to B2 still removes the stored pop.
        assertEquals(listOf(jazz), RadioLogic.toggleFav(listOf(pop, jazz), pop.copy(name = "B2")))
        val repo = app.repoLazy.value
        repo.radio.toggleFav(gyumri)
        repo.radio.toggleFav(pop)
        repo.radio.toggleFav(gyumri)
        // Gyumri's two toggles cancel out, leaving pop, and the fresh RadioRepo sees the stored
        // list.
        assertEquals(listOf(pop), RadioRepo(app, repo).favs.value)
    }
}
