package app.cartv.tv.data

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** 16-bit mono PCM and its WAV file, as the voice search uploads it. */
object Wav {
    /** The first [count] samples as little-endian bytes. */
    fun toBytes(samples: ShortArray, count: Int): ByteArray {
        val b = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until count) b.putShort(samples[i])
        return b.array()
    }

    /** A RIFF/WAVE file around little-endian 16-bit mono [pcm] at [rate] Hz. */
    fun encode(pcm: ByteArray, rate: Int): ByteArray {
        val b = ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(pcm.size).put(pcm)
        return b.array()
    }
}
