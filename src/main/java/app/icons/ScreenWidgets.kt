/*
 * Builds several Compose screens and widgets by driving the Composer directly: a report-problem
 * overlay, icon buttons, an episode details screen, a stall message card and a station grid. Each
 * function opens a restart group, folds its parameters' change state into a dirty bit mask, and
 * skips its body when every parameter is unchanged and the composer is skipping. Otherwise it
 * emits layout nodes by starting a reusable node, creating or reusing it, setting measure policy,
 * composition locals, key hash and modifier, and later closing it with endNode in reverse order.
 * Callbacks are cached in positional remember slots and rebuilt only when their inputs change.
 * Every start call must be matched by its end call, and slot reads must happen in the same order
 * on every pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.*
import androidx.compose.ui.platform.*
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cartv.tv.R
import app.cartv.tv.data.Episode
import app.cartv.tv.data.Release
import app.cartv.tv.data.Season
import clicks.ReleaseClick
import episodes.EpisodeListContent
import gestures.DismissGesture
import panels.PanelLambdas
import pointer.CardPointerBlock
import shim.ComposeCalls
import shim.ComposeJava
import shim.LayoutInternals.*

fun setFlag(
  flag: MutableState<Boolean>,
  value: Boolean,
) {
  // Readers of this MutableState that are in composition recompose after the write.
  flag.value = value
}

/**
 * Draws a full-screen backdrop with a centred card that holds a title, one button per reason from
 * the options table, and an outlined cancel button. The backdrop's gesture, every reason button
 * and the cancel button are all built from close. The body is emitted as a Box node containing a
 * Column node.
 */
fun ReportProblemPanel(
  close: Function1<*, *>,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(712783646)
  // The close field takes 4 when the instance differs from the last composition and 2 otherwise,
  // and it is ORed onto the caller's bits. For example, changed 0 with close unchanged gives dirty
  // 2.
  val dirty = changed or (if (composer.changedInstance(close)) 4 else 2)
  // With close reporting 2 and bit 0 clear, the body is skipped when composer.skipping also holds. Any
  // other bit pattern redraws the panel.
  if ((dirty and 3) == 2 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    // Full-screen dimmed backdrop
    val backdrop = Modifier.fillMaxSize().background(
      Color(2566914048L), RectangleShape
    )
    // The three bits above bit 0 hold close's state, and only the value 4 counts as changed. For
    // example, changed 0 with a new close gives 4, so closeChanged is true.
    val closeBits = dirty and 0xe
    val closeChanged = closeBits == 4
    // rememberedValue reads the next positional slot, which holds Composer.Empty on first
    // composition. The gesture block is therefore built once and rebuilt only when close changes.
    var dismissBlock = composer.rememberedValue()
    val empty = Composer.Empty
    if (closeChanged || dismissBlock == empty) {
      dismissBlock = DismissGesture(close, null, 1)
      composer.updateRememberedValue(dismissBlock)
    }
    val backdropBlock = dismissBlock as suspend PointerInputScope.() -> Unit
    val unit = Unit
    val backdropModifier = backdrop.pointerInput(unit, backdropBlock)
    // Centred Box policy with propagateMinConstraints false, so the card keeps its own size inside
    // the full-screen backdrop.
    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
    val boxKeyHash = composer.compoundKeyHash
    val boxLocals = composer.currentCompositionLocalMap
    val boxModifier = materializeModifier(composer, backdropModifier)
    val createNode = Constructor
    // A new node is created with Constructor only while inserting; on recomposition the existing
    // node is reused and only its properties are updated below.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(createNode)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = SetMeasurePolicy
    Updater<Any?>(composer).set(boxPolicy, setMeasurePolicy)
    val setLocals = SetResolvedCompositionLocals
    Updater<Any?>(composer).set(boxLocals, setLocals)
    val setKeyHash = SetCompositeKeyHash
    // The key hash is reapplied only on insert or when the stored value differs, which avoids a
    // redundant node update on every pass.
    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
      applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    val setModifier = SetModifier
    Updater<Any?>(composer).set(boxModifier, setModifier)
    // Card holding the report options
    val inset = 16f
    val modifierRoot = Modifier
    // The first padding sits outside the background, so the rounded card is inset 16dp from the
    // backdrop, while the second padding spaces the content 20dp inside the card.
    val card = modifierRoot.padding(inset.dp).background(
        Color(4279901991L), RoundedCornerShape(inset.dp)
      ).padding(20f.dp)
    // This slot has no key check, so the card's pointer block is created once and kept for the
    // life of this composition.
    var cardBlock = composer.rememberedValue()
    if (cardBlock == empty) {
      cardBlock = CardPointerBlock(2, null)
      composer.updateRememberedValue(cardBlock)
    }
    val cardModifier = card.pointerInput(unit, cardBlock as suspend PointerInputScope.() -> Unit)
    // Column children are centred horizontally and separated by 10dp.
    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(10f.dp), Alignment.CenterHorizontally, composer, 54)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnModifier = materializeModifier(composer, cardModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(createNode)
    } else {
      composer.useNode()
    }
    Updater<Any?>(composer).set(columnPolicy, setMeasurePolicy)
    Updater<Any?>(composer).set(columnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    Updater<Any?>(composer).set(columnModifier, setModifier)
    ComposeCalls.text(
      na.StringResources.string(R.string.report_problem, composer), null, ComposeJava.white, ComposeJava.sp(22), FontWeight.Bold, null,
      0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026
    )
    // The replace group brackets the slots used by the loop, so they stay together between the
    // title and the cancel button.
    composer.startReplaceGroup(621042346)
    // Label resource paired with the reason key passed to the callback
    val options = arrayOf(
      Pair(R.string.report_noplay, "user_noplay"),
      Pair(R.string.report_placeholder, "placeholder"),
      Pair(R.string.report_other, "user_other")
    )
    for (option in options.asList()) {
      val labelRes = option.first
      val reason = option.second
      // The non-short-circuit or makes composer.changed(reason) run even when close changed, so
      // the loop uses the same number of slots on every pass.
      val reasonChanged = closeChanged or composer.changed(reason)
      var onPick = composer.rememberedValue()
      if (reasonChanged || onPick == empty) {
        // Each reason gets its own click object, rebuilt when close or that reason's key changes.
        onPick = ReleaseClick(close, 8, reason)
        composer.updateRememberedValue(onPick)
      }
      // Each button fills the width up to a 380dp cap and is 60dp tall.
      ComposeCalls.button(
        onPick as Function0<*>,
        modifierRoot.widthIn(max = 380f.dp).fillMaxWidth(1.0f).height(60f.dp),
        false, null, null, null, null, null,
        ComposeCalls.rememberComposableLambda(-844856997, ButtonContentLambda(labelRes, 1), composer),
        composer, 805306416, 508
      )
    }
    composer.endReplaceGroup()
    // The cancel click is cached in the same way as the reason clicks but depends only on close.
    var onCancel = composer.rememberedValue()
    if (closeChanged || onCancel == empty) {
      onCancel = ReportCancelClick(close, 2)
      composer.updateRememberedValue(onCancel)
    }
    ComposeCalls.outlinedButton(
      onCancel as Function0<*>,
      modifierRoot.widthIn(max = 380f.dp).fillMaxWidth(1.0f).height(56f.dp),
      false, null, null, null, null, cancelButtonContent, composer, 805306416
    )
    // The first endNode closes the Column and the second closes the backdrop Box, matching the two
    // startReusableNode calls.
    composer.endNode()
    composer.endNode()
  }
  // endRestartGroup returns a scope only when this group can be recomposed. The registered lambda
  // re-runs the panel with the same close and the caller's original changed bits, not dirty.
  val endRestartGroup = composer.endRestartGroup()
  if (endRestartGroup != null) {
    endRestartGroup.updateScope(PanelLambdas(close, changed)::invoke)
  }
}

/**
 * Shows a 72dp circular icon button that runs action. Its content lambda is built from icon and
 * label and is remembered under a fixed key.
 */
fun LabeledButton(
  icon: ImageVector,
  label: String,
  action: Function0<*>,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(-1469852025)
  // There are three 3-bit fields, one each for icon, label and action.
  val dirty = changed or (if (composer.changed(icon)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
    (if (composer.changedInstance(action)) 256 else 128)
  // The mask keeps bit 0 and the "unchanged" bit of each field (2, 16, 128). Skipping needs
  // exactly 146, which happens when all three inputs are unchanged, for example with changed 0.
  if ((dirty and 0x93) == 146 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val buttonSize = 72f
    ComposeCalls.iconButton(
      action,
      Modifier.size(buttonSize.dp).background(
        Color(2566914048L), CircleShape
      ), false, null,
      ComposeCalls.rememberComposableLambda(-1826204892, IconLabelContent(icon, label, 2), composer),
      composer, ((dirty shr 6) and 0xe) or 0x30000, 28
    )
  }

  val endRestartGroup = composer.endRestartGroup()
  if (endRestartGroup != null) {
    endRestartGroup.updateScope(LabeledButtonRestart(changed, 4, icon, label, action)::invoke)
  }
}

/**
 * Lays out a padded column with a header row (a back button and the release title), a horizontal
 * lazy list built by SeasonListContent, and a vertical lazy list of the episodes in the season
 * picked by seasonIndex.
 */
fun EpisodeDetails(
  viewModel: MoviesViewModel,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(2066921491)
  // The view model is compared only when the caller left its field bits (and 6) at zero. With
  // changed 4 the incoming value is kept and changedInstance is not called.
  val dirty = if ((changed and 6) == 0)
    changed or (if (composer.changedInstance(viewModel)) 4 else 2)
  else
    changed
  if ((dirty and 3) == 2 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val padded = Modifier.fillMaxSize().padding(16f.dp)
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnModifier = materializeModifier(composer, padded)
    val createNode = Constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(createNode)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = SetMeasurePolicy
    Updater<Any?>(composer).set(columnPolicy, setMeasurePolicy)
    val setLocals = SetResolvedCompositionLocals
    Updater<Any?>(composer).set(columnLocals, setLocals)
    val setKeyHash = SetCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    val setModifier = SetModifier
    Updater<Any?>(composer).set(columnModifier, setModifier)
    // Header row: back button and release title
    val centerVertically = Alignment.CenterVertically
    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
    val rowKeyHash = composer.compoundKeyHash
    val rowLocals = composer.currentCompositionLocalMap
    val modifierRoot = Modifier
    val rowModifier = materializeModifier(composer, modifierRoot)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(createNode)
    } else {
      composer.useNode()
    }
    Updater<Any?>(composer).set(rowPolicy, setMeasurePolicy)
    Updater<Any?>(composer).set(rowLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
      applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    Updater<Any?>(composer).set(rowModifier, setModifier)
    // This changedInstance call is separate from the one in dirty and has its own slot. It keys
    // the cached back action.
    val viewModelChanged = composer.changedInstance(viewModel)
    var onBack = composer.rememberedValue()
    val empty = Composer.Empty
    if (viewModelChanged || onBack == empty) {
      onBack = ViewModelAction(viewModel, 6)
      composer.updateRememberedValue(onBack)
    }
    ComposeCalls.iconButton(
      onBack as Function0<*>, modifierRoot.size(60f.dp),
      false, null, episodesBackIcon, composer, 196656, 28
    )
    // A null release or a null title shows an empty string.
    val release = viewModel.release.getValue() as Release?
    var eps: List<Episode>? = null
    val title = release?.title
    ComposeCalls.text(
      title ?: "", null, 0L, ComposeJava.sp(20), FontWeight.Bold, null, 0L, null, 0L,
      2, false, 2, 0, null, composer, 199680, 3120, 120790
    )
    // Closes the header Row. The season and episode lists that follow are children of the outer
    // Column.
    composer.endNode()
    val spacing = 8f
    val seasonArrangement = Arrangement.spacedBy(spacing.dp)
    val seasonModifier = modifierRoot.padding(vertical = spacing.dp)
    // The view model is checked again so that the season content has its own remember key.
    val seasonsChanged = composer.changedInstance(viewModel)
    var seasonContent = composer.rememberedValue()
    if (seasonsChanged || seasonContent == empty) {
      seasonContent = SeasonListContent(viewModel, 2)
      composer.updateRememberedValue(seasonContent)
    }
    ComposeCalls.lazyRow(
      seasonModifier, null, null, seasonArrangement, null, null, false,
      seasonContent as Function1<*, *>, composer, 24582, 238
    )
    val seasons = viewModel.seasons.getValue() as List<*>
    // getOrNull returns null for an out-of-range or negative index. For example, with 3 seasons
    // and index 5 there is no season, eps stays null, and the episode list below is empty.
    val season = seasons.getOrNull((viewModel.seasonIndex.getValue() as Number).toInt()) as Season?
    if (season != null) {
      eps = season.eps
    }
    val episodeList: List<*> = eps ?: emptyList<Nothing>()
    val episodeArrangement = Arrangement.spacedBy(spacing.dp)
    // Both checks always run because of the non-short-circuit or. The episode content is rebuilt
    // when either the list instance or the view model changes.
    val episodesChanged = composer.changedInstance(episodeList) or composer.changedInstance(viewModel)
    var episodeContent = composer.rememberedValue()
    if (episodesChanged || episodeContent == empty) {
      episodeContent = EpisodeListContent(episodeList, 4, viewModel)
      composer.updateRememberedValue(episodeContent)
    }
    ComposeCalls.lazyColumn(
      null, null, null, episodeArrangement, null, null, false,
      episodeContent as Function1<*, *>, composer, 24576, 239
    )
    // Closes the outer Column.
    composer.endNode()
  }
  val endRestartGroup = composer.endRestartGroup()
  if (endRestartGroup != null) {
    endRestartGroup.updateScope(EpisodeDetailsRestart(viewModel, changed, 5)::invoke)
  }
}

/**
 * Shows a 64dp icon button that runs onClick. Its content is a remembered lambda built from icon.
 */
fun ActionBox(
  icon: ImageVector,
  onClick: Function0<*>,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(448492762)
  // icon uses bits 1 and 2 (2 or 4) and onClick uses bits 4 and 5 (16 or 32). Skipping needs 18,
  // which means both are unchanged and bit 0 is clear.
  val dirty = (if (composer.changed(icon)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16)
  if ((dirty and 0x13) == 18 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val buttonSize = 64f
    // (dirty shr 3) and 0xe moves onClick's field into bits 1 to 3, which is iconButton's first
    // parameter slot.
    ComposeCalls.iconButton(
      onClick,
      Modifier.size(buttonSize.dp),
      false,
      null,
      ComposeCalls.rememberComposableLambda(92139895, PanelLambdas(2, icon), composer),
      composer,
      ((dirty shr 3) and 0xe) or 0x30030,
      28
    )
  }

  val endRestartGroup = composer.endRestartGroup()
  if (endRestartGroup != null) {
    endRestartGroup.updateScope(ActionBoxRestart(icon, onClick, changed, 2)::invoke)
  }
}

/**
 * Shows a rounded card with a white 52dp spinner and, below it, a message that depends on offline.
 */
fun StallMessage(
  offline: Boolean,
  modifier: Modifier,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(769117938)
  // The dirty mask is used only for this skip test and is not kept. For example, changed 0 with
  // both inputs unchanged gives 2 or 16, which is 18, so the body is skipped while skipping.
  if (((changed or (if (composer.changed(offline)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)) and 0x13) == 18 &&
    composer.skipping
  ) {
    composer.skipToGroupEnd()
  } else {
    // The caller's modifier comes first, so its size or position applies outside the background
    // and the inner 20dp padding.
    val card = modifier.background(
      Color(2566914048L), RoundedCornerShape(16f.dp)
    ).padding(20f.dp)
    val centerHorizontally = Alignment.CenterHorizontally
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnModifier = materializeModifier(composer, card)
    val createNode = Constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(createNode)
    } else {
      composer.useNode()
    }
    Updater<Any?>(composer).set(columnPolicy, SetMeasurePolicy)
    Updater<Any?>(composer).set(columnLocals, SetResolvedCompositionLocals)
    val setKeyHash = SetCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    Updater<Any?>(composer).set(columnModifier, SetModifier)
    val modifierRoot = Modifier
    val indicatorModifier = modifierRoot.size(52f.dp)
    val tint = ComposeJava.white
    ComposeCalls.circularProgressIndicator(indicatorModifier, tint, 0.0f, 0L, 0, composer, 54, 28)
    // Offline and loading states show different messages
    ComposeCalls.text(
      na.StringResources.string(if (offline) R.string.stall_offline else R.string.stall_loading, composer),
      modifierRoot.padding(top = 10f.dp), tint, ComposeJava.sp(20), null,
      null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056
    )
    composer.endNode()
  }
  val endRestartGroup = composer.endRestartGroup()
  if (endRestartGroup != null) {
    // The restart lambda reuses offline, modifier and the original changed bits.
    endRestartGroup.updateScope(StallMessageRestart(offline, modifier, changed)::invoke)
  }
}

/** Station tiles: items stations, selected favourite ids, ordinal compact, enabled tap, onSelect long press. */
fun StationGrid(
  items: List<*>,
  selected: Set<String>,
  currentKey: String,
  ordinal: Boolean,
  enabled: Function1<*, *>,
  onSelect: Function1<*, *>,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(-832694809)
  // Six fields are set at three-bit spacing: items 2/4, selected 16/32, currentKey 128/256,
  // ordinal 1024/2048, enabled 8192/16384, and onSelect 65536/131072.
  val dirty = changed or (if (composer.changedInstance(items)) 4 else 2) or (if (composer.changedInstance(selected)) 32 else 16) or
    (if (composer.changed(currentKey)) 256 else 128) or (if (composer.changed(ordinal)) 2048 else 1024) or
    (if (composer.changedInstance(enabled)) 16384 else 8192) or (if (composer.changedInstance(onSelect)) 131072 else 65536)

  // 0x12493 selects bit 0 plus each field's low "unchanged" bit. 74898 is that mask without bit 0,
  // so the body is skipped only when all six inputs are unchanged.
  if ((0x12493 and dirty) == 74898 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val tileSize = 72f
    // Tile size in pixels for the current density
    val tilePx = (composer.consume(LocalDensity).density * tileSize).toInt()
    val haptics = composer.consume(LocalHapticFeedback)
    // Adaptive fits as many columns as there is room for at the given minimum width. After 12dp
    // padding on each side and 10dp gaps, a 1000dp-wide grid gets 5 columns, or 6 when ordinal is
    // true.
    val columns = GridCells.Adaptive((if (ordinal) 140f else 180f).dp)
    val fill = Modifier.fillMaxSize()
    val padding = 12f
    val contentPadding = PaddingValues(padding.dp, padding.dp, padding.dp, padding.dp)
    val gap = 10f
    val horizontalSpacing = Arrangement.spacedBy(gap.dp)
    val verticalSpacing = Arrangement.spacedBy(gap.dp)
    // The dirty checks match each field's "changed" value, while items, selected, haptics and
    // tilePx are compared again against their own slots. The non-short-circuit or makes every
    // composer.changed call run on every pass.
    val inputsChanged = composer.changedInstance(items) or ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
      composer.changedInstance(haptics) or ((0x70000 and dirty) == 131072) or ((dirty and 0x380) == 256) or
      composer.changed(tilePx) or composer.changedInstance(selected)

    var rememberedValue = composer.rememberedValue()
    if (inputsChanged || rememberedValue == Composer.Empty) {
      // The grid content captures every input, so it is rebuilt as a whole whenever any one of
      // them differs.
      val gridContent = StationGridContent(
        items, ordinal, enabled, haptics, onSelect,
        currentKey, selected, tilePx
      )
      composer.updateRememberedValue(gridContent)
      rememberedValue = gridContent
    }

    ComposeCalls.lazyVerticalGrid(
      columns,
      fill,
      null,
      contentPadding,
      verticalSpacing,
      horizontalSpacing,
      null,
      false,
      rememberedValue as Function1<*, *>,
      composer,
      1772592,
      404
    )
  }

  val endRestartGroup = composer.endRestartGroup()
  if (endRestartGroup != null) {
    // The restart lambda re-runs the grid with the same arguments and the caller's original
    // changed bits.
    endRestartGroup.updateScope(StationGridRestart(
      items,
      selected,
      currentKey,
      ordinal,
      enabled,
      onSelect, changed
    )::invoke)
  }
}
