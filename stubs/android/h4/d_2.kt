package h4

/** h4.d_2 = media3's ExoMediaDrm.OnEventListener. */
typealias d_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener
