package app.icons

import m0.B
import m0.P
import m0.k

/** Shows the string [resId] at 18 sp, as a list item label coloured from the theme ([variant] 0) or as a button label. */
class ButtonContentLambda(val resId: Int, val variant: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(receiver1: Any?, receiver2: Any?, flags: Any?): Any {
        when (variant) {
            0 -> { receiver2 as m0.p_2; flags as Int
                // (flags and 0x11) == 16 holds only with bit 0x10 set and bit 0x01 clear. So 16 or
                // 18 pass, while 17 and 0 do not.
                if ((flags and 0x11) == 16 && receiver2.B()) receiver2.P()
                else j0.u4_2.b(na.StringResources.string(resId, receiver2), null, (receiver2.k(j0.o0_2.a) as j0.m0_2).w, x6.s_2.t(18), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, receiver2, 3072, 0, 131058)
                return Unit }
            else -> { receiver2 as m0.p_2; flags as Int
                if ((flags and 0x11) == 16 && receiver2.B()) receiver2.P()
                else j0.u4_2.b(na.StringResources.string(resId, receiver2), null, 0L, x6.s_2.t(18), null, null, 0L, null, 0L, 0, false, 1, 0,
                    null, receiver2, 3072, 3072, 122870)
                return Unit }
        }
    }
}
