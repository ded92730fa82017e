/*
 * Suspend helpers that ask RadioRepo to load countries or stations.
 */
package app.icons

import app.cartv.tv.data.RadioRepo

import androidx.compose.runtime.MutableState

internal suspend fun loadCountriesEffect(
  repo: RadioRepo,
  loaded: MutableState<Boolean>,
) {
  repo.loadCountries()
  // The flag is set only after loadCountries returns normally.
  loaded.value = true
}

internal suspend fun loadStationsEffect(
  repo: RadioRepo,
  station: MutableState<String?>,
) {
  // A null value skips loading.
  station.value?.let { repo.loadStations(it) }
}
