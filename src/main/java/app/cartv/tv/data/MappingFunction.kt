package app.cartv.tv.data

import app.icons.JobEntry
import app.icons.RailItem
import app.icons.unselectedIndex
import da.w_2
import fa.v_2

/**
 * One class serves many one-argument functions, chosen by caseIndex. Each case casts value to the
 * type it expects, so a value of another type throws ClassCastException.
 */
class MappingFunction(val caseIndex: Int) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? = when (caseIndex) {
		0 -> { val i = value as Int; CodePack.addLanguage(i) }
		1 -> { val builder = value as ca.h; configureAppJson(builder) }
		2 -> { val builder = value as v_2; MoviesApi.jobRequest(builder) }
		3 -> { val builder = value as v_2; MoviesApi.nowRequest(builder) }
		4 -> { val builder = value as v_2; MoviesApi.recentRequest(builder) }
		5 -> { val s = value as String; MoviesApi.identity(s) }
		6 -> { val s = value as String; MoviesApi.toUnit(s) }
		7 -> { val builder = value as ca.h; configureMoviesJson(builder) }
		8 -> { val r = value as Report; ReportQueue.encodeLine(r) }
		9 -> { val builder = value as z9.a_2
			z9.a_2.a(builder, "JsonPrimitive", ca.o_2(SingletonSupplier(23)))
			z9.a_2.a(builder, "JsonNull", ca.o_2(SingletonSupplier(24)))
			z9.a_2.a(builder, "JsonLiteral", ca.o_2(SingletonSupplier(25)))
			z9.a_2.a(builder, "JsonObject", ca.o_2(SingletonSupplier(26)))
			z9.a_2.a(builder, "JsonArray", ca.o_2(SingletonSupplier(27)))
			Unit
             }
		// The key must be a String and the value a ca.l_2. The result is the key text, a colon,
		// then the value text.
		10 -> { val (k, v) = value as Map.Entry<*, *>
			val builder = StringBuilder()
			w_2.a(builder, k as String)
			builder.append(':').append(v as ca.l_2).toString()
             }
		11 -> { g9.e_2.m.a(2147418112) + 65536 }
		12 -> { value == null }
		13 -> { val item = value as RailItem; item.key }
		14 -> { val item = value as RailItem; item.key }
		// The cast only checks the type. This case always returns 0.
		15 -> { value as Int
			unselectedIndex
			0
             }
		16 -> { value as Long; Unit }
		17 -> { val s = value as String; s.uppercase() }
		// The one-letter prefixes keep keys from different types apart: job id 5 gives "j5", a
		// recent with jobKey 5 gives "r5".
		18 -> { val job = value as JobEntry; "j" + job.id }
		19 -> { val recent = value as Recent; "r" + recent.jobKey }
		20 -> { val now = value as NowStream; "n" + now.jobId }
		21 -> { val ep = value as Episode; ep.idx }
		22 -> { value as e1.c_2?; Unit }
		// Returns null when the throwable has no cause.
		23 -> { val throwable = value as Throwable; throwable.cause }
		24 -> { value as Boolean; Unit }
		25 -> { val s = value as String
            "c:$s" }
		26 -> { val s = value as String
            "g:$s" }
		27 -> { val s = value as Station; s.id }
		else -> { val element = value as u8.f_2?; element as? o9.v_2 }
	}
}
