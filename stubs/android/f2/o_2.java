// Stand-in for Compose text's ParagraphInfo (a = its paragraph: g paints it, b its height) that
// app/ui/theme/TextPaintUtils.java draws; not the library's code: only the members the decompiled file uses.
package f2;

public final class o_2 {
    public final Paragraph a;

    public o_2(Paragraph a) { this.a = a; }

    public interface Paragraph {
        void g(f1.r_2 canvas, f1.p_2 brush, float alpha, f1.n0_2 shadow, q2.h decoration, h1.c_2 style);

        float b();
    }
}
