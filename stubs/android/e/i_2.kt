package e

/** e.i_2 = androidx.activity.result.ActivityResultLauncher (a permission request's); b0(input) = launch(input). */
typealias i_2 = androidx.activity.result.ActivityResultLauncher<String>

fun i_2.b0(input: String) = launch(input)
