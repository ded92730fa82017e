/*
 * Builds and shows a country label for radio. With a country, the label joins the flag from
 * RadioLogic, a space, and either the ISO2 code or a country name. Without a country, it falls
 * back to the radio_country string resource. The text is drawn at 17 sp.
 */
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
    public final Object invoke(Object composerArg, Object flagsArg) {

        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();

        // Only the low two bits of the flags decide whether to skip.
        flags &= 3;

        if (flags == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {

            String label;

            RadioCountry country = this.country;

            if (country != null) {
                RadioLogic radioLogic = RadioLogic.INSTANCE;
                String flag = radioLogic.flag(country.getIso2());
                flag = flag + " ";

                String suffix;

                // When showCode is true the label is the flag, a space, then the ISO2 code;
                // otherwise countryName receives the country and the stored name.
                if (this.showCode) suffix = country.getIso2();
                else {

                    suffix = radioLogic.countryName(country, this.name);
                }

                flag = flag + suffix;

                label = flag;
            } else label = null;

            if (label == null) {
                // Both branches open a replace group with its own key, so the resource lookup sits
                // in a group separate from the empty one and switching between them keeps the
                // composition consistent.
                composer.startReplaceGroup(1787857200);
                label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.radio_country, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1787852798);
                composer.endReplaceGroup();
            }

            shim.ComposeCalls.text(label, null, 0L, shim.ComposeJava.sp(17), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122870);

        }

        return kotlin.Unit.INSTANCE;
    }
}
