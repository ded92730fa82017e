package app.icons

import androidx.compose.ui.Modifier as FillElement
import app.cartv.tv.R
import app.cartv.tv.data.Episode
import app.cartv.tv.data.Release
import app.cartv.tv.data.Season
import clicks.ReleaseClick
import episodes.EpisodeListContent
import gestures.DismissGesture
import panels.PanelLambdas
import pointer.CardPointerBlock
import app.icons.ActionBoxRestart as ContentLambda
import app.icons.LabeledButtonRestart as CallbackAction
import app.icons.StationGridContent as MovieGridContent
import k2.q
import m0.*
import q8.m
import q8.n
import r2.a

fun setFlag(
  flag: m0.y0_2<Boolean>,
  value: Boolean,
) {
  flag.setValue(value)
}

fun ReportProblemPanel(
  close: d9.c_2<*, *>,
  composer: m0.p_2,
  changed: Int,
) {
  composer.W(712783646)
  // Each parameter gets a bit field in dirty: 4 means close differs from the last call, 2 means it
  // is the same. The caller's own bits in changed are kept.
  val dirty = changed or (if (composer.h(close)) 4 else 2)
  // With close reporting 2 and bit 0 clear, the body is skipped when composer.B() also holds. Any
  // other bit pattern redraws the panel.
  if ((dirty and 3) == 2 && composer.B()) {
    composer.P()
  } else {
    // Full-screen dimmed backdrop
    val backdrop = androidx.compose.foundation.a_2.b(
      androidx.compose.foundation.layout.c_2.c,
      f1.p_2.d(2566914048L), f1.p_2.a
    )
    val closeBits = dirty and 0xe
    val closeChanged = closeBits == 4
    var dismissBlock = composer.K()
    val empty = m0.l_2.a
    // DismissGesture is rebuilt only when close changed or nothing is stored yet. Otherwise the
    // stored instance is reused, so the gesture never holds a stale close.
    if (closeChanged || dismissBlock == empty) {
      dismissBlock = DismissGesture(close, null, 1)
      composer.e0(dismissBlock)
    }
    val backdropBlock = dismissBlock as d9.e_2<*, *, *>
    val unit = q8.x_2.a
    val backdropModifier = q1.z_2.a(backdrop, unit, backdropBlock)
    val boxPolicy = v.n_2.e(y0.b_2.q, false)
    val boxKeyHash = composer.P
    val boxLocals = composer.m()
    val boxModifier = y0.a_2.c(composer, backdropModifier)
    val createNode = w1.j_2.b
    composer.Y()
    if (composer.O) {
      composer.l(createNode)
    } else {
      composer.h0()
    }
    val setMeasurePolicy = w1.j_2.f
    m0.d_2.T(setMeasurePolicy, boxPolicy, composer)
    val setLocals = w1.j_2.e
    m0.d_2.T(setLocals, boxLocals, composer)
    val setKeyHash = w1.j_2.g
    if (composer.O || composer.K() != boxKeyHash) {
      q.l_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    val setModifier = w1.j_2.d
    m0.d_2.T(setModifier, boxModifier, composer)
    // Card holding the report options
    val inset = 16f
    val modifierRoot = y0.n_2.a
    val card = androidx.compose.foundation.layout.a_2.h(
      androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.a_2.h(modifierRoot, inset),
        f1.p_2.d(4279901991L), b0.e_2.a(inset)
      ), 20f
    )
    var cardBlock = composer.K()
    // The card's pointer block is built once and never rebuilt, because it does not depend on
    // close or any other input.
    if (cardBlock == empty) {
      cardBlock = CardPointerBlock(2, null)
      composer.e0(cardBlock)
    }
    val cardModifier = q1.z_2.a(card, unit, cardBlock as d9.e_2<*, *, *>)
    val columnPolicy = v.s_2.a(v.i_2.g(10f), y0.b_2.z, composer, 54)
    val columnKeyHash = composer.P
    val columnLocals = composer.m()
    val columnModifier = y0.a_2.c(composer, cardModifier)
    composer.Y()
    if (composer.O) {
      composer.l(createNode)
    } else {
      composer.h0()
    }
    m0.d_2.T(setMeasurePolicy, columnPolicy, composer)
    m0.d_2.T(setLocals, columnLocals, composer)
    if (composer.O || composer.K() != columnKeyHash) {
      q.l_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    m0.d_2.T(setModifier, columnModifier, composer)
    j0.u4_2.b(
      na.StringResources.string(R.string.report_problem, composer), null, f1.u_2.c, x6.s_2.t(22), k2.k_2.q, null,
      0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026
    )
    composer.U(621042346)
    // Label resource paired with the reason key passed to the callback
    val options = arrayOf(
      q8.h(R.string.report_noplay, "user_noplay"),
      q8.h(R.string.report_placeholder, "placeholder"),
      q8.h(R.string.report_other, "user_other")
    )
    for (option in g6.f_2.J(options) as List<q8.h<*, *>>) {
      val labelRes = (option.m as Number).toInt()
      val reason = option.n as String
      // Each button's callback is rebuilt when close or that option's reason key changes. This
      // keeps the key sent to close in step with the label.
      val reasonChanged = closeChanged or composer.f(reason)
      var onPick = composer.K()
      if (reasonChanged || onPick == empty) {
        onPick = ReleaseClick(close, 8, reason)
        composer.e0(onPick)
      }
      j0.m3_2.b(
        onPick as d9.a_2<*>,
        androidx.compose.foundation.layout.c_2.f(
          androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.c_2.o(
              modifierRoot, 0.0f, 380f, 1
            ), 1.0f
          ),
          60f
        ), false, null, null, null, null, null,
        u0.f_2.b(-844856997, ButtonContentLambda(labelRes, 1), composer),
        composer, 805306416, 508
      )
    }
    composer.p(false)
    var onCancel = composer.K()
    if (closeChanged || onCancel == empty) {
      onCancel = ActionCallbackFactory(close, 2)
      composer.e0(onCancel)
    }
    j0.m3_2.d(
      onCancel as d9.a_2<*>,
      androidx.compose.foundation.layout.c_2.f(
        androidx.compose.foundation.layout.c_2.d(
          androidx.compose.foundation.layout.c_2.o(
            modifierRoot, 0.0f, 380f, 1
          ), 1.0f
        ), 56f
      ), false, null, null, null, null, cancelButtonContent, composer, 805306416
    )
    composer.p(true)
    composer.p(true)
  }
  val endRestartGroup = composer.t()
  if (endRestartGroup != null) {
    // The restart gets the caller's changed, not dirty, so it recomputes the comparisons itself.
    endRestartGroup.d = PanelLambdas(close, changed)
  }
}

fun LabeledButton(
  sparse: l1.e_2,
  modifier: String,
  action: d9.a_2<*>,
  composer: m0.p_2,
  changed: Int,
) {
  composer.W(-1469852025)
  // There are three 3-bit fields, one each for sparse, modifier and action.
  val dirty = changed or (if (composer.f(sparse)) 4 else 2) or (if (composer.f(modifier)) 32 else 16) or
    (if (composer.h(action)) 256 else 128)
  // 0x93 masks bits 0-1, 4 and 7. 146 (0x92) means all three inputs report "same" and bit 0 is
  // clear.
  if ((dirty and 0x93) == 146 && composer.B()) {
    composer.P()
  } else {
    val buttonSize = 72f
    j0.m3_2.c(
      action,
      androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c_2.j(y0.n_2.a, buttonSize),
        f1.p_2.d(2566914048L), b0.e_2.a
      ), false, null,
      u0.f_2.b(-1826204892, IconLabelContent(sparse, modifier, 2), composer),
      composer, ((dirty shr 6) and 0xe) or 0x30000, 28
    )
  }

  val endRestartGroup = composer.t()
  if (endRestartGroup != null) {
    endRestartGroup.d = CallbackAction(changed, 4, sparse, modifier, action)
  }
}

fun EpisodeDetails(
  viewModel: MoviesViewModel,
  composer: m0.p_2,
  changed: Int,
) {
  composer.W(2066921491)
  // When the caller already set bits in mask 6, they are trusted and viewModel is not compared
  // again.
  val dirty = if ((changed and 6) == 0)
    changed or (if (composer.h(viewModel)) 4 else 2)
  else
    changed
  if ((dirty and 3) == 2 && composer.B()) {
    composer.P()
  } else {
    val padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, 16f)
    val columnPolicy = v.s_2.a(v.i_2.c, y0.b_2.y, composer, 0)
    val columnKeyHash = composer.P
    val columnLocals = composer.m()
    val columnModifier = y0.a_2.c(composer, padded)
    val createNode = w1.j_2.b
    composer.Y()
    if (composer.O) {
      composer.l(createNode)
    } else {
      composer.h0()
    }
    val setMeasurePolicy = w1.j_2.f
    m0.d_2.T(setMeasurePolicy, columnPolicy, composer)
    val setLocals = w1.j_2.e
    m0.d_2.T(setLocals, columnLocals, composer)
    val setKeyHash = w1.j_2.g
    if (composer.O || composer.K() != columnKeyHash) {
      q.l_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    val setModifier = w1.j_2.d
    m0.d_2.T(setModifier, columnModifier, composer)
    // Header row: back button and release title
    val centerVertically = y0.b_2.w
    val rowPolicy = v.a1_2.b(v.i_2.a, centerVertically, composer, 48)
    val rowKeyHash = composer.P
    val rowLocals = composer.m()
    val modifierRoot = y0.n_2.a
    val rowModifier = y0.a_2.c(composer, modifierRoot)
    composer.Y()
    if (composer.O) {
      composer.l(createNode)
    } else {
      composer.h0()
    }
    m0.d_2.T(setMeasurePolicy, rowPolicy, composer)
    m0.d_2.T(setLocals, rowLocals, composer)
    if (composer.O || composer.K() != rowKeyHash) {
      q.l_2.j(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    m0.d_2.T(setModifier, rowModifier, composer)
    val viewModelChanged = composer.h(viewModel)
    var onBack = composer.K()
    val empty = m0.l_2.a
    if (viewModelChanged || onBack == empty) {
      onBack = ViewModelAction(viewModel, 6)
      composer.e0(onBack)
    }
    j0.m3_2.c(
      onBack as d9.a_2<*>, androidx.compose.foundation.layout.c_2.j(modifierRoot, 60f),
      false, null, ButtonStyle, composer, 196656, 28
    )
    // release may be null. Then the title falls back to an empty string rather than failing.
    val release = viewModel.release.getValue() as Release?
    var eps: List<Episode>? = null
    val title = release?.title
    j0.u4_2.b(
      title ?: "", null, 0L, x6.s_2.t(20), k2.k_2.q, null, 0L, null, 0L,
      2, false, 2, 0, null, composer, 199680, 3120, 120790
    )
    composer.p(true)
    val spacing = 8f
    val seasonArrangement = v.i_2.g(spacing)
    val seasonModifier = androidx.compose.foundation.layout.a_2.j(modifierRoot, 0.0f, spacing, 1)
    val seasonsChanged = composer.h(viewModel)
    var seasonContent = composer.K()
    if (seasonsChanged || seasonContent == empty) {
      seasonContent = SeasonListContent(viewModel, 2)
      composer.e0(seasonContent)
    }
    android.support.v4.media.session.c_2.c(
      seasonModifier, null, null, seasonArrangement, null, null, false,
      seasonContent as d9.c_2<*, *>, composer, 24582, 238
    )
    val seasons = viewModel.seasons.getValue() as List<*>
    // The season lookup can yield null. eps then stays null and the fallback list is used, so the
    // episode list never gets null.
    val season = r8.m_2.m0((viewModel.seasonIndex.getValue() as Number).toInt(), seasons) as Season?
    if (season != null) {
      eps = season.eps
    }
    val episodeList: List<*> = eps ?: r8.t.m
    val episodeArrangement = v.i_2.g(spacing)
    // A different season index gives a different list, which forces the episode content to be
    // rebuilt.
    val episodesChanged = composer.h(episodeList) or composer.h(viewModel)
    var episodeContent = composer.K()
    if (episodesChanged || episodeContent == empty) {
      episodeContent = EpisodeListContent(episodeList, 4, viewModel)
      composer.e0(episodeContent)
    }
    android.support.v4.media.session.c_2.b(
      null, null, null, episodeArrangement, null, null, false,
      episodeContent as d9.c_2<*, *>, composer, 24576, 239
    )
    composer.p(true)
  }
  val endRestartGroup = composer.t()
  if (endRestartGroup != null) {
    endRestartGroup.d = ViewModelScreenRestart(viewModel, changed, 5)
  }
}

fun ActionBox(
  text: l1.e_2,
  onClick: d9.a_2<*>,
  composer: m0.p_2,
  changed: Int,
) {
  composer.W(448492762)
  // onClick uses the second field (32 when changed, 16 when the same).
  val dirty = (if (composer.f(text)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
  // 0x13 masks bits 0-1 and 4. 18 (0x12) means both inputs are unchanged and bit 0 is clear.
  if ((dirty and 0x13) == 18 && composer.B()) {
    composer.P()
  } else {
    val buttonSize = 64f
    j0.m3_2.c(
      onClick,
      androidx.compose.foundation.layout.c_2.j(y0.n_2.a, buttonSize),
      false,
      null,
      u0.f_2.b(92139895, PanelLambdas(2, text), composer),
      composer,
      ((dirty shr 3) and 0xe) or 0x30030,
      28
    )
  }

  val endRestartGroup = composer.t()
  if (endRestartGroup != null) {
    endRestartGroup.d = ContentLambda(text, onClick, changed, 2)
  }
}

fun StallMessage(
  modifier: Boolean,
  text: y0.q_2,
  composer: m0.p_2,
  changed: Int,
) {
  composer.W(769117938)
  // dirty is only tested here, not kept, because no bits are forwarded to the children below.
  if (((changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.f(text)) 32 else 16)) and 0x13) == 18 &&
    composer.B()
  ) {
    composer.P()
  } else {
    val card = androidx.compose.foundation.layout.a_2.h(
      androidx.compose.foundation.a_2.b(text, f1.p_2.d(2566914048L), b0.e_2.a(16f)), 20f
    )
    val centerHorizontally = y0.b_2.z
    val columnPolicy = v.s_2.a(v.i_2.c, centerHorizontally, composer, 48)
    val columnKeyHash = composer.P
    val columnLocals = composer.m()
    val columnModifier = y0.a_2.c(composer, card)
    val createNode = w1.j_2.b
    composer.Y()
    if (composer.O) {
      composer.l(createNode)
    } else {
      composer.h0()
    }
    m0.d_2.T(w1.j_2.f, columnPolicy, composer)
    m0.d_2.T(w1.j_2.e, columnLocals, composer)
    val setKeyHash = w1.j_2.g
    if (composer.O || composer.K() != columnKeyHash) {
      q.l_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    m0.d_2.T(w1.j_2.d, columnModifier, composer)
    val modifierRoot = y0.n_2.a
    val indicatorModifier = androidx.compose.foundation.layout.c_2.j(modifierRoot, 52f)
    val tint = f1.u_2.c
    j0.k3_2.a(indicatorModifier, tint, 0.0f, 0L, 0, composer, 54, 28)
    // Offline and loading states show different messages
    j0.u4_2.b(
      na.StringResources.string(if (modifier) R.string.stall_offline else R.string.stall_loading, composer),
      androidx.compose.foundation.layout.a_2.k(modifierRoot, 0.0f, 10f, 0.0f, 0.0f, 13), tint, x6.s_2.t(20), null,
      null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056
    )
    composer.p(true)
  }
  val endRestartGroup = composer.t()
  if (endRestartGroup != null) {
    endRestartGroup.d = StallMessageRestart(modifier, text, changed)
  }
}

fun FilterMenu(
  items: List<*>,
  selected: Set<String>,
  currentKey: String,
  ordinal: Boolean,
  enabled: d9.c_2<*, *>,
  onSelect: d9.c_2<*, *>,
  composer: m0.p_2,
  changed: Int,
) {
  composer.W(-832694809)
  // Six 3-bit fields, in order: items, selected, currentKey, ordinal, enabled, onSelect.
  val dirty = changed or (if (composer.h(items)) 4 else 2) or (if (composer.h(selected)) 32 else 16) or
    (if (composer.f(currentKey)) 256 else 128) or (if (composer.g(ordinal)) 2048 else 1024) or
    (if (composer.h(enabled)) 16384 else 8192) or (if (composer.h(onSelect)) 131072 else 65536)

  // 0x12493 masks bits 0-1 plus the high bit of each field. 74898 (0x12492) means all six report
  // "same".
  if ((0x12493 and dirty) == 74898 && composer.B()) {
    composer.P()
  } else {
    val tileSize = 72f
    // Tile size in pixels for the current density
    val tilePx = ((composer.k(x1.h1_2.f) as r2.b_2).a() * tileSize).toInt()
    val haptics = composer.k(x1.h1_2.j) as m1.a_2
    // When ordinal is true, the narrower 140 value is used instead of 180.
    val columns = x.a_2(if (ordinal) 140f else 180f)
    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
    val padding = 12f
    val contentPadding = v.w0_2(padding, padding, padding, padding)
    val gap = 10f
    val horizontalSpacing = v.i_2.g(gap)
    val verticalSpacing = v.i_2.g(gap)
    // The grid content is rebuilt if any of eight values changed. The four parameter checks read
    // dirty fields (ordinal 2048, enabled 16384, onSelect 131072, currentKey 256). haptics and
    // tilePx are not parameters, so they are compared directly.
    val inputsChanged = composer.h(items) or ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
      composer.h(haptics) or ((0x70000 and dirty) == 131072) or ((dirty and 0x380) == 256) or
      composer.d(tilePx) or composer.h(selected)

    var rememberedValue = composer.K()
    if (inputsChanged || rememberedValue == m0.l_2.a) {
      val gridContent = MovieGridContent(
        items, ordinal, enabled, haptics, onSelect,
        currentKey, selected, tilePx
      )
      composer.e0(gridContent)
      rememberedValue = gridContent
    }

    o1.c_2.a(
      columns,
      fill,
      null,
      contentPadding,
      verticalSpacing,
      horizontalSpacing,
      null,
      false,
      rememberedValue as d9.c_2<*, *>,
      composer,
      1772592,
      404
    )
  }

  val endRestartGroup = composer.t()
  if (endRestartGroup != null) {
    endRestartGroup.d = FilterMenuLambda(
      items,
      selected,
      currentKey,
      ordinal,
      enabled,
      onSelect, changed
    )
  }
}
