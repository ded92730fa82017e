// Stand-in for kotlinx.serialization.json's private deferred descriptor (JsonElementSerializer's `defer`), as
// app/cartv/tv/data/MappingFunction.kt builds it; not the library's code: it asks the supplier on first use.
package serializationstubs

import kotlinx.serialization.descriptors.SerialDescriptor

class DeferredDescriptor(deferred: () -> Any?) : SerialDescriptor {
    private val original by lazy { deferred() as SerialDescriptor }

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
