package app.cartv.tv.data;

import ba.l0_2;

import ca.b0_2;
import ca.r_2;
import ca.u_2;
import ca.y_2;

import l9.m_2;

import q8.x_2;

/** Поставщик значения по kind: сериализаторы классов данных, дескриптор kotlin.Unit
 *  и встроенные сериализаторы. */
public final class SingletonSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public SingletonSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Channel.streamListSerializer();
            case 1: return Channel.stringListSerializer();
            case 2: return ChannelList.sourceListSerializer();
            case 3: return ChannelList.groupListSerializer();
            case 4: return ChannelList.genreListSerializer();
            case 5: return ChannelList.langListSerializer();
            case 6: return ChannelList.channelListSerializer();
            case 7: return CodeOffer.revokeSerializer();
            case 8: return Ed25519.basePoint();
            case 9: return NowStream.preparingSerializer();
            case 10: return PickResp.seasonsSerializer();
            case 11: return QueryResp.releasesSerializer();
            case 12: return QueryResp.titleSuggestionsSerializer();
            case 13: return RadioCountries.countriesSerializer();
            case 14: return RadioSearch.stationListSerializer();
            case 15: return RadioStations.stationListSerializer();
            case 16: return Release.audioSerializer();
            case 17: return ReportBatch.reportListSerializer();
            case 18: return Season.episodeListSerializer();
            case 19: return Station.stringListSerializer();
            case 20: return Station.streamListSerializer();
            case 21: return WatchBatch.sessionSerializer();
            case 22: {
                /* дескриптор объекта kotlin.Unit */
                z9.i_2 structureKind = z9.i_2.h;
                z9.f_2[] typeParameters = new z9.f_2[0];
                if (m_2.e0("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (structureKind.equals(z9.i_2.e)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                z9.a_2 builder = new z9.a_2("kotlin.Unit");
                return new z9.g_2("kotlin.Unit", structureKind, builder.b.size(), r8.l_2.L0(typeParameters), builder);
            }
            case 23: return b0_2.b;
            case 24: return u_2.b;
            case 25: return r_2.b;
            case 26: return y_2.b;
            case 27: return ca.g_2.b;
            default: return x_2.a;
        }
    }

    /* kind 22 — дескриптор kotlin.Unit */
    public SingletonSupplier(l0_2 d) {
        this(22);
    }
}
