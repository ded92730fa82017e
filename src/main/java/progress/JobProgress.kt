package progress

import app.cartv.tv.data.JobResp
import app.icons.downloadProgress

/** The progress source of a preparing job's bar (RadioScreenComponents.JobCard, kind 2): its download progress. */
class JobProgress(private val kind: Int, private val resp: JobResp?) : () -> Float {
    override fun invoke(): Float = resp.downloadProgress()
}
