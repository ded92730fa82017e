/*
 * Builds the channel browser screen in Compose: a top bar with search, refresh, language and
 * resume controls, a rail of group entries, a grid of channel tiles that grows as it scrolls, and
 * a bottom navigation bar in portrait. GroupBar owns the screen. It turns the group, the query and
 * the channel language into one snapshot flow, runs repo.filter on each change and on each
 * emission of repo.filterInputs, and keeps the FilterOut it gets both locally and in repo.uiMem.
 * The rail, the grid and the detail dialog all read that one result. Playback goes out as
 * PlayRequest objects that carry the visible ids as the playlist, and each group's scroll position
 * and render limit are stored in repo.uiMem.grid.
 */
@file:JvmName("ChannelUi")

package app.icons

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.Channel
import app.cartv.tv.data.FilterOut
import app.cartv.tv.data.Repo
import app.cartv.tv.data.ScrollMemory
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlin.math.max
import kotlin.math.min

const val unselectedIndex: Int = 0

// Background of an unselected group row.
val surfaceColor: Color = Color(0xFF1A1F27)

/**
 * Draws controls only and keeps no state of its own: the query, the chip selection and the resume
 * channel all come from the caller. The language chips and the resume button are added below the
 * main row only when their inputs ask for them.
 */
@Composable
fun TopBar(
    repo: Repo,
    query: String,
    onQueryChange: (String) -> Unit,
    resumeChannel: Channel?,
    showLanguages: Boolean,
    selectedLanguage: String,
    compact: Boolean,
    onPlay: (Channel) -> Unit,
) {

    // Compact (portrait) layouts get tighter padding and smaller controls.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = if (compact) 4.dp else 8.dp),
    ) {
        // The text field has weight 1f, so it takes all the width the fixed-size buttons leave.
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f).heightIn(min = if (compact) 52.dp else 60.dp),
                placeholder = { Text(stringResource(R.string.search)) },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // Shown only while the query has text; clearing goes through the same
                        // callback as typing, so the caller's state stays the only copy of the
                        // query.
                        IconButton(onClick = { onQueryChange("") }) {
                            Icon(Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
            )
            // Calls repo.refresh() and nothing more; this composable does not reload the list
            // itself.
            IconButton(
                onClick = { repo.refresh() },
                modifier = Modifier.size(if (compact) 48.dp else 60.dp),
            ) {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            }
            LanguageToggle(repo)
            OfflineBadge(repo)
        }
        // Each pair is (filter key, shown label): the key is what repo.setChanLang receives and
        // what selectedLanguage is compared with, and the label is a prefix joined to a localized
        // string.
        val chips = listOf(
            "hye" to "\ud83c\udde6\ud83c\uddf2 " + stringResource(R.string.chip_hye),
            "rus" to "\ud83c\uddf7\ud83c\uddfa " + stringResource(R.string.chip_rus),
            "eng" to "\ud83c\uddec\ud83c\udde7 " + stringResource(R.string.chip_eng),
            "por" to "\ud83c\udde7\ud83c\uddf7 " + stringResource(R.string.chip_por),
            "all" to "\ud83c\udf10 " + stringResource(R.string.group_all),
        )
        // GroupBar passes catMode here, so the chips appear only in that mode.
        if (showLanguages) {
            LazyRow(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The highlighted chip follows selectedLanguage rather than any local state, so it
                // changes only when the caller passes a new value.
                items(chips) { (key, label) ->
                    Surface(
                        selected = selectedLanguage == key,
                        onClick = { repo.setChanLang(key) },
                    ) {
                        Text(
                            label,
                            modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
                        )
                    }
                }
            }
        }
        // Null when the last watched channel is not in the current visible list, so a search or
        // group change that hides it also removes this button.
        if (resumeChannel != null) {
            Button(
                onClick = { onPlay(resumeChannel) },
                modifier = Modifier.padding(top = 6.dp).heightIn(min = 56.dp),
            ) {
                // One line keeps a long name from making the button taller.
                Text(resumeChannel.name, maxLines = 1)
            }
        }
    }
}

/**
 * onGroup is called for rail selections and for the invalid-group fallback, and onMode for
 * navigation bar taps. The two callbacks are separate, so the caller can route them differently.
 */
@Composable
fun GroupBar(
    repo: Repo,
    group: String,
    onGroup: (String) -> Unit,
    onTrialTap: () -> Unit,
    onMode: (String) -> Unit,
    onPlay: (PlayRequest) -> Unit,
) {

    // Collected as state so that a language change shows up in the snapshotFlow below and triggers
    // a new filter run.
    val chanLang by repo.chanLang.collectAsState()
    // Starts from repo.uiMem.query, so a GroupBar built later restores the last search; the
    // SideEffect writes the value back after every successful composition.
    var query by remember { mutableStateOf(repo.uiMem.query) }
    SideEffect { repo.uiMem.query = query }
    // Seeded from the cached FilterOut so that the grid shows the previous result at once, not an
    // empty FilterOut until the first filter run finishes.
    var lastOut by
        remember { mutableStateOf(repo.uiMem.lastOut ?: FilterOut()) }
    // The channel whose detail dialog is open; null means the dialog is closed.
    var info by remember { mutableStateOf<Channel?>(null) }
    // Lets the single long-lived effect below read the newest group without being restarted.
    val currentGroup by rememberUpdatedState(group)
    // One collector lives as long as the screen. combine emits only after both flows have produced
    // a value, and it emits again on each repo.filterInputs emission, whose value is dropped, so
    // changed data is filtered with the current tuple. collectLatest cancels the block for an
    // older tuple when a newer one arrives.
    LaunchedEffect(Unit) {
        snapshotFlow { Triple(currentGroup, query, chanLang) }
            .combine(repo.filterInputs) { t, _ -> t }
            .collectLatest { (g, q, lang) ->
                val out = repo.filter(g, q, lang)
                // Each result goes to three places: lastOut for this composable, repo.visibleIds
                // as a plain id list, and uiMem.lastOut as the seed for the next GroupBar.
                lastOut = out
                repo.visibleIds = out.visible.map { it.id }
                repo.uiMem.lastOut = out
            }
    }
    // Fall back to all channels when the selected group no longer exists.
    LaunchedEffect(lastOut.validGroup, group) {
        // Only an explicit false switches the group. The effect reruns when validGroup or group
        // changes, so after the switch it checks again against the new result.
        if (lastOut.validGroup == false) onGroup("\u0000all")
    }
    val catMode = lastOut.catMode
    val visible = lastOut.visible
    val deadIds = lastOut.deadIds
    val groups = lastOut.groups
    val genreCounts = lastOut.genreCounts

    // Keys starting with \u0000 are built-in entries rather than playlist groups.
    val groupItems = buildList(10) {
        // The random entry exists only in catMode and is handled by onGroupSelected, not treated
        // as a group.
        if (catMode) add(RailItem("\u0000random", stringResource(R.string.random_channel)))
        add(RailItem("\u0000all", stringResource(R.string.group_all)))
        add(RailItem("\u0000fav", stringResource(R.string.group_favorites)))
        if (catMode) {
            // Genre keys get a "g:" prefix to keep them apart from playlist group names, and the
            // label carries the count: genre "news" with 12 channels gives key "g:news" and label
            // genreLabel("news") + " (12)".
            for ((g, n) in genreCounts) {
                add(RailItem("g:" + g, genreLabel(g) + " (" + n + ")"))
            }
        } else {
            for (g in groups) {
                // Matching is done after trim and lowercase, so " Sports " and "SPORT" both get
                // R.string.g_sports. The key stays the raw name, and groups not listed here show
                // that raw name as their label.
                val res = when (g.trim().lowercase()) {
                    "sports", "sport" -> R.string.g_sports
                    "movies 24/7" -> R.string.g_movies247
                    "kids" -> R.string.g_kids
                    "news" -> R.string.g_news
                    "world" -> R.string.g_world
                    else -> null
                }
                add(RailItem(g, res?.let { stringResource(it) } ?: g))
            }
        }
        // deadIds.size is passed as a format argument, so the label shows how many channels are
        // dead.
        add(RailItem("\u0000dead", stringResource(R.string.group_not_working, deadIds.size)))
        add(RailItem("\u0000support", stringResource(R.string.group_support)))
    }

    val navItems = listOf(
        Triple("\u0000all", stringResource(R.string.channels), Icons.Filled.Home),
        Triple("\u0000fav", stringResource(R.string.group_favorites), Icons.Filled.Favorite),
        Triple("\u0000support", stringResource(R.string.group_support), iconForKey("\u0000support")),
    )
    // A navigation item for favorites or support is selected only when the group equals its key;
    // the channels item is selected for every other group, including genre and dead keys.
    val directKeys = setOf("\u0000fav", "\u0000support")

    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RectangleShape)
            .screenPadding(),
    ) {
        // Portrait test: a 400×800 dp screen is compact, so the rail is hidden and the navigation
        // bar is shown.
        val compact = maxWidth < maxHeight
        // The playlist is the ids visible when the tile is tapped. The second PlayRequest argument
        // is null here, while the detail dialog passes the id of the item it returns.
        val playChannel: (Channel) -> Unit = { ch ->
            onPlay(PlayRequest(ch.id, null, visible.map { it.id }))
        }
        Column(Modifier.fillMaxSize()) {
            // Arguments are positional: the search query fills the field, the resume button gets
            // the last watched channel if it is visible, the language chips show in catMode (the
            // only mode whose filter reads the language) with chanLang selected, and compact
            // drives the smaller sizes.
            TopBar(
                repo,
                query,
                { query = it },
                visible.firstOrNull { it.id == repo.uiMem.lastWatched },
                catMode,
                chanLang,
                compact,
                playChannel,
            )
            Row(Modifier.weight(1f)) {
                if (!compact) {
                    // The rail is a quarter of the available width; for example 1280 dp wide gives
                    // 320 dp.
                    LazyColumn(Modifier.fillMaxHeight().width(this@BoxWithConstraints.maxWidth / 4)) {
                        items(groupItems) { item ->
                            GroupRow(item, item.key == group, Modifier) {
                                // Rail taps go through onGroupSelected, so the random entry starts
                                // playback instead of changing the group.
                                onGroupSelected(visible, onPlay, onGroup, repo, deadIds, item.key)
                            }
                        }
                    }
                }
                // The support group shows its panel in place of the grid, beside the group list.
                // A long press opens the info dialog below; confirming it plays the channel with
                // the same playlist.
                if (group == "\u0000support") SupportPanel(repo, Modifier.weight(1f))
                else ChannelGrid(visible, deadIds, repo, group, compact, 0f, playChannel) { info = it }
            }
            // Each tap calls onMode with the item's key; highlighting is computed from group and
            // directKeys.
            if (compact) {
                NavigationBar {
                    navItems.forEach { (key, label, icon) ->
                        NavigationBarItem(
                            selected = if (key in directKeys) group == key else group !in directKeys,
                            onClick = { onMode(key) },
                            icon = { Icon(icon, contentDescription = null) },
                            label = { Text(label) },
                        )
                    }
                }
            }
        }
    }

    // Placed outside BoxWithConstraints so the dialog covers the whole screen. Confirming clears
    // info before playing, so the dialog does not show again when playback returns to this screen.
    info?.let { ch ->
        ChannelDetailDialog(repo, ch, { info = null }) { s ->
            info = null
            onPlay(PlayRequest(ch.id, s?.id, visible.map { it.id }))
        }
    }
}

/**
 * Draws the same chip look as TopBar's language row, but from pairs the caller supplies and with
 * horizontal content padding; the chip whose key equals selected is highlighted.
 */
@Composable
fun ChipRow(
    items: ArrayList<Pair<String, String>>,
    selected: String,
    onClick: (String) -> Boolean,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(items) { (key, label) ->
            Surface(
                selected = selected == key,
                onClick = { onClick(key) },
                modifier = Modifier,
            ) {

                Text(
                    label,
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
                )
            }
        }
    }
}

/**
 * repo.prefs.lang is read directly during composition. Choosing a different code stores it and
 * recreates the Activity so the whole UI is built again; choosing the current code only closes the
 * menu. If the context is not an Activity, the value is stored but nothing is recreated.
 */
@Composable
fun LanguageToggle(
    repo: Repo,
) {
    val context = LocalContext.current
    var expanded by remember { mutableStateOf(false) }
    val lang = repo.prefs.lang
    // Any code other than the three listed ones falls through to the last label.
    val langLabel = lang.let {
        when (it) {
            "en" -> "EN"
            "pt" -> "PT"
            "hy" -> "\u0540\u0531\u0545"
            else -> "\u0420\u0423"
        }
    }
    Box {
        Button(
            onClick = { expanded = true },
            modifier = Modifier.padding(horizontal = 4.dp).heightIn(min = 40.dp),
        ) {
            Text("\ud83c\udf10 $langLabel", maxLines = 1)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The menu order is fixed, and each entry shows its code in upper case.
            listOf("ru", "en", "hy", "pt").forEach { code ->
                DropdownMenuItem(
                    text = { Text(code.uppercase()) },
                    onClick = {
                        expanded = false
                        if (code != lang) {
                            repo.prefs.lang = code
                            (context as? Activity)?.recreate()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Grid state, saved position and render limit are all remembered per group. Switching groups
 * therefore builds a fresh LazyGridState at that group's saved index and offset, or at 0 if none
 * was saved.
 */
@Composable
fun ChannelGrid(
    channels: List<Channel>,
    dimmedIds: Set<String>,
    repo: Repo,
    group: String,
    compact: Boolean,
    fit: Float,
    onItemClick: (Channel) -> Unit,
    onItemLongClick: (Channel) -> Unit,
) {
    val favs by repo.favorites.collectAsState()
    val grid = repo.uiMem.grid
    val saved: ScrollMemory.Pos? = remember(group) {
        grid.get(group)
    }
    val state = remember(group) { LazyGridState(saved?.index ?: 0, saved?.offset ?: 0) }
    // Number of items rendered so far; grows while scrolling.
    val limit = remember(group) { mutableIntStateOf(max(120, saved?.limit ?: 0)) }
    val size = channels.size
    // Keyed on size > 0, so saving starts only once channels exist. Each scroll change stores the
    // index, the offset and the current limit for this group.
    LaunchedEffect(group, size > 0) {
        if (size == 0) return@LaunchedEffect
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                grid.save(group, ScrollMemory.Pos(index, offset, limit.intValue))
            }
    }

    // Starts from uiMem so the first frame already tints the right tile, then follows the
    // repo.lastWatched flow.
    val lastWatched = remember { mutableStateOf(repo.uiMem.lastWatched) }
    LaunchedEffect(Unit) {
        repo.lastWatched.collect { lastWatched.value = it }
    }
    val keyboard = LocalInputModeManager.current.inputMode == InputMode.Keyboard
    // With keyboard/remote input the last watched channel gets focus once.
    val focusId = remember { if (keyboard) lastWatched.value else null }
    val focusRequester = remember { FocusRequester() }
    // Runs once for the first channels list. If the target lies past the limit, the limit grows to
    // index + 1 so the item is composed before the scroll. requestFocus is wrapped because Compose
    // throws when the requester is not attached to a composed node.
    LaunchedEffect(Unit) {
        val index = channels.indexOfFirst { it.id == focusId }
        if (index < 0) return@LaunchedEffect
        if (index >= limit.intValue) limit.intValue = index + 1
        state.scrollToItem(index)
        runCatching { focusRequester.requestFocus() }
    }
    // Paging: when the last visible index reaches limit - 1 and more channels remain, the limit
    // grows by 120, capped at size. With 300 channels, reaching index 119 raises it to 240, and
    // reaching index 239 raises it to 300.
    LaunchedEffect(state, size) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { last ->
                if (last >= limit.intValue - 1 && limit.intValue < size) {
                    limit.intValue = min(size, limit.intValue + 120)
                }
            }
    }

    val density = LocalDensity.current.density
    // Converts dp to pixels for the image request; at density 2.0 a compact tile asks for 200 ×
    // 112 px.
    val logoWidth = ((if (compact) 100 else 150) * density).toInt()
    val logoHeight = ((if (compact) 56 else 72) * density).toInt()
    // Capped at size because the limit can stay above a list that has since shrunk.
    val shown = min(limit.intValue, size)
    LazyVerticalGrid(
        columns = GridCells.Adaptive(if (compact) 105.dp else 160.dp),
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, (fit + 12).dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Items are addressed by position, so channels[index] is always within range because shown
        // ≤ size.
        items(shown) { index ->
            val ch = channels[index]
            // dead is tested against dimmedIds, the set this grid is given; GroupBar passes deadIds
            // there, so those channels are dimmed. The border uses the favorites flow.
            ChannelRow(
                ch = ch,
                playing = ch.id == lastWatched.value,
                dead = ch.id in dimmedIds,
                isFav = ch.id in favs,
                logoWidth = logoWidth,
                logoHeight = logoHeight,
                compact = compact,
                onClick = onItemClick,
                onLongClick = onItemLongClick,
                modifier = if (ch.id == focusId) Modifier.focusRequester(focusRequester) else Modifier,
            )
        }
    }
}

/**
 * A dead channel is drawn at 45% alpha, a favorite gets a 3 dp primary border, and the playing
 * channel's name is tinted primary. A long press gives haptic feedback before calling onLongClick.
 */
@Composable
fun ChannelRow(
    ch: Channel,
    playing: Boolean,
    dead: Boolean,
    isFav: Boolean,
    logoWidth: Int,
    logoHeight: Int,
    compact: Boolean,
    onClick: (Channel) -> Unit,
    onLongClick: (Channel) -> Unit,
    modifier: Modifier,
) {
    val haptic = LocalHapticFeedback.current
    // The caller's modifier comes first, so a focusRequester passed by ChannelGrid sits on the
    // outermost node of the tile.
    Surface(
        modifier =
            modifier
                .fillMaxWidth()
                .height(if (compact) 104.dp else 130.dp)
                .then(if (dead) Modifier.alpha(0.45f) else Modifier)
                .focusBorder(RoundedCornerShape(14.dp))
                .okLongPressable(
                    { onClick(ch) },
                    {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClick(ch)
                    },
                ),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surface,
        border = if (isFav) BorderStroke(3.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The logo is requested at logoWidth by logoHeight pixels.
            ChannelLogo(
                channel = ch,
                width = logoWidth,
                height = logoHeight,
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            )
            Text(
                ch.name,
                color = if (playing) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Shows the first letter of the trimmed name, in upper case, when there is no logo URL, when it is
 * blank, or after a load has failed; " bbc" shows "B", and an empty name shows nothing.
 */
@Composable
fun ChannelLogo(
    channel: Channel,
    width: Int,
    height: Int,
    modifier: Modifier,
) {
    val initial = channel.name.trim().take(1).uppercase()
    // Keyed on channel.id, so a tile that starts showing another channel tries its logo again.
    val failed: MutableState<Boolean> = remember(channel.id) { mutableStateOf(false) }

    val logo = channel.logo
    if (logo == null || logo.isBlank() || failed.value) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                initial,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 34.sp,
            )
        }
        return
    }

    val ctx = LocalContext.current
    // Rebuilt only when the size or the URL changes, with crossfade off so tiles appear without
    // animation.
    val request: ImageRequest = remember(width, channel.logo, height) {
        ImageRequest.Builder(ctx)
            .data(channel.logo)
            .size(width, height)
            .crossfade(false)
            .build()
    }

    // onError sets failed, and the next composition replaces the image with the initial.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        onError = { failed.value = true },
    )
}

/**
 * onPlay starts playback, onGroup receives the selected key. Random plays a channel from the
 * list that is not in dead, with that non-dead pool as the playlist. If every channel is dead or
 * the list is empty, nothing happens.
 */
fun onGroupSelected(
    channels: List<Channel>,
    onPlay: (PlayRequest) -> Unit,
    onGroup: (String) -> Unit,
    repo: Repo,
    dead: Set<String>,
    key: String,
) {
    // The random entry never changes the group; with an empty pool it falls through and does
    // nothing.
    if (key == "\u0000random") {
        val pool = channels.filter { it.id !in dead }
        if (pool.isNotEmpty()) {
            val ids = pool.map { it.id }
            // The channel is picked uniformly from the pool, and the whole pool becomes the
            // playlist.
            val code = pool.random().id
            onPlay(PlayRequest(code, null, ids))
            return
        }
    } else {
        onGroup(key)
        // Every other key, including dead and genre keys, is saved to prefs.lastGroup; the support
        // key is passed to onGroup but is not saved.
        if (key != "\u0000support") repo.prefs.lastGroup = key
    }
}

/**
 * A selected row gets a primary tint at 22% alpha, bold text and a primary icon. Other rows use
 * surfaceColor and medium weight. The padding comes after the background, so the color fills the
 * whole row.
 */
@Composable
fun GroupRow(
    item: RailItem,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val background = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.22f) else surfaceColor
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .background(background, RectangleShape)
                .focusBorder(RectangleShape)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        val contentColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                iconForKey(item.key),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = contentColor,
            )
            // Weight 1f with two lines lets long group names wrap once before they are cut off
            // with an ellipsis.
            Text(
                item.label,
                modifier = Modifier.weight(1f),
                color = contentColor,
                fontSize = 19.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
