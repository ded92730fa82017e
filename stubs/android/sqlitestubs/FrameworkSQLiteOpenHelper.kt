package sqlitestubs

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (internal to the library): its constructor. No job runs it. */
object FrameworkSQLiteOpenHelper {
    fun create(context: Context, name: String, callback: SupportSQLiteOpenHelper.Callback, useNoBackupDirectory: Boolean,
        allowDataLossOnRecovery: Boolean): SupportSQLiteOpenHelper = throw UnsupportedOperationException("stand-in")
}
