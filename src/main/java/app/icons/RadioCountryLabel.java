package app.icons;

import androidx.compose.runtime.Composer;
import app.cartv.tv.R;
import app.cartv.tv.data.RadioCountry;
import app.cartv.tv.data.RadioLogic;

public final class RadioCountryLabel implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final RadioCountry country;

    public final boolean showCode;
    public final String name;

    public RadioCountryLabel(RadioCountry country, boolean showCode, String name) {

        this.country = country;

        this.showCode = showCode;
        this.name = name;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        Composer composer = (Composer) object;
        int flags = ((Integer) object_2).intValue();

        flags &= 3;

        if (flags == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {

            String label;

            RadioCountry country = this.country;

            // With a country, the label is its flag, a space, then either the ISO2 code or the
            // country name.
            if (country != null) {
                RadioLogic radioLogic = RadioLogic.INSTANCE;
                String flag = radioLogic.flag(country.getIso2());
                flag = flag + " ";

                String suffix;

                if (this.showCode) suffix = country.getIso2();
                else {

                    suffix = radioLogic.countryName(country, this.name);
                }

                flag = flag + suffix;

                label = flag;
            } else label = null;

            // A null country falls back to the radio_country string resource.
            if (label == null) {
                label = android.support.v4.media.session.a_2.m(composer, 1787857200, R.string.radio_country, composer, false);
            } else {
                composer.startReplaceGroup(1787852798);
                composer.endReplaceGroup();
            }

            j0.u4_2.b(label, null, 0L, x6.s_2.t(17), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122870);

        }

        Object unit = q8.x_2.a;
        return unit;
    }
}
