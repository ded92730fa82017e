/*
 * Holds one job's id, its title and a response that may be null.
 */
package app.icons

import app.cartv.tv.data.JobResp

data class JobEntry(val id: String, val title: String, val resp: JobResp?)
