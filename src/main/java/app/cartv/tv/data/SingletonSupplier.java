/*
 * Maps a kind number to a serialization value on each invoke, with no caching. Kinds 0 to 21 call
 * static helpers on the data classes, kind 8 going to Ed25519.basePoint instead. Kind 22 builds an
 * object descriptor named kotlin.Unit inline. Kinds 23 to 27 return the descriptors of the JSON
 * element serializers, and any other kind returns Unit itself.
 */
package app.cartv.tv.data;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

import kotlin.text.StringsKt;

import kotlin.Unit;

import serializationstubs.ClassSerialDescriptorBuilder;
import serializationstubs.JsonLiteralSerializer;
import serializationstubs.ObjectSerializer;
import serializationstubs.SerialDescriptorImpl;

/** Поставщик значения по kind: сериализаторы классов данных, дескриптор kotlin.Unit
 *  и встроенные сериализаторы. */
public final class SingletonSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * Set once at construction and read on every invoke; it has no range check, so unknown values
     * fall to the default branch.
     */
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
                StructureKind structureKind = StructureKind.OBJECT.INSTANCE;
                // Unit takes no type parameters, so the list handed to the descriptor is empty.
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // The name is a fixed nonblank literal, so this check never throws here.
                if (StringsKt.isBlank("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                // The kind is OBJECT, not CLASS, so this check never throws either.
                if (structureKind.equals(StructureKind.CLASS.INSTANCE)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                // No elements are added to this builder before its element count is read on the
                // next line.
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                return new SerialDescriptorImpl("kotlin.Unit", structureKind, builder.elementNames.size(), kotlin.collections.ArraysKt.toList(typeParameters), builder);
            }
            case 23: return kotlinx.serialization.json.JsonPrimitive.Companion.serializer().getDescriptor();
            case 24: return kotlinx.serialization.json.JsonNull.INSTANCE.serializer().getDescriptor();
            case 25: return JsonLiteralSerializer.descriptor;
            case 26: return kotlinx.serialization.json.JsonObject.Companion.serializer().getDescriptor();
            case 27: return kotlinx.serialization.json.JsonArray.Companion.serializer().getDescriptor();
            // Any kind outside 0 to 27 returns the Unit instance rather than throwing.
            default: return Unit.INSTANCE;
        }
    }

    /* kind 22 — дескриптор kotlin.Unit */
    public SingletonSupplier(ObjectSerializer serializer) {
        // The serializer argument is ignored, so this overload always yields a supplier for the
        // kotlin.Unit descriptor.
        this(22);
    }
}
