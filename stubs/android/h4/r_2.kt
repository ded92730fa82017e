package h4

/** h4.r_2 = media3's ExoMediaDrm.KeyRequest. */
typealias r_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
