/*
 * Maps a single argument to a result picked by case number, with no captured state. Most cases
 * cast the argument and pass it to one helper or read one field. A few build serial descriptor
 * elements or key strings. Several only check the argument's type and return Unit or a constant.
 * An argument of the wrong type fails at its cast.
 */
package app.cartv.tv.data

import app.icons.JobEntry
import app.icons.RailItem
import app.icons.unselectedIndex
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import okhttp3.Request
import serializationstubs.DeferredDescriptor
import serializationstubs.StringOps

class MappingFunction(val caseIndex: Int) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? = when (caseIndex) {
		0 -> { val pct = value as Int; CodePack.noProgress(pct) }
		1 -> { val builder = value as JsonBuilder; configureAppJson(builder) }
		2 -> { val builder = value as Request.Builder; MoviesApi.jobRequest(builder) }
		3 -> { val builder = value as Request.Builder; MoviesApi.nowRequest(builder) }
		4 -> { val builder = value as Request.Builder; MoviesApi.recentRequest(builder) }
		5 -> { val s = value as String; MoviesApi.identity(s) }
		6 -> { val s = value as String; MoviesApi.toUnit(s) }
		7 -> { val builder = value as JsonBuilder; configureMoviesJson(builder) }
		8 -> { val r = value as Report; ReportQueue.encodeLine(r) }
		9 -> { val builder = value as ClassSerialDescriptorBuilder
			builder.element("JsonPrimitive", DeferredDescriptor(SingletonSupplier(23)))
			builder.element("JsonNull", DeferredDescriptor(SingletonSupplier(24)))
			builder.element("JsonLiteral", DeferredDescriptor(SingletonSupplier(25)))
			builder.element("JsonObject", DeferredDescriptor(SingletonSupplier(26)))
			builder.element("JsonArray", DeferredDescriptor(SingletonSupplier(27)))
			Unit
             }
		// The key must be a String and the value a JsonElement. The result is the key text, a colon,
		// then the value text.
		10 -> { val (k, v) = value as Map.Entry<*, *>
			val builder = StringBuilder()
			StringOps.printQuoted(builder, k as String)
			// The key is written through StringOps.printQuoted, while the value is appended in its
			// own string form.
			builder.append(':').append(v as JsonElement).toString()
             }
		// nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives a result from 65536 up
		// to 2147483647, which is Int.MAX_VALUE.
		11 -> { Random.Default.nextInt(2147418112) + 65536 }
		12 -> { value == null }
		13 -> { val item = value as RailItem; item.key }
		14 -> { val item = value as RailItem; item.key }
		// Returns 0 for every Int, and any other argument, null included, fails the cast.
		15 -> { value as Int
			unselectedIndex
			0
             }
		16 -> { value as Long; Unit }
		17 -> { val s = value as String; s.uppercase() }
		// The prefix keeps kinds apart: a JobEntry with id 5 gives j5, while a NowStream with
		// jobId 5 gives n5.
		18 -> { val job = value as JobEntry; "j" + job.id }
		19 -> { val recent = value as Recent; "r" + recent.jobKey }
		20 -> { val now = value as NowStream; "n" + now.jobId }
		21 -> { val ep = value as Episode; ep.idx }
		// Only the type is checked here, and null passes because the cast is to Offset?.
		22 -> { value as Offset?; Unit }
		// Yields null when the throwable carries no cause.
		23 -> { val throwable = value as Throwable; throwable.cause }
		24 -> { value as Boolean; Unit }
		25 -> { val s = value as String
            "c:$s" }
		26 -> { val s = value as String
            "g:$s" }
		27 -> { val s = value as Station; s.id }
		else -> { val element = value as CoroutineContext.Element?; element as? CoroutineDispatcher }
	}
}
