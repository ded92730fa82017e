package callbacks

/** A slot lambda of three arguments (scope or modifier, composer, changed flags). */
interface SlotContent : (Any?, Any?, Any?) -> Any?
