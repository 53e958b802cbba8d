/*
 * Shows a three-column picker over a LiveData list from CityViewModel: the first column is built
 * from that list and the province selection, the second from the province and city selections, and
 * the third lists the picked city's counties. Selection lives in three remembered states for
 * province, city and county, and effects clear each lower level when the one above it changes.
 * Tapping a county runs SelectionCommitAction with the caller's onSelect, then stores that county
 * and resets the province and city.
 */
package app.ui.compose

import app.widget.action.onClick
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callato.widget.R
import com.callato.widget.ui.activity.viewmodel.CityViewModel
import app.location.CityTree
import app.location.Location

/**
 * The opt-in is needed because basicMarquee, used on the county names, is an experimental
 * foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CityUI(
    model: CityViewModel = viewModel(),
    title: (() -> Unit)? = null,
    onSelect: ((Location) -> Unit)? = null,
) {
    // Stays null until the LiveData emits, and each emission recomposes the lists that read it.
    val cities = model.cityName.observeAsState(null)
    // Held with remember, so these selections survive recomposition but start again at null when
    // this composable leaves and re-enters the composition.
    val group = remember { mutableStateOf<CityTree.Province?>(null) }
    val city = remember { mutableStateOf<CityTree.City?>(null) }
    val art = remember { mutableStateOf<CityTree.County?>(null) }

    // A new parent selection clears the selection of the next level
    LaunchedEffect(group.value) { city.value = null }
    // Chained with the effect above: a new group clears the city, and that change then clears the
    // county.
    LaunchedEffect(city.value) { art.value = null }

    BaseCompose {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            BaseTitle(stringResource(R.string.album), title)
            Spacer(Modifier.height(36.dp))
            // weight(1f) gives the row all the height left under the title and the 36dp spacer, so
            // the three lists scroll inside that space.
            Row(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.Start
            ) {

                // Weights 10, 10 and 16 split the row's width into 36 parts, so each of the first
                // two columns gets 10/36 and the county column 16/36, about 44 percent.
                LazyColumn(
                    modifier = Modifier.weight(10f),
                    content = { ListContentBuilder(cities, group) }
                )

                LazyColumn(
                    modifier = Modifier.weight(10f),
                    content = { GroupContentBuilder(group, city) }
                )

                LazyColumn(modifier = Modifier.weight(16f)) {
                    // Read inside the list content, so a change of city rebuilds this column's
                    // items.
                    val cityValue = city.value
                    // Until a city is picked, this column stays empty.
                    val countyList = cityValue?.counties ?: emptyList()
                    items(countyList) { l ->
                        Box(
                            Modifier
                                .onClick {
                                    // The callback gets the picked Location before the province and city
                                    // selections clear; a null callback leaves only the local update.
                                    SelectionCommitAction(l, onSelect, art, group, city)()
                                    art.value = l
                                    group.value = null
                                    // Once city is null, countyList falls back to empty on the
                                    // next pass, so the county column empties right after a pick.
                                    city.value = null
                                }
                                .fillMaxWidth()
                                .height(50.dp)
                                .padding(start = 18.dp, end = 5.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // With soft wrap off and one line, a name wider than the column
                            // scrolls as a marquee instead of wrapping.
                            Text(
                                l.title ?: "",
                                modifier = Modifier
                                    .basicMarquee(),
                                overflow = TextOverflow.Visible,
                                softWrap = false,
                                maxLines = 1,
                                style = if (art.value?.title == l.title) {
                                    // Highlight matches by name, so provinces sharing a name are
                                    // highlighted together.
                                    MaterialTheme.typography.labelLarge
                                } else {
                                    // Counties whose title differs from the selected one's get the
                                    // plain body style.
                                    MaterialTheme.typography.bodyLarge
                                },
                            )
                        }
                    }
                }

            }
        }
    }
}
