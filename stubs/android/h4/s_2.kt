package h4

/** h4.s_2 = media3's ExoMediaDrm.ProvisionRequest. */
typealias s_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
